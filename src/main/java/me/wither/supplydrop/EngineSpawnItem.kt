/*
 * Turns a right-click with an item carrying the SupplyDropItem NBT key into a player-started
 * supply drop. The click is always cancelled. If no drop is active, TaskNaturalSpawnDrop.spawnDrop
 * is asked to place one, around either the player or the configured center. Only when it succeeds
 * are the optional rewards run, one item taken from the hand and the new location announced to
 * everyone.
 */
package me.wither.supplydrop

import com.massivecraft.massivecore.Engine
import com.massivecraft.massivecore.mixin.MixinMessage
import com.massivecraft.massivecore.util.Txt
import me.wither.supplydrop.entity.Conf
import me.wither.supplydrop.entity.Coords
import me.wither.supplydrop.entity.SpawnItemConf
import org.bukkit.Bukkit
import org.bukkit.event.EventHandler
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.ItemStack
import org.stellardev.galacticlib.util.NbtUtil
import org.stellardev.galacticlib.util.TxtUtil

class EngineSpawnItem : Engine() {
    companion object {
        private val instance = EngineSpawnItem()
        @JvmStatic fun get(): EngineSpawnItem = instance
    }

    @EventHandler
    fun onInteract(event: PlayerInteractEvent) {
        if ((event.action == Action.RIGHT_CLICK_AIR || event.action == Action.RIGHT_CLICK_BLOCK) && event.item != null) {
            val item = event.item

            if (NbtUtil.hasKey(
                    item,
                    "SupplyDropItem"
                )
            ) {
                event.isCancelled = true

                // A second drop is refused while one is active, and the item is kept.
                if (TaskNaturalSpawnDrop.get().activeDrop) {
                    MixinMessage.get()
                        .messageOne(event.player, Txt.parse(SpawnItemConf.get().messages["activeDrop"]))
                    return
                }


                // Near the player, in the player's world, when spawnNearUse is on.
                val near = SpawnItemConf.get().spawnNearUse
                // Near mode builds the radius from spawnNearRadius tagged with the player's world
                // name and centres on the player's block position. Otherwise the global
                // spawnRadiusFromCenter and spawnCenterOffset are used.
                val radius = if (near) SpawnItemConf.get().spawnNearRadius.let { Coords(event.player.world.name, it.x, it.y, it.z) } else Conf.get().spawnRadiusFromCenter
                val center = if (near) event.player.location.let { Coords(it.blockX, it.blockY, it.blockZ) } else Conf.get().spawnCenterOffset
                // A false result stops here with the item still in hand.
                if (!TaskNaturalSpawnDrop.get().spawnDrop(true, radius, center)) {
                    MixinMessage.get()
                        .messageOne(event.player, Txt.parse(SpawnItemConf.get().messages["unableToStart"]))
                    return
                }

                if (SpawnItemConf.get().spawnGiveRewards) {
                    SpawnItemConf.get().spawnRewards.forEach {
                        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), TxtUtil.parseAndReplace(it, "{player}", event.player.name))
                    }
                    MixinMessage.get().messageOne(event.player, Txt.parse(SpawnItemConf.get().messages["reward"]))
                }


                // A copy of the held stack with one fewer item replaces the hand, so a stack of 1
                // becomes 0 and the hand is cleared.
                val itemInHand: ItemStack = ItemStack(event.item)
                itemInHand.amount = event.item.amount - 1
                event.player.inventory.itemInHand = if (itemInHand.amount < 1) null else itemInHand


                val msg = Conf.get().dropAnnouncement["SpawnItem"]

                // Read after spawnDrop, so this is the new drop's position.
                val loc = TaskNaturalSpawnDrop.get().dropLocation

                MixinMessage.get().messageAll(TxtUtil.parseAndReplace(msg, "{player}", event.player.name, "{location}", "${loc.x}, ${loc.y}, ${loc.z}"))
            }
        }
    }
}
