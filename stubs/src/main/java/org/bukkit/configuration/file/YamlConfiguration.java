// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;

public class YamlConfiguration {

    private static final ConfigurationProvider yaml = ConfigurationProvider.getProvider(net.md_5.bungee.config.YamlConfiguration.class);

    private final Configuration config;

    private YamlConfiguration(Configuration config) {
        this.config = config;
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try {
            return new YamlConfiguration(file.exists() ? yaml.load(file) : new Configuration());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        file.getParentFile().mkdirs();
        try {
            yaml.save(config, file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void set(String path, Object value) { config.set(path, value); }

    public boolean isSet(String path) { return config.contains(path); }

    /**
     * Bukkit keeps defaults apart from set values; this stub writes a default as a set value when
     * the path is absent, so isSet then reports true.
     */
    public void addDefault(String path, Object value) {
        if (!isSet(path)) {
            set(path, value);
        }
    }

    public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }

    public String getString(String path) { return config.getString(path); }

    public boolean getBoolean(String path) { return config.getBoolean(path); }

    public boolean getBoolean(String path, boolean def) { return config.getBoolean(path, def); }

    public List<String> getStringList(String path) { return config.getStringList(path); }
}
