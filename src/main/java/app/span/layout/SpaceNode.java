/*
 * A fixed-size gap that advances along the path without drawing anything, standing height pixels
 * above the baseline.
 */
package app.span.layout;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class SpaceNode extends Node2 {
    public Rect bounds;

    public SpaceNode(int width, int height) {
        super();
        bounds = new Rect();
        this.bounds.top = -height;
        this.bounds.right = width;
    }

    @Override
    public float draw(Canvas canvas, Path path, float h, float width, float scale, StyledPaint paint) {
        float w = bounds.width() * scale;
        // A space that does not fit whole advances zero; fitWidth likewise returns -1 rather than
        // a partial width.
        if (width < w) {
            return 0;
        }
        return w;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public int fitWidth(StyledPaint paint, int width) {
        return bounds.width() <= width ? bounds.width() : -1;
    }
}
