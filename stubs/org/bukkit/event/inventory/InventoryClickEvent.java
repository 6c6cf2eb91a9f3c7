// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    final ItemStack currentItem;

    public InventoryClickEvent(Player player, ItemStack currentItem) { super(player); this.currentItem = currentItem; }

    public ItemStack getCurrentItem() { return currentItem; }
}
