// Stand-in for Brigadier's CommandDispatcher; a node whose requirement fails is not there.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) {
		root.then(command);
	}

	public ParseResults<S> parse(String input, S source) {
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S> node = root;
		for (String rest = input.strip(); node != null && !rest.isEmpty(); ) {
			ArgumentBuilder<S> parent = node;
			node = null;
			// The first matching child in registration order wins here; Brigadier tries every
			// match and keeps the best parse.
			for (ArgumentBuilder<S> child : parent.children) {
				Matcher matcher = child.pattern.matcher(rest);
				if (child.requirement.test(source) && matcher.lookingAt()) {
					arguments.put(child.name, matcher.group());
					rest = rest.substring(matcher.end()).strip();
					node = child;
					break;
				}
			}
		}
		return new ParseResults<>(new CommandContext<>(source, input, arguments), node == null ? null : node.command);
	}

	public int execute(ParseResults<S> parse) throws CommandSyntaxException {
		if (parse.command() == null) {
			throw new CommandSyntaxException("Unknown or incomplete command");
		}
		return parse.command().run(parse.getContext());
	}
}
