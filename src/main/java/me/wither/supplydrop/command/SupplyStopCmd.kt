/*
 * Handles the forcestop subcommand. With no active drop it only sends noActiveDrop. Otherwise it
 * calls despawnDrop(true), confirms to the sender and, when the announce flag is true (its
 * default), broadcasts allNotification to everyone.
 */
package me.wither.supplydrop.command

import com.massivecraft.massivecore.command.type.primitive.TypeBooleanTrue
import com.massivecraft.massivecore.mixin.MixinMessage
import com.massivecraft.massivecore.util.MUtil
import com.massivecraft.massivecore.util.Txt

import kotlin.jvm.JvmStatic

import me.wither.supplydrop.TaskNaturalSpawnDrop
import me.wither.supplydrop.entity.Conf

class SupplyStopCmd : SupplyCommand() {

    //CONSTRUCTORS
    init {
        // Aliases
        this.aliases = MUtil.list("forcestop","stop")

        this.desc = "Stop current supply drop if applicable."

        // Parameters
        this.addParameter(true, TypeBooleanTrue.get(), "announce", "true")
    }
    //METHODS

    override fun perform() {
        // The announce flag uses TypeBooleanTrue with a default of "true", so omitting it
        // announces the stop.
        val announce = this.readArg() as Boolean?
        if(!TaskNaturalSpawnDrop.get().activeDrop()){
            MixinMessage.get().messageOne(this.sender, Txt.parse(Conf.get().messages["ForceStop"]!!["noActiveDrop"]))
            return
        }
        // The despawn happens before any message, so the confirmation is sent only once
        // despawnDrop has been called.
        TaskNaturalSpawnDrop.get().despawnDrop(true)
        MixinMessage.get().messageOne(this.sender, Txt.parse(Conf.get().messages["ForceStop"]!!["Sender"]))
        // Passing false skips only the server-wide broadcast; the sender still receives the Sender
        // confirmation above.
        if(announce!!){
            MixinMessage.get().messageAll(Txt.parse(Conf.get().messages["ForceStop"]!!["allNotification"]))
        }
    }

    //INSTANCE & CONSTRUCT
    companion object {
        @JvmStatic
        private val i = SupplyStopCmd()

        @JvmStatic
        fun get(): SupplyStopCmd {
            return i
        }

    }
}
