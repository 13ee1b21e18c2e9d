// Stand-in for WorldGuard's RegionManager.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.HashMap;
import java.util.Map;

public class RegionManager {

    private Map<String, ProtectedRegion> regions = new HashMap<>();

    public void addRegion(ProtectedRegion region) {
        regions.put(region.getId().toLowerCase(), region);
    }

    public ProtectedRegion getRegion(String id) {
        return regions.get(id.toLowerCase());
    }

    public Map<String, ProtectedRegion> getRegions() {
        return regions;
    }
}
