// Stand-in for Brigadier's CommandDispatcher: a command tree, parsed node by node for a source.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public ParseResults<S> parse(String input, S source) {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		List<ArgumentBuilder<S, ?>> nodes = roots;
		Command<S> command = null;
		CommandSyntaxException error = null;
		try {
			for (reader.skipWhitespace(); reader.canRead(); reader.skipWhitespace()) {
				ArgumentBuilder<S, ?> match = null;
				for (ArgumentBuilder<S, ?> node : nodes) {
					int start = reader.cursor;
					if (node.parse(reader, source, arguments)) {
						match = node;
						break;
					}
					reader.cursor = start;
				}
				if (match == null) {
					command = null;
					break;
				}
				nodes = match.getArguments();
				command = match.getCommand();
			}
			if (command == null) {
				throw new CommandSyntaxException("Unknown or incomplete command");
			}
		} catch (CommandSyntaxException e) {
			error = e;
		}
		return new ParseResults<>(new CommandContext<>(source, input, arguments), reader, command, error);
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		if (parse.error != null) {
			throw parse.error;
		}
		return parse.command.run(parse.getContext());
	}
}
