// Stand-in for Minecraft's items: a few vanilla ones by id.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.entity.EquipmentSlot;

public class Item {
    /**
     * Only these four items exist; Minecraft registers every vanilla item.
     */
    private static final Map<String, Item> ITEMS = new HashMap<>();
    private String id;

    static {
        register("iron_ingot", new Item());
        register("diamond", new Item());
        register("iron_chestplate", new ArmorItem(EquipmentSlot.CHEST, 6));
        register("diamond_helmet", new ArmorItem(EquipmentSlot.HEAD, 3));
    }

    private static void register(String name, Item item) {
        item.id = "minecraft:" + name;
        ITEMS.put(item.id, item);
    }

    public static Item byId(String id) { return ITEMS.get(id); }
    public String getDescriptionId() { return "item." + id.replace(':', '.'); }
}
