// Stand-in for Minecraft's CompoundTag: named values, written to disk by Java serialization.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Serializable {
	private final Map<String, Object> values = new HashMap<>();

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public void m_128362_(String key, UUID value) {
		values.put(key, value);
	}

	public void m_128365_(String key, ListTag value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	/** Every list here holds compounds, so the element type is not checked. */
	public ListTag m_128437_(String key, int type) {
		return values.get(key) instanceof ListTag list ? list : new ListTag();
	}

	public boolean m_128403_(String key) {
		return values.get(key) instanceof UUID;
	}

	public UUID m_128342_(String key) {
		return (UUID) values.get(key);
	}
}
