/*
 * Ties the PlaceholderAPI plugin to this plugin's placeholder expansion: get() hands out one
 * static instance, which owns a single expansion object.
 */
package me.wither.supplydrop.integration.placeholderapi;

import com.massivecraft.massivecore.Integration;

public class IntegrationPAPI extends Integration {
    private static final IntegrationPAPI i = new IntegrationPAPI();
    public static IntegrationPAPI get() { return i; }

    public IntegrationPAPI() {
        setPluginName("PlaceholderAPI");
    }

    private final SDPlaceholderExpansion phInst = new SDPlaceholderExpansion();

    public SDPlaceholderExpansion getInstance() {
        return phInst;
    }

    /**
     * Registers the expansion only on activation; deactivating leaves it registered.
     */
    @Override
    public void setActive(boolean active) {
        if (active) {
            phInst.register();
        }
        super.setActive(active);
    }
}
