// Stand-in for the Bukkit API: an item's display name.
package org.bukkit.inventory.meta;

import java.util.Map;

/**
 * Holds only a display name, stored under the key name when set.
 */
public class ItemMeta {
    private String displayName;

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void serialize(Map<String, Object> map) {
        if (displayName != null) {
            map.put("name", displayName);
        }
    }

    public void deserialize(Map<?, ?> map) {
        displayName = (String) map.get("name");
    }

    @Override
    public String toString() {
        return hasDisplayName() ? " \"" + displayName + "\"" : "";
    }
}
