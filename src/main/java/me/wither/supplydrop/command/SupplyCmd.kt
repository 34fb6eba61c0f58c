/*
 * Builds the root command that groups the give, stop and spawn subcommands under the aliases
 * supplydrop, supply, sdrop and sd. The single instance lives in the companion and is handed out
 * by get().
 */
package me.wither.supplydrop.command

import com.massivecraft.massivecore.command.Visibility
import com.massivecraft.massivecore.util.MUtil

import kotlin.jvm.JvmStatic

class SupplyCmd : SupplyCommand() {

    //CONSTRUCTORS
    init {
        // Marked secret, so the root command is not listed among visible commands.
        this.visibility = Visibility.SECRET
        this.aliases = MUtil.list("supplydrop", "supply", "sdrop","sd")
        this.desc = "Main command for SupplyDrop plugin."

        // Child Commands
        this.addChild(SupplyGiveCmd.get())
        this.addChild(SupplyStopCmd.get())
        this.addChild(SupplySpawnCmd.get())
    }

    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    companion object {
        /**
         * Building this instance also runs the children's get() calls, so their singletons exist
         * before the root is used.
         */
        @JvmStatic
        private val i = SupplyCmd()

        @JvmStatic
        fun get(): SupplyCmd {
            return i
        }

    }
}
