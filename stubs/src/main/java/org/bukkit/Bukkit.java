// Stand-in for the Bukkit API: the static entry point, over the one server of the console host.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Static methods over the one Server kept in a static field, reading its players and worlds maps
 * directly.
 */
public final class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    /** Online players only. */
    public static Player getPlayer(String name) {
        // This is an exact, case-sensitive lookup, unlike Bukkit, which also matches a name prefix
        // ignoring case.
        Player player = server.players.get(name);
        return player != null && player.isOnline() ? player : null;
    }

    public static Collection<Player> getOnlinePlayers() {
        List<Player> online = new ArrayList<Player>();
        for (Player player : server.players.values()) {
            if (player.isOnline()) {
                online.add(player);
            }
        }
        return online;
    }

    /** As on a server, a null name is refused. */
    public static World getWorld(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        return server.worlds.get(name);
    }

    public static World createWorld(WorldCreator creator) {
        return server.world(creator.name);
    }

    public static ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager();
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }
}
