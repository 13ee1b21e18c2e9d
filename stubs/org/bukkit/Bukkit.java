// Stand-in for the Bukkit server: enables the plugin, then reads players' actions from standard input.
package org.bukkit;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Bukkit {

    private static PluginManager pluginManager;
    private static ServicesManager servicesManager;

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ServicesManager getServicesManager() {
        return servicesManager;
    }

    public static void main(String[] args) throws Exception {
        pluginManager = new PluginManager();
        servicesManager = new ServicesManager();
        World world = new World();
        WorldGuardPlugin wg = new WorldGuardPlugin();
        Economy economy = new Economy();
        Permission permission = new Permission();
        pluginManager.addPlugin("WorldGuard", wg);
        servicesManager.register(Economy.class, economy);
        servicesManager.register(Permission.class, permission);
        pluginManager.enablePlugin(Bukkit.class.getResourceAsStream("/plugin.yml"));

        Map<String, Player> players = new HashMap<>();
        Map<String, Block> blocks = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null;) {
            String[] w = line.split(" ", 4);
            try {
                if(w[0].equals("join")) {
                    players.put(w[1], new Player(w[1], w.length > 2 && w[2].equals("op"), world));
                } else if(w[0].equals("region")) {
                    wg.getRegionManager(world).addRegion(new ProtectedRegion(w[1], Integer.parseInt(w[2])));
                } else if(w[0].equals("money")) {
                    economy.depositPlayer(w[1], Double.parseDouble(w[2]));
                } else if(w[0].equals("group")) {
                    permission.playerAddGroup(players.get(w[1]), w[2]);
                } else if(w[0].equals("sign")) {
                    Block block = new Block();
                    blocks.put(w[2], block);
                    // The text is padded with three empty fields and cut to four, so "[RA]|a||"
                    // gives [RA], a, "" and "".
                    String[] lines = Arrays.copyOf((w[3] + "|||").split("\\|", -1), 4);
                    SignChangeEvent event = new SignChangeEvent(players.get(w[1]), block, lines);
                    pluginManager.callEvent(event);
                    // Listener edits are copied onto the sign so later clicks read them; the
                    // printed type shows AIR once a listener broke the block.
                    block.getState().lines = event.getLines();
                    System.out.println("block " + w[2] + ": " + block.getType() + " " + String.join("|", event.getLines()));
                } else if(w[0].equals("click")) {
                    pluginManager.callEvent(new PlayerInteractEvent(players.get(w[1]), Action.RIGHT_CLICK_BLOCK, blocks.get(w[2])));
                }
            } catch (Exception e) {
                // Listener failures arrive wrapped by reflection, so their cause is printed.
                System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
