// Stand-in server's console: the start of the program. Starts the server in the working directory and
// reads lines from standard input (shared/standins.md lists them): commands, and the part that a real
// server and its players play (join, as, wait, break, click, use, claim, setblock, load, papi, look, inv, stop).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.massivecraft.factions.TerritoryAccess;
import com.massivecraft.factions.entity.Board;
import com.massivecraft.factions.event.EventFactionsChunksChange;
import com.massivecraft.massivecore.ps.PS;
import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.world.ChunkLoadEvent;

/**
 * Bukkit has no such class: this is the program's entry point, running console lines until stop or
 * end of input; wait 1.5 runs 30 scheduler ticks, 50 ms apart.
 */
public class Console
{
	public static void main(String[] args) throws Exception
	{
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && run(server, line)) {}
		server.stop();
	}

	// Runs one console line; false once the server should stop.
	public static boolean run(Server server, String line) throws InterruptedException
	{
		String[] w = line.trim().split("\\s+");
		World world = server.getWorld("world");
		Player player = w.length > 1 ? server.getPlayer(w[1]) : null;
		if (player == null && List.of("as", "break", "click", "use", "claim", "inv").contains(w[0]))
		{
			server.print("No player " + (w.length > 1 ? w[1] : "") + " is online");
			return true;
		}
		switch (w[0])
		{
			case "", "#" -> {}
			case "stop" -> { return false; }
			case "join" -> server.join(w[1], w.length > 2 && w[2].equals("op"));
			case "as" -> server.dispatchCommand(player, line.trim().split("\\s+", 3)[2]);
			case "wait" -> {
				for (int tick = 0; tick < Double.parseDouble(w[1]) * 20; tick++)
				{
					server.getScheduler().tick();
					Thread.sleep(50);
				}
			}
			case "break" -> {
				Block block = block(world, w, 2);
				BlockBreakEvent event = new BlockBreakEvent(block, player);
				server.getPluginManager().callEvent(event);
				if (!event.isCancelled()) block.setType(Material.AIR);
				server.print(event.isCancelled() ? "Break refused" : "Block broke");
			}
			case "click", "use" -> {
				boolean click = w[0].equals("click");
				PlayerInteractEvent event = new PlayerInteractEvent(player, click ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR, click ? block(world, w, 2) : null);
				server.getPluginManager().callEvent(event);
				server.print(event.isCancelled() ? "Interaction cancelled" : "Interaction went through");
			}
			case "claim" -> {
				PS chunk = PS.valueOf(Integer.parseInt(w[3]), Integer.parseInt(w[4])).withWorld("world");
				if (!Board.get("world").getFactionAt(chunk).getId().equals("none"))
				{
					server.print("Claim refused: the chunk is not wilderness");
					return true;
				}
				Set<PS> chunks = new HashSet<>(Set.of(chunk));
				EventFactionsChunksChange event = new EventFactionsChunksChange(player, chunks);
				server.getPluginManager().callEvent(event);
				if (event.isCancelled()) chunks.clear();
				chunks.forEach(ps -> Board.get("world").setTerritoryAccessAt(ps, TerritoryAccess.valueOf(w[2])));
				server.print(chunks.isEmpty() ? "Claim refused" : "Claimed for " + w[2]);
			}
			case "setblock" -> block(world, w, 1).setType(Material.valueOf(w[4].toUpperCase()));
			case "load" -> server.getPluginManager().callEvent(new ChunkLoadEvent(world.getChunkAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]))));
			case "papi" -> server.print(PlaceholderAPI.setPlaceholders(player, line.trim().split("\\s+", 3)[2]));
			case "look" -> {
				Block block = block(world, w, 1);
				server.print(block + ", faction " + Board.get("world").getFactionAt(PS.valueOf(block.getLocation().getChunk())).getId()
					+ ", entities " + world.getNearbyEntities(block.getLocation(), 1, 1, 1).stream()
						.map(e -> e instanceof ArmorStand a ? a.getCustomName() : e.getType().name()).collect(Collectors.toList()));
			}
			case "inv" -> server.print(w[1] + ": " + player.getInventory().items + ", action bar: " + player.actionBar);
			default -> server.dispatchCommand(server.getConsoleSender(), line);
		}
		return true;
	}

	private static Block block(World world, String[] w, int from)
	{
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}
}
