/*
 * Ties the active supply drop to Factions land. It takes the drop's chunk out of claim events, and
 * it can test or rewrite chunk ownership in a square around a centre. A radius r covers (2r+1)²
 * chunks, so r = 1 means 9. Claiming over a positive radius records each chunk's prior faction in
 * oldClaims, and unclaiming reads those records back. A claim must therefore come before the
 * matching unclaim with the same centre and radius.
 */
package me.wither.supplydrop.integration.factions

import com.massivecraft.factions.TerritoryAccess
import com.massivecraft.factions.entity.Board
import com.massivecraft.factions.entity.Faction
import com.massivecraft.factions.event.EventFactionsChunksChange
import com.massivecraft.massivecore.Engine
import com.massivecraft.massivecore.mixin.MixinMessage
import com.massivecraft.massivecore.ps.PS
import com.massivecraft.massivecore.util.Txt
import me.wither.supplydrop.TaskNaturalSpawnDrop
import me.wither.supplydrop.entity.Conf
import me.wither.supplydrop.entity.Coords
import org.bukkit.event.EventHandler

class EngineFactions : Engine() {
    companion object {
        private val i = EngineFactions()

        @JvmStatic
        fun get() = i
    }

    private var oldClaims: Map<PS, Faction> = mutableMapOf()

    @EventHandler
    fun onFactionClaim(event: EventFactionsChunksChange) {
        if (!TaskNaturalSpawnDrop.get().activeDrop())
            return

        // Only acts when claimRadius is 0 or less; with a positive radius this handler leaves the
        // event untouched.
        if (Conf.get().claimRadius > 0)
            return

        val loc: Coords = TaskNaturalSpawnDrop.get().dropLocation
        val ps = loc.getPS()


        if (event.chunks.contains(ps)) {
            event.chunks.remove(ps)
            MixinMessage.get().messageOne(event.mPlayer, Txt.parse("&cYou are not allowed to claim the supply drop."))
        }
    }

    fun isWildernessClaim(location: PS?, radius: Int): Boolean {
        if (location == null) return false
        if (radius > 0) {
            val areaList = mutableListOf<PS>()
            for (x in -radius..radius) {
                for (z in -radius..radius) {
                    val ps = PS.valueOf(location.chunkX + x, location.chunkZ + z).withWorld(location.world).getChunk(true)
                    areaList.add(ps)
                }
            }

            // True only when every chunk in the square belongs to the faction with id "none".
            return areaList.all { Board.get(location.world).getFactionAt(it).id == "none" }
        } else {
            return Board.get(location.world).getFactionAt(location).id == "none"
        }
    }

    fun claimRadius(radius: Int, center: PS?, claim: Boolean): Boolean {
        if (center == null || center == PS.NULL)
            return false
        // A negative radius changes nothing and reports success.
        if (radius < 0)
            return true

        val faction = if (claim) Faction.get("warzone") else Faction.get("none")
        if (radius == 0) {
            Board.get(center.world).setTerritoryAccessAt(center, TerritoryAccess.valueOf(faction.id))
            // At radius 0, success is read back from the board rather than assumed.
            return Board.get(center.world).getFactionAt(center).id == faction.id
        } else {
            val areaList = mutableListOf<PS>()
            for (x in -radius..radius) {
                for (z in -radius..radius) {
                    val ps = PS.valueOf(center.chunkX + x, center.chunkZ + z).withWorld(center.world).getChunk(true)
                    areaList.add(ps)
                }
            }

            if (claim) {
                areaList.forEach {
                    // oldClaims is replaced by a new map on each step. A chunk claimed on two
                    // passes keeps the faction seen on the later pass.
                    oldClaims = oldClaims.plus(it to Board.get(center.world).getFactionAt(it))
                    Board.get(center.world).setTerritoryAccessAt(it, TerritoryAccess.valueOf(faction.id))
                }
            } else {
                areaList.forEach {
                    Board.get(center.world).setTerritoryAccessAt(it, TerritoryAccess.valueOf(oldClaims[it]!!.id))
                }
            }

            return true
        }
    }
}
