// Stand-in for Bukkit's listener: a class with @EventHandler methods.
package org.bukkit.event;

public interface Listener
{
}
