/*
 * Fills a solid shape in the widget's world color. The shape is either a caller-supplied path or,
 * when none is set, the widget's own width-by-height rectangle, mapped through the world matrix on
 * each draw.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class FillColorWidget extends FaceWidget {
    public Paint fillPaint;
    /**
     * Null selects the full local rectangle; a set path is given in local coordinates, before the
     * world transform.
     */
    public Path fillPath = null;

    public FillColorWidget() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setPath(Path path) {
        fillPath = path;
    }

    @Override
    public void onDraw2(Canvas canvas) {
        Rect geometry = getGeometry();
        Matrix worldMatrix = getWorldMatrix();
        fillPaint.setColor(getWorldColor());
        // A fresh path is built every frame, so transforming it leaves fillPath in local
        // coordinates.
        Path path = new Path();
        if (fillPath != null) {
            path.addPath(fillPath);
        } else {
            RectF rect = new RectF(0.0f, 0.0f, (float) geometry.width(), (float) geometry.height());
            path.addRect(rect, Path.Direction.CW);
        }
        path.transform(worldMatrix);
        canvas.drawPath(path, this.fillPaint);
    }
}
