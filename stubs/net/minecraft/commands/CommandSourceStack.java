// Stand-in for Minecraft's CommandSourceStack; the entity is null for the console.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(Object m_81373_, int permissionLevel, MinecraftServer m_81377_) {
	public boolean m_6761_(int level) {
		return permissionLevel >= level;
	}

	/**
	 * broadcastToOps is ignored here; Minecraft may also tell other operators.
	 */
	public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
		m_81352_(message.get());
	}

	public void m_81352_(Component message) {
		if (m_81373_ instanceof ServerPlayer player) {
			player.m_213846_(message);
		} else {
			m_81377_.send("console", message);
		}
	}
}
