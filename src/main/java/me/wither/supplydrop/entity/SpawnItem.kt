/*
 * Groups a material, a display name and an editable list of lore lines for one item.
 */
package me.wither.supplydrop.entity

import org.bukkit.Material

class SpawnItem(val material: Material, val itemName: String, val lore: MutableList<String>)
