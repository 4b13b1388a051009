// Stand-in for Minecraft's NBT compound tag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    /**
     * Ints only; Minecraft's compound holds any tag type.
     */
    private final Map<String, Integer> values = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return values.containsKey(key); }
    public int m_128451_(String key) { return values.getOrDefault(key, 0); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128473_(String key) { values.remove(key); }
}
