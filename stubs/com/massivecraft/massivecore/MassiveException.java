// Replacement for MassiveCore: an argument that a command could not read, with the message for the sender.
package com.massivecraft.massivecore;

public class MassiveException extends Exception
{
	public MassiveException(String message) { super(message); }
}
