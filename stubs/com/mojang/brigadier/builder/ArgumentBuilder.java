// Stand-in for Brigadier's ArgumentBuilder: one node of the command tree, with its children.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	protected final String name;
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	protected ArgumentBuilder(String name) {
		this.name = name;
	}

	protected abstract T getThis();

	/** Reads this node's value from the text, or gives null when the text does not match it. */
	protected abstract Object read(StringReader reader) throws CommandSyntaxException;

	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
		return getThis();
	}

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return getThis();
	}

	public List<ArgumentBuilder<S, ?>> getArguments() {
		return arguments;
	}

	public Command<S> getCommand() {
		return command;
	}

	/** A node whose requirement fails is not there for that source. */
	public boolean parse(StringReader reader, S source, Map<String, Object> values) throws CommandSyntaxException {
		Object value = requirement.test(source) ? read(reader) : null;
		if (value != null) {
			values.put(name, value);
		}
		return value != null;
	}
}
