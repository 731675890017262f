package app.colors.names;

import android.graphics.Color;

/**
 * Reads the colour strings the code writes: "#AARRGGBB" / "#RRGGBB" as Android does, and
 * "#RRGGBBNN%" where NN is the alpha as a percentage.
 */
public final class ColorParser {

    private ColorParser() {
    }

    public static int parse(String color) {
        if (color.endsWith("%")) {
            // The first seven characters "#RRGGBB" are read as an opaque colour, and the mask
            // drops that alpha.
            int rgb = Color.parseColor(color.substring(0, 7)) & 0xFFFFFF;
            // The digits between index 7 and the final '%' are the percentage. Non-digits throw
            // NumberFormatException.
            int percent = Integer.parseInt(color.substring(7, color.length() - 1));
            // Maps 0..100 onto 0..255. For example, "#FF000050%" gives 50 * 255 / 100 = 127.5,
            // which rounds to 128, giving 0x80FF0000.
            return (Math.round(percent * 255 / 100f) << 24) | rgb;
        }
        return Color.parseColor(color);
    }

    public static int parseColor(String color) {
        return parse(color);
    }

    /** The colour's RGB with the alpha of alphaSource. */
    public static int withAlpha(int color, int alphaSource) {
        // For example, withAlpha(0xFF112233, 0x80000000) gives 0x80112233.
        return (color & 0xFFFFFF) | (alphaSource & 0xFF000000);
    }
}
