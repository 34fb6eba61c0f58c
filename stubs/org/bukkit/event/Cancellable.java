// Stand-in for Bukkit's cancellable events.
package org.bukkit.event;

public interface Cancellable
{
	boolean isCancelled();
	void setCancelled(boolean cancel);
}
