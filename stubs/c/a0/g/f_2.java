package c.a0.g;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the watch-face framework's ComplicationsManager (obfuscated as c.a0.g.f_2): the
 * face's complication slots by id, the data each is handed, and the callbacks told of taps on
 * them.
 */
public class f_2 {
    public final Map<Integer, d_2> complications = new LinkedHashMap<>();
    public final c.a0.g.g0.a userStyleRepository;
    private final ArrayList<c_2> tapCallbacks = new ArrayList<>();

    public f_2(Collection<d_2> complications, c.a0.g.g0.a userStyleRepository) {
        for (d_2 complication : complications) {
            this.complications.put(complication.id, complication);
            complication.renderer.d(complication);
        }
        this.userStyleRepository = userStyleRepository;
    }

    /** addTapListener */
    public void setup(c_2 callback) {
        if (!tapCallbacks.contains(callback)) {
            tapCallbacks.add(callback);
        }
    }

    /** removeTapListener */
    public void release(c_2 callback) {
        tapCallbacks.remove(callback);
    }

    /** Hands the data to the slot's renderer; an unknown id is ignored. */
    public void setComplicationData(int id, c.a0.d.i.a data) {
        d_2 complication = complications.get(id);
        if (complication != null) {
            complication.renderer.b(data, true);
        }
    }

    /** The slot whose tap filter takes a tap at (x, y) on the screen, or null. */
    public d_2 getComplicationAt(Rect screenBounds, int x, int y) {
        for (d_2 complication : complications.values()) {
            if (complication.tapFilter.a(complication, screenBounds, x, y)) {
                return complication;
            }
        }
        return null;
    }

    public void onComplicationTapped(int id) {
        for (c_2 callback : new ArrayList<>(tapCallbacks)) {
            callback.y(id);
        }
    }

    /** TapCallback: told the id of a tapped slot. */
    public interface c_2 {
        /** onComplicationTapped */
        void y(int complicationId);
    }
}
