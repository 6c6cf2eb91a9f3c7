// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

/** 36 slots, 0 to 8 the hotbar, one of which is held. */
public class PlayerInventory {
    public final ItemStack[] slots = new ItemStack[36];
    public int held;

    public boolean contains(ItemStack item) { return Arrays.asList(slots).contains(item); }

    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (item.equals(slots[i])) {
                slots[i] = null;
            }
        }
    }

    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    public ItemStack getItemInHand() { return slots[held] == null ? new ItemStack(Material.AIR, 0) : slots[held]; }
}
