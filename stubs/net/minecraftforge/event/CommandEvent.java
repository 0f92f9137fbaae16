// Stand-in for Forge's CommandEvent.
package net.minecraftforge.event;

import com.mojang.brigadier.ParseResults;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.eventbus.api.Event;

public class CommandEvent extends Event {
	/**
	 * Forge also lets listeners replace these results.
	 */
	private final ParseResults<CommandSourceStack> parseResults;

	public CommandEvent(ParseResults<CommandSourceStack> parseResults) {
		this.parseResults = parseResults;
	}

	public ParseResults<CommandSourceStack> getParseResults() {
		return parseResults;
	}
}
