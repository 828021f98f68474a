// Stand-in for the Bukkit API: a player's 36 slots, armour and held slot.
package org.bukkit.inventory;

/**
 * Holds 36 slots, four armour pieces and a held slot index.
 */
public class PlayerInventory extends Inventory {
    private ItemStack helmet, chestplate, leggings, boots;
    private int heldSlot;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    /**
     * Accepts any slot; Bukkit rejects slots outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) {
        heldSlot = slot;
    }

    public void setItemInHand(ItemStack item) {
        setItem(heldSlot, item);
    }

    /** Clears the armour too. */
    @Override
    public void clear() {
        super.clear();
        helmet = chestplate = leggings = boots = null;
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }
}
