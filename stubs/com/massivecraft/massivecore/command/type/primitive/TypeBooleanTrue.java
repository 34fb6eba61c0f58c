// Replacement for MassiveCore: a true/yes or false/no argument.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.Type;
import org.bukkit.command.CommandSender;

public class TypeBooleanTrue implements Type<Boolean>
{
	private static final TypeBooleanTrue i = new TypeBooleanTrue();
	public static TypeBooleanTrue get() { return i; }

	@Override
	public Boolean read(String arg, CommandSender sender) throws MassiveException
	{
		return switch (arg.toLowerCase())
		{
			case "true", "yes" -> true;
			case "false", "no" -> false;
			default -> throw new MassiveException("§c\"" + arg + "\" is not true or false.");
		};
	}
}
