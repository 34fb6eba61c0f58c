/*
 * Holds the MassiveCore collection stored as "supplydrop_conf" for Conf documents, with one
 * instance built when the class loads and returned by get(). On activation it loads or creates the
 * document with id "instance" and hands it to Conf.set.
 */
package me.wither.supplydrop.entity

import com.massivecraft.massivecore.store.Coll
import me.wither.supplydrop.SupplyDropPlugin

class ConfColl : Coll<Conf> {
    companion object {
        private var inst: ConfColl = ConfColl()
        @JvmStatic
        fun get(): ConfColl {
            return inst
        }
    }

    constructor() : super(
        "supplydrop_conf",
        Conf::class.java,
        null,
        SupplyDropPlugin.get()
    )

    override fun setActive(active: Boolean) {
        super.setActive(active)
        if (!active)
            return

        Conf.set(this.get("instance", true))
    }

}
