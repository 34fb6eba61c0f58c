/*
 * Describes the removal of a supply drop for Bukkit listeners, carrying the drop's coordinates and
 * whether the removal was forced; both fields are fixed at construction.
 */
package me.wither.supplydrop.event;

import me.wither.supplydrop.entity.Coords;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when a supply drop is removed in-game.
 */
public class SupplyDropDespawnEvent extends Event {
    private static final HandlerList HANDLER_LIST = new HandlerList();
    private final Coords location;
    private final boolean forced;

    public SupplyDropDespawnEvent(Coords location, boolean forced) {
        this.location = location;
        this.forced = forced;
    }

    public Coords getLocation() {
        return location;
    }

    public boolean isForced() {
        return forced;
    }

    /**
     * Returns the static list, so every instance of this event shares the same registered
     * handlers, which getHandlerList also returns.
     */
    @Override
    public @NotNull HandlerList getHandlers() {
        return HANDLER_LIST;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }
}
