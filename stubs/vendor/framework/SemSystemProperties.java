package vendor.framework;

import android.os.SystemProperties;

/**
 * Stand-in for the watch vendor's android.os.SemSystemProperties, which the Android SDK lacks: reads
 * the platform's system properties.
 */
public final class SemSystemProperties {

    private SemSystemProperties() {
    }

    public static String get(String key) {
        return SystemProperties.get(key);
    }
}
