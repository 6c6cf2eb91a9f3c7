// Stand-in for the TagAPI plug-in, not the real one: only what Nick_2 and the console call.
package org.kitteh.tag;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** The tag over namedPlayer's head as getPlayer(), the viewer, sees it; it starts as the name. */
public class AsyncPlayerReceiveNameTagEvent extends Event {
    private final Player namedPlayer;
    private String tag;

    public AsyncPlayerReceiveNameTagEvent(Player viewer, Player namedPlayer) {
        super(viewer);
        this.namedPlayer = namedPlayer;
        tag = namedPlayer.getName();
    }

    public Player getNamedPlayer() {
        return namedPlayer;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
