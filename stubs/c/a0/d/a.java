package c.a0.d;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Stand-in for the complication library's ComplicationBounds (obfuscated as c.a0.d.a): a slot's
 * bounds as fractions of the screen.
 */
public class a {
    public final RectF bounds;

    public a(RectF bounds) {
        this.bounds = bounds;
    }

    public Rect computeScreenBounds(Rect screen) {
        return new Rect(
                screen.left + Math.round(bounds.left * screen.width()),
                screen.top + Math.round(bounds.top * screen.height()),
                screen.left + Math.round(bounds.right * screen.width()),
                screen.top + Math.round(bounds.bottom * screen.height()));
    }
}
