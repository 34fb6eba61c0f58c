// Replacement for Factions (no registry serves it): who holds a chunk.
package com.massivecraft.factions;

public class TerritoryAccess
{
	private final String hostFactionId;

	private TerritoryAccess(String hostFactionId) { this.hostFactionId = hostFactionId; }

	public static TerritoryAccess valueOf(String hostFactionId) { return new TerritoryAccess(hostFactionId); }

	public String getHostFactionId() { return hostFactionId; }
}
