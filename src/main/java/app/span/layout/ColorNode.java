/*
 * A zero-width node that switches the drawing paint's color as a paragraph draws its nodes in
 * order.
 */
package app.span.layout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

public class ColorNode extends Node2 {
    public int color = Color.WHITE;

    public ColorNode() {
        super();
    }

    public ColorNode(int color) {
        super();
        this.color = color;
    }

    public ColorNode(ColorNode node2) {
        this.color = node2.color;
    }

    @Override
    public float draw(Canvas canvas, Path path, float h, float width, float scale, StyledPaint paint) {
        paint.setColor(color);
        // Returning zero means this node advances neither the path offset nor the used width.
        return 0;
    }

}
