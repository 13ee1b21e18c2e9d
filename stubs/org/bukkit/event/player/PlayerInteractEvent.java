// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

/**
 * Lacks item and cancellation, unlike Bukkit.
 */
public class PlayerInteractEvent {

    private Player player;
    private Action action;
    private Block clickedBlock;

    public PlayerInteractEvent(Player thePlayer, Action theAction, Block theBlock) {
        player = thePlayer;
        action = theAction;
        clickedBlock = theBlock;
    }

    public Player getPlayer() {
        return player;
    }

    public Action getAction() {
        return action;
    }

    public Block getClickedBlock() {
        return clickedBlock;
    }
}
