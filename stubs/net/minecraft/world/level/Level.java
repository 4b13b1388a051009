// Stand-in for Minecraft's level: its shaped recipes.
package net.minecraft.world.level;

import com.google.gson.*;
import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.*;

public class Level {
    public record Recipe(List<String> pattern, Map<String, Map<String, String>> key, Map<String, String> result) {}

    private final List<Recipe> recipes = new ArrayList<>();

    public void addRecipe(String json) { recipes.add(new Gson().fromJson(json, Recipe.class)); }

    /**
     * Minecraft keeps recipes in a recipe manager, not the level.
     */
    public Recipe findRecipe(CraftingContainer grid) {
        return recipes.stream().filter(recipe -> matches(recipe, grid)).findFirst().orElse(null);
    }

    /**
     * Exact 3x3 only; Minecraft also fits smaller or mirrored patterns.
     */
    private static boolean matches(Recipe recipe, CraftingContainer grid) {
        for (int slot = 0; slot < 9; slot++) {
            String key = recipe.pattern().get(slot / 3).substring(slot % 3, slot % 3 + 1);
            Item wanted = key.equals(" ") ? null : Item.byId(recipe.key().get(key).get("item"));
            if (grid.m_8020_(slot).m_41720_() != wanted) return false;
        }
        return true;
    }

    public ItemStack assemble(Recipe recipe) {
        ItemStack stack = new ItemStack(Item.byId(recipe.result().get("item")));
        String nbt = recipe.result().get("nbt");
        if (nbt != null) {
            CompoundTag tag = new CompoundTag();
            JsonParser.parseString(nbt).getAsJsonObject().entrySet().forEach(entry -> tag.m_128405_(entry.getKey(), entry.getValue().getAsInt()));
            stack.m_41751_(tag);
        }
        return stack;
    }
}
