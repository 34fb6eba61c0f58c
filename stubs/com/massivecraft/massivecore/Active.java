// Replacement for MassiveCore (no registry serves it): what a plug-in activates and deactivates.
package com.massivecraft.massivecore;

public interface Active
{
	void setActive(boolean active);
	boolean isActive();
}
