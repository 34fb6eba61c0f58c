/*
 * Announces a supply drop spawning at fixed coordinates to Bukkit listeners and records whether
 * the spawn was forced; listeners can mark the event cancelled through the Cancellable flag, which
 * the firing code can read back.
 */
package me.wither.supplydrop.event;

import me.wither.supplydrop.entity.Coords;

import org.bukkit.Location;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when a supply drop spawns in-game.
 * @see SupplyDropDespawnEvent
 */
public class SupplyDropSpawnEvent extends Event implements Cancellable {
    public static final HandlerList HANDLER_LIST = new HandlerList();
    private final Coords dropLocation;
    private final boolean forced;

    public SupplyDropSpawnEvent(Coords dropLocation, boolean forced) {
        this.dropLocation = dropLocation;
        this.forced = forced;
    }

    public boolean isForced() {
        return forced;
    }

    public Coords getDropLocation() {
        return dropLocation;
    }

    /**
     * Delegates to the stored Coords on each call rather than caching a Location.
     */
    public Location getAsBukkitLocation() {
        return dropLocation.getLocation();
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return HANDLER_LIST;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }

    /**
     * Starts false, so the event reads as uncancelled unless a listener changes it.
     */
    private boolean cancel = false;

    @Override
    public boolean isCancelled() {
        return cancel;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancel = cancel;
    }
}
