package me.wither.supplydrop.entity;

import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;
import java.util.Map;

/**
 * Main settings, persisted through MassiveCore. Time strings are parsed to milliseconds each time
 * the spawn task activates. With the defaults a drop comes every 90 minutes. Above 10 players,
 * each online player takes 30 seconds off, so 30 players give 90m - 15m = 75m, but never less than
 * 10m. spawnCenterOffset supplies only x and z. spawnRadiusFromCenter names the world and needs
 * positive x and z. Announcements and messages are looked up by key name, so keys like
 * SpawnNatural and Despawn must keep their names.
 */
public class Conf extends Entity<Conf>
{
	private static Conf inst;
	public static Conf get() { return inst; }
	/**
	 * Installs the loaded instance. Conf.get() returns null until this runs, so every reader
	 * depends on it happening first.
	 */
	public static void set(Conf i)
	{
		inst = i;
	}

	// Time between drops (on base player count).
	public String baseFrequencyTime = "1h 30m";
	// The base amount of players required before it scales.
	public int basePlayerCount = 10;
	// The amount of time per player that is taken off base time.
	public String perPlayerFrequencyChange = "30s";
	// The minimum the base time will decrease to.
	public String minSpawnTime = "10m";
	// The amount of time after spawning before the drop becomes available.
	public String openTime = "5m";
	// The hologram display.
	public String hologramDisplay = "&f&lAvailable In: {time}";
	// The amount of time a drop stays spawned before despawning.
	public String despawnTime = "10m";
	// Coordinates of the center where the supply drops spawn around.
	public Coords spawnCenterOffset = new Coords(0,0,0);
	// Coordinates of the radius that are used for picking a random spot within that radius.
	public Coords spawnRadiusFromCenter = new Coords("world", 500, 0, 500);
	// Radius claimed around a drop when it spawns, a negative value disables claiming.
	public int claimRadius = 1;
	// The message in the action bar while a drop is active.
	public String actionBarMessage = "&c&lSupply Drop |&r {location}";

		// Supply Drop Announcements
		//      - {location} - The location of the supply drop.
		//      - {player}   - The name of the player.
	public Map<String, List<String>> dropAnnouncement= MUtil.map(
			// When a drop spawns naturally.
			"SpawnNatural", MUtil.list(
					"&e&m---------------------------------------------",
					"&r",
					"       &6&lSupply Drop has spawned at &e&l{location}",
					"&r",
					"&e&m---------------------------------------------"
			),
			// When a drop spawns through the use of an item.
			"SpawnItem", MUtil.list(
					"&e&m---------------------------------------------",
					"&r",
					"       &c&l{player} &6&lhas spawned a supply drop at &e&l{location}",
					"&r",
					"&e&m---------------------------------------------"
			),
			// When a claim is made on a drop.
			"Claim", MUtil.list(
					"&e&m---------------------------------------------",
					"&r",
					"       &e&l{player} &6&lhas claimed the supply drop.",
					"&r",
					"&e&m---------------------------------------------"
			),
			// When the supply drop despawns naturally.
			"Despawn", MUtil.list(
					"&e&m---------------------------------------------",
					"&r",
					"       &5&lSupply Drop has despawned. Better luck next time.",
					"&r",
					"&e&m---------------------------------------------"
			)
	);

		// Supply Drop Messages
		//      - {player} - The name of the player.
		//      - {amount} - The amount of items.
		//
	/**
	 * ItemGive      - Messages for give commands.
	 * ForceSpawn    - Messages for spawn command.
	 * ForceStop     - Messages for stop command.
	 */

	public Map<String, Map<String, String>> messages = MUtil.map(
			"ItemGive", MUtil.map(
					"Receiver", "&9SupplyDrop &1// &eYou have been given &6x{amount} Supply Drop Caller.",
					"ReceiverEnabled", "true",
					"Sender", "&9SupplyDrop &1// &eYou have given &6{player} x{amount} Supply Drop Caller."
			),
			"ForceSpawn", MUtil.map(
					"Sender", "&9SupplyDrop &1// &eYou have forced called a supply drop.",
					"activeDrop", "&9SupplyDrop &1// &cA drop is already active.",
					"unableToSpawn", "&9SupplyDrop &1// &cAn error occurred stopping the spawn process."
			),
			"ForceStop", MUtil.map(
					"allNotification", "&9SupplyDrop &1// &eAn Administrator as called off current supply drop.",
					"Sender", "&9SupplyDrop &1// &eYou have forced stop current supply drop.",
					"noActiveDrop", "&9SupplyDrop &1// &cNo drop to stop."
			)
	);

	// Here you can change what a player gets from opening the chest.
	// Commands will be executed as the console.
	public List<SupplyDropRewards> supplyDropRewards = MUtil.list(
			new SupplyDropRewards(MUtil.list(
					"give {player} diamond 10"
			),
			90.0),
			new SupplyDropRewards(MUtil.list(
					"give {player} netherite_ingot 2",
					"give {player} diamond 4"
			),
			10.0)
	);

}
