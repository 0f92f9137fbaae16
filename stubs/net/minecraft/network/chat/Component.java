// Stand-in for Minecraft's Component: plain text.
package net.minecraft.network.chat;

public record Component(String text) {
	/** Renders the fallback with %s filled in. */
	public static Component m_264642_(String key, String fallback, Object... arguments) {
		return new Component(String.format(fallback, arguments));
	}
}
