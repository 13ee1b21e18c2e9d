/*
 * On enable, looks up WorldGuard by name and loads the Vault economy and permission providers into
 * public static fields, then registers a BlockPlacedEvent listener.
 */
package dk.garnenex;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static WorldGuardPlugin wg;
    public static Economy economy;
    public static Permission permission;

    @Override
    public void onEnable() {
        wg = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
        economy = Bukkit.getServicesManager().load(Economy.class);
        permission = Bukkit.getServicesManager().load(Permission.class);
        // Registered last, so the three fields are already set before any event can reach the
        // listener.
        Bukkit.getPluginManager().registerEvents(new BlockPlacedEvent(this), this);
    }
}
