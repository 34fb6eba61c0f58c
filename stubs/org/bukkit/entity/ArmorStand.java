// Stand-in for a Bukkit armor stand: keeps its custom name and flags.
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends Entity
{
	private String customName;
	public boolean customNameVisible, visible = true, gravity = true;

	public ArmorStand(Location location) { super(EntityType.ARMOR_STAND, location); }

	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public void setCustomNameVisible(boolean flag) { customNameVisible = flag; }
	public void setVisible(boolean flag) { visible = flag; }
	public void setGravity(boolean flag) { gravity = flag; }
}
