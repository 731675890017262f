package c.a0.g.g0;

import java.util.List;

/**
 * Stand-in for the watch-face framework's UserStyleSetting (obfuscated as c.a0.g.g0.g_2): one
 * setting of the user style and the layers it affects.
 */
public abstract class g_2 {
    public final List<h> affectedLayers;

    protected g_2(List<h> affectedLayers) {
        this.affectedLayers = affectedLayers;
    }

    /** CustomValueUserStyleSetting: a setting holding an opaque byte value. */
    public static class a extends g_2 {
        public final byte[] defaultValue;

        public a(List<h> affectedLayers, byte[] defaultValue) {
            super(affectedLayers);
            this.defaultValue = defaultValue;
        }
    }
}
