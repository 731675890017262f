/*
 * Draws an arc gauge made of a base track and an active part that grows with value. setOptions
 * stores the geometry and calls updateGraph, which builds the filled track outline into strokePath
 * for the chosen style, sets colours, then calls updateActivePath to build activePath from value.
 * setValue rebuilds only the active part. onDraw2 copies both paths into world space on every
 * frame and fills them; in DOT mode with a shadow, the dot is clipped to the track.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

public class CurvedGraphWidget extends FaceWidget {
    public enum GraphType {
        NORMAL_FILL,
        DASH_FILL,
        DOT,
        NORMAL_FILL_W_BUTTCAP,
        NONE,
    }

    public static class DotShadowOption {
        public float radius = 0.0f;
        public float dx = 0.0f, dy = 0.0f;
        public int color = Color.TRANSPARENT;
    }

    public static class Options {
        /**
         * NONE here keeps the type passed to the constructor.
         */
        public GraphType graphType = GraphType.NONE;
        public Point center = new Point();
        public float radius = 0.0f;
        public float startAngle = 0.0f;
        public float sweepAngle = 0.0f;
        public float width = 0.0f;
        public float dotRadius = 0.0f;
        /**
         * Read only in DOT mode.
         */
        public DotShadowOption dotShadowOption = null;
        public boolean reverse = false;
        public Bitmap activeGraphImage = null;
        public int baseColor = 0xFF888888;
        public int activeColor = 0xFFFFFFFF;
    }
    // Extra angle added on both ends of a dashed arc
    public static float dashMargin = 3;
    public GraphType graphType = GraphType.NORMAL_FILL;
    /**
     * Null until updateGraph runs, so setValue before setOptions only stores the value.
     */
    public RectF bounds = null;
    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path strokePath = new Path();
    public Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path activePath = new Path();
    public Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path dotPath = null;
    public float value = 0.0f;
    public Options options;

    public CurvedGraphWidget(GraphType graphType) {
        super();
        basePaint.setStyle(Paint.Style.FILL);
        activePaint.setStyle(Paint.Style.FILL);
        this.graphType = graphType;
    }

    /**
     * Requires options to be set; it is dereferenced at once.
     */
    public final void updateGraph(){
        bounds = new RectF(0,0,options.radius * 2, options.radius * 2);
        // Square of side 2r centred on center; for example center (100,100) and radius 80 give
        // (20,20,180,180).
        bounds.offsetTo(options.center.x - options.radius, options.center.y - options.radius);

        if(options.graphType != GraphType.NONE){
            graphType = options.graphType;
        }

        if(graphType == GraphType.DASH_FILL) {
            Path path = new Path();
            // Start 135 and sweep 270 become an arc from 132 sweeping 276.
            path.addArc(bounds, options.startAngle - dashMargin, options.sweepAngle + dashMargin * 2.0f);
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(options.width);
            // Turns the stroke into a filled outline so it can be filled and used in path
            // operations.
            strokePaint.getFillPath(path, strokePath);
            // Grows bounds by twice the width on every side, e.g. (20,20,180,180) with width 10
            // becomes (0,0,200,200), so the active wedge built later from these bounds reaches
            // past the ring.
            bounds.offset(-options.width * 2.0f, -options.width * 2.0f);
            bounds.right += options.width * 4.0f;
            bounds.bottom += options.width * 4.0f;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setStyle(Paint.Style.STROKE);
            // Dashes twice as wide as the ring so each one cuts fully across it.
            paint.setStrokeWidth(options.width * 2);
            float[] intervals = new float[2];
            intervals[0] = 6.0f;
            intervals[1] = 3.1f;
            DashPathEffect effect = new DashPathEffect(intervals, 0);
            paint.setPathEffect(effect);
            paint.getFillPath(path, path);
            // Subtracting the 6-unit dashes leaves only the 3.1-unit pieces between them, measured
            // along the arc.
            strokePath.op(path, Path.Op.DIFFERENCE);
            basePaint.setColor(options.baseColor);
            activePaint.setColor(options.activeColor);
        }
        else if(graphType == GraphType.DOT) {
            Path path = new Path();
            path.addArc(bounds, options.startAngle, options.sweepAngle);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(options.width);
            strokePaint.getFillPath(path, strokePath);
            dotPath = new Path();
            // The dot starts at the centre, is shifted right by radius, then rotated by startAngle
            // about the centre, which puts it at the arc's start; for example startAngle 90 places
            // it straight below the centre.
            dotPath.addCircle(bounds.centerX(), bounds.centerY(), options.dotRadius, Path.Direction.CW);
            Matrix matrix = new Matrix();
            matrix.setTranslate(options.radius, 0);
            matrix.postRotate(options.startAngle, options.center.x, options.center.y);
            dotPath.transform(matrix);
            // DOT ignores the option colours: the track is invisible and the dot is white.
            basePaint.setColor(Color.TRANSPARENT);
            activePaint.setColor(Color.WHITE);
            if(options.dotShadowOption != null){
                activePaint.setShadowLayer(options.dotShadowOption.radius, options.dotShadowOption.dx, options.dotShadowOption.dy, options.dotShadowOption.color);
            }

        }
        else if(graphType == GraphType.NORMAL_FILL){
            Path path = new Path();
            path.addArc(bounds, options.startAngle, options.sweepAngle);
            // Round caps extend each end by half the width past the arc angles.
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(options.width);
            strokePaint.getFillPath(path, strokePath);
            basePaint.setColor(options.baseColor);
            activePaint.setColor(options.activeColor);
        }
        else if(graphType == GraphType.NORMAL_FILL_W_BUTTCAP){
            Path path = new Path();
            path.addArc(bounds, options.startAngle, options.sweepAngle);
            strokePaint.setStrokeCap(Paint.Cap.BUTT);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(options.width);
            strokePaint.getFillPath(path, strokePath);
            basePaint.setColor(options.baseColor);
            activePaint.setColor(options.activeColor);
        }

        updateActivePath();
    }

    public final void updateActivePath(){
        if(bounds == null) return;
        if(graphType == GraphType.NORMAL_FILL || graphType == GraphType.NORMAL_FILL_W_BUTTCAP) {
            Path path = new Path();
            // For example sweep 270 and value 0.5 give an active arc of 135 degrees; value is not
            // clamped.
            path.addArc(bounds, options.startAngle, options.sweepAngle * value);
            strokePaint.setStrokeWidth(options.width);
            strokePaint.getFillPath(path, activePath);
        }
        else if(graphType == GraphType.DASH_FILL) {
            Path path = new Path();
            // Builds a pie wedge from the centre; because the bounds were enlarged, the wedge's
            // rim lies outside the ring and intersecting it with strokePath keeps whole dash
            // pieces. Sweep 270, margin 3 and value 0.5 give 138 degrees starting at 132.
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.addArc(bounds, options.startAngle - dashMargin, (options.sweepAngle + dashMargin * 2.0f) * value);
            path.lineTo(bounds.centerX(), bounds.centerY());
            path.close();
            activePath.op(strokePath, path, Path.Op.INTERSECT);
        }
        else if(graphType == GraphType.DOT){
            if(dotPath != null) {
                Matrix matrix = new Matrix();
                matrix.setRotate(options.sweepAngle * value, options.center.x, options.center.y);
                // Writing into activePath leaves dotPath at the start position, so rotations never
                // accumulate across calls.
                dotPath.transform(matrix, activePath);
            }
        }
        invalidate();
    }

    public void setOptions(Options options) {
        this.options = options;
        updateGraph();
    }

    public void setValue(float value){
        // Exact float comparison; only a changed value triggers a rebuild.
        if(this.value != value) {
            this.value = value;
            updateActivePath();
        }
    }

    @Override
    public void onDraw2(Canvas dc){
        // Copies keep the stored paths in local coordinates; new paths are allocated every frame.
        Path basePathInv = new Path(strokePath);
        basePathInv.transform(this.getWorldMatrix());
        dc.drawPath(basePathInv, basePaint);
        Path activePathInv = new Path(activePath);
        activePathInv.transform(this.getWorldMatrix());

        if(graphType == GraphType.DOT && options.dotShadowOption != null) {
            dc.save();
            // Keeps the dot's shadow inside the track outline.
            dc.clipPath(basePathInv);
        }
        dc.drawPath(activePathInv, activePaint);
        if(graphType == GraphType.DOT && options.dotShadowOption != null) {
            dc.restore();
        }
    }

    public void hideActiveGraph(boolean hide){

    }
}
