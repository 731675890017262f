/*
 * Holds the most recent data object for an edge complication and pushes it to a single
 * EdgeComplicationDataListener. b replaces the stored object, substituting a fresh c.a0.d.i.f_2
 * for null, and then notifies the listener. setListener sends the current object at once, so a
 * listener gets data even when it registers after the last load. f and e set and read an active
 * flag, and c draws nothing.
 */
package app.edge.complication;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.icu.util.Calendar;

import app.colors.names.Logger;

public class EdgeComplicationDataFeeder implements c.a0.g.c_2 {
    /**
     * Never null, because it starts as a c.a0.d.i.f_2 instance and b falls back to a new one; g
     * and listeners can therefore use it without checks.
     */
    public c.a0.d.i.a currentData = new c.a0.d.i.f_2();
    public boolean active = false;
    public EdgeComplicationDataListener listener = null;

    public EdgeComplicationDataFeeder() {
    }

    public void setListener(EdgeComplicationDataListener l) {
        listener = l;
        if (l != null) {
            listener.onDataChanged(currentData);
        }
    }
    @Override
    public void b(c.a0.d.i.a complicationData, boolean animates) {
        Logger.warn("EdgeComplicationDataFeeder", "loadData complicationData:" + complicationData);
        currentData = complicationData;
        if (currentData == null) {
            currentData = new c.a0.d.i.f_2();
        }
        if (listener != null) {
            listener.onDataChanged(currentData);
        }
    }
    @Override
    public void d(c.a0.g.d_2 complication) {
        Logger.warn("EdgeComplicationDataFeeder", "attached complication:" + complication);
    }

    @Override
    public void c(Canvas canvas, Rect rect, Calendar calendar, c.a0.g.r renderContext) {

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
    public c.a0.d.i.a g() {
        return currentData;
    }
}
