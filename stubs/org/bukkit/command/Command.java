// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit.command;

public class Command {
    private final String name;
    private final String usage;

    /** A command as plugin.yml declares it; without a usage there, the usage is "/" and the name. */
    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage == null ? "/" + name : usage;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }
}
