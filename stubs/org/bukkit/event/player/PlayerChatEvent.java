// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** The server shows String.format(format, display name, message). */
public class PlayerChatEvent extends Event {
    private final String message;
    private String format = "<%1$s> %2$s";

    public PlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
