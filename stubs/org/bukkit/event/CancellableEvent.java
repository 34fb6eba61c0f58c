// Stand-in base for the cancellable Bukkit events that the console fires.
package org.bukkit.event;

public abstract class CancellableEvent extends Event implements Cancellable
{
	private static final HandlerList HANDLERS = new HandlerList();
	private boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
	public HandlerList getHandlers() { return HANDLERS; }
}
