package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * View helpers for moving a snapshot of a view in place of the view.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** An empty frame that fills its parent. */
    public static ViewGroup createContainer(Context context) {
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    /** The view as drawn now, at its laid-out size. */
    public static Bitmap captureBitmap(View view) {
        // An unlaid-out view has width or height 0, which createBitmap rejects; the minimum of 1
        // gives a blank 1x1 bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static ViewGroup findParentGroup(View view) {
        ViewParent parent = view.getParent();
        // Null when the view is detached or its parent is not a ViewGroup.
        return parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }

    public static ViewGroup.LayoutParams getLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no params gets fill-parent params.
        return params != null ? params : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
