// Stand-in for Minecraft's FastColor.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int red(int color) { return color >> 16 & 0xFF; }
        public static int green(int color) { return color >> 8 & 0xFF; }
        public static int blue(int color) { return color & 0xFF; }
    }
}
