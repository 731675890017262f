package app.colors.names;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Turns a coloured icon grey, keeping its shading and alpha, so a tint colour can be applied. */
public class BitmapTransformer {

    public Bitmap transform(Bitmap source) {
        // Draws into a new ARGB_8888 bitmap of the same size, so the source bitmap is left as it
        // is.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix grey = new ColorMatrix();
        // Saturation 0 turns each pixel into its grey luminance and leaves the alpha channel
        // alone.
        grey.setSaturation(0f);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        new Canvas(result).drawBitmap(source, 0f, 0f, paint);
        return result;
    }
}
