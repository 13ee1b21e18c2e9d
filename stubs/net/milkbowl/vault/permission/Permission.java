// Stand-in for Vault's Permission.
package net.milkbowl.vault.permission;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Permission {

    private Set<String> memberships = new HashSet<>();

    public boolean playerInGroup(Player player, String group) {
        return memberships.contains(player.getName() + " " + group);
    }

    public void playerAddGroup(Player player, String group) {
        // Prints only when membership really changes; Vault prints nothing and returns a boolean.
        if(memberships.add(player.getName() + " " + group)) {
            System.out.println(player.getName() + " joins " + group);
        }
    }

    public void playerRemoveGroup(Player player, String group) {
        if(memberships.remove(player.getName() + " " + group)) {
            System.out.println(player.getName() + " leaves " + group);
        }
    }
}
