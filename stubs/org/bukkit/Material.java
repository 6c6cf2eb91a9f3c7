// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit;

public enum Material {
    AIR, NAME_TAG
}
