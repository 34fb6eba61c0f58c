/*
 * Starts and stops the supply drop plugin. On enable it activates the config stores, then the
 * integrations, engines and command, and after that it starts the three drop tasks. It resets the
 * spawn timer and keeps both display tasks idle until a drop appears. On disable it removes any
 * live drop so no chest is left behind.
 */
package me.wither.supplydrop;

import com.massivecraft.massivecore.MassivePlugin;

import me.wither.supplydrop.command.SupplyCmd;
import me.wither.supplydrop.entity.ConfColl;
import me.wither.supplydrop.entity.SpawnItemConfColl;
import me.wither.supplydrop.integration.factions.IntegrationFactions;
import me.wither.supplydrop.integration.placeholderapi.IntegrationPAPI;

public class SupplyDropPlugin extends MassivePlugin
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static SupplyDropPlugin i;
	public static SupplyDropPlugin get() { return i; }
	/**
	 * The static instance is set only by this constructor, so get() returns null until the plugin
	 * object exists.
	 */
	public SupplyDropPlugin() { i = this; }
	
	@Override
	public void onEnableInner()
	{
		this.activate(
			ConfColl.class,
			SpawnItemConfColl.class
		);

		// These come in a second call, after the config stores are active.
		this.activate(
			IntegrationPAPI.class,
			IntegrationFactions.class,
			EngineReward.class,
			EngineSpawnItem.class,
			SupplyCmd.class
		);

	}
	
	@Override
	public void onEnablePost()
	{
		this.activate(
				TaskNaturalSpawnDrop.class,
				TaskActionBar.class,
				TaskChestHologram.class
		);
		// Starting the timer at enable time makes the first natural drop wait a full delay,
		// because run fires only once now reaches previousMillis plus the delay.
		TaskNaturalSpawnDrop.get().setPreviousMillis(System.currentTimeMillis());
		TaskActionBar.get().setActiveTask(false);
		TaskChestHologram.get().setActiveTask(false);

		super.onEnablePost();
	}

	@Override
	public void onDisable()
	{
		// If there was an active drop on disable get rid of it.
		if (TaskNaturalSpawnDrop.get().activeDrop)
		{
			// Passing true marks the despawn event as forced.
			TaskNaturalSpawnDrop.get().despawnDrop(true);
			TaskActionBar.get().setActiveTask(false);
			TaskChestHologram.get().setActiveTask(false);
		}

		super.onDisable();
	}

}
