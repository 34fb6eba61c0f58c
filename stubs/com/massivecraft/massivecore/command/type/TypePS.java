// Replacement for MassiveCore: a location argument written world,x,y,z.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.ps.PS;
import org.bukkit.command.CommandSender;

public class TypePS implements Type<PS>
{
	private static final TypePS i = new TypePS();
	public static TypePS get() { return i; }

	@Override
	public PS read(String arg, CommandSender sender) throws MassiveException
	{
		String[] parts = arg.split(",");
		try
		{
			if (parts.length == 4) return PS.valueOf(parts[0], Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
		}
		catch (NumberFormatException ignored) {}
		throw new MassiveException("§c\"" + arg + "\" is not a location (world,x,y,z).");
	}
}
