package c.a0.d.i;

import android.content.res.Resources;

/**
 * Stand-in for the complication library's ComplicationText (obfuscated as c.a0.d.i.b_2): text
 * that may depend on the time it is shown at.
 */
public interface b_2 {
    CharSequence getTextAt(Resources resources, long dateTimeMillis);
}
