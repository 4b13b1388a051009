// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    private final Multimap<Attribute, AttributeModifier> modifiers = ArrayListMultimap.create();
    private CompoundTag tag;
    private int damage;
    private Component hoverName;

    public ItemStack(Item item) { this.item = item; }

    /**
     * Gives null for the empty stack; Minecraft's gives air.
     */
    public Item m_41720_() { return item; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    public int m_41773_() { return damage; }
    public void m_41721_(int damage) { this.damage = damage; }
    public String m_41778_() { return item.getDescriptionId(); }
    public Component m_41786_() { return hoverName; }
    public void m_41714_(Component name) { hoverName = name; }

    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        // Slot ignored: armor reports defense for any slot; Minecraft's only for its own.
        if (!modifiers.isEmpty() || !(item instanceof ArmorItem armor)) return modifiers;
        return ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(new UUID(0, 0), "Armor modifier", armor.m_40404_(), AttributeModifier.Operation.ADDITION));
    }

    public void m_41643_(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) { modifiers.put(attribute, modifier); }
}
