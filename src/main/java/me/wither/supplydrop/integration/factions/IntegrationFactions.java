/*
 * Singleton integration that ties EngineFactions to the Factions plug-in, so the base Integration
 * switches that engine on only while Factions is present.
 */
package me.wither.supplydrop.integration.factions;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.Integration;

public class IntegrationFactions extends Integration {
    private static final IntegrationFactions i = new IntegrationFactions();
    public static IntegrationFactions get() { return i; }

    public IntegrationFactions() {
        setPluginName("Factions");
    }

    @Override
    public Engine getEngine() {
        return EngineFactions.get();
    }
}
