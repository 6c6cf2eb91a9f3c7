// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item {
    final ItemStack stack;

    public Item(ItemStack stack) { this.stack = stack; }

    public ItemStack getItemStack() { return stack; }
}
