/*
 * Registers /chat block and /chat unblock, each taking a player selector, and applies them to the
 * server's ChatBlockSavedData. Typing exactly @a switches the global flag; any other selector adds
 * or removes each resolved player's UUID. Per-player paths report how many entries actually
 * changed.
 */
package com.renmelin.chatblock.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.renmelin.chatblock.LocalizedText;
import com.renmelin.chatblock.data.ChatBlockSavedData;

import java.util.Collection;
import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;

public final class ChatBlockCommands {

	private ChatBlockCommands() {
	}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		// Both subcommands need a source that passes m_6761_(2). The argument name jogadores must
		// match the name read back in executes.
		dispatcher.register(Commands.m_82127_("chat")
				.requires(source -> source.m_6761_(2))
				.then(Commands.m_82127_("block")
						.then(Commands.m_82129_("jogadores", EntityArgument.m_91470_())
								.executes(context -> block(context, EntityArgument.m_91477_(context, "jogadores")))))
				.then(Commands.m_82127_("unblock")
						.then(Commands.m_82129_("jogadores", EntityArgument.m_91470_())
								.executes(context -> unblock(context, EntityArgument.m_91477_(context, "jogadores"))))));
	}

	private static int block(CommandContext<CommandSourceStack> context, Collection<ServerPlayer> players) {
		ChatBlockSavedData data = ChatBlockSavedData.get(context.getSource().m_81377_());
		// The @a check reads the typed text, so a selector that happens to reach every player,
		// such as a list of all names, still takes the per-player branch.
		if (isAllSelector(context, "block")) {
			data.blockAll();
			context.getSource().m_288197_(() -> LocalizedText.forSource(context.getSource(),
					"commands.chat_block.block_all",
					"Chat and private messages blocked for everyone.",
					"Chat e mensagens privadas bloqueados para todos."), false);
			return players.size();
		}

		int changed = 0;
		for (ServerPlayer player : players) {
			// block returns false for a UUID already in the set, so repeats are not counted: with
			// three targets, two of them already blocked, changed ends at 1.
			if (data.block(player.m_20148_())) {
				changed++;
			}
		}

		// The lambda may only capture an effectively final variable, and changed is reassigned in
		// the loop, so its value is copied here.
		int result = changed;
		context.getSource().m_288197_(() -> LocalizedText.forSource(context.getSource(),
				"commands.chat_block.block_players",
				"%s player(s) had chat and private messages blocked.",
				"%s jogador(es) tiveram o chat e as mensagens privadas bloqueados.", result), false);
		// Returns at least 1, so the command succeeds even when every target was already blocked
		// and the message says 0.
		return Math.max(1, changed);
	}

	private static int unblock(CommandContext<CommandSourceStack> context, Collection<ServerPlayer> players) {
		ChatBlockSavedData data = ChatBlockSavedData.get(context.getSource().m_81377_());
		if (isAllSelector(context, "unblock")) {
			data.unblockAll();
			context.getSource().m_288197_(() -> LocalizedText.forSource(context.getSource(),
					"commands.chat_block.unblock_all",
					"Chat and private messages enabled for everyone.",
					"Chat e mensagens privadas liberados para todos."), false);
			return players.size();
		}

		// While the flag is set, isBlocked is true for everyone, so removing single UUIDs would
		// free no one. The command fails with 0 and points to the @a form.
		if (data.isGloballyBlocked()) {
			context.getSource().m_81352_(LocalizedText.forSource(context.getSource(),
					"commands.chat_block.global_active",
					"Global blocking is active. Use /chat unblock @a to enable chat.",
					"O bloqueio global está ativo. Use /chat unblock @a para liberar o chat."));
			return 0;
		}

		int changed = 0;
		for (ServerPlayer player : players) {
			if (data.unblock(player.m_20148_())) {
				changed++;
			}
		}

		int result = changed;
		context.getSource().m_288197_(() -> LocalizedText.forSource(context.getSource(),
				"commands.chat_block.unblock_players",
				"%s player(s) had chat and private messages enabled.",
				"%s jogador(es) tiveram o chat e as mensagens privadas liberados.", result), false);
		return Math.max(1, changed);
	}

	// True only when the raw command text targets exactly the "@a" selector.
	private static boolean isAllSelector(CommandContext<CommandSourceStack> context, String action) {
		String input = context.getInput().trim().toLowerCase(Locale.ROOT);
		// Because the input is trimmed and lowercased, "CHAT  BLOCK  @A" matches, while "chat
		// block @a[limit=1]" and "chat block @p" do not.
		return input.matches("^chat\\s+" + action + "\\s+@a$");
	}
}
