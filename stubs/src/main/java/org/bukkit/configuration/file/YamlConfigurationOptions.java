// Stand-in for Paper's org.bukkit.configuration.file.YamlConfigurationOptions.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    private boolean parseComments;

    public YamlConfigurationOptions parseComments(boolean parseComments) {
        // Has no effect in this stub.
        this.parseComments = parseComments;
        return this;
    }
}
