package me.wither.supplydrop.event;

import me.wither.supplydrop.entity.SupplyDropRewards;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Event fired when rewards are claimed from a supply drop.
 * <p>
 *     The rewards are mutable by using editRewards() so you can replace them.
 * </p>
 */
public class SupplyDropClaimEvent extends Event {
    private static final HandlerList HANDLER_LIST = new HandlerList();
    private SupplyDropRewards dropRewards;

    /**
     * Rewards may be null, so listeners must handle getDropRewards() returning null.
     */
    public SupplyDropClaimEvent(@Nullable SupplyDropRewards dropRewards) {
        this.dropRewards = dropRewards;
    }

    public SupplyDropRewards getDropRewards() {
        return dropRewards;
    }

    /**
     * Replaces the reward object itself; listeners called later see the replacement, and null is
     * accepted.
     */
    public void editRewards(SupplyDropRewards dropRewards) {
        this.dropRewards = dropRewards;
    }

    @Override
    public @NotNull HandlerList getHandlers() {
        return HANDLER_LIST;
    }

    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }
}
