package vendor.framework;

import android.view.HapticFeedbackConstants;

/**
 * Stand-in for the watch vendor's android.view.HapticFeedbackConstants.semGetVibrationIndex, which
 * the Android SDK lacks: the SDK has none of the vendor's vibration patterns, so each index plays
 * the SDK's plain click feedback.
 */
public final class SemHapticFeedbackConstants {

    private SemHapticFeedbackConstants() {
    }

    public static int semGetVibrationIndex(int index) {
        return HapticFeedbackConstants.CONTEXT_CLICK;
    }
}
