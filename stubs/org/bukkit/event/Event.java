// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit.event;

import org.bukkit.entity.Player;

/** An event about one player; the server acts on the cancellation of the events that can be cancelled. */
public class Event {
    private final Player player;
    private boolean cancelled;

    public Event(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
