// Stand-in for the Bukkit API, not the real one.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** The data folder plugins/<name> takes its name from plugin.yml as the plug-in is constructed. */
public class JavaPlugin {
    final File configFile = new File("plugins/" + FileConfiguration.read(getResource("plugin.yml")).get("name"), "config.yml");
    FileConfiguration config;

    InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

    /** plugins/<name>/config.yml as it is when first asked for, with the jar's config.yml as defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            try {
                config = new FileConfiguration(configFile.exists() ? FileConfiguration.read(new FileInputStream(configFile)) : null,
                        FileConfiguration.read(getResource("config.yml")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Copies the jar's config.yml to plugins/<name>/config.yml when that is missing. */
    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try (InputStream in = getResource("config.yml")) {
                Files.copy(in, configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public Server getServer() { return Bukkit.getServer(); }

    public void onEnable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
