// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** A dropped item on the ground. */
public class Item {
    private final ItemStack itemStack;

    public Item(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
