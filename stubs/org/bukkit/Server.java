// Stand-in for a Minecraft server (no registry serves one): one flat world, the players, the plug-in
// found through plugin.yml, registered commands, events and a tick loop. Not a real server.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server
{
	private final File folder;
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Command> commandMap = new HashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", true)
	{
		@Override
		public void sendMessage(String message) { print(message); }
	};
	private JavaPlugin plugin;

	// Starts in the folder and enables the plug-in that plugin.yml names.
	public Server(File folder) throws Exception
	{
		this.folder = folder;
		Bukkit.server = this;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml"))
		{
			Map<String, String> yml = new HashMap<>();
			for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
			{
				if (line.contains(":")) yml.put(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
			}
			plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
			plugin.setName(yml.get("name"));
		}
		print("[" + plugin.getName() + "] Enabling " + plugin.getName());
		plugin.onEnable();
	}

	public void stop()
	{
		print("[" + plugin.getName() + "] Disabling " + plugin.getName());
		plugin.onDisable();
	}

	public void print(String text) { System.out.println(text); }

	public File getWorldContainer() { return folder; }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public CommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public Map<String, Command> getCommandMap() { return commandMap; }
	public Collection<Player> getOnlinePlayers() { return Collections.unmodifiableCollection(players.values()); }

	/**
	 * Matches only the full name, ignoring case; Bukkit's getPlayer also accepts a prefix of an
	 * online player's name.
	 */
	public Player getPlayer(String name)
	{
		for (Player player : players.values()) if (player.getName().equalsIgnoreCase(name)) return player;
		return null;
	}

	public Player join(String name, boolean op)
	{
		return players.computeIfAbsent(name, n -> new Player(n, op, new Location(world, 0, 65, 0)));
	}

	// A command that a plug-in registered runs; any other line is only printed.
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.trim().split("\\s+");
		Command command = commandMap.get(words[0].toLowerCase());
		// Unlike Bukkit, which tells the sender the command is unknown, this only prints the line.
		if (command == null)
		{
			print("Console ran: " + line);
			return false;
		}
		try
		{
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		catch (RuntimeException e)
		{
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
			return false;
		}
	}
}
