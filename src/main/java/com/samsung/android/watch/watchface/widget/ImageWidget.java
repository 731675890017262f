/*
 * Stretches a bitmap to fill the widget's geometry, scaling x and y independently. It then places
 * the bitmap with the world matrix and applies the shared color filter; nothing is drawn while
 * image is null.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageWidget extends FaceWidget {
    public Bitmap image;
    public Paint paint = new Paint(3);
    public Matrix matrix3 = new Matrix();

    public void setImage(Bitmap bmp) {
        this.image = bmp;
        invalidate();
    }

    @Override
    public void onDraw2(Canvas canvas) {
        if (this.image != null) {
            Rect geometry = getGeometry();
            float scaleX = ((float) geometry.width()) / ((float) this.image.getWidth());
            // Example: 100x50 geometry and a 200x200 image give scales 0.5 and 0.25, so the aspect
            // ratio is not kept.
            float scaleY = ((float) geometry.height()) / ((float) this.image.getHeight());
            this.matrix3.setScale(scaleX, scaleY);
            // postConcat applies the world transform after the local scale.
            this.matrix3.postConcat(getWorldMatrix());
            this.paint.setColorFilter(colorFilter);
            canvas.drawBitmap(this.image, this.matrix3, this.paint);
        }
    }
}
