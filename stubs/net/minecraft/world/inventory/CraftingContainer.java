// Stand-in for Minecraft's crafting grid.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class CraftingContainer {
    private final ItemStack[] items = new ItemStack[9];

    public CraftingContainer() { Arrays.fill(items, ItemStack.f_41583_); }

    public ItemStack m_8020_(int slot) { return items[slot]; }
    /**
     * Doesn't notify the menu, unlike Minecraft's grid.
     */
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }
    public List<ItemStack> m_280657_() { return List.of(items); }
}
