// Replacement for MassiveCore's Engine: a listener that, while active, has its handlers registered and,
// when getPeriod() is not null, its run() called every that many ticks.
package com.massivecraft.massivecore;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public abstract class Engine implements Active, Listener, Runnable
{
	private boolean active;

	public Long getPeriod() { return null; }

	@Override
	public void run() {}

	@Override
	public void setActive(boolean active)
	{
		this.active = active;
		HandlerList.unregisterAll(this);
		if (active) Bukkit.getPluginManager().registerEvents(this);
		if (getPeriod() != null) setActiveTask(active);
	}

	@Override
	public boolean isActive() { return active; }

	public void setActiveTask(boolean active)
	{
		Bukkit.getScheduler().cancelTask(this);
		if (active) Bukkit.getScheduler().runTaskTimer(this, 0, getPeriod());
	}
}
