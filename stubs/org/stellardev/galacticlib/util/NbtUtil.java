// Replacement for GalacticLib's NbtUtil: an item's tags.
package org.stellardev.galacticlib.util;

import org.bukkit.inventory.ItemStack;

public class NbtUtil
{
	public static ItemStack setKey(ItemStack item, String key, Object value)
	{
		ItemStack ret = new ItemStack(item);
		ret.tags.put(key, value);
		return ret;
	}

	public static boolean hasKey(ItemStack item, String key) { return item != null && item.tags.containsKey(key); }
}
