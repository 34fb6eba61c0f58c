// Stand-in for a player's inventory: a list whose first slot is the item in hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory
{
	public final List<ItemStack> items = new ArrayList<>();

	public ItemStack getItemInHand() { return items.isEmpty() ? null : items.get(0); }

	public void setItemInHand(ItemStack item)
	{
		if (items.isEmpty()) items.add(item);
		else items.set(0, item);
	}

	public void addItem(ItemStack... add)
	{
		for (ItemStack item : add)
		{
			ItemStack same = items.stream().filter(item::isSimilar).findFirst().orElse(null);
			if (same != null) same.setAmount(same.getAmount() + item.getAmount());
			else if (items.contains(null)) items.set(items.indexOf(null), item);
			else items.add(item);
		}
	}
}
