/*
 * Host side of a complication. A tap can be set up as a callable that yields an intent, as a fixed
 * intent or as a handler that takes a Context, and rendered content arrives as Paragraph objects
 * built from bitmaps at the host's density.
 */
package app.complication.base;

import android.content.Intent;
import android.graphics.Bitmap;

import app.span.layout.Paragraph;

import java.util.concurrent.Callable;

/**
 * Display target for a complication: tap action, rendering, lock state and density.
 */
public interface ComplicationHost {
    void setTapAction(Callable<Intent> action);
    void setTapIntent(Intent intent);
    void addListener(Refreshable refreshable);
    void setTapHandler(ContextRunnable contextRunnable);

    void setContentDescription(String contentDescription);
    float getDensity();
    boolean isLocked();

    void setComplicationData(Paragraph data);
    Paragraph buildImage(Bitmap bitmap, float density);
}
