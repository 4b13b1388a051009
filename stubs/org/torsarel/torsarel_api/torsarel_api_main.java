// Stand-in for torsarel_api: mod configs and resource packs.
package org.torsarel.torsarel_api;

import java.util.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class torsarel_api_main {
    private static final List<String> packs = new ArrayList<>();
    private static final Map<String, ModConfig> configs = new HashMap<>();

    public static void registerMod(String modid, String resourcePackClass, int version) { packs.add(resourcePackClass); }

    public static void createConfig(String modid, String name, FMLJavaModLoadingContext context, Map<String, List<Object>> params) {
        ModConfig config = new ModConfig(modid, name + ".toml");
        params.forEach((key, param) -> config.define(key, (String) param.get(1),
                param.get(2) == null && param.get(0) == List.class ? List.of() : param.get(2)));
        configs.put(modid, config);
        context.registerConfig(config);
    }

    public static Object getValue(String key) {
        String[] modidAndName = key.split(":");
        return configs.get(modidAndName[0]).get(modidAndName[1]);
    }

    public static boolean isDebugMode() { return Torsarel_api.dev_mode; }

    public static List<String> listResources(String path) throws ReflectiveOperationException {
        List<String> names = new ArrayList<>();
        for (String pack : packs) {
            if (((List<?>) call(pack, "getResources")).contains(path)) names.addAll((List<String>) call(pack, "handleResource", path));
        }
        return names;
    }

    public static String readResource(String name) throws ReflectiveOperationException {
        for (String pack : packs) {
            if ((boolean) call(pack, "isResourceListened", name)) return (String) call(pack, "getJson", name);
        }
        return null;
    }

    private static Object call(String pack, String method, String... args) throws ReflectiveOperationException {
        return Class.forName(pack).getMethod(method, args.length == 0 ? new Class<?>[0] : new Class<?>[] {String.class}).invoke(null, (Object[]) args);
    }
}
