// Stand-in for the Bukkit API, not the real one.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file's values, falling back to the defaults in the plug-in's jar. */
public class FileConfiguration {
    final Map<?, ?> values, defaults;

    public FileConfiguration(Map<?, ?> values, Map<?, ?> defaults) { this.values = values; this.defaults = defaults; }

    public static Map<?, ?> read(InputStream in) {
        try (InputStream yaml = in) {
            return new Yaml().load(yaml);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration options() { return this; }

    /** Defaults are copied only when a configuration is saved, which this stand-in never does. */
    public FileConfiguration copyDefaults(boolean value) { return this; }

    /** The int at a dotted path such as "Autonick.nickprefix", else its default, else 0. */
    public int getInt(String path) {
        Object value = get(values, path);
        // A set value that is no number gives 0 here; Bukkit gives the default.
        value = value == null ? get(defaults, path) : value;
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public static Object get(Object value, String path) {
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }
}
