// Stand-in for Minecraft's chat formats.
package net.minecraft;

import java.util.*;

public enum ChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    /**
     * Matches only exact lowercase names; Minecraft first lowercases and strips non-letters.
     */
    public static ChatFormatting m_126657_(String name) {
        return Arrays.stream(values()).filter(formatting -> formatting.m_126666_().equals(name)).findFirst().orElse(null);
    }

    public String m_126666_() { return name().toLowerCase(Locale.ROOT); }
}
