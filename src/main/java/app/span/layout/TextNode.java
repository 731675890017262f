/*
 * A run of text drawn along a path. Its bounds are measured by applyToPaint with whatever font the
 * paint holds at that point, and the text is cut to the available width when it does not fit
 * whole.
 */
package app.span.layout;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public class TextNode extends Node2 {
    public Rect bounds;
    public Paint.FontMetrics fontMetrics;
    public String text;

    public TextNode(String text) {
        super();
        this.bounds = new Rect();
        this.fontMetrics = new Paint.FontMetrics();
        this.text = text;
    }

    @Override
    public float draw(Canvas canvas, Path path, float posX, float width, float scale, StyledPaint paint) {
        String text;
        float w = bounds.width() * scale;
        // bounds are unscaled while width is scaled. A cut draws only the characters breakText
        // fits and advances by their measured width.
        if (width >= w) {
            text = this.text;
        } else {
            float[] arr = new float[1];
            int length = paint.breakText(this.text, true, width, arr);
            w = arr[0];
            text = this.text.substring(0, length);
        }
        canvas.drawTextOnPath(text, path, posX, 0, paint);
        return w;
    }

    @Override
    public final Rect getBounds() {
        return bounds;
    }

    public int fitWidth(StyledPaint paint, int width) {
        float[] arr = new float[1];
        // If no character fits, no cut is possible and -1 is returned; otherwise the measured
        // width is rounded to the nearest pixel.
        if (paint.breakText(text, true, width, arr) > 0) {
            return (int) (arr[0] + 0.5f);
        }
        return -1;
    }

    @Override
    public void applyToPaint(StyledPaint paint) {
        this.bounds.left = 0;
        this.bounds.right = (int) (paint.measureText(text) + 0.5f);
        paint.getFontMetrics(fontMetrics);
        // Ascent is negative, so top lies above the baseline; floor and ceil round outward.
        this.bounds.top = (int) Math.floor(fontMetrics.ascent);
        this.bounds.bottom = (int) Math.ceil(fontMetrics.descent);
    }

}
