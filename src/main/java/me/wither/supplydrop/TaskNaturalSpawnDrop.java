/*
 * Runs the supply drop cycle, alternately spawning a chest at a random unclaimed spot and
 * despawning it later. A single timer, previousMillis, measures both phases: delay() returns the
 * despawn time while a drop is active, and otherwise a spawn interval that shrinks with the number
 * of online players. spawnDrop and despawnDrop also switch TaskActionBar and TaskChestHologram on
 * and off and ask EngineFactions to claim or unclaim land around the drop. Both of those tasks
 * read dropLocation and activeDrop directly.
 */
package me.wither.supplydrop;

import com.massivecraft.massivecore.ModuloRepeatTask;
import com.massivecraft.massivecore.mixin.MixinMessage;
import com.massivecraft.massivecore.ps.PS;
import com.massivecraft.massivecore.util.Txt;

import java.util.List;
import java.util.Objects;

import kotlin.random.Random;

import me.wither.supplydrop.entity.Conf;
import me.wither.supplydrop.entity.Coords;
import me.wither.supplydrop.event.SupplyDropDespawnEvent;
import me.wither.supplydrop.event.SupplyDropSpawnEvent;
import me.wither.supplydrop.integration.factions.EngineFactions;
import me.wither.supplydrop.util.TimeUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.stellardev.galacticlib.util.TxtUtil;

public class TaskNaturalSpawnDrop extends ModuloRepeatTask
{
	private static final TaskNaturalSpawnDrop i = new TaskNaturalSpawnDrop();
	public static TaskNaturalSpawnDrop get() { return i; }

	@Override
	public void setActive(boolean active)
	{
		// The config time strings are parsed again on every activation, so edits take effect the
		// next time the task is activated.
		base = TimeUtil.stringToMillis(Conf.get().baseFrequencyTime);
		min = TimeUtil.stringToMillis(Conf.get().minSpawnTime);
		perPlayerTimeDecrease = TimeUtil.stringToMillis(Conf.get().perPlayerFrequencyChange);
		openTime = TimeUtil.stringToMillis(Conf.get().openTime);
		despawnTime = TimeUtil.stringToMillis(Conf.get().despawnTime);
		super.setActive(active);
	}

	@Override
	public void run()
	{
		// A delay under 1 ms, such as when base and min both parse to 0, stops the task from ever
		// firing.
		if (this.getDelayMillis() < 1) return;

		long now = System.currentTimeMillis();
		long then = this.getPreviousMillis();

		// For example, with previousMillis 1,000,000 and a delay of 600,000, the task fires at or
		// after 1,600,000.
		if (now < then + this.getDelayMillis()) return;

		// Invoke
		this.invoke(now);

		// Previous: Set to now
		this.setPreviousMillis(now);
	}

	// FUNCTIONS
	// -------------------------------------------- //

	Coords dropLocation = null;
	boolean activeDrop = false;
	private long base;
	private long min;
	private long perPlayerTimeDecrease;
	public long openTime;
	private long despawnTime;

	public Coords getDropLocation()
	{
		return this.dropLocation;
	}

	public boolean activeDrop()
	{
		return this.activeDrop;
	}

	public long getDelayMillis()
	{
		return this.delay();
	}

	private long delay()
	{
		// If there is a drop active the delay is used for the despawn time
		if (activeDrop) return despawnTime;


		int playerCount = Bukkit.getOnlinePlayers().size();
		long ret = base;
		if (playerCount > Conf.get().basePlayerCount)
		{
			// Above basePlayerCount, every online player takes time off, not just the extra ones.
			// With the defaults of 1h30m and 30s and 12 players, the delay is 5,400,000 − 360,000
			// = 5,040,000 ms. At 170 players the result is 300,000, which falls below min, so min
			// (600,000) is returned.
			ret -= (perPlayerTimeDecrease * playerCount);
			if (ret < min)
			{
				return min;
			}
		}
		return ret;
	}

	public void invoke(long now)
	{
		// If drop is active despawn otherwise spawn a drop.
		if (activeDrop)
		{
			despawnDrop(false);
			List<String> list = Txt.parse(Conf.get().dropAnnouncement.get("Despawn"));
			MixinMessage.get().messageAll(list);
		}
		else
		{
			// A failed spawn sends no announcement. If spawnDrop placed the chest but the claim
			// failed, the drop is still active here.
			if (!spawnDrop(false, Conf.get().spawnRadiusFromCenter, Conf.get().spawnCenterOffset)) return;
			List<String> list = TxtUtil.parseAndReplace(Conf.get().dropAnnouncement.get("SpawnNatural"), "{location}", dropLocation.getX()+", "+dropLocation.getY()+", "+dropLocation.getZ());
			MixinMessage.get().messageAll(list);
		}
	}

	public boolean spawnDrop(boolean forced, Coords radius, Coords center)
	{
		int claimRadius = Conf.get().claimRadius;
		Location loc;
		PS floc;
		int tries = 0;
		try {
			do
			{
				// Give up where every chunk it may pick is claimed, instead of looping for ever.
				if (tries++ == 1000) throw new StackOverflowError();
				loc = getRandomLocation(radius);
				loc.add(center.getX(), 0, center.getZ());
				loc.setY(loc.getWorld().getHighestBlockYAt(loc.getBlockX(), loc.getBlockZ()) + 1);
				// The chunk is taken after the centre shift, so the wilderness check covers where
				// the chest will actually go.
				floc = PS.valueOf(loc.getChunk().getX(), loc.getChunk().getZ()).withWorld(radius.getWorld());
			}
			while (!EngineFactions.get().isWildernessClaim(floc, claimRadius));
		}
		catch(StackOverflowError | NullPointerException e)
		{
			// Only a natural spawn switches the task off; a forced spawn leaves the timer running.
			// A missing world reaches here as a NullPointerException.
			if (!forced) setActive(false);
			SupplyDropPlugin.get().log("Unable to find a suitable location to spawn.");
			return false;
		}

		Coords coords = new Coords(Objects.requireNonNull(loc.getWorld()).getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
		SupplyDropSpawnEvent event = new SupplyDropSpawnEvent(coords,forced);
		Bukkit.getPluginManager().callEvent(event);
		// If a listener cancels the event, no chest is placed and no state changes.
		if (event.isCancelled()) return false;

		coords.getBlock().setType(Material.CHEST);
		TaskChestHologram.get().setActiveTask(true);

		dropLocation = coords;
		activeDrop = true;
		// Restarting the timer here makes the despawn delay and the hologram's countdown both
		// measure from the spawn.
		setPreviousMillis(System.currentTimeMillis());

		// Start the notification task.
		TaskActionBar.get().setActiveTask(true);

		// Attempt a claim.
		if (claimRadius < 0) return true;
		// This returns whether the claim succeeded, so it can return false even though the chest
		// is placed and the drop is active.
		return EngineFactions.get().claimRadius(claimRadius, floc, true);
	}

	public void despawnDrop(boolean forced)
	{
		activeDrop = false;
		TaskActionBar.get().setActiveTask(false);
		TaskChestHologram.get().setActiveTask(false);
		// The hologram only exists once the drop's chunk has been loaded.
		if (TaskChestHologram.get().hologram != null) TaskChestHologram.get().hologram.remove();
		TaskChestHologram.get().hologram = null;
		// dropLocation must not be null here, which holds after any successful spawn.
		dropLocation.getBlock().setType(Material.AIR);
		PS floc = dropLocation.getPS();
		EngineFactions.get().claimRadius(Conf.get().claimRadius, floc, false);
		Bukkit.getPluginManager().callEvent(new SupplyDropDespawnEvent(dropLocation, forced));
		// Restarting the timer makes the next natural spawn wait a full delay after this despawn.
		setPreviousMillis(System.currentTimeMillis());
	}

	private Location getRandomLocation(Coords zoneInfo)
	{
		// Kotlin's nextInt(from, until) excludes the upper bound, so x falls in [-radius, radius).
		// A radius of 0 gives an empty range, which Kotlin rejects with IllegalArgumentException.
		int x = Random.Default.nextInt(-zoneInfo.getX(), zoneInfo.getX());
		int z = Random.Default.nextInt(-zoneInfo.getZ(), zoneInfo.getZ());

		// This snaps the point to block 8, 8 of its chunk. For example, x = 37 lies in chunk 2
		// (blocks 32–47) and becomes 40.
		Location ret = new Location(Bukkit.getWorld(zoneInfo.getWorld()), x, 0, z).getChunk().getBlock(8,0,8).getLocation();

		int y;
		try {
			y = Bukkit.getWorld(zoneInfo.getWorld()).getHighestBlockYAt(ret.getBlockX(), ret.getBlockZ()) + 1;
		} catch (NullPointerException e) {
			// spawnDrop catches this exception and logs that no location was found.
			throw new NullPointerException("Radius has something null");
		}
		ret.setY(y);
		return ret;
	}

}
