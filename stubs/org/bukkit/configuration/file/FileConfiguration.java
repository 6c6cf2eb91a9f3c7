// Stand-in for the Bukkit server API, not the real one: only what Nick_2 and the console call.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A YAML file's values, falling back to the defaults that the plug-in's jar holds. */
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    /** Reads a YAML mapping and closes the stream; an empty document gives an empty map. */
    public static Map<String, Object> read(InputStream in) {
        try (InputStream yaml = in) {
            Map<String, Object> map = new Yaml().load(yaml);
            return map == null ? new HashMap<String, Object>() : map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration options() {
        return this;
    }

    /** Copying the defaults only matters when a configuration is saved, which this stand-in never does. */
    public FileConfiguration copyDefaults(boolean value) {
        return this;
    }

    /** The int at a dotted path such as "Autonick.nickprefix", else its default, else 0. */
    public int getInt(String path) {
        Object value = get(values, path);
        if (value == null) {
            value = get(defaults, path);
        }
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private static Object get(Map<String, Object> map, String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }
}
