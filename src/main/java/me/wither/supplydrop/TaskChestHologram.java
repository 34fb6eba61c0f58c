/*
 * Keeps a floating countdown above the drop chest that shows the time until it opens. Every 10
 * ticks, while TaskNaturalSpawnDrop has an active drop whose chunk is loaded, it spawns an
 * invisible armor stand with no gravity on the chest, or finds it again nearby if the held entity
 * has gone invalid. It then rewrites the stand's name with the remaining time. despawnDrop removes
 * the stand and clears the field.
 */
package me.wither.supplydrop;

import com.massivecraft.massivecore.Engine;

import me.wither.supplydrop.entity.Conf;
import me.wither.supplydrop.entity.Coords;
import me.wither.supplydrop.util.TimeUtil;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.stellardev.galacticlib.util.TxtUtil;

public class TaskChestHologram extends Engine
{
    private static TaskChestHologram i = new TaskChestHologram();
    public static TaskChestHologram get() { return i; }

    @Override
    public Long getPeriod() {
        return 10L;
    }

    /**
     * This field is shared with TaskNaturalSpawnDrop.despawnDrop, which removes the stand and
     * nulls it. Null means no stand has been spawned yet for the current drop.
     */
    public ArmorStand hologram;

    public void run()
    {
        if (!TaskNaturalSpawnDrop.get().activeDrop)
        {
            setActiveTask(false);
            return;
        }
        Coords loc = TaskNaturalSpawnDrop.get().dropLocation;

        // No stand is spawned or updated while the drop's chunk is unloaded.
        if (loc.getLocation().getChunk().isLoaded())
        {

            if (hologram == null)
            {
                // Adding 0.5 on x and z centres the stand on the block. For example, a chest at
                // 10, 64, -3 puts the stand at 10.5, 64, -2.5.
                hologram = (ArmorStand) loc.getLocation().getWorld().spawnEntity(loc.getLocation().add(0.5, 0.0, 0.5), EntityType.ARMOR_STAND);
                // The remaining time is previousMillis plus openTime minus now. spawnDrop sets
                // previousMillis at spawn, so with openTime 5m and 2m gone this shows 3m, and the
                // value goes below zero once the drop is open.
                hologram.setCustomName(TxtUtil.parseAndReplace(Conf.get().hologramDisplay, "{time}", TimeUtil.formatTime((TaskNaturalSpawnDrop.get().getPreviousMillis()+TaskNaturalSpawnDrop.get().openTime) - System.currentTimeMillis())));

                hologram.setGravity(false);
                hologram.setCustomNameVisible(true);
                hologram.setVisible(false);
            }
            else
            {
                // A held entity becomes invalid if it is removed or its chunk unloads. The code
                // then takes the first armor stand within 1 block of the chest.
                if (!hologram.isValid())
                {
                    hologram = (ArmorStand) loc.getLocation().getWorld().getNearbyEntities(loc.getLocation(), 1, 1, 1).stream().filter(entity -> (entity.getType() == EntityType.ARMOR_STAND)).findFirst().orElse(null);
                    // If no stand is found, this run is skipped and the next run tries again.
                    if (hologram == null) return;
                }
                hologram.setCustomName(TxtUtil.parseAndReplace(Conf.get().hologramDisplay, "{time}", TimeUtil.formatTime((TaskNaturalSpawnDrop.get().getPreviousMillis()+TaskNaturalSpawnDrop.get().openTime) - System.currentTimeMillis())));
            }
        }
    }

}
