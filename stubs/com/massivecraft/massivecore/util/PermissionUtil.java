// Replacement for MassiveCore's PermissionUtil: plugin name and constant, as supplydrop.give.
package com.massivecraft.massivecore.util;

import org.bukkit.plugin.java.JavaPlugin;

public class PermissionUtil
{
	public static String createPermissionId(JavaPlugin plugin, Enum<?> permission)
	{
		return plugin.getName().toLowerCase() + "." + permission.name().toLowerCase();
	}
}
