// Stand-in for a command registered with the server under its label.
package org.bukkit.command;

public interface Command
{
	boolean execute(CommandSender sender, String label, String[] args);
}
