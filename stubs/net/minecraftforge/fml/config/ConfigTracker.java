// Stand-in for Forge's ConfigTracker.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();

    final List<ModConfig> configs = new ArrayList<>();

    public void loadConfigs(ModConfig.Type type, Path configBasePath) throws IOException {
        Files.createDirectories(configBasePath);
        for (ModConfig config : configs) {
            if (config.type == type) {
                CommentedFileConfig file = CommentedFileConfig.builder(configBasePath.resolve(config.fileName)).preserveInsertionOrder().build();
                file.load();
                // Unlike Forge, no config loading event is fired.
                config.spec.setConfig(file);
                file.save();
            }
        }
    }
}
