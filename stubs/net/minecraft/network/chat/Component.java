// Stand-in for Minecraft's Component: chat text, rendered as plain text.
package net.minecraft.network.chat;

public record Component(String text) {
	/** Translatable text, rendered here as its fallback with %s filled from the arguments. */
	public static Component m_264642_(String key, String fallback, Object... arguments) {
		return new Component(String.format(fallback, arguments));
	}

	@Override
	public String toString() {
		return text;
	}
}
