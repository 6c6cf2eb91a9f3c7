// Stand-in for the Bukkit API, not the real one.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    final String name;
    final List<String> permissions;
    final PlayerInventory inventory = new PlayerInventory();
    public final List<String> messages = new ArrayList<String>();
    // As on a real server, the display and tab-list names start as the very same String as the name.
    String displayName, playerListName, customName;

    public Player(String name, String... permissions) {
        this.name = displayName = playerListName = name;
        this.permissions = Arrays.asList(permissions);
    }

    public String getName() { return name; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String name) { displayName = name; }

    public String getPlayerListName() { return playerListName; }

    public void setPlayerListName(String name) {
        if (name.length() > 16) throw new IllegalArgumentException("Player list names are at most 16 characters long");
        playerListName = name;
    }

    public String getCustomName() { return customName; }

    public void setCustomName(String name) { customName = name; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to " + name + "] " + message);
    }

    /**
     * Only permissions listed at join count; Bukkit also grants a permission through its
     * plugin.yml default and to operators.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
}
