/*
 * Draws a progress bar along a polyline. vertexPoints form a path; the span between
 * pathVisibilityStart and pathVisibilityEnd, as fractions of its length, becomes a rounded-corner
 * base stroke. A second stroke in activeColor covers from just before that span's start up to
 * value. setOptions rebuilds everything through rebuildStrokePath, which ends in
 * rebuildActivePath, while setValue rebuilds only the active part and reuses vertexPath.
 * setOptions must come before setValue, since both rebuild methods read options.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;

import app.colors.names.Logger;

import java.util.List;

public class PolygonalGraphWidget extends FaceWidget {
    public final Paint activePaint;
    public final Path activePath;
    public final Paint fillPaint;
    public GraphType graphType;
    public Options options;
    public final Paint strokePaint;
    public final Path strokePath;
    /**
     * Unstroked polyline through every vertex, shared by both rebuild methods; rebuildActivePath
     * measures whatever rebuildStrokePath last left here.
     */
    public final Path vertexPath;
    public float value = 0.0f;

    public enum GraphType {
        NORMAL_FILL,
        DASH_FILL,
        DOT
    }

    public static class Options {
        public int activeColor;
        public int baseColor;
        public float cornerRadius;
        /**
         * Both visibility fields are fractions of the full polyline length; the defaults 0 and 1
         * show the whole polyline.
         */
        public float pathVisibilityEnd;
        public float pathVisibilityStart;
        public List<Point> vertexPoints;
        public float width;

        public Options() {
            this.pathVisibilityStart = 0.0f;
            this.pathVisibilityEnd = 1.0f;
            this.baseColor = -7829368;
            this.activeColor = -1;
        }
    }

    public PolygonalGraphWidget(GraphType graphType2) {
        Paint paint = new Paint(1);
        this.strokePaint = paint;
        this.strokePath = new Path();
        Paint paint2 = new Paint(1);
        this.fillPaint = paint2;
        this.activePath = new Path();
        Paint paint3 = new Paint(1);
        this.activePaint = paint3;
        this.vertexPath = new Path();
        this.graphType = graphType2;
        paint2.setStyle(Paint.Style.FILL);
        this.activePaint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final void rebuildStrokePath() {
        // With null or fewer than two vertices nothing is rebuilt and no redraw is requested.
        if (this.options.vertexPoints != null && this.options.vertexPoints.size() >= 2) {
            this.vertexPath.reset();
            this.vertexPath.moveTo((float) this.options.vertexPoints.get(0).x, (float) this.options.vertexPoints.get(0).y);
            for (int i = 1; i < this.options.vertexPoints.size(); i++) {
                this.vertexPath.lineTo((float) this.options.vertexPoints.get(i).x, (float) this.options.vertexPoints.get(i).y);
            }
            Path path = new Path();
            PathMeasure pm = new PathMeasure(this.vertexPath, false);
            // Example: length 200, start 0.25, end 0.75 copies the part from 50 to 150; true makes
            // the copy begin with a moveTo.
            pm.getSegment(pm.getLength() * this.options.pathVisibilityStart, pm.getLength() * this.options.pathVisibilityEnd, path, true);
            // getFillPath applies this CornerPathEffect, so joins between segments are rounded
            // with cornerRadius before the outline is widened to width.
            this.strokePaint.setPathEffect(new CornerPathEffect(this.options.cornerRadius));
            this.strokePaint.setStrokeWidth(this.options.width);
            this.strokePaint.getFillPath(path, this.strokePath);
            // Colors are set only here, so new colors take effect through setOptions.
            this.fillPaint.setColor(this.options.baseColor);
            this.activePaint.setColor(this.options.activeColor);
            rebuildActivePath();
        }
    }

    public final void rebuildActivePath() {
        if (this.options.vertexPoints != null && this.options.vertexPoints.size() >= 2) {
            // Other graph types leave activePath as last built, but still request a redraw.
            if (this.graphType == GraphType.NORMAL_FILL) {
                Path path = new Path();
                PathMeasure pm = new PathMeasure(this.vertexPath, false);
                // The active stroke starts a tenth of the length before the visible start, floored
                // at 0. Example: visibility start 0.3 gives 0.2.
                float startPos = Math.max(0.0f, this.options.pathVisibilityStart - 0.1f);
                // value is a fraction of the whole polyline, capped at pathVisibilityEnd but not
                // floored. Example: length 200, start 0.25, end 0.75, value 0.5 selects the part
                // from 30 to 100.
                float endPos = Math.min(this.value, this.options.pathVisibilityEnd);
                // getSegment returns false for an empty span, for example when value is at or
                // below startPos; activePath is then cleared.
                if (pm.getSegment(pm.getLength() * startPos, pm.getLength() * endPos, path, true)) {
                    // strokePaint is shared with rebuildStrokePath, so its effect and width are
                    // set again before the outline is built.
                    this.strokePaint.setPathEffect(new CornerPathEffect(this.options.cornerRadius));
                    this.strokePaint.setStrokeWidth(this.options.width);
                    this.strokePaint.getFillPath(path, this.activePath);
                } else {
                    this.activePath.reset();
                }
            } else if (this.graphType == GraphType.DASH_FILL) {
                GraphType graphType2 = GraphType.DOT;
            } else {
                GraphType graphType3 = GraphType.DOT;
            }
            invalidate();
        }
    }

    @Override
    public void onDraw2(Canvas canvas) {
        Path path = new Path(this.strokePath);
        path.transform(getWorldMatrix());
        canvas.drawPath(path, this.fillPaint);
        // A value of zero or less skips the active layer, whatever activePath holds.
        if (this.value > 0.0f) {
            Path path2 = new Path(this.activePath);
            path2.transform(getWorldMatrix());
            canvas.drawPath(path2, this.activePaint);
        }
    }

    public void setOptions(Options options2) {
        this.options = options2;
        rebuildStrokePath();
    }

    public void setValue(float value2) {
        if (this.value != value2) {
            this.value = value2;
            Logger.debug("PolygonalGraphWidget", "setValue: mValue [" + this.value + "]");
            rebuildActivePath();
        }
    }
}
