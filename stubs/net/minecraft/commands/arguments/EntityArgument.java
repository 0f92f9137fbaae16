// Stand-in for Minecraft's EntityArgument: a name, @a, @a[limit=N], @s, or @p (the source, else the first).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public final class EntityArgument {
	private EntityArgument() {
	}

	public static Pattern m_91470_() {
		return Pattern.compile("\\S+");
	}

	public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		// Selectors are lowercased here, so @A works, and @p is not the nearest player as in
		// Minecraft.
		String selector = context.getArgument(name, String.class).toLowerCase();
		Object self = context.getSource().m_81373_();
		long limit = selector.matches("@a\\[limit=\\d+]") ? Long.parseLong(selector.replaceAll("\\D", "")) : 0;
		List<ServerPlayer> found = context.getSource().m_81377_().players.stream().filter(player -> switch (selector) {
			case "@a" -> true;
			case "@s" -> self == player;
			case "@p" -> self == player || self == null;
			default -> limit > 0 || player.name().equalsIgnoreCase(selector);
		}).limit(limit > 0 ? limit : selector.equals("@p") ? 1 : Long.MAX_VALUE).toList();
		if (found.isEmpty()) {
			throw new CommandSyntaxException("No player was found");
		}
		return found;
	}
}
