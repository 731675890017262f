/*
 * Erases pixels instead of drawing them. It builds the widget's local rectangle, optionally
 * intersected with punchPath, maps it into world coordinates, and paints it with a CLEAR transfer
 * mode, which leaves that area transparent on the target canvas.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class PunchAreaWidget extends FaceWidget {
    public Paint clearPaint = null;
    public Path punchPath = null;

    public PunchAreaWidget() {
        this.clearPaint = new Paint(1);
        // CLEAR makes every covered pixel fully transparent, whatever the paint color.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public final Path buildPath() {
        Rect geometry = getGeometry();
        Matrix worldMatrix = getWorldMatrix();
        Path path = new Path();
        RectF rect = new RectF(0.0f, 0.0f, (float) geometry.width(), (float) geometry.height());
        path.addRect(rect, Path.Direction.CW);
        Path path2 = this.punchPath;
        if (path2 != null) {
            // INTERSECT keeps only the part of punchPath inside the rectangle; with no punch path
            // the whole rectangle is cleared.
            path.op(path2, Path.Op.INTERSECT);
        }
        path.transform(worldMatrix);
        return path;
    }

    /**
     * The path is in local coordinates and is read at draw time; setting it does not request a
     * redraw.
     */
    public void setPunchPath(Path path) {
        this.punchPath = path;
    }

    @Override
    public void onDraw2(Canvas canvas) {
        canvas.drawPath(buildPath(), this.clearPaint);
    }
}
