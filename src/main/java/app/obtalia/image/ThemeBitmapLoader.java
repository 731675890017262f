package app.obtalia.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads the editor's images by their drawable name from the app's resources.
 */
public class ThemeBitmapLoader {

    /**
     * One shared loader; it holds no state.
     */
    public static final ThemeBitmapLoader instance = new ThemeBitmapLoader();

    public static ThemeBitmapLoader getInstance() {
        return instance;
    }

    /**
     * Returns null when the app has no drawable of that name.
     */
    public Bitmap loadBitmap(Context context, String imageName) {
        // The name is resolved at run time against this package's drawables, and 0 means no
        // drawable has that name.
        int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        if (resId == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
