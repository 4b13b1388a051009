/*
 * Changes the crafting-grid result when it is armor carrying a "tier" tag. The new tier is one
 * more than the centre-slot armor's tier, or 1 if that armor has none. The result's attribute
 * modifiers are rebuilt with a bonus that grows with the tier, and its tier tag and name suffix
 * are rewritten. A value is also copied over from the centre stack. MAX_TIER and getTextStyle come
 * from Updatable_armor.
 */
package org.torsarel.updatable_armor.mixins;

import com.google.common.collect.Multimap;
import com.mojang.logging.LogUtils;

import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.torsarel.torsarel_api.Torsarel_api;
import org.torsarel.torsarel_api.torsarel_api_main;
import org.torsarel.updatable_armor.Updatable_armor;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(CraftingMenu.class)
public abstract class CraftingMenuMixin {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Mixin replaces the value stored into the second ItemStack local of slotChangedCraftingGrid
     * with what this method returns. The parameters after original receive that method's
     * arguments.
     */
    @ModifyVariable(method = {"slotChangedCraftingGrid"}, at = @At(value = "STORE"), ordinal = 1)
    private static ItemStack updatableArmor$modifyCraftResult(ItemStack original, AbstractContainerMenu container, Level level, Player player, CraftingContainer craftingContainer, ResultContainer resultContainer) {
        if(Torsarel_api.dev_mode) {
            LOGGER.info("[Updatable Armor] updatableArmor$replaceCraftResult for {} from {}", original, craftingContainer.m_280657_());
        }

        if (original.m_41782_() && original.m_41783_().m_128441_("tier") && original.m_41720_() instanceof ArmorItem armor) {
            // the centre slot of the 3x3 grid holds the armor being upgraded
            ItemStack prevArmor = craftingContainer.m_8020_(4);
            int tier = 1;
            if(prevArmor.m_41782_() && prevArmor.m_41783_().m_128441_("tier")){
                tier = prevArmor.m_41783_().m_128451_("tier") + 1;
                // For example, with MAX_TIER 3 a centre piece at tier 3 gives tier 4, so
                // ItemStack.f_41583_ is returned instead of an upgrade.
                if(tier > Updatable_armor.MAX_TIER){
                    return ItemStack.f_41583_;
                }
            }

            EquipmentSlot slot = armor.m_40402_();
            int baseArmor = armor.m_40404_();
            // Adds 4 per tier on top of the item's base value, so base 6 at tier 2 gives 6 + 8 =
            // 14.
            int bonus = tier * 4;
            int newArmor = baseArmor + bonus;

            Multimap<Attribute, AttributeModifier> defaultAttributes =
                    original.m_41638_(slot);

            // Each default modifier is added back to the stack for this slot. Every attribute
            // other than f_22284_ keeps its own modifier, while f_22284_ gets a new modifier worth
            // newArmor with a random UUID.
            for (Map.Entry<Attribute, AttributeModifier> entry : defaultAttributes.entries()) {
                Attribute attribute = entry.getKey();
                AttributeModifier modifier = entry.getValue();
                if (attribute != Attributes.f_22284_) {
                    original.m_41643_(attribute, modifier, slot);
                } else {
                    AttributeModifier boosted = new AttributeModifier(
                            UUID.randomUUID(),
                            "tier_armor_boost",
                            newArmor,
                            AttributeModifier.Operation.ADDITION
                    );
                    original.m_41643_(Attributes.f_22284_, boosted, slot);
                }
            }


            CompoundTag tag = original.m_41783_();
            // The tag is removed before it is written, so the stored tier is replaced by the
            // computed one.
            tag.m_128473_("tier");
            tag.m_128405_("tier", tier);
            original.m_41721_(prevArmor.m_41773_());
            original.m_41714_(
                    Component.m_237115_(original.m_41778_())
                            .m_7220_(Component.m_237113_(" [" + tier + "]").m_130948_(Updatable_armor.getTextStyle(tier-1)))
            );
            if(torsarel_api_main.isDebugMode()) {
                int nbtSize = tag.toString().length();
                // The second logged value is whether the tag's text is longer than 1048576
                // characters, not the limit itself.
                LOGGER.info("[Updatable Armor] NBT size: {} (limit: {})", nbtSize, nbtSize > 1048576);
            }



        }
        return original;
    }
}
