package c.a0.g;

import android.app.PendingIntent;
import android.graphics.Rect;

import c.a0.d.i.b_2;

/**
 * Stand-in for the watch-face framework's ContentDescriptionLabel (obfuscated as c.a0.g.h): the
 * text a screen reader speaks for an area of the face, and the action a tap on it starts.
 */
public class h {
    public final b_2 text;
    public final Rect bounds;
    public final PendingIntent tapAction;

    public h(b_2 text, Rect bounds, PendingIntent tapAction) {
        this.text = text;
        this.bounds = bounds;
        this.tapAction = tapAction;
    }
}
