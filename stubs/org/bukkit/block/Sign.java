// Stand-in for Bukkit's Sign.
package org.bukkit.block;

public class Sign {

    /**
     * Public and set directly, unlike Bukkit's Sign.
     */
    public String[] lines = {"", "", "", ""};
    private Block block;

    public Sign(Block signBlock) {
        block = signBlock;
    }

    public String getLine(int index) {
        return lines[index];
    }

    public Block getBlock() {
        return block;
    }
}
