// Stand-in for Minecraft's EntityArgument: a player name or selector, resolved against the online players.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument {
	private static final Pattern LIMITED_ALL = Pattern.compile("@a\\[limit=(\\d+)]");

	private EntityArgument() {
	}

	public static ArgumentType<String> m_91470_() {
		return StringReader::readWord;
	}

	/** Forms: a name, @a, @a[limit=N], @s (the source player) and @p (the source player, else the first online). */
	public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String selector = context.getArgument(name, String.class).toLowerCase(Locale.ROOT);
		List<ServerPlayer> online = context.getSource().m_81377_().players;
		Matcher limited = LIMITED_ALL.matcher(selector);
		List<ServerPlayer> found;
		if (selector.equals("@a")) {
			found = online;
		} else if (limited.matches()) {
			found = online.stream().limit(Long.parseLong(limited.group(1))).toList();
		} else if (context.getSource().m_81373_() instanceof ServerPlayer player && (selector.equals("@s") || selector.equals("@p"))) {
			found = List.of(player);
		} else if (selector.equals("@p")) {
			found = online.stream().limit(1).toList();
		} else {
			found = online.stream().filter(player -> player.name.equalsIgnoreCase(selector)).toList();
		}
		if (found.isEmpty()) {
			throw new CommandSyntaxException("No player was found");
		}
		return found;
	}
}
