// Stand-in for the Bukkit API: the materials the plug-in names, with Minecraft 1.12's type ids.
package org.bukkit;

public enum Material {
    AIR(0), GRASS(2), GLASS(20), CHEST(54), BEACON(138), IRON_SWORD(267), BED(355), WRITTEN_BOOK(387);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The material with that type id, or null for one the plug-in does not name. */
    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
