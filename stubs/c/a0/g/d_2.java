package c.a0.g;

import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for the watch-face framework's Complication (obfuscated as c.a0.g.d_2): one complication
 * slot with its id, renderer, accepted data types, bounds as fractions of the screen and tap filter.
 * Built through the builder that b(...) returns.
 */
public class d_2 {
    public final int id;
    public final c_2 renderer;
    public final List<c.a0.d.i.c_2> supportedTypes;
    public final c.a0.d.a bounds;
    public final e_2 tapFilter;
    public Bundle configExtras = new Bundle();

    d_2(int id, c_2 renderer, List<c.a0.d.i.c_2> supportedTypes, c.a0.d.a bounds, e_2 tapFilter) {
        this.id = id;
        this.renderer = renderer;
        this.supportedTypes = supportedTypes;
        this.bounds = bounds;
        this.tapFilter = tapFilter;
    }

    /** createBackgroundComplicationBuilder-like factory with a custom tap filter */
    public static a b(int id, c_2 renderer, List<c.a0.d.i.c_2> supportedTypes,
            c.a0.d.c_2 defaultProviderPolicy, c.a0.d.a bounds, e_2 tapFilter) {
        // The default provider policy is dropped here; the library's Complication keeps it.
        return new a(new d_2(id, renderer, supportedTypes, bounds, tapFilter));
    }

    /** The same, with a tap filter that accepts taps inside the slot's bounds. */
    public static a b(int id, c_2 renderer, List<c.a0.d.i.c_2> supportedTypes,
            c.a0.d.c_2 defaultProviderPolicy, c.a0.d.a bounds) {
        return b(id, renderer, supportedTypes, defaultProviderPolicy, bounds,
                (complication, screenBounds, x, y) -> complication.bounds.computeScreenBounds(screenBounds).contains(x, y));
    }

    /** Builder */
    public static class a {
        private final d_2 complication;

        a(d_2 complication) {
            this.complication = complication;
        }

        /** setDefaultProviderType: nothing here reads a slot's default provider, so it is not kept. */
        public a c(c.a0.d.i.c_2 type) {
            return this;
        }

        /** setConfigExtras */
        public a b(Bundle extras) {
            complication.configExtras = extras;
            return this;
        }

        /** build */
        public d_2 a() {
            return complication;
        }
    }
}
