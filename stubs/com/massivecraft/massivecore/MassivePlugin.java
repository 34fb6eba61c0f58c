// Replacement for MassiveCore's plug-in base: enabling runs onEnableInner() then onEnablePost();
// activate(...) sets each class's singleton active; disabling deactivates them in reverse.
package com.massivecraft.massivecore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class MassivePlugin extends JavaPlugin
{
	private final List<Active> activated = new ArrayList<>();

	@Override
	public void onEnable()
	{
		onEnableInner();
		onEnablePost();
	}

	public void onEnableInner() {}

	public void onEnablePost() { log("Enabled"); }

	@Override
	public void onDisable()
	{
		for (int i = activated.size() - 1; i >= 0; i--) activated.get(i).setActive(false);
		activated.clear();
		log("Disabled");
	}

	public void activate(Object... classes)
	{
		for (Object type : classes)
		{
			try
			{
				Active active = (Active) ((Class<?>) type).getMethod("get").invoke(null);
				active.setActive(true);
				activated.add(active);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("Can't activate " + type, e);
			}
		}
	}

	public void log(Object... msg)
	{
		Bukkit.getServer().print("[" + getName() + "] " + Arrays.stream(msg).map(String::valueOf).collect(Collectors.joining(" ")));
	}
}
