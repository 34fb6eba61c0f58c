// Replacement for MassiveCore's ModuloRepeatTask: an Engine run every tick that keeps previousMillis.
package com.massivecraft.massivecore;

public abstract class ModuloRepeatTask extends Engine
{
	private long previousMillis = System.currentTimeMillis();

	public long getPreviousMillis() { return previousMillis; }
	public void setPreviousMillis(long previousMillis) { this.previousMillis = previousMillis; }

	@Override
	public Long getPeriod() { return 1L; }
}
