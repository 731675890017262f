package app.colors.names;

import android.graphics.Bitmap;

/** Blurs a bitmap by a radius; ImageNode draws its shadow from the result when one is set. */
public interface BlurEffect {
    Bitmap blur(Bitmap source, float radius);
}
