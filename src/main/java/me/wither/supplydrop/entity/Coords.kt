/*
 * Block coordinates with an optional world name and an optional y. They are turned into Bukkit
 * locations, blocks, chunks and MassiveCore chunk positions on demand, and can be added or
 * subtracted one component at a time. Each getter builds a fresh Location, so nothing is cached
 * between calls.
 */
package me.wither.supplydrop.entity

import com.massivecraft.massivecore.ps.PS
import org.bukkit.Bukkit
import org.bukkit.Chunk
import org.bukkit.Location
import org.bukkit.World
import org.bukkit.block.Block

class Coords {
    var x : Int
    /**
     * A null y stands for no set height: getLocation places it at 0, and plus and minus keep it
     * null.
     */
    var y : Int?
    var z : Int
    var world: String? = null
        private set

    // Constructors

    constructor(x: Int, y: Int?, z: Int) {
        this.x = x
        this.y = y
        this.z = z
    }

    constructor(world: String?, x: Int, y: Int?, z: Int) : this(x, y, z) {
        this.world = world
    }

    // Getters

    fun getLocation(): Location {
        var w: World?
        try {
            // A null world name throws here and is caught, as is any other exception, so the
            // Location is built with no world.
            w = Bukkit.getWorld(world!!)
        } catch (e: Exception) {
            w = null
        }
        return Location(w, x.toDouble(), (y ?: 0).toDouble(), z.toDouble())
    }

    fun getPS(): PS {
        val chunk: Chunk = getLocation().chunk
        return PS.valueOf(chunk)
    }

    fun getBlock(): Block {
        return getLocation().block
    }

    fun getChunk(): Chunk {
        return getLocation().chunk
    }

    // Utility methods

    operator fun plus(coords: Coords): Coords {
        // The result takes this object's world. If this y is 5 and the other y is null, the result
        // keeps 5; if this y is null, the result's y stays null.
        return Coords(
            world,
            x + coords.x,
            if (y == null) null else if (coords.y == null) y else y!! + coords.y!!,
            z + coords.z
        )
    }

    operator fun minus(coords: Coords): Coords {
        return Coords(
            world,
            x - coords.x,
            if (y == null) null else if (coords.y == null) y else y!! - coords.y!!,
            z - coords.z
        )
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is Coords) false else {
            other.x == x && other.y == y && other.z == z && other.world == world
        }
    }

    override fun hashCode(): Int {
        var result = x
        result = 31 * result + (y ?: 0)
        result = 31 * result + z
        result = 31 * result + (world?.hashCode() ?: 0)
        return result
    }
}
