// Stand-in for Minecraft's server with Forge: it loads a mod and takes chat and commands.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.event.CommandEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

public class MinecraftServer {
	public final List<ServerPlayer> players = new ArrayList<>();
	public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final EventBus bus = new EventBus();
	public Consumer<String> out = System.out::println;
	private final ServerLevel overworld;

	public MinecraftServer(Path world) {
		overworld = new ServerLevel(new DimensionDataStorage(world.resolve("data")));
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public void load(Class<?> mod, Class<?>... subscribers) throws ReflectiveOperationException {
		mod.getConstructor().newInstance();
		for (Class<?> subscriber : subscribers) {
			Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			// MOD-bus subscribers are skipped here; Forge registers them on the mod's own bus.
			if (info.modid().equals(mod.getAnnotation(Mod.class).value()) && info.bus() == Mod.EventBusSubscriber.Bus.FORGE) {
				bus.register(subscriber);
			}
		}
		// Posted once here; Forge posts it again whenever commands are rebuilt, such as on
		// /reload.
		bus.post(new RegisterCommandsEvent(dispatcher));
	}

	public void command(CommandSourceStack source, String input) {
		ParseResults<CommandSourceStack> parse = dispatcher.parse(input, source);
		try {
			if (!bus.post(new CommandEvent(parse))) {
				dispatcher.execute(parse);
			}
		} catch (CommandSyntaxException e) {
			source.m_81352_(new Component(e.getMessage()));
		}
	}

	public void chat(ServerPlayer player, String text) {
		if (!bus.post(new ServerChatEvent(player))) {
			Component line = new Component("<" + player.name() + "> " + text);
			players.forEach(recipient -> recipient.m_213846_(line));
			send("console", line);
		}
	}

	public void send(String recipient, Component message) {
		out.accept(recipient + " <- " + message.text());
	}
}
