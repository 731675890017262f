package vendor.framework;

import android.view.View;

/**
 * Stand-in for the watch vendor's View.semSetBlurMode, which the Android SDK lacks: the SDK cannot
 * blur what lies behind a single view, so the view keeps its own background and is drawn as it is.
 */
public final class SemView {

    private SemView() {
    }

    public static void semSetBlurMode(View view, int blurMode, int radius, int level, Object blurInfo) {
        view.invalidate();
    }
}
