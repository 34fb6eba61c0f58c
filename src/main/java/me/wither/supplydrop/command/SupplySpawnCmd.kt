/*
 * Handles the forcestart subcommand. It refuses while a drop is active, otherwise asks
 * TaskNaturalSpawnDrop to spawn one, either in the configured area or at a location the sender
 * gives. On success it confirms to the sender and broadcasts the SpawnNatural announcement with
 * the drop's coordinates; on failure it only reports unableToSpawn.
 */
package me.wither.supplydrop.command

import com.massivecraft.massivecore.command.type.TypePS
import com.massivecraft.massivecore.mixin.MixinMessage
import com.massivecraft.massivecore.ps.PS
import com.massivecraft.massivecore.util.MUtil
import com.massivecraft.massivecore.util.Txt

import kotlin.jvm.JvmStatic

import me.wither.supplydrop.TaskNaturalSpawnDrop
import me.wither.supplydrop.entity.Conf
import me.wither.supplydrop.entity.Coords

import org.stellardev.galacticlib.util.TxtUtil

class SupplySpawnCmd : SupplyCommand() {

    //CONSTRUCTORS
    init {
        // Aliases
        this.aliases = MUtil.list("forcestart","start")

        this.desc = "Spawn a supply drop with given parameters"

        // Parameters
        this.addParameter(PS.NULL,TypePS.get(),"location","")
    }
    //METHODS

    override fun perform() {
        // Only one drop may run at a time, so a second start is turned away here.
        if(TaskNaturalSpawnDrop.get().activeDrop()){
            MixinMessage.get().messageOne(this.sender, Txt.parse(Conf.get().messages["ForceSpawn"]!!["activeDrop"]))
            return
        }
        val location = this.readArg() as PS
        // PS.NULL, the parameter default, means no location was given, so the configured radius
        // and center offset are used. With a location, Coords(world, 1, 0, 1) takes the radius
        // slot and the truncated coordinates take the center slot; toInt() drops the fraction
        // toward zero, so x -3.5 becomes -3.
        val spawned = if(location == PS.NULL){
            TaskNaturalSpawnDrop.get().spawnDrop(true,Conf.get().spawnRadiusFromCenter,Conf.get().spawnCenterOffset)
        }else TaskNaturalSpawnDrop.get().spawnDrop(true,Coords(location.world,1,0,1),Coords(location.locationX.toInt(),location.locationY.toInt(),location.locationZ.toInt()))
        // When spawnDrop returns false, no announcement is sent.
        if(!spawned){
            MixinMessage.get().messageOne(this.sender, Txt.parse(Conf.get().messages["ForceSpawn"]!!["unableToSpawn"]))
            return
        }
        // drop successfully spawned
        MixinMessage.get().messageOne(this.sender, Txt.parse(Conf.get().messages["ForceSpawn"]!!["Sender"]))
        var dropMsg = Conf.get().dropAnnouncement["SpawnNatural"]
        // The {location} placeholder becomes "x, y, z" from dropLocation, which is read after the
        // spawn call.
        dropMsg = TxtUtil.parseAndReplace(dropMsg,"{location}",TaskNaturalSpawnDrop.get().dropLocation.x.toString() + ", " + TaskNaturalSpawnDrop.get().dropLocation.y + ", " + TaskNaturalSpawnDrop.get().dropLocation.z)
        MixinMessage.get().messageAll(dropMsg)
    }

    //INSTANCE & CONSTRUCT
    companion object {
        @JvmStatic
        private val i = SupplySpawnCmd()

        @JvmStatic
        fun get(): SupplySpawnCmd {
            return i
        }

    }
}
