// Replacement for MassiveCore: reads a command argument, or says why it can't.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;
import org.bukkit.command.CommandSender;

public interface Type<T>
{
	T read(String arg, CommandSender sender) throws MassiveException;
}
