// Stand-in for Paper's Inventory and PlayerInventory: a player's 41 slots, 0 to 35 the storage
// with the main hand at 0, 36 to 39 the armor from boots to helmet, 40 the off hand.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];

    /** A copy of every slot; empty slots are null. */
    public ItemStack[] getContents() {
        return items.clone();
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    /** An empty hand holds air, never null. */
    public ItemStack getItemInMainHand() {
        return items[0] != null ? items[0] : new ItemStack(Material.AIR);
    }

    public ItemStack[] getArmorContents() {
        return Arrays.copyOfRange(items, 36, 40);
    }
}
