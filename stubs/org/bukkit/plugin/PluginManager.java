// Stand-in for Bukkit's plug-in manager: the plug-ins present, registered listeners and event calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager
{
	/**
	 * These four always count as enabled, unlike Bukkit, which checks the plug-ins actually
	 * loaded.
	 */
	private final Set<String> present = Set.of("MassiveCore", "Factions", "GalacticLib", "PlaceholderAPI");
	private final List<Listener> listeners = new ArrayList<>();

	public boolean isPluginEnabled(String name) { return present.contains(name); }

	public void registerEvents(Listener listener) { listeners.add(listener); }
	public void unregisterEvents(Listener listener) { listeners.remove(listener); }

	public void callEvent(Event event)
	{
		// Priority is ignored here; Bukkit orders handlers by EventPriority.
		for (Listener listener : new ArrayList<>(listeners))
		{
			for (Method method : listener.getClass().getMethods())
			{
				EventHandler handler = method.getAnnotation(EventHandler.class);
				if (handler == null || method.getParameterCount() != 1 || !method.getParameterTypes()[0].isInstance(event)) continue;
				if (handler.ignoreCancelled() && event instanceof Cancellable c && c.isCancelled()) continue;
				try
				{
					method.setAccessible(true);
					method.invoke(listener, event);
				}
				catch (ReflectiveOperationException e)
				{
					System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getSimpleName());
					(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace();
				}
			}
		}
	}
}
