/*
 * Switches the typeface and text size for the nodes that follow. Measuring uses the unscaled size
 * and drawing multiplies it by the scale. Typefaces are resolved when a node is built, through a
 * static cache. A family with a predefined file list tries each path in order and falls back to a
 * system lookup by name. Other families are looked up on every call.
 */
package app.span.layout;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Typeface;

import app.colors.names.Logger;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FontNode extends Node2 {
    /**
     * Candidate font files per family name, in priority order; the first file that exists on the
     * device is used.
     */
    public static final Map<String, List<String>> familyFiles = new HashMap<>();

    static {
        familyFiles.put("sec", Arrays.asList("/system/fonts/SEC-Regular.ttf", "/system/fonts/Roboto-Regular.ttf"));
        familyFiles.put("sec-medium", Arrays.asList("/system/fonts/SEC-Medium.ttf", "/system/fonts/Roboto-Medium.ttf"));
    }

    /**
     * Filled only for families listed in familyFiles, keyed by family name.
     */
    public static final Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface loadTypeface(String family) {
        Typeface typeface;
        if (typefaceCache.containsKey(family)) {
            return typefaceCache.get(family);
        }
        if (familyFiles.containsKey(family)) {
            List<String> fileNames = familyFiles.get(family);
            for (int i = 0; i < fileNames.size(); i++) {
                File file = new File(fileNames.get(i));
                if (file.exists()) {
                    typeface = Typeface.createFromFile(file);
                    typefaceCache.put(family, typeface);
                    Logger.debug("FontNode", "Typeface loaded for family[" + family + "] from predefined list");
                    return typeface;
                }
            }
            // None of the listed files exists, so the name is resolved as a system family with
            // normal style, and that result is still cached.
            typeface = Typeface.create(family, 0);
            typefaceCache.put(family, typeface);
            Logger.debug("FontNode", "Typeface added for family[" + family + "]");
            return typeface;
        }
        // families without a predefined file list are not cached
        return Typeface.create(family, 0);
    }

    public String family;
    public float textSize;
    public Typeface typeface;

    public FontNode(String family, float textSize) {
        super();
        this.family = family;
        this.textSize = textSize;
        this.typeface = loadTypeface(family);
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    /**
     * The copy shares the already-loaded typeface instead of resolving the family again.
     */
    public FontNode(FontNode node) {
        this.family = node.family;
        this.textSize = node.textSize;
        this.typeface = node.typeface;
    }

    @Override
    public float draw(Canvas canvas, Path path, float h, float width, float scale, StyledPaint paint) {
        paint.setTypeface(this.typeface);
        // Only drawing scales the size; applyToPaint below uses the raw size, so measured widths
        // are in unscaled units.
        paint.setTextSize(this.textSize * scale);
        return 0.0f;
    }

    @Override
    public void applyToPaint(StyledPaint paint) {
        super.applyToPaint(paint);
        paint.setTypeface(this.typeface);
        paint.setTextSize(this.textSize);
    }
}
