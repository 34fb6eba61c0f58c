// Replacement for MassiveCore's message mixin: a text or a list of lines to one sender, or to every
// online player and the console.
package com.massivecraft.massivecore.mixin;

import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class MixinMessage
{
	private static final MixinMessage i = new MixinMessage();
	public static MixinMessage get() { return i; }

	public void messageOne(Object sendee, Object message)
	{
		Collection<?> lines = message instanceof Collection<?> c ? c : List.of(String.valueOf(message));
		lines.forEach(line -> ((CommandSender) sendee).sendMessage(String.valueOf(line)));
	}

	public void messageAll(Object message)
	{
		Bukkit.getOnlinePlayers().forEach(player -> messageOne(player, message));
		messageOne(Bukkit.getConsoleSender(), message);
	}
}
