// Replacement for MassiveCore: something with an id, such as a permission.
package com.massivecraft.massivecore;

public interface Identified
{
	String getId();
}
