/*
 * Each test starts the server with the plug-in through ServerTest.start, passing JSON settings or
 * null for the defaults. It then drives the server with console lines through run and checks the
 * printed text, blocks, chunk owners and the plug-in's singletons. drop() reads the active drop's
 * location from TaskNaturalSpawnDrop, so most checks follow a spawn. A test that restarts calls
 * server.stop() first, since start replaces the server field, and ServerTest's @AfterEach stop
 * ends whatever is still running. listen gathers fired plug-in events into lists that the tests
 * read after their commands have run.
 */
package me.wither.supplydrop;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import me.wither.supplydrop.entity.Coords;
import me.wither.supplydrop.event.SupplyDropClaimEvent;
import me.wither.supplydrop.event.SupplyDropDespawnEvent;
import me.wither.supplydrop.event.SupplyDropSpawnEvent;
import me.wither.supplydrop.integration.factions.EngineFactions;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.Test;

// One test for each job the plug-in offers.
class JobsTest extends ServerTest
{
	@Test
	void enableAndDisable() throws Exception
	{
		// start returns everything printed while enabling, and MassivePlugin.onEnablePost prints
		// the plug-in name in brackets followed by Enabled.
		assertTrue(start(null).contains("[SupplyDrop] Enabled"));
		assertTrue(EngineFactions.get().isActive() && TaskNaturalSpawnDrop.get().isActive() && EngineReward.get().isActive());
		// A drop is spawned first so that disabling has a chest to remove.
		run("sd spawn");
		Coords drop = drop();
		server.stop();
		// Cleared so that the @AfterEach stop does not stop this server a second time.
		server = null;
		// The Coords taken before the stop still name the chest's block, which disabling must have
		// turned back to air.
		assertEquals(Material.AIR, drop.getBlock().getType());
		assertFalse(TaskNaturalSpawnDrop.get().activeDrop());
	}

	@Test
	void settingsWrittenAndReadBack() throws Exception
	{
		start(null);
		// The first start with null settings wrote both instance.json files with their defaults;
		// the server is stopped before they are edited and read again.
		server.stop();
		Path conf = dir.resolve("mstore/supplydrop_conf/instance.json");
		assertTrue(Files.exists(dir.resolve("mstore/supplydrop_spawnItemConf/instance.json")));
		// The replace changes something only if the default message was written, so the check
		// after the restart also proves the file held it.
		Files.writeString(conf, Files.readString(conf).replace("No drop to stop.", "Nothing to stop here."));
		// A null conf makes write return early, so the edited file is kept as it is.
		start(null);
		assertTrue(run("sd stop").contains("Nothing to stop here."));
	}

	@Test
	void naturalDropSpawnsAndDespawns() throws Exception
	{
		// Times are text that TimeUtil reads; one second each keeps the test short.
		start("{baseFrequencyTime: '1s', despawnTime: '1s'}");
		// 1.6 seconds leaves a margin past the one-second spawn delay.
		String spawned = run("join Steve", "wait 1.6");
		assertTrue(spawned.contains("Supply Drop has spawned at §e§l" + drop().getX() + ", " + drop().getY()));
		assertEquals(Material.CHEST, chest().getType());
		Coords drop = drop();
		// The drop's chunk must show as war zone, and the chest must carry a hologram entity
		// counting down.
		String look = run("look " + at(drop));
		assertTrue(look.contains("faction warzone") && look.contains("Available In"), look);
		// 1.2 seconds after the spawn is past the one-second despawn time.
		assertTrue(run("wait 1.2").contains("Supply Drop has despawned"));
		// Once despawned, the block is air, the chunk is wilderness again and the hologram is
		// gone; the whole look line is compared.
		assertEquals("AIR at " + drop.getX() + ", " + drop.getY() + ", " + drop.getZ() + ", faction none, entities []\n", run("look " + at(drop)));
	}

	@Test
	void claimingPaysOut() throws Exception
	{
		// The only reward has a chance of 0, yet the claim below still pays it.
		start("{openTime: '1s', supplyDropRewards: [{rewards: ['give {player} gold 3'], chance: 0}]}");
		List<SupplyDropClaimEvent> claims = listen(SupplyDropClaimEvent.class);
		// At 0.6 seconds the one-second openTime has not passed yet.
		run("join Steve", "sd spawn", "wait 0.6");
		String xyz = at(drop());
		// Before openTime, both breaking and clicking the chest are turned down.
		assertEquals("Break refused\n", run("break Steve " + xyz));
		assertEquals("Interaction cancelled\n", run("click Steve " + xyz));
		// 0.6 plus 0.5 is 1.1 seconds, which is past openTime.
		run("wait 0.5");
		String claim = run("break Steve " + xyz);
		// The reward command runs from the console with {player} replaced by the claimer's name.
		assertTrue(claim.contains("Console ran: give Steve gold 3") && claim.contains("Steve §6§lhas claimed the supply drop.") && claim.contains("Block broke"), claim);
		// The regex drops everything up to the last digit before ", faction", and the newline, so
		// "AIR at 3, 71, -5, faction none, entities []" becomes ", faction none, entities []"
		// whatever the block is: the chunk is wilderness and the hologram is gone.
		assertEquals(", faction none, entities []", run("look " + xyz).replaceAll("^.*\\d(?=, faction)|\n", ""));
		// The claim event carries the reward as configured, with the placeholder not filled in.
		assertEquals("give {player} gold 3", claims.get(0).getDropRewards().getRewards().get(0));
		server.stop();
		// Broken before its hologram has shown: the claim still goes through.
		start("{openTime: '0s'}");
		run("join Steve", "sd spawn");
		// With openTime 0 the chest can be broken in the same run as the spawn.
		assertTrue(run("break Steve " + at(drop())).contains("Steve §6§lhas claimed the supply drop."));
	}

	@Test
	void chestPutBackWhenItsChunkLoads() throws Exception
	{
		start(null);
		run("sd spawn");
		// The chest is removed by hand to see that loading its chunk restores it.
		run("setblock " + at(drop()) + " air");
		// Shifting block coordinates right by 4 gives chunk coordinates; for example, x -20 gives
		// chunk -2.
		run("load " + (drop().getX() >> 4) + " " + (drop().getZ() >> 4));
		assertEquals(Material.CHEST, chest().getType());
	}

	@Test
	void actionBar() throws Exception
	{
		start(null);
		run("join Steve", "sd spawn", "wait 0.6");
		// inv ends with the player's last action bar, which must give the drop's x, y and z after
		// the red bold title.
		assertTrue(run("inv Steve").endsWith("action bar: §c§lSupply Drop |§r " + drop().getX() + ", " + drop().getY() + ", " + drop().getZ() + "\n"));
	}

	@Test
	void hologram() throws Exception
	{
		start(null);
		run("sd spawn", "wait 0.6");
		// Shortly after the spawn the hologram reads a count from 290 to 299; the regex pins the
		// first two digits.
		assertTrue(run("look " + at(drop())).matches("(?s).*entities \\[§f§lAvailable In: 29\\d].*"));
		assertFalse(TaskChestHologram.get().hologram.visible);
	}

	@Test
	void give() throws Exception
	{
		start(null);
		// The op flag gives Steve the permissions that Alex lacks.
		run("join Steve op", "join Alex");
		// as runs the command with Steve as the sender, so his messages print prefixed by his
		// name, while Alex receives the items.
		assertTrue(run("as Steve sd give Alex 2").contains("[Steve] §9SupplyDrop §1// §eYou have given §6Alex x2 Supply Drop Caller."));
		// Alex gets two redstone torches with the caller's name, lore and a SupplyDropItem tag; no
		// action bar has been set for him.
		assertEquals("Alex: [2 x REDSTONE_TORCH_ON \"§a§lCall Supply Drop\" [§fThis item summon a supply drop.] {SupplyDropItem=1}], action bar: null\n", run("inv Alex"));
		// TypeInteger reads 0 without complaint, so the refusal comes from the give command
		// itself.
		assertTrue(run("sd give Alex 0").contains("Amount cannot be less then 1."));
		// An offline name fails in TypePlayer before the command runs.
		assertTrue(run("sd give Bob").contains("No player matching \"Bob\""));
		// Neither failed give changed Alex's items, so he still holds 2.
		assertEquals(2, server.getPlayer("Alex").getInventory().getItemInHand().getAmount());
	}

	@Test
	@org.junit.jupiter.api.Timeout(30)
	void spawnCommand() throws Exception
	{
		// The timeout above bounds this test if the refused spawn at its end never returns.
		start(null);
		// The stones sit at y 70 where x and z are 0 or 16, the corners of the 0 to 16 range that
		// the drop's position is checked against.
		run("setblock 0 70 0 stone", "setblock 0 70 16 stone", "setblock 16 70 0 stone", "setblock 16 70 16 stone");
		// TypePS reads the location as world,x,y,z.
		String spawned = run("sd spawn world,8,0,8");
		assertTrue(spawned.contains("You have forced called a supply drop.") && spawned.contains("Supply Drop has spawned at"));
		assertTrue(Math.abs(drop().getX() - 8) <= 8 && Math.abs(drop().getZ() - 8) <= 8);
		// On top of the ground at the spot it moved to.
		assertEquals(71, drop().getY());
		// A second spawn is refused while the first drop is active.
		assertTrue(run("sd spawn").contains("A drop is already active."));
		run("sd stop", "join Steve", "claim Steve Red 0 0");
		// Every chunk it may pick has Red's land within claimRadius: it gives up.
		String refused = run("sd spawn world,8,0,8");
		assertTrue(refused.contains("An error occurred stopping the spawn process.") && !refused.contains("has spawned"), refused);
		// A forced spawn that fails leaves the natural drops running.
		assertTrue(TaskNaturalSpawnDrop.get().isActive());
	}

	@Test
	void stopCommand() throws Exception
	{
		start(null);
		run("join Steve", "sd spawn", "wait 0.6");
		String xyz = at(drop());
		// false fills the stop command's announce argument, so no "called off" message is sent.
		String stopped = run("sd stop false");
		assertTrue(stopped.contains("You have forced stop current supply drop.") && !stopped.contains("called off"));
		// The hologram is gone from the chunk's entities, and the chest's block is air.
		assertTrue(run("look " + xyz).endsWith("faction none, entities []\n"));
		assertEquals(Material.AIR, server.getWorld("world").getType(drop().getX(), drop().getY(), drop().getZ()));
		// With the default announce=true, the call-off message reaches Steve as well as the
		// console.
		assertTrue(run("sd spawn", "sd stop").contains("[Steve] §9SupplyDrop §1// §eAn Administrator as called off"));
		assertTrue(run("sd forcestop").contains("No drop to stop."));
	}

	@Test
	void helpAndPermissions() throws Exception
	{
		start(null);
		// sd with no words lists each child's usage and description; required parameters show as
		// <name> and optional ones as [name=default].
		String help = run("join Alex", "join Steve op", "as Steve sd");
		assertTrue(help.contains("/supplydrop give §3<player> §3[amount=1] §eGives given player a supply drop summoner")
			&& help.contains("/supplydrop stop §3[announce=true]") && help.contains("/supplydrop spawn §3[location]"), help);
		// The permission check comes before the child lookup, so Alex is refused at the root for
		// sd and for sd stop alike.
		assertTrue(run("as Alex sd").contains("[Alex] §cYou don't have permission to do that."));
		assertTrue(run("as Alex sd stop").contains("permission"));
		// None of these commands spawned a drop.
		assertFalse(TaskNaturalSpawnDrop.get().activeDrop());
	}

	@Test
	void spawnItem() throws Exception
	{
		// Near-use with a radius of 1 places the drop by the user instead of around the 5000
		// offset in the main settings, and spawnGiveRewards pays a reward on use.
		start("{spawnCenterOffset: {x: 5000, z: 5000}}", "{spawnNearUse: true, spawnNearRadius: {x: 1, z: 1}, spawnGiveRewards: true}");
		run("join Steve", "sd give Steve 2");
		String used = run("use Steve");
		assertTrue(used.contains("Console ran: give Steve diamond 1") && used.contains("Steve §6§lhas spawned a supply drop at"), used);
		// Despite the 5000 offset, the drop lies within 8 blocks of x 0, z 0.
		assertTrue(Math.abs(drop().getX()) <= 8 && Math.abs(drop().getZ()) <= 8);
		// Using the item takes one of the two.
		assertEquals(1, server.getPlayer("Steve").getInventory().getItemInHand().getAmount());
		// With a drop active, the item is refused.
		assertTrue(run("use Steve").contains("There's currently an active drop."));
		run("sd stop", "claim Steve Red 0 0");
		// After Red claims chunk 0,0 the use fails and says the item was kept, and the hand still
		// holds 1.
		assertTrue(run("use Steve").contains("your item has not been consumed"));
		assertEquals(1, server.getPlayer("Steve").getInventory().getItemInHand().getAmount());
	}

	@Test
	void factions() throws Exception
	{
		// A claimRadius of -1 refuses any claim of the drop's chunk: the claimer gets a message
		// and the claim is refused.
		start("{claimRadius: -1}");
		run("join Steve", "sd spawn");
		String refused = run("claim Steve Red " + (drop().getX() >> 4) + " " + (drop().getZ() >> 4));
		assertEquals("[Steve] §cYou are not allowed to claim the supply drop.\nClaim refused\n", refused);
		run("sd stop");
		server.stop();
		// With claimRadius 0 the claim is still turned down, this time as not wilderness, since
		// the drop's chunk is war zone.
		start("{claimRadius: 0}");
		assertTrue(run("join Steve", "sd spawn world,8,0,8").contains("You have forced called a supply drop."));
		assertTrue(run("claim Steve Red " + (drop().getX() >> 4) + " " + (drop().getZ() >> 4)).contains("not wilderness"));
	}

	@Test
	void placeholders() throws Exception
	{
		start(null);
		run("join Steve");
		// Right after start the next natural drop is 1h 30m away, 5400 seconds, or one second less
		// if a second has ticked over; with no drop the location reads Not Active.
		assertTrue(run("papi Steve %supplydrop_next_time_formatted%/%supplydrop_next_time_seconds%/%supplydrop_location%")
			.matches("1h (29m 59s|30m)/(5399|5400)/§c§lNot Active\n"));
		run("sd spawn");
		// Once spawned, the location is x y z separated by spaces, and next_time is raw
		// milliseconds from 599000 to 600000.
		assertTrue(run("papi Steve %supplydrop_location% %supplydrop_next_time%").matches(at(drop()) + " (599\\d{3}|600000)\n"));
	}

	@Test
	void events() throws Exception
	{
		start("{baseFrequencyTime: '1s'}");
		List<SupplyDropSpawnEvent> spawns = listen(SupplyDropSpawnEvent.class);
		List<SupplyDropDespawnEvent> despawns = listen(SupplyDropDespawnEvent.class);
		boolean[] cancel = { false };
		// cancel is a one-element array so that the handler, registered once, sees later changes
		// to it.
		Bukkit.getPluginManager().registerEvents(new Listener()
		{
			@EventHandler
			public void cancel(SupplyDropSpawnEvent event) { event.setCancelled(cancel[0]); }
		});
		// Nothing is cancelled yet, so the forced spawn goes through, and sd stop fires a despawn
		// event marked forced.
		assertTrue(run("sd spawn", "sd stop").contains("has spawned"));
		assertTrue(despawns.get(0).isForced());
		cancel[0] = true;
		// The 1.2 second wait lets the one-second natural timer try a spawn, then sd spawn tries
		// again; both are cancelled.
		String cancelled = run("wait 1.2", "sd spawn");
		assertTrue(cancelled.contains("An error occurred stopping the spawn process.") && !cancelled.contains("has spawned"), cancelled);
		// A cancelled spawn leaves no drop active.
		assertFalse(TaskNaturalSpawnDrop.get().activeDrop());
		// The first forced spawn, the natural try and the second forced spawn each fired a spawn
		// event, hence at least 3.
		assertTrue(spawns.size() >= 3);
	}

	// Collects the events of one type that the plug-in fires.
	@SuppressWarnings("unchecked")
	<E> List<E> listen(Class<E> type)
	{
		List<E> ret = new ArrayList<>();
		// The handler takes the base Event type and filters by the class, so one listener serves
		// any event type; the list fills as events fire.
		Bukkit.getPluginManager().registerEvents(new Listener()
		{
			@EventHandler
			public void on(org.bukkit.event.Event event) { if (type.isInstance(event)) ret.add((E) event); }
		});
		return ret;
	}
}
