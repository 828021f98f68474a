// Stand-in for the Bukkit API: names the world that Bukkit.createWorld loads or creates.
package org.bukkit;

public class WorldCreator {
    final String name;

    public WorldCreator(String name) {
        this.name = name;
    }
}
