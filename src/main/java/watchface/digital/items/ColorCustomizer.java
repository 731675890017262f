/*
 * Holds the watch face's selectable color schemes and tells registered listeners when the selected
 * one changes. The constructor loads two color arrays from resources into static fields if they
 * are not yet set, and starts from the various-color scheme built from their first entries.
 * setSelectedKey turns a key such as "color_3" into a ColorScheme through colorsForKey, hands the
 * new and previous schemes to every listener, and only then stores the new one. resolveColor turns
 * a scheme into one drawing color, given the caller's own various color.
 */
package watchface.digital.items;

import android.content.Context;

import com.samsung.android.watch.watchface.digitalmodular.R;

import java.util.ArrayList;

public class ColorCustomizer {
    /**
     * Static, so all instances share the arrays loaded by the first constructor; later contexts do
     * not reload them.
     */
    public static int[] primaryColors;
    public static int[] secondaryColors;

    public final ArrayList<ColorListener> listeners = new ArrayList<ColorListener>();
    public String selectedKey = "";
    public ColorScheme currentColors;

    public ColorCustomizer(Context context) {
        if (primaryColors == null)
            primaryColors = context.getResources().getIntArray(R.array.customization_colors);
        if (secondaryColors == null)
            secondaryColors = context.getResources().getIntArray(R.array.customization_color_others);
        currentColors = new ColorScheme(true, primaryColors[0], secondaryColors[0]);
    }

    /**
     * Returns the caller's variousColor when the scheme is the various-color one, and the scheme's
     * primary color otherwise; the secondary color plays no part here.
     */
    public static int resolveColor(ColorScheme customizedColors, int variousColor) {
        final int color = customizedColors.getPrimaryColor();
        return customizedColors.isVariousColor() ? variousColor : color;
    }


    public void addListener(ColorListener listener) {
        // A listener that is already registered is skipped, so it is not called twice per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    // Index 1 selects the various-color scheme; higher indexes pick from the customization color arrays.
    public final ColorScheme colorsForKey(String key) {
        // The number after the first underscore is the index: "color_3" gives 3, which reads
        // primaryColors[1]; a key with no underscore or a non-numeric part throws.
        final int index = Integer.parseInt(key.split("_")[1]);
        if(index == 1)
            return new ColorScheme(true, primaryColors[0], secondaryColors[0]);
        else
            return new ColorScheme(false, primaryColors[index - 2], index - 1 <= secondaryColors.length ? secondaryColors[index - 2] : primaryColors[index - 2]);
    }

    public ColorScheme getCurrentColors() {
        // Returns a separate copy of the current scheme.
        return new ColorScheme(currentColors);
    }

    public final void notifyListeners(ColorScheme newColors, ColorScheme oldColors) {
        for (ColorListener listener : listeners) {
            listener.onColorChanged(newColors, oldColors);
        }
    }

    public void removeListener(ColorListener listener) {
        listeners.remove(listener);
    }

    public void setSelectedKey(String selectedKey) {
        // Re-selecting the same key does nothing, so listeners only hear real changes.
        if (!this.selectedKey.equals(selectedKey)) {
            this.selectedKey = selectedKey;

            final ColorScheme newColors = colorsForKey(selectedKey);
            // Listeners run before currentColors is replaced, so they receive the previous scheme
            // as oldColors.
            notifyListeners(newColors, currentColors);
            currentColors = newColors;
        }
    }


    public interface ColorListener {
        void onColorChanged(ColorScheme newColors, ColorScheme oldColors);
    }

    public static class ColorScheme {
        public final boolean isVariousColor;
        public final int primaryColor;
        public final int secondaryColor;


        public ColorScheme(boolean isVariousColor, int primaryColor, int secondaryColor) {
            this.isVariousColor = isVariousColor;
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }

        public ColorScheme(ColorScheme other) {
            this.isVariousColor = other.isVariousColor;
            this.primaryColor = other.primaryColor;
            this.secondaryColor = other.secondaryColor;
        }

        public int getPrimaryColor() {
            return primaryColor;
        }

        public int getSecondaryColor() {
            return secondaryColor;
        }

        public boolean isVariousColor() {
            return isVariousColor;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("CustomizedColors{");
            sb.append("isVariousColor = [").append(isVariousColor).append("]");
            sb.append(", primaryColor = [").append(Integer.toHexString(primaryColor)).append("]");
            sb.append(", secondaryColor = [").append(Integer.toHexString(secondaryColor)).append("]");
            sb.append('}');
            return sb.toString();
        }
    }
}
