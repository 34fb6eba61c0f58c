// Stand-in for Bukkit's scheduler: repeating tasks that the tick loop runs, 20 ticks a second.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Bukkit, tasks are keyed by their Runnable, so scheduling one again replaces it.
 */
public class BukkitScheduler
{
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	public void runTaskTimer(Runnable task, long delay, long period) { tasks.put(task, new long[] { tick + delay, period }); }
	public void cancelTask(Runnable task) { tasks.remove(task); }

	public void tick()
	{
		tick++;
		new LinkedHashMap<>(tasks).forEach((task, when) -> {
			if (tick < when[0] || (tick - when[0]) % when[1] != 0 || !tasks.containsKey(task)) return;
			try
			{
				task.run();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}
		});
	}
}
