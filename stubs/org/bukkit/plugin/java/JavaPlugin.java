// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** The plug-in's name, and so its data folder plugins/<name>, come from plugin.yml as it is constructed. */
public class JavaPlugin {
    private final String name = (String) FileConfiguration.read(getResource("plugin.yml")).get("name");
    private final File configFile = new File(new File("plugins", name), "config.yml");
    private FileConfiguration config;

    public String getName() {
        return name;
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /** plugins/<name>/config.yml as it was when first asked for, with the jar's config.yml as defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            try {
                Map<String, Object> values = configFile.exists()
                        ? FileConfiguration.read(new FileInputStream(configFile)) : new HashMap<String, Object>();
                config = new FileConfiguration(values, FileConfiguration.read(getResource("config.yml")));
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

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
