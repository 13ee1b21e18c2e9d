// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.World;

public class Player {

    private String name;
    private boolean op;
    private World world;

    public Player(String playerName, boolean isOp, World playerWorld) {
        name = playerName;
        op = isOp;
        world = playerWorld;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    public World getWorld() {
        return world;
    }

    public void sendMessage(String message) {
        // Prints to the console with § color codes stripped.
        System.out.println(name + " < " + message.replaceAll("\u00a7.", ""));
    }
}
