// Stand-in for the TagAPI plug-in, not the real one.
package org.kitteh.tag;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** The tag over the named player's head as the viewer, getPlayer(), sees it; it starts as the name. */
public class AsyncPlayerReceiveNameTagEvent extends Event {
    final Player namedPlayer;
    public String tag;

    public AsyncPlayerReceiveNameTagEvent(Player viewer, Player namedPlayer) {
        super(viewer);
        this.namedPlayer = namedPlayer;
        tag = namedPlayer.getName();
    }

    public Player getNamedPlayer() { return namedPlayer; }

    public void setTag(String tag) { this.tag = tag; }
}
