// Stand-in for the Bukkit API: plug-ins by name, and the listeners that events reach.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Keeps plug-ins by name and the annotated one-argument listener methods that callEvent invokes
 * for matching events.
 */
public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
    private final List<Object[]> handlers = new ArrayList<Object[]>();

    public void addPlugin(String name, Plugin plugin) {
        plugins.put(name, plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            // Priority is ignored here, unlike Bukkit, which orders handlers by it.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    /** Hands the event to every handler whose parameter type accepts it; says so when it ends cancelled. */
    public <T extends Event> T callEvent(T event) {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException e) {
                    Server.error(e.getCause());
                } catch (IllegalAccessException e) {
                    Server.error(e);
                }
            }
        }
        if (event.isCancelled()) {
            Server.print("event", event.getClass().getSimpleName() + " cancelled");
        }
        return event;
    }
}
