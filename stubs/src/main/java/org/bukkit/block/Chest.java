// Stand-in for the Bukkit API: a chest block's state, over the inventory kept with the block.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {
    private final Block block;

    Chest(Block block) {
        this.block = block;
    }

    public Inventory getBlockInventory() {
        return block.inventory();
    }
}
