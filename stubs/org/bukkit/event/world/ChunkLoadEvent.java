// Stand-in for Bukkit's chunk load event.
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ChunkLoadEvent extends Event
{
	private static final HandlerList HANDLERS = new HandlerList();
	private final Chunk chunk;

	/**
	 * Bukkit's event also carries isNewChunk; this one does not.
	 */
	public ChunkLoadEvent(Chunk chunk) { this.chunk = chunk; }

	public Chunk getChunk() { return chunk; }
	public HandlerList getHandlers() { return HANDLERS; }
}
