package me.wither.supplydrop.entity;

import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;

/**
 * Settings for the drop-calling item, stored the same way as Conf. get() returns null until set()
 * runs.
 */
public class SpawnItemConf extends Entity<SpawnItemConf>
{
	private static SpawnItemConf inst;
	public static SpawnItemConf get() { return inst; }
	public static void set(SpawnItemConf i)
	{
		inst = i;
	}

	// The item that can be used to spawn a supply drop
	public SpawnItem spawnItem = new SpawnItem(Material.REDSTONE_TORCH_ON, "&a&lCall Supply Drop", MUtil.list("&fThis item summon a supply drop."));

	// When enabled the player using the item to spawn a supply drop will get the following rewards.
	public boolean spawnGiveRewards = false;

	// The rewards that can be given to the player.
	// Use {player} in the command for the players name.
	public List<String> spawnRewards =MUtil.list("give {player} diamond 1");

	// When enabled only drop locations within spawnNearRadius of the player will be used.
	// If the locations are all claimed it will return an error.
	public boolean spawnNearUse = false;

	/**
	 * The y value is null. Drop placement reads only the x and z of a radius, as the half-width
	 * around the chosen centre.
	 */
	public Coords spawnNearRadius = new Coords(50, null, 50);

	// Messages
	public Map<String, String> messages = MUtil.map(
		// Message when a supply drop is already active.
		"activeDrop", "&9SupplyDrop &1// &cThere's currently an active drop. Try again later.",
		"reward", "&9SupplyDrop &1// &eYou have been given a &bdiamond &efor calling in a drop.",
		"unableToStart", "&9SupplyDrop &1// &cSupply drop was unable to be called and your item has not been consumed."
	);
}
