// Stand-in for a Bukkit command sender: the console or a player; operators have every permission.
package org.bukkit.command;

public abstract class CommandSender
{
	private final String name;
	private final boolean op;

	protected CommandSender(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	public boolean isOp() { return op; }
	public boolean hasPermission(String permission) { return op; }
	public abstract void sendMessage(String message);
}
