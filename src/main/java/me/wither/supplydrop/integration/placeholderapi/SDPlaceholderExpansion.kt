/*
 * Exposes supply-drop timing and location to PlaceholderAPI under the "supplydrop" identifier.
 * Each request reads the TaskNaturalSpawnDrop singleton. The three time keys compute the remaining
 * milliseconds the same way and differ only in the TimeUtil formatter. The "location" key reports
 * the current drop's coordinates.
 */
package me.wither.supplydrop.integration.placeholderapi

import com.massivecraft.massivecore.util.Txt
import me.clip.placeholderapi.PlaceholderAPI
import me.clip.placeholderapi.expansion.PlaceholderExpansion
import me.wither.supplydrop.TaskNaturalSpawnDrop
import me.wither.supplydrop.util.TimeUtil
import org.bukkit.entity.Player

class SDPlaceholderExpansion: PlaceholderExpansion() {

    override fun getIdentifier(): String = "supplydrop"

    override fun getAuthor(): String = "SupplyTeam"

    override fun getVersion(): String = "1.0.0"

    override fun onPlaceholderRequest(player: Player?, params: String): String {
        when (params) {
            "next_time_formatted" -> {
                // An inactive task gets a colour-coded label instead of a countdown.
                if (!TaskNaturalSpawnDrop.get().isActive) {
                    return Txt.parse("&c&lUnknown")
                }
                // Remaining time is the last run plus the delay, minus now. For example, 10,000 +
                // 60,000 − 40,000 gives 30,000 ms, and the result goes negative once the spawn is
                // overdue.
                val ms: Long = TaskNaturalSpawnDrop.get().previousMillis + TaskNaturalSpawnDrop.get().delayMillis -
                        System.currentTimeMillis()
                return TimeUtil.formatTimeFormatShort(ms)
            }
            "next_time_seconds" -> {
                if (!TaskNaturalSpawnDrop.get().isActive) {
                    return Txt.parse("&c&lUnknown")
                }
                val ms: Long = TaskNaturalSpawnDrop.get().previousMillis + TaskNaturalSpawnDrop.get().delayMillis -
                        System.currentTimeMillis()
                return TimeUtil.formatTime(ms)
            }
            "next_time" -> {
                if (!TaskNaturalSpawnDrop.get().isActive) {
                    return Txt.parse("&c&lUnknown")
                }
                val ms: Long = TaskNaturalSpawnDrop.get().previousMillis + TaskNaturalSpawnDrop.get().delayMillis -
                        System.currentTimeMillis()
                return TimeUtil.formatTimeMs(ms)
            }
            "location" -> {
                if (!TaskNaturalSpawnDrop.get().activeDrop()) {
                    return Txt.parse("&c&lNot Active")
                }
                // Inside apply, x, y and z resolve on the drop location, giving space-separated
                // coordinates.
                TaskNaturalSpawnDrop.get().getDropLocation().apply {
                    return "$x $y $z"
                }
            }
        }
        // Any unmatched key falls through to an empty string.
        return ""
    }

    fun unregister(): Boolean {
        // Returns PlaceholderAPI's result for removing this expansion.
        return PlaceholderAPI.unregisterExpansion(this)
    }

}
