// Stand-in for Brigadier's ParseResults; command is null when none was found.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public record ParseResults<S>(CommandContext<S> getContext, Command<S> command) {
	public StringReader getReader() {
		return new StringReader(getContext.getInput());
	}
}
