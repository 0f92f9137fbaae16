/*
 * JUnit tests that drive ChatBlock through a server in a temporary world. Each test starts with Op
 * at level 2 and with Alex and Bob at level 0, loads the mod, and captures every line the server
 * sends into out. run clears out first, so its result holds only that command's replies, and
 * blocked reads the saved block state by player UUID. The tests cover the permission check,
 * selector handling, global blocking, cancelled chat and private messages with notices in the
 * player's language, and persistence across a restart.
 */
package com.renmelin.chatblock;

import static org.junit.jupiter.api.Assertions.*;

import com.renmelin.chatblock.data.ChatBlockSavedData;
import com.renmelin.chatblock.event.ChatBlockEvents;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChatBlockTest {
	/**
	 * The Portuguese notice Alex gets, since Alex's language is PT_BR.
	 */
	static final String BLOCKED = "Alex <- Seu chat e suas mensagens privadas estão bloqueados.";
	@TempDir
	Path world;
	List<String> out = new ArrayList<>();
	MinecraftServer server;
	ServerPlayer op, alex, bob;

	@BeforeEach
	void start() throws Exception {
		server = new MinecraftServer(world);
		server.out = out::add;
		op = new ServerPlayer(server, "Op", "en_us", 2);
		alex = new ServerPlayer(server, "Alex", "PT_BR", 0);
		bob = new ServerPlayer(server, "Bob", "pt_pt", 0);
		server.players.addAll(List.of(op, alex, bob));
		server.load(ChatBlock.class, ChatBlockEvents.class);
	}

	/**
	 * A null player means the console, at permission level 4.
	 */
	String run(ServerPlayer player, String command) {
		out.clear();
		server.command(player == null ? new CommandSourceStack(null, 4, server) : player.source(), command);
		return String.join("\n", out);
	}

	boolean blocked(ServerPlayer player) {
		return ChatBlockSavedData.get(server).isBlocked(player.m_20148_());
	}

	@Test
	void blockNeedsLevelTwoAndCountsChanges() throws Exception {
		// Bob is level 0, so the chat node is hidden and the input is unknown.
		assertEquals("Bob <- Unknown or incomplete command", run(bob, "chat block Alex"));
		assertEquals("Op <- 1 player(s) had chat and private messages blocked.", run(op, "chat block Alex"));
		// Executing straight through the dispatcher skips CommandEvent and out is not cleared, so
		// out.get(1) is the second reply: a repeat block still returns 1 but counts 0 changes.
		assertEquals(1, server.dispatcher.execute(server.dispatcher.parse("chat block Alex", op.source())));
		assertTrue(out.get(1).startsWith("Op <- 0 player(s)"));
	}

	@Test
	void onlyTypedAtAIsGlobal() {
		// A limited @a picks Op and Alex and is counted per player, not as global.
		assertTrue(run(op, "chat block @a[limit=2]").startsWith("Op <- 2 player(s)"));
		run(op, "chat block @p");
		assertFalse(blocked(bob));
		// Only a literal @a counts as global, even in upper case with extra spaces.
		assertEquals("console <- Chat and private messages blocked for everyone.", run(null, " CHAT  BLOCK  @A "));
		assertTrue(blocked(bob));
	}

	@Test
	void unblockFailsWhileGlobalAndAtAFreesEveryone() {
		run(op, "chat block Alex");
		assertTrue(run(op, "chat unblock Alex").startsWith("Op <- 1 player(s)"));
		run(op, "chat block Alex");
		run(op, "chat block @a");
		// While the global block is on, unblocking one player fails with this reply.
		assertTrue(run(op, "chat unblock Alex").startsWith("Op <- Global blocking is active."));
		run(op, "chat unblock @a");
		assertFalse(blocked(alex));
	}

	@Test
	void blockedChatIsCancelledWithANoticeInTheirLanguage() {
		run(op, "chat block Alex");
		run(op, "chat block Bob");
		out.clear();
		server.chat(alex, "hi");
		server.chat(bob, "hi");
		server.chat(op, "hi");
		// Bob's pt_pt gets the English notice. Op's line reaches each player in list order, then
		// the console.
		assertEquals(List.of(BLOCKED, "Bob <- Your chat and private messages are blocked.",
				"Op <- <Op> hi", "Alex <- <Op> hi", "Bob <- <Op> hi", "console <- <Op> hi"), out);
	}

	@Test
	void privateMessagesOfBlockedPlayersAreCancelled() {
		run(op, "chat block @a");
		// The notice replaces the reply even with a leading space, a namespace prefix or a
		// different case.
		assertEquals(BLOCKED, run(alex, " MINECRAFT:MSG Bob hi"));
		assertEquals(BLOCKED, run(alex, "me hi"));
		assertEquals(BLOCKED, run(alex, "TeamMsg hi"));
		assertEquals("Bob <- Unknown or incomplete command", run(bob, "help"));
		// The console is never blocked, so it gets the ordinary unknown-command reply.
		assertEquals("console <- Unknown or incomplete command", run(null, "w Bob hi"));
	}

	@Test
	void blocksSurviveARestart() throws Exception {
		run(op, "chat block Alex");
		server.m_129783_().m_8895_().save();
		// Only saved dirty data reaches disk, and start() builds a new server over the same
		// folder, so the block state is read back from disk.
		start();
		assertTrue(blocked(alex) && !blocked(bob));
		run(op, "chat block @a");
		server.m_129783_().m_8895_().save();
		start();
		assertTrue(blocked(bob));

		// A list entry with no UUID is expected to be dropped on load, so writing the data back
		// gives an empty list.
		CompoundTag tag = new CompoundTag();
		tag.m_128365_("BlockedPlayers", new ListTag());
		tag.m_128437_("BlockedPlayers", 10).add(new CompoundTag());
		assertTrue(ChatBlockSavedData.load(tag).m_7176_(tag).m_128437_("BlockedPlayers", 10).isEmpty());
	}
}
