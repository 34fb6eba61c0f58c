// Replacement for MassiveCore's chat access: sets a player's action bar.
package com.massivecraft.massivecore.nms;

import org.bukkit.entity.Player;

public class NmsChat
{
	private static final NmsChat i = new NmsChat();
	public static NmsChat get() { return i; }

	public void sendActionbarMsg(Player player, String message) { player.actionBar = message; }
}
