// Replacement for GalacticLib's ItemStackWrapper: an item with coloured name and lore.
package org.stellardev.galacticlib.item;

import java.util.List;

import com.massivecraft.massivecore.util.Txt;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemStackWrapper
{
	private final ItemStack item;

	public ItemStackWrapper(Material material, int amount, int data, String name, List<String> lore)
	{
		item = new ItemStack(material, amount);
		item.name = Txt.parse(name);
		item.lore = Txt.parse(lore);
	}

	public ItemStack toItemStack() { return new ItemStack(item); }
}
