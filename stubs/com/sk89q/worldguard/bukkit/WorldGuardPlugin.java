// Stand-in for WorldGuard's plugin.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

    private RegionManager regionManager = new RegionManager();

    /**
     * Ignores the world; WorldGuard keeps one manager per world.
     */
    public RegionManager getRegionManager(World world) {
        return regionManager;
    }
}
