package c.a0.g.g0;

import java.util.List;

/**
 * Stand-in for the watch-face framework's UserStyleSchema (obfuscated as c.a0.g.g0.d_2): the
 * settings a face offers.
 */
public class d_2 {
    public final List<g_2> userStyleSettings;

    public d_2(List<? extends g_2> userStyleSettings) {
        this.userStyleSettings = List.copyOf(userStyleSettings);
    }
}
