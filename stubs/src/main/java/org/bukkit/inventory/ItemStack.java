// Stand-in for the Bukkit API: a stack of one item type, with an optional meta (display name, book).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final int type;
    private final int amount;
    private ItemMeta meta;

    public ItemStack(int type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public ItemStack(Material material, int amount) {
        this(material.getId(), amount);
    }

    public ItemStack(Material material) {
        this(material, 1);
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** The stack's meta, or a new one that counts once it is set back. */
    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta;
        }
        return type == Material.WRITTEN_BOOK.getId() ? new BookMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    /** What a configuration stores: type id, amount and the meta's fields. */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("type", type);
        map.put("amount", amount);
        if (meta != null) {
            meta.serialize(map);
        }
        return map;
    }

    public static ItemStack deserialize(Map<?, ?> map) {
        ItemStack item = new ItemStack((Integer) map.get("type"), (Integer) map.get("amount"));
        if (map.size() > 2) {
            ItemMeta meta = item.getItemMeta();
            meta.deserialize(map);
            item.setItemMeta(meta);
        }
        return item;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (meta == null ? "" : meta.toString());
    }
}
