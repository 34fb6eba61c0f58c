// Stand-in for Bukkit's materials: the few that the plug-in and the console use.
package org.bukkit;

public enum Material
{
	AIR, STONE, DIRT, GRASS, CHEST, REDSTONE_TORCH_ON, DIAMOND,
}
