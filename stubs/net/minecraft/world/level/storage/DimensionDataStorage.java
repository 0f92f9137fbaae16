// Stand-in for Minecraft's DimensionDataStorage: data by name, kept in <folder>/<name>.dat.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Path folder;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			// Files are Java-serialized here, not the compressed NBT Minecraft writes.
			try (var in = new ObjectInputStream(Files.newInputStream(folder.resolve(key + ".dat")))) {
				return load.apply((CompoundTag) in.readObject());
			} catch (IOException | ClassNotFoundException e) {
				return create.get();
			}
		});
	}

	public void save() throws IOException {
		Files.createDirectories(folder);
		for (String name : cache.keySet()) {
			SavedData data = cache.get(name);
			if (data.dirty) {
				try (var out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(name + ".dat")))) {
					out.writeObject(data.m_7176_(new CompoundTag()));
				}
				data.dirty = false;
			}
		}
	}
}
