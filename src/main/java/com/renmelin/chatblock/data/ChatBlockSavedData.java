/*
 * Holds the chat block state: a set of blocked player UUIDs plus a flag that blocks everyone.
 * isBlocked combines the two, so the flag overrides the set without changing it. Each mutator
 * calls m_77762_ only when the state changed. m_7176_ and load write and read the same two keys.
 */
package com.renmelin.chatblock.data;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

public final class ChatBlockSavedData extends SavedData {

	private static final String DATA_NAME = "chat_block_players";

	private final Set<UUID> blockedPlayers = new HashSet<>();
	private boolean globallyBlocked;

	/**
	 * Passes load and the no-argument constructor as factories, keyed by DATA_NAME.
	 */
	public static ChatBlockSavedData get(MinecraftServer server) {
		return server.m_129783_()
				.m_8895_()
				.m_164861_(ChatBlockSavedData::load, ChatBlockSavedData::new, DATA_NAME);
	}

	public boolean isBlocked(UUID playerId) {
		return this.globallyBlocked || this.blockedPlayers.contains(playerId);
	}

	public boolean isGloballyBlocked() {
		return this.globallyBlocked;
	}

	public boolean block(UUID playerId) {
		if (!this.blockedPlayers.add(playerId)) {
			return false;
		}

		this.m_77762_();
		return true;
	}

	public boolean unblock(UUID playerId) {
		if (!this.blockedPlayers.remove(playerId)) {
			return false;
		}

		this.m_77762_();
		return true;
	}

	/**
	 * Leaves blockedPlayers untouched, so those entries stay in place while the flag is set.
	 */
	public void blockAll() {
		if (!this.globallyBlocked) {
			this.globallyBlocked = true;
			this.m_77762_();
		}
	}

	/**
	 * Clears the flag and every single entry together. After blocking one player, then blockAll,
	 * then unblockAll, nobody is blocked.
	 */
	public void unblockAll() {
		if (this.globallyBlocked || !this.blockedPlayers.isEmpty()) {
			this.globallyBlocked = false;
			this.blockedPlayers.clear();
			this.m_77762_();
		}
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		tag.m_128379_("GloballyBlocked", this.globallyBlocked);

		ListTag players = new ListTag();
		for (UUID playerId : this.blockedPlayers) {
			CompoundTag playerTag = new CompoundTag();
			playerTag.m_128362_("UUID", playerId);
			players.add(playerTag);
		}
		tag.m_128365_("BlockedPlayers", players);

		return tag;
	}

	public static ChatBlockSavedData load(CompoundTag tag) {
		ChatBlockSavedData data = new ChatBlockSavedData();
		data.globallyBlocked = tag.m_128471_("GloballyBlocked");

		ListTag players = tag.m_128437_("BlockedPlayers", 10);
		for (int index = 0; index < players.size(); index++) {
			CompoundTag playerTag = players.m_128728_(index);
			// Entries without a UUID key are skipped instead of making the load fail.
			if (playerTag.m_128403_("UUID")) {
				data.blockedPlayers.add(playerTag.m_128342_("UUID"));
			}
		}

		return data;
	}
}
