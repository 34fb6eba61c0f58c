/*
 * Base class for every plugin command: its init enables MassiveCore's setup step and points it at
 * the Perms class.
 */
package me.wither.supplydrop.command

import com.massivecraft.massivecore.command.MassiveCommand

import kotlin.jvm.JvmStatic

import me.wither.supplydrop.Perms

open class SupplyCommand : MassiveCommand() {

    //CONSTRUCTORS
    init {
        // Because this init runs before any subclass init, each subcommand inherits these settings
        // without repeating them.
        this.setSetupEnabled(true)
        this.setupPermClass = Perms::class.java
    }

    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    companion object {
        @JvmStatic
        private val i = SupplyCommand()

        @JvmStatic
        fun get(): SupplyCommand {
            return i
        }

    }
}
