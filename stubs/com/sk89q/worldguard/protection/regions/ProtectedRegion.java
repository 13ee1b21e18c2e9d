// Stand-in for WorldGuard's ProtectedRegion.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.domains.DefaultDomain;

public class ProtectedRegion {

    private String id;
    private int priority;
    private DefaultDomain members = new DefaultDomain();

    /**
     * Built directly with a priority, though WorldGuard's ProtectedRegion is abstract.
     */
    public ProtectedRegion(String regionId, int regionPriority) {
        id = regionId;
        priority = regionPriority;
    }

    public String getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public DefaultDomain getMembers() {
        return members;
    }

    public void setMembers(DefaultDomain domain) {
        members = domain;
    }

    public boolean isMember(String player) {
        return members.contains(player);
    }
}
