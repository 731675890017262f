/*
 * Keeps one style value and one active flag behind the implemented interface methods, and draws
 * nothing. b stores the given style and swaps null for a new f_2, so passing null still leaves a
 * non-null style for g to return. e and f read and write the flag, and c, d and a have empty
 * bodies.
 */
package app.watchface.complication;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.icu.util.Calendar;

import c.a0.d.i.f_2;
import c.a0.g.c_2;
import c.a0.g.d_2;
import c.a0.g.p;
import c.a0.g.r;

public class ComplicationStyleHolder implements c_2, p<c.a0.d.i.a> {

    public c.a0.d.i.a style = new f_2();

    public boolean active = false;

    @Override
    public void b(c.a0.d.i.a style, boolean forced) {
        this.style = style;
        if (this.style == null) {
            this.style = new f_2();
        }
    }

    @Override
    public c.a0.d.i.a g() {
        return this.style;
    }

    @Override
    public boolean e() {
        return active;
    }

    @Override
    public void f(boolean active) {
        this.active = active;
    }

    @Override
    public void c(Canvas canvas, Rect bounds, Calendar calendar, r frame) {

    }

    @Override
    public void d(d_2 event) {

    }

    @Override
    public void a(c.a0.d.i.a worldData) {

    }
}
