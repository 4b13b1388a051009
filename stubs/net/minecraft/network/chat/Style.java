// Stand-in for Minecraft's text style.
package net.minecraft.network.chat;

import java.util.List;
import java.util.stream.Stream;
import net.minecraft.ChatFormatting;

public record Style(List<ChatFormatting> formats) {
    public static final Style f_131099_ = new Style(List.of());

    /**
     * Just appends; Minecraft's replaces an earlier color.
     */
    public Style m_131157_(ChatFormatting formatting) { return new Style(Stream.concat(formats.stream(), Stream.of(formatting)).toList()); }
}
