// Replacement for MassiveCore's collection: entities kept with Gson in mstore/<coll id>/<id>.json under
// the server folder. A missing file is created with the entity's defaults; a field the file lacks keeps its default.
package com.massivecraft.massivecore.store;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.massivecraft.massivecore.Active;
import com.massivecraft.massivecore.MassivePlugin;
import org.bukkit.Bukkit;

public class Coll<E extends Entity<E>> implements Active
{
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private final String id;
	private final Class<E> entityClass;
	private boolean active;

	public Coll(String id, Class<E> entityClass, Object db, MassivePlugin plugin)
	{
		this.id = id;
		this.entityClass = entityClass;
	}

	@Override
	public void setActive(boolean active) { this.active = active; }

	@Override
	public boolean isActive() { return active; }

	public E get(String entityId, boolean creative)
	{
		File file = new File(Bukkit.getServer().getWorldContainer(), "mstore/" + id + "/" + entityId + ".json");
		try
		{
			if (file.exists()) return GSON.fromJson(Files.readString(file.toPath()), entityClass);
			if (!creative) return null;
			E entity = entityClass.getConstructor().newInstance();
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), GSON.toJson(entity));
			return entity;
		}
		catch (IOException | ReflectiveOperationException e)
		{
			throw new IllegalStateException("Can't read or write " + file, e);
		}
	}
}
