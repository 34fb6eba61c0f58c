// Stand-in for a Bukkit item stack: material, amount, display name, lore and tags (what NbtUtil keeps).
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

/**
 * Name, lore and tags are plain fields here, where Bukkit keeps name and lore in ItemMeta.
 */
public class ItemStack
{
	private final Material type;
	private int amount;
	public String name;
	public List<String> lore = new ArrayList<>();
	public Map<String, Object> tags = new HashMap<>();

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack item)
	{
		this(item.type, item.amount);
		name = item.name;
		lore = new ArrayList<>(item.lore);
		tags = new HashMap<>(item.tags);
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }

	public boolean isSimilar(ItemStack item)
	{
		return item != null && type == item.type && Objects.equals(name, item.name) && lore.equals(item.lore) && tags.equals(item.tags);
	}

	@Override
	public String toString() { return amount + " x " + type + (name == null ? "" : " \"" + name + "\" " + lore) + (tags.isEmpty() ? "" : " " + tags); }
}
