// Stand-in for Minecraft's ServerLevel: a world dimension, here only its saved data.
package net.minecraft.server.level;

import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel {
	private final DimensionDataStorage dataStorage;

	public ServerLevel(DimensionDataStorage dataStorage) {
		this.dataStorage = dataStorage;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}
}
