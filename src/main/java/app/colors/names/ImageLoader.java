package app.colors.names;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** Decodes the face's images from the app's assets by path, e.g. "Weather/...png". */
public class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** The decoded image, or null when the asset is missing or not an image. */
    public Bitmap load(String path) {
        // try-with-resources closes the asset stream whether decoding succeeds or fails.
        try (InputStream in = context.getAssets().open(path)) {
            // decodeStream gives null for data it cannot decode. A missing asset throws
            // IOException instead.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.w("ImageLoader", "no image " + path);
            return null;
        }
    }

    public Bitmap loadBitmap(String path) {
        return load(path);
    }

    public Bitmap loadImage(String path) {
        return load(path);
    }
}
