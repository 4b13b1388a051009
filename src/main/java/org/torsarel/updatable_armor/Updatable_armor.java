/*
 * Sets up the mod: at construction it declares three config entries, registers ResourcePack with
 * the torsarel API and adds the mixin config. When this mod's config loads, onConfigLoad turns
 * each SupportedArmor entry into a recipe file name and an (armor, material) pair shared with
 * ResourcePack, reads MaxTier, and builds one text Style per TierColors entry. createRecipe
 * supplies the JSON that ResourcePack.getJson serves. MAX_TIER and getTextStyle are read by the
 * crafting mixin.
 */
package org.torsarel.updatable_armor;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.torsarel.torsarel_api.torsarel_api_main;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixins;

import oshi.util.tuples.Pair;

@Mod(Updatable_armor.MODID)
public class Updatable_armor {
    public static final String MODID = "updatable_armor";
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Holds 3 only until onConfigLoad overwrites it with the MaxTier value, whose declared default
     * is 5.
     */
    public static int MAX_TIER = 3;
    /**
     * Index i holds the style for tier i+1, in TierColors order.
     */
    public static List<Style> TIER_STYLES = new ArrayList<>();
    /**
     * Keyed by the recipe file name built in addArmorSupport, mapping to the armor id and then the
     * material id.
     */
    public static Map<String, Pair<String,String>> supportedArmors = new HashMap<>();
    public Updatable_armor() {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
        MinecraftForge.EVENT_BUS.register(this);
        torsarel_api_main.registerMod(MODID, "org.torsarel.updatable_armor.ResourcePack", 1);
        createConfig(context);
        context.getModEventBus().addListener(this::onConfigLoad);
        Mixins.addConfiguration("updatable_armor.mixins.json");
    }
    public void onConfigLoad(ModConfigEvent.Loading event){
        if(event.getConfig().getModId().equals(MODID)){
            List<String> supportArmor = (List<String>) torsarel_api_main.getValue(MODID+":SupportedArmor");
            List<String> loadedStyles = (List<String>) torsarel_api_main.getValue(MODID+":TierColors");
            MAX_TIER = (int)torsarel_api_main.getValue(MODID+":MaxTier");
            for(String itemData : supportArmor){
                // Each entry is two ids separated by one space. For example,
                // "minecraft:iron_chestplate minecraft:diamond" gives the armor
                // minecraft:iron_chestplate and the material minecraft:diamond.
                String[] splitted = itemData.split(" ");
                addArmorSupport(splitted[0], splitted[1]);
            }
            if(torsarel_api_main.isDebugMode())LOGGER.info("[Updatable Armor] loading styles {}", loadedStyles);
            for(String style : loadedStyles){
                String[] styles = style.split(" ");
                Style result = Style.f_131099_;
                // Names are applied in order onto the running style, and names the lookup does not
                // resolve are skipped. An entry made only of unknown names still adds the base
                // style, which keeps later tiers at their indices.
                for(String name : styles){
                    ChatFormatting formatting = ChatFormatting.m_126657_(name);
                    if(formatting != null){
                        if(torsarel_api_main.isDebugMode())LOGGER.info("[Updatable Armor] applying style {} to {}, new {}", formatting.m_126666_(), result, result.m_131157_(formatting));
                        result = result.m_131157_(formatting);
                    }
                }
                TIER_STYLES.add(result);
            }
            if(torsarel_api_main.isDebugMode())LOGGER.info("[Updatable Armor] loading styles: {}", TIER_STYLES);
        }
    }

    private void createConfig(FMLJavaModLoadingContext context){
        Map<String, List<Object>> configParams = new LinkedHashMap<>();
        // Each value list gives the type, description and default, then two nulls. The
        // LinkedHashMap keeps the entries in the order written.
        configParams.put("SupportedArmor", Arrays.asList(List.class, "List of all support armor. [modid:armor_name modid:material, modid2:armor_name2 modid:material2]", null, null, null));
        configParams.put("MaxTier", Arrays.asList(Integer.class, "Highest Tier of items", 5,null,null ));
        configParams.put("TierColors", Arrays.asList(List.class, "Sets color for every tier.", null, null, null));
        torsarel_api_main.createConfig(MODID, "UpdatableArmor", context, configParams);
    }
    public static String createRecipe(String defaultArmor, String material){
        // Arguments fill the %s slots in order: the material, then defaultArmor twice. The eight
        // outer D slots take the material and the centre C takes the base armor. The result is
        // that same armor tagged tier 1.
        return """
            {
              "type": "minecraft:crafting_shaped",
              "pattern": [
                "DDD",
                "DCD",
                "DDD"
              ],
              "key": {
                "D": {
                  "item": "%s"
                },
                "C": {
                  "item": "%s"
                }
              },
              "result": {
                "item": "%s",
                "nbt": "{tier:1}"
              }
            }
            """.formatted(material, defaultArmor, defaultArmor);
    }
    public void addArmorSupport(String defaultArmor, String material){
        // Expects "namespace:path". For example, minecraft:iron_chestplate becomes
        // recipes/minecraft_iron_chestplate_upgrade.json, and that same key goes into the list and
        // the map so getJson can find the pair. A repeated armor is listed twice, and the map
        // keeps the latest pair.
        String[] idParts = defaultArmor.split(":");
        String recipeName = "recipes/"+idParts[0]+"_"+idParts[1]+"_upgrade.json";
        ResourcePack.listOfResourcesToReturn.add(recipeName);
        supportedArmors.put(recipeName, new Pair<>(defaultArmor, material));
    }

    public static Style getTextStyle(int tier){
        if(torsarel_api_main.isDebugMode())LOGGER.info("[Updatable Armor] getting style for tier {}", tier);

        if(!TIER_STYLES.isEmpty()){
            // With three styles, tiers 0 and 1 return their own entry and tier 2 and above return
            // the last entry. Tier 2 equals the last index, so the strict comparison yields the
            // same style either way.
            if((TIER_STYLES.size() - 1) > tier){
                if(torsarel_api_main.isDebugMode())LOGGER.info("[Updatable Armor] returning style:  {}", TIER_STYLES.get(tier));

                return TIER_STYLES.get(tier);
            }else {
                if(torsarel_api_main.isDebugMode())LOGGER.info("[Updatable Armor] returning last style from list: {}", TIER_STYLES.get(TIER_STYLES.size() - 1));
                return TIER_STYLES.get(TIER_STYLES.size() - 1);
            }
        }
        if(torsarel_api_main.isDebugMode())LOGGER.warn("[Updatable Armor] returning empty");
        // With no styles loaded, the base style Style.f_131099_ is returned.
        return Style.f_131099_;
    }
}
