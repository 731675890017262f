/*
 * Draws a bitmap along a path as one inline item of a paragraph. It is rotated to follow the chord
 * between the start and end of its width. Its bounds come from the display size and pivot, with y
 * 0 as the baseline. When the paint carries a shadow, applyToPaint records it and builds a
 * blurred, shadow-colored copy of the bitmap, which draw paints under the tinted image. A
 * blurEffect must be set before any shadow bitmap is produced.
 */
package app.span.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import androidx.core.graphics.ColorUtils;

import app.colors.names.BlurEffect;
import app.colors.names.ColorParser;
import app.colors.names.Logger;

public class ImageNode extends Node2 {

    public Bitmap bitmap;
    public int displayWidth;

    public float scaleX;
    public float scaleY;
    public int pivotY = -1;
    public boolean debug;
    public Paint debugPaint;
    public Rect bounds = new Rect();

    public BlurEffect blurEffect = null;

    public StyledPaint.Shadow shadow = new StyledPaint.Shadow();
    public Bitmap shadowBitmap = null;
    public Paint shadowPaint = null;

    public ImageNode(Bitmap bitmap, int displayWidth, int displayHeight, int pivotY) {
        this(bitmap, displayWidth, displayHeight, pivotY, 0, 0);
    }

    public ImageNode(Bitmap bitmap, int displayWidth, int displayHeight, int pivotY, int leftPadding, int rightPadding) {
        super();
        this.bitmap = bitmap;
        this.displayWidth = displayWidth;
        this.pivotY = pivotY;
        // A non-positive pivot puts the whole image above the baseline (top -displayHeight, bottom
        // 0). Otherwise pivotY pixels rise above it: height 40 with pivot 30 gives top -30 and
        // bottom 10.
        if (pivotY <= 0) {
            this.bounds.top = -displayHeight;
        } else {
            this.bounds.top = -pivotY;
            this.bounds.bottom = displayHeight - pivotY;
        }
        // Padding widens only the layout slot; the bitmap is still scaled to displayWidth, and
        // draw centers it in the slot.
        this.bounds.right = displayWidth + leftPadding + rightPadding;
        this.scaleX = displayWidth * 1.0f / bitmap.getWidth();
        this.scaleY = displayHeight * 1.0f / bitmap.getHeight();
    }

    @Override
    public float draw(Canvas canvas, Path path, float posY, float width, float scale, StyledPaint paint) {
        float[] beg = new float[2];
        float[] end = new float[2];
        float[] mid = new float[2];
        float[] tan = new float[2];

        float w = bounds.width() * scale;
        // The image is drawn only when its whole scaled width fits the remaining width; otherwise
        // nothing is drawn and zero is returned.
        if (width >= w) {
            PathMeasure measure = new PathMeasure(path, false);
            measure.getPosTan(posY, beg, tan);
            measure.getPosTan(posY + w / 2f, mid, tan);
            measure.getPosTan(posY + w, end, tan);

            float dd = distance(beg, end);

            // h is half the difference between the image width and the chord. On a straight path
            // with 10 px of total padding at scale 1, dd is displayWidth + 10 and h is -5, so the
            // image shifts 5 px inward and sits centered in its slot.
            float h = (displayWidth * scale - dd) / 2f;

            // atan2 takes dx first here. A horizontal chord gives 90, so degree is 0. A chord
            // going straight down gives 0, so degree is -90, and preRotate(-degree) turns the
            // image 90 degrees to follow it.
            float degree = (float) (180 * Math.atan2(end[0] - beg[0], end[1] - beg[1]) / Math.PI - 90);

            // Read the steps from the last pre-call up. Bitmap pixels map to display size, then
            // the paragraph scale applies about the baseline's left edge. The image then rotates
            // about that baseline point and is moved so the point lands on the path start.
            Matrix m = new Matrix();
            m.setTranslate(beg[0] - h, beg[1] + bounds.top);
            m.preRotate(-degree, h, -bounds.top);
            m.preScale(scale, scale, 0, -bounds.top);
            m.preScale(scaleX, scaleY, 0, 0);

            // The paint's shadow is saved and cleared so the bitmap is drawn without the paint's
            // shadow layer; the shadow and the color filter are both restored after drawing.
            StyledPaint.Shadow shadow = new StyledPaint.Shadow(paint.getShadow());
            paint.clearShadowLayer();
            ColorFilter colorFilter = paint.getColorFilter();
            int tintColor = ColorParser.withAlpha(paint.getColor(), paint.getStyleColor());
            // MULTIPLY tints the bitmap's pixels, so an opaque white tint leaves the image
            // unchanged.
            paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.MULTIPLY));
            if (shadowBitmap != null) {
                // The shadow bitmap has radius pixels of margin on every side, so its offset and
                // pivots shift by mm to keep its image part aligned with the main bitmap.
                int mm = (int) this.shadow.radius;
                float dx = shadow.dx - mm;
                float dy = shadow.dy - mm;
                Matrix matrix = new Matrix();
                matrix.setTranslate(beg[0] - h + dx, beg[1] + bounds.top + dy);
                matrix.preRotate(-degree, h + mm, -bounds.top + mm);
                matrix.preScale(scale, scale, mm, -bounds.top + mm);
                matrix.preScale(scaleX, scaleY, mm, mm);

                // The shadow keeps the color baked in by createShadow and takes only the tint's
                // alpha, so it fades together with the tinted image.
                int shadowColor = ColorUtils.setAlphaComponent(Color.WHITE, Color.alpha(tintColor));
                shadowPaint.setColorFilter(new PorterDuffColorFilter(shadowColor, PorterDuff.Mode.MULTIPLY));
                canvas.drawBitmap(shadowBitmap, matrix, shadowPaint);
            }
            canvas.drawBitmap(bitmap, m, paint);
            paint.setColorFilter(colorFilter);
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);

            if (debug) {
                Path p = new Path();
                p.addRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), Path.Direction.CW);
                // Outlines the bitmap rectangle under the same transform used to draw it.
                p.transform(m);
                canvas.drawPath(p, debugPaint);
            }
        } else {
            w = 0;
        }
        return w;
    }

    public final float distance(float[] beg, float[] end) {
        return PointF.length(end[1] - beg[1], end[0] - beg[0]);
    }

    @Override
    public Rect getBounds() {
        return this.bounds;
    }

    @Override
    public int fitWidth(StyledPaint paint, int width) {
        // Images are never cut: either the full layout width fits or -1 reports no fit.
        return this.bounds.width() <= width ? this.bounds.width() : -1;
    }

    @Override
    public void setDebug(boolean debug) {
        super.setDebug(debug);
        // Only a change of state allocates or drops the debug paint.
        if (this.debug != debug) {
            Logger.debug("ImageNode", "mDebug[" + this.debug + "]->[" + debug + "]");
            this.debug = debug;
            if (debug) {
                this.debugPaint = new Paint();
                this.debugPaint.setColor(ColorParser.parseColor("#FFFF0050%"));
                this.debugPaint.setStyle(Paint.Style.STROKE);
                this.debugPaint.setStrokeWidth(2.0f);
                return;
            }
            this.debugPaint = null;
        }
    }

    @Override
    public void applyToPaint(StyledPaint paint) {
        StyledPaint.Shadow shadow = paint.getShadow();
        // The shadow bitmap is rebuilt only when the paint's shadow differs from the one recorded
        // last, so measuring again with the same paint reuses it.
        if (!this.shadow.equals(shadow)) {
            this.shadow = new StyledPaint.Shadow(shadow);
            if (this.shadow.radius > 0) {
                createShadow();
            } else {
                if (shadowBitmap != null) {
                    shadowBitmap.recycle();
                    shadowBitmap = null;
                }
                shadowPaint = null;
            }
        }
    }

    public final void createShadow() {
        if (blurEffect == null) {
            Logger.debug("ImageNode", "set BlurBitmap using withBlurBitmap() to enable shadow!!");
            return;
        }
        if (shadowBitmap != null) {
            shadowBitmap.recycle();
            shadowBitmap = null;
        }
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.WHITE);
        int radius = (int) shadow.radius;
        // The copy is padded by the radius on each side so the blur can spread past the bitmap's
        // edges; a 20x10 bitmap with radius 4 gives a 28x18 canvas.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + radius * 2, bitmap.getHeight() + radius * 2, Bitmap.Config.ARGB_8888);
        Paint paint2 = new Paint();
        // SRC_IN paints every pixel in the shadow color while the bitmap's own alpha keeps its
        // shape.
        paint2.setColorFilter(new PorterDuffColorFilter(shadow.color, PorterDuff.Mode.SRC_IN));
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(bitmap, radius, radius, paint2);

        this.shadowBitmap = blurEffect.blur(output, shadow.radius);
    }
}
