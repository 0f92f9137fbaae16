// The example: plays the host's part with the stand-in in stubs/. It loads the mod for the players named in the
// arguments as name[:language[:permission level]], then reads lines: "Name: text" comes from that player (a "/"
// command or chat), any other line is a console command; "stop" or the end of input saves the world and exits.
// The world folder is "world" unless -Dworld=folder sets it.
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.renmelin.chatblock.ChatBlock;
import com.renmelin.chatblock.event.ChatBlockEvents;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ExampleServer {
	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer(Path.of(System.getProperty("world", "world")));
		for (String arg : args) {
			String[] parts = arg.split(":");
			server.players.add(new ServerPlayer(server, parts[0], parts.length > 1 ? parts[1] : "en_us",
					parts.length > 2 ? Integer.parseInt(parts[2]) : 0));
		}
		server.load(ChatBlock.class, ChatBlockEvents.class);
		for (String name : List.of("msg", "tell", "w")) {
			server.dispatcher.register(Commands.m_82127_(name).then(Commands.m_82129_("targets", EntityArgument.m_91470_())
					.then(Commands.m_82129_("message", StringReader::readRemaining).executes(ExampleServer::whisper))));
		}
		server.out.accept("Type \"Name: text\", \"Name: /command\", a console command, or stop.");

		CommandSourceStack console = new CommandSourceStack(null, 4, server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.strip().equals("stop"); line = in.readLine()) {
			int colon = line.indexOf(": ");
			String name = colon < 0 ? "" : line.substring(0, colon);
			ServerPlayer player = server.players.stream().filter(online -> online.name.equals(name)).findFirst().orElse(null);
			if (player == null) {
				server.command(console, line.strip());
			} else if (line.startsWith("/", colon + 2)) {
				server.command(player.source(), line.substring(colon + 3));
			} else {
				server.chat(player, line.substring(colon + 2));
			}
		}
		server.save();
	}

	private static int whisper(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		String sender = context.getSource().m_81373_() instanceof ServerPlayer player ? player.name : "Server";
		Component message = new Component(sender + " whispers to you: " + context.getArgument("message", String.class));
		for (ServerPlayer target : EntityArgument.m_91477_(context, "targets")) {
			target.m_213846_(message);
		}
		return 1;
	}
}
