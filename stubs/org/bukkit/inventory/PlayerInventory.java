// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit.inventory;

import org.bukkit.Material;

/** A player's 36 slots, 0 to 8 the hotbar, one of which is held. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private int heldItemSlot;

    /** Whether any slot holds a stack equal to item. */
    public boolean contains(ItemStack item) {
        for (ItemStack slot : slots) {
            if (item.equals(slot)) {
                return true;
            }
        }
        return false;
    }

    /** Empties every slot that holds a stack equal to item. */
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (item.equals(slots[i])) {
                slots[i] = null;
            }
        }
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    /** The held stack, an AIR stack when the held slot is empty. */
    public ItemStack getItemInHand() {
        return slots[heldItemSlot] == null ? new ItemStack(Material.AIR, 0) : slots[heldItemSlot];
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }
}
