// Replacement for MassiveCore: whether a command shows in help.
package com.massivecraft.massivecore.command;

public enum Visibility
{
	VISIBLE, SECRET,
}
