// Stand-in for Forge's TOML mod config; missing keys get their defaults.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.io.IOException;
import java.nio.file.*;

public class ModConfig {
    private final String modId;
    private final String fileName;
    private final CommentedConfig spec = CommentedConfig.inMemory();
    private CommentedFileConfig data;

    public ModConfig(String modId, String fileName) {
        this.modId = modId;
        this.fileName = fileName;
    }

    public String getModId() { return modId; }
    public <T> T get(String key) { return data.get(key); }

    public void define(String key, String comment, Object defaultValue) {
        spec.set(key, defaultValue);
        spec.setComment(key, comment);
    }

    /**
     * Fills only missing keys; Forge's spec also corrects present values of wrong type or range.
     */
    public void load(Path configDir) throws IOException {
        data = CommentedFileConfig.builder(Files.createDirectories(configDir).resolve(fileName)).sync().build();
        data.load();
        for (CommentedConfig.Entry entry : spec.entrySet()) {
            if (!data.contains(entry.getKey())) {
                data.set(entry.getKey(), entry.getValue());
                data.setComment(entry.getKey(), entry.getComment());
            }
        }
        data.save();
    }
}
