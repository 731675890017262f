/*
 * Draws a straight progress bar: a base stroke from options.start to options.end in baseColor, and
 * an active stroke for the fraction value of that line in activeColor. setOptions and
 * setActiveColor rebuild both outlines through applyOptions, while setValue rebuilds only the
 * active one. Both outlines are stored as filled shapes in local coordinates and mapped through
 * the world matrix on each draw. setOptions must run before setValue or setActiveColor, because
 * both read options.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

public class GraphWidget extends FaceWidget {
    public Options options;
    public GraphType graphType = GraphType.NORMAL_FILL;
    public float value = 0.0f;
    /**
     * Used only to turn centre lines into round-capped outlines via getFillPath; nothing is drawn
     * with it here.
     */
    public Paint strokePaint = new Paint(1);
    public Path strokePath = new Path();
    public Paint fillPaint = new Paint(1);
    public Path activePath = new Path();
    public Paint activePaint = new Paint(1);
    public boolean activeHidden = false;

    public enum GraphType {
        NORMAL_FILL,
        DASH_FILL,
        DOT,
        NONE
    }

    public static class Options {
        public Point start = new Point();
        public Point end = new Point();
        public float thickness = 0.0f;
        public float dotRadius = 0.0f;
        public boolean reverse = false;
        public Bitmap activeGraphImage = null;
        public int baseColor = -7829368;
        public int activeColor = -1;
        public GraphType graphType = GraphType.NONE;
    }

    public GraphWidget() {
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.activePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Converts the start-to-end line into an outline of width thickness, stores it in strokePath,
     * copies the colors and graph type, then refreshes the active outline.
     */
    public final void applyOptions() {
        Path path = new Path();
        path.moveTo((float) this.options.start.x, (float) this.options.start.y);
        path.lineTo((float) this.options.end.x, (float) this.options.end.y);
        this.strokePaint.setStrokeWidth(this.options.thickness);
        this.strokePaint.getFillPath(path, this.strokePath);
        this.fillPaint.setColor(this.options.baseColor);
        this.graphType = this.options.graphType;
        // The active color is applied only for NORMAL_FILL; other types leave activePaint's color
        // as it was.
        if (this.graphType == GraphType.NORMAL_FILL) {
            this.activePaint.setColor(this.options.activeColor);
        } else if (this.graphType == GraphType.DASH_FILL) {
            GraphType graphType2 = GraphType.DOT;
        } else {
            GraphType graphType3 = GraphType.DOT;
        }
        updateActivePath();
    }

    /**
     * Only NORMAL_FILL builds an active outline; other types keep activePath as last built, though
     * a redraw is still requested.
     */
    public final void updateActivePath() {
        if (this.graphType == GraphType.NORMAL_FILL) {
            Path path = new Path();
            path.moveTo((float) this.options.start.x, (float) this.options.start.y);
            Options options2 = this.options;
            // Only x is interpolated and y is taken from end.y. Example: start (10,50), end
            // (110,50), value 0.25 gives a line to (35,50). value is not clamped, so values
            // outside 0..1 reach past either end.
            path.lineTo(((float) options2.start.x) + (((float) (options2.end.x - options2.start.x)) * this.value), (float) this.options.end.y);
            this.strokePaint.setStrokeWidth(this.options.thickness);
            this.strokePaint.getFillPath(path, this.activePath);
        } else if (this.graphType == GraphType.DASH_FILL) {
            GraphType graphType2 = GraphType.DOT;
        } else {
            GraphType graphType3 = GraphType.DOT;
        }
        invalidate();
    }

    public void hideActiveGraph(boolean hidden) {
        this.activeHidden = hidden;
        invalidate();
    }

    public void setActiveColor(int color) {
        this.options.activeColor = color;
        applyOptions();
    }

    public void setOptions(Options options2) {
        this.options = options2;
        applyOptions();
    }

    public void setValue(float value2) {
        // An unchanged value skips the rebuild and the redraw.
        if (this.value != value2) {
            this.value = value2;
            updateActivePath();
        }
    }

    @Override
    public void onDraw2(Canvas canvas) {
        // The stored outline is copied before transforming, so it stays in local coordinates when
        // the world matrix changes.
        Path path = new Path(this.strokePath);
        path.transform(getWorldMatrix());
        canvas.drawPath(path, this.fillPaint);
        // Hiding suppresses only the active stroke; the base stroke is still drawn.
        if (!this.activeHidden) {
            Path path2 = new Path(this.activePath);
            path2.transform(getWorldMatrix());
            canvas.drawPath(path2, this.activePaint);
        }
    }
}
