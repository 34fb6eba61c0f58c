// Stand-in for a Bukkit block: a position in a world whose type the world keeps.
package org.bukkit.block;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Bukkit's Block is an interface; this class reads and writes its type through the world.
 */
public class Block
{
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return world.getType(x, y, z); }
	public void setType(Material type) { world.setType(x, y, z, type); }
	public Location getLocation() { return new Location(world, x, y, z); }

	@Override
	public boolean equals(Object o) { return o instanceof Block b && b.world == world && b.x == x && b.y == y && b.z == z; }
	@Override
	public int hashCode() { return Objects.hash(world.getName(), x, y, z); }
	@Override
	public String toString() { return getType() + " at " + x + ", " + y + ", " + z; }
}
