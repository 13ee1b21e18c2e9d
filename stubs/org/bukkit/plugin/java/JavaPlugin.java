// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

public class JavaPlugin {

    public void onEnable() {
    }
}
