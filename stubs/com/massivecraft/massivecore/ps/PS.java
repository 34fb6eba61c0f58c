// Replacement for MassiveCore's PS: a chunk or a location in a named world. Equal positions are equal.
package com.massivecraft.massivecore.ps;

import java.util.Objects;

import org.bukkit.Chunk;

public final class PS
{
	public static final PS NULL = new PS(null, null, null, null, null, null);

	private final String world;
	private final Integer chunkX, chunkZ;
	private final Double locationX, locationY, locationZ;

	private PS(String world, Integer chunkX, Integer chunkZ, Double locationX, Double locationY, Double locationZ)
	{
		this.world = world;
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
		this.locationX = locationX;
		this.locationY = locationY;
		this.locationZ = locationZ;
	}

	public static PS valueOf(int chunkX, int chunkZ) { return new PS(null, chunkX, chunkZ, null, null, null); }
	public static PS valueOf(Chunk chunk) { return new PS(chunk.getWorld().getName(), chunk.getX(), chunk.getZ(), null, null, null); }
	public static PS valueOf(String world, double x, double y, double z) { return new PS(world, null, null, x, y, z); }

	public PS withWorld(String world) { return new PS(world, chunkX, chunkZ, locationX, locationY, locationZ); }

	public PS getChunk(boolean calc)
	{
		if (chunkX == null && calc && locationX != null) return new PS(world, (int) Math.floor(locationX) >> 4, (int) Math.floor(locationZ) >> 4, null, null, null);
		return new PS(world, chunkX, chunkZ, null, null, null);
	}

	public String getWorld() { return world; }
	public Integer getChunkX() { return chunkX; }
	public Integer getChunkZ() { return chunkZ; }
	public Double getLocationX() { return locationX; }
	public Double getLocationY() { return locationY; }
	public Double getLocationZ() { return locationZ; }

	@Override
	public boolean equals(Object o)
	{
		return o instanceof PS p && Objects.equals(world, p.world) && Objects.equals(chunkX, p.chunkX) && Objects.equals(chunkZ, p.chunkZ)
			&& Objects.equals(locationX, p.locationX) && Objects.equals(locationY, p.locationY) && Objects.equals(locationZ, p.locationZ);
	}

	@Override
	public int hashCode() { return Objects.hash(world, chunkX, chunkZ, locationX, locationY, locationZ); }
}
