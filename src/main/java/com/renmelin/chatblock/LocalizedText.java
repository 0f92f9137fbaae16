/*
 * Builds chat text in Brazilian Portuguese or English, depending on who receives it. forPlayer
 * picks the text from the player's language setting. forSource does the same when the command
 * source is a player and uses English for any other source.
 */
package com.renmelin.chatblock;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public final class LocalizedText {

	private LocalizedText() {
	}

	public static Component forPlayer(ServerPlayer player, String key, String english, String portuguese, Object... arguments) {
		return Component.m_264642_(key, isBrazilianPortuguese(player.getLanguage()) ? portuguese : english, arguments);
	}

	public static Component forSource(CommandSourceStack source, String key, String english, String portuguese, Object... arguments) {
		if (source.m_81373_() instanceof ServerPlayer player) {
			return forPlayer(player, key, english, portuguese, arguments);
		}

		return Component.m_264642_(key, english, arguments);
	}

	private static boolean isBrazilianPortuguese(String language) {
		// The match ignores case, so "PT_BR" also counts; any other value, including pt_pt, gives
		// the English text.
		return "pt_br".equalsIgnoreCase(language);
	}
}
