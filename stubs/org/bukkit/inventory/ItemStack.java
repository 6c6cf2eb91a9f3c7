// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Two stacks are equal when type, amount and meta are. */
public class ItemStack {
    final Material type;
    final int amount;
    String displayName;

    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

    public Material getType() { return type; }

    /** A copy: a change reaches the stack through setItemMeta. */
    public ItemMeta getItemMeta() {
        // An AIR stack gets a meta here too; Bukkit gives null.
        ItemMeta meta = new ItemMeta();
        meta.displayName = displayName;
        return meta;
    }

    public void setItemMeta(ItemMeta meta) { displayName = meta.displayName; }

    public boolean equals(Object other) {
        return other instanceof ItemStack && type == ((ItemStack) other).type && amount == ((ItemStack) other).amount
                && Objects.equals(displayName, ((ItemStack) other).displayName);
    }

    public int hashCode() { return Objects.hash(type, amount, displayName); }

    public String toString() { return type + " x" + amount + (displayName == null ? "" : " " + displayName); }
}
