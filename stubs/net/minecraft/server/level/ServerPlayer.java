// Stand-in for Minecraft's ServerPlayer: an online player with an offline-mode UUID, a language and a permission level.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
	public final String name;
	private final String language;
	private final int permissionLevel;
	private final MinecraftServer server;

	public ServerPlayer(MinecraftServer server, String name, String language, int permissionLevel) {
		this.server = server;
		this.name = name;
		this.language = language;
		this.permissionLevel = permissionLevel;
	}

	public UUID m_20148_() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public MinecraftServer m_20194_() {
		return server;
	}

	public void m_213846_(Component message) {
		server.send(name, message);
	}

	public String getLanguage() {
		return language;
	}

	public CommandSourceStack source() {
		return new CommandSourceStack(this, permissionLevel, server);
	}
}
