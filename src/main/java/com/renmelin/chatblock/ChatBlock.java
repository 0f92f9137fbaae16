/*
 * Declares the mod's entry class under the chat_block id, with no startup work.
 */
package com.renmelin.chatblock;

import net.minecraftforge.fml.common.Mod;

@Mod(ChatBlock.MOD_ID)
public final class ChatBlock {

	public static final String MOD_ID = "chat_block";

	public ChatBlock() {
	}
}
