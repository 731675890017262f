package c.a0.d.i;

import android.content.res.Resources;

/**
 * Stand-in for the complication library's PlainComplicationText (obfuscated as c.a0.d.i.n): a
 * fixed text, built through n.a.
 */
public class n implements b_2 {
    public final CharSequence text;

    n(CharSequence text) {
        this.text = text;
    }

    @Override
    public CharSequence getTextAt(Resources resources, long dateTimeMillis) {
        return text;
    }

    /** Builder */
    public static class a {
        private final CharSequence text;

        public a(CharSequence text) {
            this.text = text;
        }

        /** build */
        public n a() {
            return new n(text);
        }
    }
}
