// Replacement for MassiveCore's Integration: an Engine named after another plug-in; it and its engine
// are active only while that plug-in is present.
package com.massivecraft.massivecore;

import org.bukkit.Bukkit;

public class Integration extends Engine
{
	private String pluginName;

	public void setPluginName(String pluginName) { this.pluginName = pluginName; }

	public Engine getEngine() { return null; }

	@Override
	public void setActive(boolean active)
	{
		active = active && Bukkit.getPluginManager().isPluginEnabled(pluginName);
		super.setActive(active);
		if (getEngine() != null) getEngine().setActive(active);
	}
}
