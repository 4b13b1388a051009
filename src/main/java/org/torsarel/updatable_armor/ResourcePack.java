/*
 * Answers resource queries for the mod's generated upgrade recipes. getResources names the one
 * folder offered. handleResource lists the recipe file names that Updatable_armor.addArmorSupport
 * has registered. getJson turns a registered name into recipe JSON through
 * Updatable_armor.supportedArmors and createRecipe. The static lists are shared with
 * Updatable_armor, so names appear only once that class has added them.
 */
package org.torsarel.updatable_armor;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.torsarel.torsarel_api.torsarel_api_main;
import org.slf4j.Logger;

import oshi.util.tuples.Pair;

public class ResourcePack {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static List<String> listOfResources = new ArrayList<>(List.of("recipes"));
    public static List<String> listOfResourcesToReturn = new ArrayList<>();

    public static List<String> getResources(){
        return listOfResources;
    }

    public static boolean isResourceListened(String path){
        return listOfResourcesToReturn.contains(path);
    }

    /**
     * Only the "recipes" path yields entries. The result is a fresh list filled from
     * listOfResourcesToReturn, so callers that change it leave the registry untouched. Any other
     * path, or an empty registry, gives an empty list.
     */
    public static List<String> handleResource(String path){
        if(torsarel_api_main.isDebugMode())LOGGER.info("[Updatable Armor] handleResource() called for Path: {}", path);
        List<String> data = new ArrayList<>();
        if(path.equals("recipes")){
            if(!listOfResourcesToReturn.isEmpty()){
                data.addAll(listOfResourcesToReturn);
                if(torsarel_api_main.isDebugMode())LOGGER.info("[Updatable Armor] handleResource() returning: {}", data);
            }
        }
        return data;
    }

    public static String getJson(String jsonFileName) {
        if(!jsonFileName.endsWith(".json")){
          return null;
        }
        if(torsarel_api_main.isDebugMode()){
            if(jsonFileName.startsWith("recipes")) {
                LOGGER.info("[Updatable Armor] getJson() called for recipe: {}", jsonFileName);
            }else {
                LOGGER.info("[Updatable Armor] getJson() called for File: {}", jsonFileName);
            }
        }

        // A name must be in the list and also mapped in supportedArmors, otherwise null is
        // returned.
        if(listOfResourcesToReturn.contains(jsonFileName)){
            Pair<String, String> pair = Updatable_armor.supportedArmors.get(jsonFileName);
            if(pair == null){
                return null;
            }
            String defaultArmor = pair.getA();
            String material = pair.getB();
            return Updatable_armor.createRecipe(defaultArmor, material);
        }
        return null;
    }
}
