package c.a0.g;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.icu.util.Calendar;

/**
 * Stand-in for the watch-face framework's CanvasComplication (obfuscated as c.a0.g.c_2): the
 * renderer of one complication slot, which is handed the slot's data.
 */
public interface c_2 {
    /** loadData */
    void b(c.a0.d.i.a data, boolean loadDrawablesAsynchronous);

    /** getData */
    c.a0.d.i.a g();

    /** isHighlighted */
    boolean e();

    /** setIsHighlighted */
    void f(boolean highlighted);

    /** render */
    void c(Canvas canvas, Rect bounds, Calendar calendar, r renderParameters);

    /** onAttach */
    void d(d_2 complication);
}
