// Stand-in for the TagAPI plug-in, not the real one: only what Nick_2 and the console call.
package org.kitteh.tag;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TagAPI {
    /** Asks again, for each other online player, which tag they see over the player's head. */
    public static void refreshPlayer(Player player) {
        for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
            if (viewer != player) {
                String tag = Bukkit.getServer().callEvent(new AsyncPlayerReceiveNameTagEvent(viewer, player)).getTag();
                System.out.println("[tag] " + viewer.getName() + " sees " + player.getName() + " as " + tag);
            }
        }
    }
}
