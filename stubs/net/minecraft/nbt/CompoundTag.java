// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.UUID;

public class CompoundTag extends HashMap<String, Object> {
	public void m_128379_(String key, boolean value) {
		put(key, value);
	}

	public void m_128362_(String key, UUID value) {
		put(key, value);
	}

	public void m_128365_(String key, ListTag value) {
		put(key, value);
	}

	public boolean m_128471_(String key) {
		return Boolean.TRUE.equals(get(key));
	}

	/**
	 * The type is ignored here; Minecraft gives an empty list for other element types.
	 */
	public ListTag m_128437_(String key, int type) {
		return get(key) instanceof ListTag list ? list : new ListTag();
	}

	public boolean m_128403_(String key) {
		return get(key) instanceof UUID;
	}

	public UUID m_128342_(String key) {
		return (UUID) get(key);
	}
}
