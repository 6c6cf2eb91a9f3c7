// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server running) {
        server = running;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return server.dispatchCommand(sender, commandLine);
    }
}
