package app.haptic;

import vendor.framework.SemHapticFeedbackConstants;

/**
 * Haptic helpers for the vendor's vibration pattern indices.
 */
public final class HapticUtils {

    private HapticUtils() {
    }

    /** The feedback constant for View.performHapticFeedback that plays the vendor pattern. */
    public static int toFeedbackConstant(int vibrationIndex) {
        // The index goes straight to the vendor call; there is no range check here.
        return SemHapticFeedbackConstants.semGetVibrationIndex(vibrationIndex);
    }
}
