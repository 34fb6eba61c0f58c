// Replacement for MassiveCore's command: the root registers under its aliases; the first argument picks a
// child by alias; arguments are read by their Types, optional ones take their default; with no arguments a
// command with children lists them. With setup enabled, a child is also named after its class (SupplyGiveCmd
// under SupplyCmd: give), and the Perms constant of that name (GIVE; the root: BASECOMMAND) is needed.
package com.massivecraft.massivecore.command;

import java.util.ArrayList;
import java.util.List;

import com.massivecraft.massivecore.Active;
import com.massivecraft.massivecore.Identified;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.Type;
import com.massivecraft.massivecore.util.Txt;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class MassiveCommand implements Active
{
	private record Parameter(Object defaultValue, Type<?> type, String name, String defaultDesc) {}

	public CommandSender sender;
	private List<String> aliases = new ArrayList<>();
	private String desc = "";
	private Visibility visibility = Visibility.VISIBLE;
	private boolean setupEnabled, active;
	private Class<?> setupPermClass;
	private MassiveCommand parent;
	private final List<MassiveCommand> children = new ArrayList<>();
	private final List<Parameter> parameters = new ArrayList<>();
	private List<Object> args;
	private int argIndex;

	public List<String> getAliases() { return aliases; }
	public void setAliases(List<String> aliases) { this.aliases = aliases; }
	public String getDesc() { return desc; }
	public void setDesc(String desc) { this.desc = desc; }
	public Visibility getVisibility() { return visibility; }
	public void setVisibility(Visibility visibility) { this.visibility = visibility; }
	public void setSetupEnabled(boolean setupEnabled) { this.setupEnabled = setupEnabled; }
	public Class<?> getSetupPermClass() { return setupPermClass; }
	public void setSetupPermClass(Class<?> setupPermClass) { this.setupPermClass = setupPermClass; }

	public void addChild(MassiveCommand child)
	{
		child.parent = this;
		children.add(child);
	}

	public <T> void addParameter(Type<T> type, String name) { parameters.add(new Parameter(null, type, name, null)); }
	public <T> void addParameter(T defaultValue, Type<T> type, String name, String defaultDesc) { parameters.add(new Parameter(defaultValue, type, name, defaultDesc)); }

	@SuppressWarnings("unchecked")
	public <T> T readArg() { return (T) args.get(argIndex++); }
	public <T> T readArg(T defaultNotSet)
	{
		T ret = readArg();
		return ret == null ? defaultNotSet : ret;
	}

	public void perform() {}

	@Override
	public boolean isActive() { return active; }

	@Override
	public void setActive(boolean active)
	{
		this.active = active;
		for (String alias : aliases)
		{
			if (active) Bukkit.getServer().getCommandMap().put(alias, (sender, label, args) -> execute(sender, List.of(args)));
			else Bukkit.getServer().getCommandMap().remove(alias);
		}
	}

	public boolean execute(CommandSender sender, List<String> words)
	{
		if (!hasPermission(sender))
		{
			sender.sendMessage(Txt.parse("&cYou don't have permission to do that."));
			return false;
		}
		if (!children.isEmpty())
		{
			if (words.isEmpty())
			{
				children.forEach(child -> sender.sendMessage(Txt.parse(child.getUsage() + " &e" + child.desc)));
				return true;
			}
			for (MassiveCommand child : children)
			{
				if (child.getNames().contains(words.get(0).toLowerCase())) return child.execute(sender, words.subList(1, words.size()));
			}
			sender.sendMessage(Txt.parse("&cUnknown command \"" + words.get(0) + "\". Try " + getUsage()));
			return false;
		}
		List<Object> read = new ArrayList<>();
		for (int i = 0; i < parameters.size(); i++)
		{
			Parameter parameter = parameters.get(i);
			try
			{
				if (i < words.size()) read.add(parameter.type.read(words.get(i), sender));
				else if (parameter.defaultDesc == null) throw new MassiveException(Txt.parse("&cNot enough arguments. Use " + getUsage()));
				else read.add(parameter.defaultValue);
			}
			catch (MassiveException e)
			{
				sender.sendMessage(e.getMessage());
				return false;
			}
		}
		this.sender = sender;
		this.args = read;
		this.argIndex = 0;
		perform();
		return true;
	}

	private String getUsage()
	{
		StringBuilder ret = new StringBuilder(parent == null ? "&b/" + aliases.get(0) : parent.getUsage() + " " + getNames().get(0));
		for (Parameter p : parameters)
		{
			ret.append(p.defaultDesc == null ? " &3<" + p.name + ">" : " &3[" + p.name + (p.defaultDesc.isEmpty() ? "" : "=" + p.defaultDesc) + "]");
		}
		return ret.toString();
	}

	private String getSetupName()
	{
		if (!setupEnabled || parent == null) return null;
		String own = getClass().getSimpleName(), root = parent.getClass().getSimpleName();
		return own.substring(root.length() - 3, own.length() - 3).toLowerCase();
	}

	private List<String> getNames()
	{
		List<String> ret = new ArrayList<>(aliases);
		if (getSetupName() != null)
		{
			ret.remove(getSetupName());
			ret.add(0, getSetupName());
		}
		return ret;
	}

	private boolean hasPermission(CommandSender sender)
	{
		if (!setupEnabled || setupPermClass == null) return true;
		String name = parent == null ? "BASECOMMAND" : getSetupName().toUpperCase();
		for (Object constant : setupPermClass.getEnumConstants())
		{
			if (((Enum<?>) constant).name().equals(name)) return sender.hasPermission(((Identified) constant).getId());
		}
		return true;
	}
}
