// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerChatEvent extends Event {
    final String message;
    // The server shows String.format(format, display name, message).
    public String format = "<%1$s> %2$s";

    public PlayerChatEvent(Player player, String message) { super(player); this.message = message; }

    public String getMessage() { return message; }

    /**
     * A bad format is kept here; Bukkit throws at once.
     */
    public void setFormat(String format) { this.format = format; }
}
