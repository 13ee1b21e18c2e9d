// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private Map<String, JavaPlugin> plugins = new HashMap<>();
    private List<Listener> listeners = new ArrayList<>();

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void addPlugin(String name, JavaPlugin plugin) {
        plugins.put(name, plugin);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void enablePlugin(InputStream pluginYml) throws Exception {
        Properties yml = new Properties();
        yml.load(pluginYml);
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        addPlugin(yml.getProperty("name"), plugin);
        plugin.onEnable();
    }

    public void callEvent(Object event) throws Exception {
        for(Listener listener : listeners) {
            for(Method method : listener.getClass().getMethods()) {
                // Calls each annotated method whose parameter fits, with no priority order;
                // handler exceptions propagate wrapped, where Bukkit logs them.
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
