/*
 * Declares the plugin's permission nodes as MassiveCore identified ids.
 */
package me.wither.supplydrop;

import com.massivecraft.massivecore.Identified;
import com.massivecraft.massivecore.util.PermissionUtil;

public enum Perms implements Identified
{
	BASECOMMAND,
	SPAWN,
	STOP,
	GIVE,
	;

	/**
	 * This id is built when the enum first loads, so the plugin instance must already exist by
	 * then.
	 */
	private String id = PermissionUtil.createPermissionId(SupplyDropPlugin.get(), this);

	@Override
	public String getId()
	{
		return id;
	}

}
