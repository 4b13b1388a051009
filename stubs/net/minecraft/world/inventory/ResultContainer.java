// Stand-in for Minecraft's crafting result slot.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class ResultContainer {
    private ItemStack item = ItemStack.f_41583_;

    public ItemStack m_8020_(int slot) { return item; }
    public void m_6836_(int slot, ItemStack stack) { item = stack; }
}
