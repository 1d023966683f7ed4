/*
 * Reads and writes settings in the YAML configuration taken from GhastTheKillerSettings,
 * translating each key through YmlDef.valueOf and using the result as the config path.
 */
package com.gallatro.ghastthekiller.utils.settings;

import com.gallatro.ghastthekiller.models.settings.YmlDef;
import com.gallatro.ghastthekiller.settings.GhastTheKillerSettings;

import org.bukkit.configuration.file.YamlConfiguration;

public class SettingUtil {
    YamlConfiguration config;

    public SettingUtil(GhastTheKillerSettings ghastTheKillerSettings) {
        this.config = ghastTheKillerSettings.getConfig();
    }

    public void setSetting(String key, Object value) {
        if (YmlDef.valueOf(key) == null) {
            return;
        }

        config.set(YmlDef.valueOf(key), value);
    }

    public <T> T getSetting(String key, Class<T> type, T defaultValue) {
        if (YmlDef.valueOf(key) == null) {
            return null;
        }

        Object storedValue = config.get(YmlDef.valueOf(key));

        // A missing value is written back as the default, so the config holds it from then on.
        if (storedValue == null) {
            config.set(YmlDef.valueOf(key), defaultValue);
        }

        Object value = config.get(YmlDef.valueOf(key), defaultValue);
        // A number may load as another numeric type such as Integer; converting it to the
        // requested Double or Long keeps type.cast from throwing. For example, a stored 5 read as
        // Double becomes 5.0.
        if (value instanceof Number && type == Double.class) {
            value = ((Number) value).doubleValue();
        } else if (value instanceof Number && type == Long.class) {
            value = ((Number) value).longValue();
        }

        return type.cast(value);
    }
}
