/*
 * Base of inline paragraph items. draw returns the advance along the path. By default an item
 * measures as an empty rectangle, fits at zero width and ignores paint and debug changes.
 */
package app.span.layout;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public abstract class Node2 {
    public Node2() {

    }

    public void applyToPaint(StyledPaint paint) {

    }

    public abstract float draw(Canvas canvas, Path path, float h, float width, float scale, StyledPaint paint);

    public int fitWidth(StyledPaint paint, int width) {
        return 0;
    }

    public Rect getBounds() {
        return new Rect();
    }

    public void setDebug(boolean debug) {

    }
}
