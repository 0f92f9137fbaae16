// Stand-in for Minecraft's ServerPlayer, with an offline-mode UUID.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public record ServerPlayer(MinecraftServer m_20194_, String name, String getLanguage, int permissionLevel) {
	/**
	 * Online-mode servers use the account's UUID instead.
	 */
	public UUID m_20148_() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public void m_213846_(Component message) {
		m_20194_.send(name, message);
	}

	public CommandSourceStack source() {
		return new CommandSourceStack(this, permissionLevel, m_20194_);
	}
}
