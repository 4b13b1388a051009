/*
 * Runs the example host once against a temporary game directory holding a prewritten
 * UpdatableArmor.toml, then checks what the mod made of it: the parsed config, the recipe JSON
 * served through the resource lookups, and the stacks a crafting grid yields tier by tier. The
 * level is started once in @BeforeAll and shared by every test.
 */
package org.torsarel.updatable_armor;

import static example.Example.craft;
import static org.junit.jupiter.api.Assertions.*;
import static org.torsarel.torsarel_api.torsarel_api_main.*;

import com.google.gson.JsonParser;
import java.nio.file.*;
import java.util.List;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class UpdatableArmorTest {
    /**
     * From TierColors: "nocolor blue bold" gives BLUE then BOLD, so nocolor adds no format.
     */
    static final Style GREEN = Style.f_131099_.m_131157_(ChatFormatting.GREEN);
    static final Style BLUE_BOLD = Style.f_131099_.m_131157_(ChatFormatting.BLUE).m_131157_(ChatFormatting.BOLD);
    static Level level;

    @BeforeAll
    static void start(@TempDir Path gameDir) throws Exception {
        // Written before start so loadConfigs reads it; ModConfig fills only missing keys with
        // defaults.
        Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("UpdatableArmor.toml"), """
                SupportedArmor = ["minecraft:iron_chestplate minecraft:iron_ingot", "minecraft:diamond_helmet minecraft:diamond"]
                MaxTier = 2
                TierColors = ["green", "nocolor blue bold"]
                """);
        level = example.Example.start(gameDir);
    }

    @Test
    void configLoads() {
        assertEquals(2, Updatable_armor.MAX_TIER);
        assertEquals(List.of(GREEN, BLUE_BOLD), Updatable_armor.TIER_STYLES);
        // Tier 5 is past both styles; the last is expected.
        assertEquals(BLUE_BOLD, Updatable_armor.getTextStyle(5));
        // One recipe per supported armor, in config order, named from the item id with ':' as '_'.
        assertEquals(List.of("recipes/minecraft_iron_chestplate_upgrade.json", "recipes/minecraft_diamond_helmet_upgrade.json"),
                ResourcePack.listOfResourcesToReturn);
    }

    @Test
    void recipesAreServed() throws Exception {
        assertEquals(ResourcePack.listOfResourcesToReturn, listResources("recipes"));
        // Compared as parsed JSON, so key order and spacing don't matter.
        assertEquals(JsonParser.parseString("""
                {"type":"minecraft:crafting_shaped","pattern":["DDD","DCD","DDD"],"key":{"D":{"item":"minecraft:iron_ingot"},
                "C":{"item":"minecraft:iron_chestplate"}},"result":{"item":"minecraft:iron_chestplate","nbt":"{tier:1}"}}"""),
                JsonParser.parseString(readResource(ResourcePack.listOfResourcesToReturn.get(0))));
        assertEquals(List.of(), listResources("textures"));
        // Neither a name without .json nor an armor missing from the config is served.
        assertNull(readResource("recipes/minecraft_iron_chestplate_upgrade"));
        assertNull(readResource("recipes/minecraft_iron_boots_upgrade.json"));
    }

    @Test
    void craftingUpgradesTierByTier() {
        ItemStack armor = new ItemStack(Item.byId("minecraft:iron_chestplate"));
        armor.m_41721_(7);
        ItemStack tier1 = craft(level, "minecraft:iron_ingot", armor);
        assertEquals(1, tier1.m_41783_().m_128451_("tier"));
        // Base defense is 6; a single 10.0 entry means m_41638_ returns the added modifiers, not
        // the default.
        assertEquals(List.of(10.0), tier1.m_41638_(EquipmentSlot.CHEST).get(Attributes.f_22284_).stream().map(m -> m.amount()).toList());
        assertEquals(7, tier1.m_41773_());
        assertEquals(Component.m_237115_("item.minecraft.iron_chestplate").m_7220_(Component.m_237113_(" [1]").m_130948_(GREEN)), tier1.m_41786_());
        ItemStack tier2 = craft(level, "minecraft:iron_ingot", tier1);
        assertEquals(2, tier2.m_41783_().m_128451_("tier"));
        // Past MaxTier 2 the empty stack itself comes back.
        assertSame(ItemStack.f_41583_, craft(level, "minecraft:iron_ingot", tier2));
        // Diamonds match no recipe for an iron chestplate.
        assertSame(ItemStack.f_41583_, craft(level, "minecraft:diamond", armor));
    }
}
