// Stand-in for WorldGuard's DefaultDomain.
package com.sk89q.worldguard.domains;

import java.util.HashSet;
import java.util.Set;

public class DefaultDomain {

    private Set<String> players = new HashSet<>();

    public void addPlayer(String name) {
        players.add(name.toLowerCase());
    }

    public boolean contains(String name) {
        return players.contains(name.toLowerCase());
    }
}
