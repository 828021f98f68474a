// Stand-in for the Bukkit API: a block's type id and data; a chest keeps its inventory here.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Block {
    private int type;
    private byte data;
    private Inventory inventory;

    public Material getType() {
        return Material.getMaterial(type);
    }

    public int getTypeId() {
        return type;
    }

    public byte getData() {
        return data;
    }

    public void setType(Material material) {
        setTypeId(material.getId());
    }

    public boolean setTypeId(int id) {
        return setTypeIdAndData(id, (byte) 0, true);
    }

    /** A new type drops what the old block held. */
    public boolean setTypeIdAndData(int id, byte data, boolean applyPhysics) {
        if (id != type) {
            inventory = null;
        }
        type = id;
        this.data = data;
        return true;
    }

    public BlockState getState() {
        return type == Material.CHEST.getId() ? new Chest(this) : new BlockState();
    }

    Inventory inventory() {
        if (inventory == null) {
            inventory = new Inventory(27, "Chest");
        }
        return inventory;
    }

    @Override
    public String toString() {
        return type + ":" + data;
    }
}
