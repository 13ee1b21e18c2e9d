// Stand-in for Bukkit's SignChangeEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Not cancellable here, unlike Bukkit's.
 */
public class SignChangeEvent {

    private Player player;
    private Block block;
    private String[] lines;

    public SignChangeEvent(Player thePlayer, Block theBlock, String[] theLines) {
        player = thePlayer;
        block = theBlock;
        lines = theLines;
    }

    public Player getPlayer() {
        return player;
    }

    public Block getBlock() {
        return block;
    }

    public String[] getLines() {
        return lines;
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }
}
