// Replacement for Factions' board: the claimed chunks of one world. An unclaimed chunk is the wilderness.
package com.massivecraft.factions.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.massivecraft.factions.TerritoryAccess;
import com.massivecraft.massivecore.ps.PS;
import org.bukkit.Bukkit;
import org.bukkit.World;

public class Board
{
	private static final Map<World, Board> BOARDS = new WeakHashMap<>();
	private final Map<PS, TerritoryAccess> claims = new HashMap<>();

	public static Board get(String world) { return BOARDS.computeIfAbsent(Bukkit.getWorld(world), w -> new Board()); }

	public Faction getFactionAt(PS ps)
	{
		TerritoryAccess access = claims.get(ps.getChunk(true));
		return Faction.get(access == null ? "none" : access.getHostFactionId());
	}

	public void setTerritoryAccessAt(PS ps, TerritoryAccess access)
	{
		if (access.getHostFactionId().equals("none")) claims.remove(ps.getChunk(true));
		else claims.put(ps.getChunk(true), access);
	}
}
