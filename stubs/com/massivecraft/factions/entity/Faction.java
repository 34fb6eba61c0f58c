// Replacement for Factions: a faction by id; "none" is the wilderness, "warzone" the war zone.
package com.massivecraft.factions.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Faction
{
	private static final Map<String, Faction> FACTIONS = new ConcurrentHashMap<>();
	private final String id;

	private Faction(String id) { this.id = id; }

	public static Faction get(String id) { return FACTIONS.computeIfAbsent(id, Faction::new); }

	public String getId() { return id; }
}
