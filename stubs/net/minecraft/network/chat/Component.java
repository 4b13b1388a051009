// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import java.util.List;
import java.util.stream.Stream;

public record Component(String text, Style style, List<Component> siblings) {
    public static Component m_237115_(String key) { return new Component(key, Style.f_131099_, List.of()); }
    /**
     * Same record as m_237115_; Minecraft's two build distinct contents.
     */
    public static Component m_237113_(String text) { return m_237115_(text); }

    public Component m_7220_(Component sibling) { return new Component(text, style, Stream.concat(siblings.stream(), Stream.of(sibling)).toList()); }
    public Component m_130948_(Style style) { return new Component(text, style, siblings); }
}
