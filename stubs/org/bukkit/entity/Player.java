// Stand-in for an online Bukkit player: a name, operator or not, an inventory and the last action bar.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender
{
	private final PlayerInventory inventory = new PlayerInventory();
	private final Location location;
	public String actionBar;

	public Player(String name, boolean op, Location location)
	{
		super(name, op);
		this.location = location;
	}

	public Player getPlayer() { return this; }
	public String getDisplayName() { return getName(); }
	public PlayerInventory getInventory() { return inventory; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }

	/**
	 * Prints to the console; Bukkit messages the player.
	 */
	@Override
	public void sendMessage(String message) { Bukkit.getServer().print("[" + getName() + "] " + message); }
}
