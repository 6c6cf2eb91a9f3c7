// Stand-in for the TagAPI plug-in, not the real one.
package org.kitteh.tag;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TagAPI {
    /** Asks anew, for each other online player, which tag they see over the player's head. */
    public static void refreshPlayer(Player player) {
        for (Player viewer : Bukkit.getServer().players.values()) {
            if (viewer != player) {
                String tag = Bukkit.getServer().callEvent(new AsyncPlayerReceiveNameTagEvent(viewer, player)).tag;
                System.out.println("[tag] " + viewer.getName() + " sees " + player.getName() + " as " + tag);
            }
        }
    }
}
