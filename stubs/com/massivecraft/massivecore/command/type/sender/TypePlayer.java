// Replacement for MassiveCore: an online player named by the argument.
package com.massivecraft.massivecore.command.type.sender;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.Type;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TypePlayer implements Type<Player>
{
	private static final TypePlayer i = new TypePlayer();
	public static TypePlayer get() { return i; }

	@Override
	public Player read(String arg, CommandSender sender) throws MassiveException
	{
		Player player = Bukkit.getServer().getPlayer(arg);
		if (player == null) throw new MassiveException("§cNo player matching \"" + arg + "\" is online.");
		return player;
	}
}
