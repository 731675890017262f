package vendor.framework;

import android.os.VibrationEffect;

/**
 * Stand-in for the watch vendor's VibrationEffect.semCreateWaveform and SemMagnitudeType, which
 * the Android SDK lacks: the SDK has none of the vendor's patterns, so each pattern index plays the
 * SDK's click effect, once.
 */
public final class SemVibrationEffect {

    public enum SemMagnitudeType {
        TYPE_TOUCH
    }

    private SemVibrationEffect() {
    }

    public static VibrationEffect semCreateWaveform(int index, int repeat, SemMagnitudeType type) {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }
}
