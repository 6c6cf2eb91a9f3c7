// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

/**
 * Only two materials here; Bukkit's enum has every block and item.
 */
public enum Material { AIR, NAME_TAG }
