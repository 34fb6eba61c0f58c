// Stand-in for Bukkit's handler list: the plug-in manager keeps the listeners, so this only unregisters.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList
{
	public static void unregisterAll(Listener listener) { Bukkit.getPluginManager().unregisterEvents(listener); }
}
