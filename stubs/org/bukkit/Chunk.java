// Stand-in for a Bukkit chunk: 16 x 16 columns of a world, always loaded.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Chunk
{
	private final World world;
	private final int x, z;

	public Chunk(World world, int x, int z)
	{
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getZ() { return z; }
	/**
	 * Always true here; a Bukkit chunk reports whether it is currently loaded.
	 */
	public boolean isLoaded() { return true; }
	public Block getBlock(int x, int y, int z) { return world.getBlockAt(this.x * 16 + x, y, this.z * 16 + z); }

	@Override
	public boolean equals(Object o) { return o instanceof Chunk c && c.world == world && c.x == x && c.z == z; }
	@Override
	public int hashCode() { return Objects.hash(world.getName(), x, z); }
}
