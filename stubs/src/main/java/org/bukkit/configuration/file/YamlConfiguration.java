// Stand-in for Paper's org.bukkit.configuration.file.YamlConfiguration: dotted paths through SnakeYAML's nested maps.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();
    private Map<String, Object> root = new LinkedHashMap<>();

    public YamlConfigurationOptions options() {
        return options;
    }

    @SuppressWarnings("unchecked")
    public void load(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Object loaded = new Yaml().load(reader);
            // A top level that is not a map gives an empty config here; Bukkit throws
            // InvalidConfigurationException.
            root = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<>();
        }
    }

    public void save(File file) throws IOException {
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            // Dumps the bare maps, so comments are never written, whatever the options say.
            new Yaml(dumperOptions).dump(root, writer);
        }
    }

    public Object get(String path) {
        return get(path, null);
    }

    public Object get(String path, Object def) {
        Object node = root;
        // An empty path looks up the key "" here; Bukkit returns the section itself.
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return def;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node == null ? def : node;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> node = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
    }
}
