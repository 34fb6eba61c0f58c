// Stand-in for a Bukkit entity: a type at a location, valid until removed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity
{
	private final EntityType type;
	private final Location location;
	private boolean valid = true;

	public Entity(EntityType type, Location location)
	{
		this.type = type;
		this.location = location;
	}

	public EntityType getType() { return type; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public boolean isValid() { return valid; }
	public void remove() { valid = false; }
}
