// Stand-in for Minecraft's server with Forge: online players, the overworld's saved data, the command tree,
// the Forge event bus, and the steps that load a mod and take a player's chat or command.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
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

	/** Creates the @Mod class, subscribes those of the given classes that are its FORGE-bus subscribers, and lets them register commands. */
	public void load(Class<?> mod, Class<?>... subscribers) throws ReflectiveOperationException {
		String id = mod.getAnnotation(Mod.class).value();
		mod.getConstructor().newInstance();
		for (Class<?> subscriber : subscribers) {
			Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
			if (info != null && info.modid().equals(id) && info.bus() == Mod.EventBusSubscriber.Bus.FORGE) {
				bus.register(subscriber);
			}
		}
		bus.post(new RegisterCommandsEvent(dispatcher));
	}

	/** Runs typed text without its slash: CommandEvent first, then the command unless cancelled; errors go to the source. */
	public void command(CommandSourceStack source, String input) {
		ParseResults<CommandSourceStack> parse = dispatcher.parse(input, source);
		if (!bus.post(new CommandEvent(parse))) {
			try {
				dispatcher.execute(parse);
			} catch (CommandSyntaxException e) {
				source.m_81352_(new Component(e.getMessage()));
			}
		}
	}

	/** ServerChatEvent first, then the line reaches every player and the console unless cancelled. */
	public void chat(ServerPlayer player, String text) {
		if (!bus.post(new ServerChatEvent(player))) {
			Component line = new Component("<" + player.name + "> " + text);
			players.forEach(recipient -> recipient.m_213846_(line));
			send("console", line);
		}
	}

	public void save() throws IOException {
		overworld.m_8895_().save();
	}

	public void send(String recipient, Component message) {
		out.accept(recipient + " <- " + message);
	}
}
