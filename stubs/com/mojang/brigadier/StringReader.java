// Stand-in for Brigadier's StringReader: the typed text and a cursor into it.
package com.mojang.brigadier;

public class StringReader {
	private final String string;
	int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(string.charAt(cursor))) {
			cursor++;
		}
	}

	public String readWord() {
		int start = cursor;
		while (canRead() && !Character.isWhitespace(string.charAt(cursor))) {
			cursor++;
		}
		return string.substring(start, cursor);
	}

	public String readRemaining() {
		String remaining = string.substring(cursor);
		cursor = string.length();
		return remaining;
	}
}
