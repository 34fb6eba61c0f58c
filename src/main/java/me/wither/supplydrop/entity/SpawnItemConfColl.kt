/*
 * Holds the MassiveCore collection stored as "supplydrop_spawnItemConf" for SpawnItemConf
 * documents, with one instance returned by get(). On activation it fetches or creates the
 * "instance" document and passes it to SpawnItemConf.set; deactivation only calls the superclass.
 */
package me.wither.supplydrop.entity

import com.massivecraft.massivecore.store.Coll
import me.wither.supplydrop.SupplyDropPlugin

class SpawnItemConfColl : Coll<SpawnItemConf> {
    companion object {
        private var inst: SpawnItemConfColl = SpawnItemConfColl()
        @JvmStatic
        fun get(): SpawnItemConfColl {
            return inst
        }
    }

    constructor() : super(
        "supplydrop_spawnItemConf",
        SpawnItemConf::class.java,
        null,
        SupplyDropPlugin.get()
    )

    override fun setActive(active: Boolean) {
        super.setActive(active)
        if (!active)
            return

        SpawnItemConf.set(this.get("instance", true))
    }

}
