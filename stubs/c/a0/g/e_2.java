package c.a0.g;

import android.graphics.Rect;

/**
 * Stand-in for the watch-face framework's ComplicationTapFilter (obfuscated as c.a0.g.e_2): says
 * whether a tap at (x, y) on a screen with the given bounds hits the complication.
 */
public interface e_2 {
    /** hitTest */
    boolean a(d_2 complication, Rect screenBounds, int x, int y);
}
