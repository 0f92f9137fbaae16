/*
 * Hooks into the Forge event bus to register the /chat commands and to enforce blocks on public
 * chat and on private-message, /me and team-message commands. Both chat paths ask ChatBlockSavedData
 * whether the sender is blocked. If so, they cancel the event and send the sender the same localized notice.
 */
package com.renmelin.chatblock.event;

import com.renmelin.chatblock.ChatBlock;
import com.renmelin.chatblock.LocalizedText;
import com.renmelin.chatblock.command.ChatBlockCommands;
import com.renmelin.chatblock.data.ChatBlockSavedData;

import java.util.Locale;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ChatBlock.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ChatBlockEvents {

	private static final Set<String> PRIVATE_MESSAGE_COMMANDS = Set.of(
			"tell",
			"msg",
			"w",
			"me",
			"teammsg",
			"tm",
			"minecraft:tell",
			"minecraft:msg",
			"minecraft:w",
			"minecraft:me",
			"minecraft:teammsg",
			"minecraft:tm");

	private ChatBlockEvents() {
	}

	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		ChatBlockCommands.register(event.getDispatcher());
	}

	@SubscribeEvent
	public static void blockPublicChat(ServerChatEvent event) {
		ServerPlayer player = event.getPlayer();
		if (!ChatBlockSavedData.get(player.m_20194_()).isBlocked(player.m_20148_())) {
			return;
		}

		event.setCanceled(true);
		player.m_213846_(blockedMessage(player));
	}

	@SubscribeEvent
	public static void blockPrivateMessages(CommandEvent event) {
		// Only commands whose source entity is a ServerPlayer are filtered; any other source
		// passes through.
		if (!(event.getParseResults().getContext().getSource().m_81373_() instanceof ServerPlayer player)) {
			return;
		}

		String input = event.getParseResults().getReader().getString().trim();
		if (input.isEmpty()) {
			return;
		}

		// Only the first word is compared, after lowercasing, so "MSG Alex hi" yields "msg" and is
		// caught. The saved data is read only after this name check passes.
		String rootCommand = input.split("\\s+", 2)[0].toLowerCase(Locale.ROOT);
		if (!PRIVATE_MESSAGE_COMMANDS.contains(rootCommand)) {
			return;
		}

		if (!ChatBlockSavedData.get(player.m_20194_()).isBlocked(player.m_20148_())) {
			return;
		}

		event.setCanceled(true);
		player.m_213846_(blockedMessage(player));
	}

	private static Component blockedMessage(ServerPlayer player) {
		return LocalizedText.forPlayer(player,
				"message.chat_block.blocked",
				"Your chat and private messages are blocked.",
				"Seu chat e suas mensagens privadas estão bloqueados.");
	}
}
