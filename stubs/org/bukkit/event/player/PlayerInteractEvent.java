// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends Event {
    final Action action;

    public PlayerInteractEvent(Player player, Action action) { super(player); this.action = action; }

    public Action getAction() { return action; }
}
