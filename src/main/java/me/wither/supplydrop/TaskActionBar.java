/*
 * While a drop is active, shows every online player the drop's coordinates in the action bar every
 * 10 ticks, using the configured message. It reads TaskNaturalSpawnDrop's shared state and
 * switches itself off once no drop is active, and spawnDrop switches it back on.
 */
package me.wither.supplydrop;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.nms.NmsChat;

import me.wither.supplydrop.entity.Conf;
import me.wither.supplydrop.entity.Coords;

import org.bukkit.Bukkit;
import org.stellardev.galacticlib.util.TxtUtil;

public class TaskActionBar extends Engine
{
    private static TaskActionBar i = new TaskActionBar();
    public static TaskActionBar get() { return i; }

    @Override
    public Long getPeriod() {
        // 10 ticks is half a second at 20 ticks per second.
        return 10L;
    }

    public void run()
    {
        if (!TaskNaturalSpawnDrop.get().activeDrop)
        {
            setActiveTask(false);
            return;
        }

        // This is read only after the active check, because dropLocation stays null until the
        // first drop spawns.
        Coords loc = TaskNaturalSpawnDrop.get().dropLocation;

        Bukkit.getOnlinePlayers().forEach(player ->
            NmsChat.get().sendActionbarMsg(player, TxtUtil.parseAndReplace(Conf.get().actionBarMessage,
                    "{location}", loc.getX()+", "+loc.getY()+", "+loc.getZ())));

    }

}
