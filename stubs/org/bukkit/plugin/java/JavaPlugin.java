// Stand-in for Bukkit's plug-in base class: named by the server from plugin.yml.
package org.bukkit.plugin.java;

public abstract class JavaPlugin
{
	private String name;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void onEnable() {}
	public void onDisable() {}
}
