// The example: plays the host (see the README); the world folder is -Dworld, else "world".
import com.renmelin.chatblock.ChatBlock;
import com.renmelin.chatblock.event.ChatBlockEvents;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.regex.Pattern;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ExampleServer {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(Path.of(System.getProperty("world", "world")));
		// Each argument is name[:language[:level]]. "Alex:pt_br:2" adds Alex with pt_br at level
		// 2, and "Bob" adds Bob with en_us at level 0. A level that is not a number throws
		// NumberFormatException before the server loads.
		for (String arg : args) {
			String[] parts = arg.split(":");
			server.players.add(new ServerPlayer(server, parts[0], parts.length > 1 ? parts[1] : "en_us",
					parts.length > 2 ? Integer.parseInt(parts[2]) : 0));
		}
		// load builds the mod and posts command registration. The mod's commands therefore sit
		// ahead of msg, tell and w among the dispatcher's children.
		server.load(ChatBlock.class, ChatBlockEvents.class);
		for (String name : new String[] {"msg", "tell", "w"}) {
			server.dispatcher.register(Commands.m_82127_(name).then(Commands.m_82129_("targets", EntityArgument.m_91470_())
					.then(Commands.m_82129_("message", Pattern.compile(".+")).executes(context -> {
						// The sender's name comes from the player behind the source, or is
						// "Server" for the console, whose source has no entity.
						Component message = new Component((context.getSource().m_81373_() instanceof ServerPlayer sender
								? sender.name() : "Server") + " whispers to you: " + context.getArgument("message", String.class));
						// A target that matches nobody throws, and server.command sends "No player
						// was found" back to the sender.
						EntityArgument.m_91477_(context, "targets").forEach(target -> target.m_213846_(message));
						return 1;
					}))));
		}

		CommandSourceStack console = new CommandSourceStack(null, 4, server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.strip().equals("stop"); line = in.readLine()) {
			String[] said = line.split(": ", 2);
			// The text before the first ": " must be an online player's name, so "Alex: hi" is
			// Alex chatting hi. Any other line, such as "chat block @a", runs as a console command
			// at level 4.
			ServerPlayer player = server.players.stream().filter(online -> online.name().equals(said[0])).findFirst().orElse(null);
			if (player == null || said.length < 2) {
				server.command(console, line);
			} else if (said[1].startsWith("/")) {
				server.command(player.source(), said[1].substring(1));
			} else {
				server.chat(player, said[1]);
			}
		}
		// Reached only on stop or end of input. It writes only saved data marked dirty.
		server.m_129783_().m_8895_().save();
	}
}
