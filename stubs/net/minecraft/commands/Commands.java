// Stand-in for Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.ArgumentBuilder;

import java.util.regex.Pattern;

public final class Commands {
	private Commands() {
	}

	public static ArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return new ArgumentBuilder<>(name, null);
	}

	/**
	 * Takes a regex here; Minecraft's Commands.argument takes an ArgumentType.
	 */
	public static ArgumentBuilder<CommandSourceStack> m_82129_(String name, Pattern type) {
		return new ArgumentBuilder<>(name, type);
	}
}
