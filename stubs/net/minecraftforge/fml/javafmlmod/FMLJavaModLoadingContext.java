// Stand-in for Forge's mod loading context.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
    private final EventBus modEventBus = new EventBus();
    private final List<ModConfig> configs = new ArrayList<>();

    public static FMLJavaModLoadingContext get() { return CONTEXT; }
    public EventBus getModEventBus() { return modEventBus; }
    public void registerConfig(ModConfig config) { configs.add(config); }

    /**
     * Forge's context has no such call; Forge loads configs and posts Loading itself during
     * startup.
     */
    public void loadConfigs(Path configDir) throws IOException {
        for (ModConfig config : configs) {
            config.load(configDir);
            modEventBus.post(new ModConfigEvent.Loading(config));
        }
    }
}
