// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
    final Player player;
    /**
     * Any event can be cancelled here; in Bukkit only Cancellable ones can.
     */
    boolean cancelled;

    public Event(Player player) { this.player = player; }

    public Player getPlayer() { return player; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
