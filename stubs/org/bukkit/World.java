// Stand-in for a Bukkit world: blocks kept per position, the ground at y 64, and its entities.
package org.bukkit;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World
{
	private final String name;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public Material getType(int x, int y, int z) { return blocks.getOrDefault(List.of(x, y, z), Material.AIR); }
	public void setType(int x, int y, int z, Material type) { blocks.put(List.of(x, y, z), type); }

	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
	public Chunk getChunkAt(int x, int z) { return new Chunk(this, x, z); }

	public int getHighestBlockYAt(int x, int z)
	{
		return blocks.entrySet().stream()
			.filter(e -> e.getValue() != Material.AIR && e.getKey().get(0) == x && e.getKey().get(2) == z)
			.mapToInt(e -> e.getKey().get(1)).max().orElse(64);
	}

	public Entity spawnEntity(Location location, EntityType type)
	{
		// Other types give a plain Entity here; Bukkit returns the class matching each type.
		Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new Entity(type, location);
		entities.add(entity);
		return entity;
	}

	public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z)
	{
		entities.removeIf(e -> !e.isValid());
		return entities.stream().filter(e -> Math.abs(e.getLocation().getX() - location.getX()) <= x
			&& Math.abs(e.getLocation().getY() - location.getY()) <= y
			&& Math.abs(e.getLocation().getZ() - location.getZ()) <= z).collect(Collectors.toList());
	}
}
