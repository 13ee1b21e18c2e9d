// Stand-in for Bukkit's Block.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

    /**
     * Every block starts as a sign post.
     */
    private Material type = Material.SIGN_POST;
    private Sign state = new Sign(this);

    public Material getType() {
        return type;
    }

    public Sign getState() {
        return state;
    }

    public void breakNaturally() {
        type = Material.AIR;
    }
}
