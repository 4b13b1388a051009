// Stand-in for Minecraft's crafting table menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CraftingMenu extends AbstractContainerMenu {
    public void slotsChanged(Level level, Player player, CraftingContainer container, ResultContainer result) {
        slotChangedCraftingGrid(this, level, player, container, result);
    }

    /**
     * Unlike Minecraft, skips the client-side check, the server player and the slot packet; menu
     * and player go unused.
     */
    protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, CraftingContainer container, ResultContainer result) {
        ItemStack itemstack = ItemStack.f_41583_;
        Level.Recipe recipe = level.findRecipe(container);
        if (recipe != null) {
            // the mod's mixin rewrites this second ItemStack local
            ItemStack itemstack1 = level.assemble(recipe);
            itemstack = itemstack1;
        }
        result.m_6836_(0, itemstack);
    }
}
