/*
 * Guards the active supply drop chest and pays out its reward. Each handler first asks
 * TaskNaturalSpawnDrop whether a drop is active and compares the event's block with its
 * dropLocation. Breaking the chest is blocked until the open time has passed. After that, a
 * reward's commands run, the drop state and hologram are reset, land is claimed around the chest
 * and a SupplyDropClaimEvent is fired.
 */
package me.wither.supplydrop

import com.massivecraft.massivecore.Engine
import com.massivecraft.massivecore.mixin.MixinMessage
import kotlin.random.Random
import me.wither.supplydrop.entity.Conf
import me.wither.supplydrop.event.SupplyDropClaimEvent
import me.wither.supplydrop.integration.factions.EngineFactions
import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.event.EventHandler
import org.bukkit.event.block.Action
import org.bukkit.event.block.BlockBreakEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.event.world.ChunkLoadEvent
import org.stellardev.galacticlib.util.TxtUtil

class EngineReward : Engine() {

    companion object {
        private val instance = EngineReward()
        @JvmStatic fun get(): EngineReward = instance
    }

    @EventHandler
    fun onBlockBreak(event: BlockBreakEvent) {
        if (!TaskNaturalSpawnDrop.get().activeDrop()) return

        val loc = TaskNaturalSpawnDrop.get().dropLocation

        if (event.block != loc.getBlock()) return

        // The chest stays locked while previousMillis plus openTime is in the future. For example,
        // previousMillis 10000, openTime 60000 and now 40000 give 30000 > 0, so the break is
        // cancelled.
        if (TaskNaturalSpawnDrop.get().previousMillis
            + TaskNaturalSpawnDrop.get().openTime
            - System.currentTimeMillis() > 0) {
            event.isCancelled = true
            return
        }

        // Rarest reward that passes its chance roll, otherwise the most likely one
        val reward = Conf.get().supplyDropRewards.sortedBy { it.chance }.firstOrNull { it.chance / 100 > Random.nextDouble() }
            ?: Conf.get().supplyDropRewards.maxByOrNull { it.chance }!!

        // Rewards are tried from the lowest chance up, each rolling chance/100 against a fresh
        // value. With chances 5 and 60, the 5 wins about 5% of the time; if both rolls fail, the
        // 60 is still used. An empty list makes the !! fallback throw.
        reward.rewards.forEach {
            Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), TxtUtil.parseAndReplace(it, "{player}", event.player.name))
        }

        // Once activeDrop is cleared, every handler here ignores the location, and previousMillis
        // restarts from the claim time.
        TaskNaturalSpawnDrop.get().activeDrop = false
        TaskNaturalSpawnDrop.get().previousMillis = System.currentTimeMillis()
        event.block.type = Material.AIR

        TaskChestHologram.get().hologram?.remove()
        TaskChestHologram.get().hologram = null
        val msg = Conf.get().dropAnnouncement["Claim"]

        MixinMessage.get().messageAll(TxtUtil.parseAndReplace(msg, "{player}", event.player.displayName))

        val floc = TaskNaturalSpawnDrop.get().dropLocation.getPS()

        EngineFactions.get().claimRadius(Conf.get().claimRadius, floc, false)

        event.isCancelled = false
        Bukkit.getPluginManager().callEvent(SupplyDropClaimEvent(reward))
    }


    @EventHandler(ignoreCancelled = false)
    fun onBlockInteract(event: PlayerInteractEvent) {
        if (!TaskNaturalSpawnDrop.get().activeDrop()) return

        val loc = TaskNaturalSpawnDrop.get().dropLocation

        // Only right-clicks on the drop block are cancelled, which keeps the chest from being
        // opened.
        if (event.clickedBlock != loc.getBlock() || event.action != Action.RIGHT_CLICK_BLOCK) return
        event.isCancelled = true
    }

    @EventHandler
    fun onChunkLoad(event: ChunkLoadEvent) {
        if (!TaskNaturalSpawnDrop.get().activeDrop()) return
        val loc = TaskNaturalSpawnDrop.get().dropLocation
        // When the drop's chunk loads, the block is set back to a chest if it holds anything else.
        if (event.chunk == loc.getChunk()
            && (loc.getBlock().type == null || loc.getBlock().type != Material.CHEST)) loc.getBlock().type = Material.CHEST
    }

}
