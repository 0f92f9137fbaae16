// Stand-in for Minecraft's CommandSourceStack: who runs a command, with what permission level, on which server.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
	private final Entity entity;
	private final int permissionLevel;
	private final MinecraftServer server;

	/** The entity is null for the console. */
	public CommandSourceStack(Entity entity, int permissionLevel, MinecraftServer server) {
		this.entity = entity;
		this.permissionLevel = permissionLevel;
		this.server = server;
	}

	public Entity m_81373_() {
		return entity;
	}

	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	public MinecraftServer m_81377_() {
		return server;
	}

	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
		send(message.get());
	}

	public void m_81352_(Component message) {
		send(message);
	}

	private void send(Component message) {
		if (entity instanceof ServerPlayer player) {
			player.m_213846_(message);
		} else {
			server.send("console", message);
		}
	}
}
