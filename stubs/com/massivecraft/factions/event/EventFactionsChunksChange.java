// Replacement for Factions' claim event: the claiming player and the chunks, which listeners may take out.
package com.massivecraft.factions.event;

import java.util.Set;

import com.massivecraft.massivecore.ps.PS;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public class EventFactionsChunksChange extends CancellableEvent
{
	private final Player mPlayer;
	private final Set<PS> chunks;

	public EventFactionsChunksChange(Player mPlayer, Set<PS> chunks)
	{
		this.mPlayer = mPlayer;
		this.chunks = chunks;
	}

	public Player getMPlayer() { return mPlayer; }
	public Set<PS> getChunks() { return chunks; }
}
