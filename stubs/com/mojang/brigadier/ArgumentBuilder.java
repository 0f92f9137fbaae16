// Stand-in for Brigadier's argument builders: a tree node matching a word, or a value by a pattern.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class ArgumentBuilder<S> {
	final String name;
	final Pattern pattern;
	final List<ArgumentBuilder<S>> children = new ArrayList<>();
	Predicate<S> requirement = source -> true;
	Command<S> command;

	public ArgumentBuilder(String name, Pattern pattern) {
		this.name = name;
		// Literals match in any case here, while Brigadier matches literals case-sensitively.
		this.pattern = pattern == null ? Pattern.compile("(?i)\\Q" + name + "\\E(?!\\S)") : pattern;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}
}
