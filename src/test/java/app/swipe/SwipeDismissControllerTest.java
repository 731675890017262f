/*
 * Drives SwipeDismissController with synthetic touch sequences over a laid-out HostGroup and
 * checks when a drag dismisses the content view. The drag helper feeds events the way a parent
 * view does, intercept first and touch once the gesture is claimed, then runs pending animations.
 * The listener only records onDismiss in a one-element array the tests read.
 */
package app.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.layout.HostGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissControllerTest {
    private HostGroup host;
    private View content;
    private SwipeDismissController swipe;
    /**
     * A one-element array lets the anonymous listener set the flag from inside the inner class.
     */
    private final boolean[] dismissed = new boolean[1];

    @Before
    public void setUp() {
        // The activity is fully set up and the looper idled so the host is laid out and has a
        // width for the drags.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new HostGroup(activity);
        content = new View(activity);
        host.addView(content);
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idle();
        swipe = new SwipeDismissController(activity, new SwipeBase.SwipeConfig(content,
                new SwipeBase.SwipeListener() {
                    @Override public void onMove(float x) { }
                    @Override public void onRestore() { }
                    @Override public void onDismiss() { dismissed[0] = true; }
                }));
    }

    /**
     * Drags through the points {x, y, time} and lifts at the last one, handing each event to the
     * controller as the host does (intercept until it claims the gesture, then touch), then lets
     * animations end.
     */
    private void drag(float[]... points) {
        long down = SystemClock.uptimeMillis();
        boolean intercepted = false;
        // The first point is DOWN, the last is UP and the rest are MOVE. Each event's time is down
        // plus the point's offset in milliseconds.
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(down, down + (long) points[i][2], action, points[i][0], points[i][1], 0);
            if (intercepted) {
                swipe.handleTouch(e);
            } else {
                // The event on which handleIntercept first returns true goes only to intercept,
                // and later events go only to handleTouch.
                intercepted = swipe.handleIntercept(e);
            }
            e.recycle();
        }
        // One second of looper time lets settle or dismiss animations finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void swipeFromLeftEdgeAcrossDismisses() {
        int w = host.getWidth();
        assertTrue(w > 0);
        // The drag starts 5 px from the left edge and reaches 80% of the width in 150 ms. The
        // final UP repeats that point 10 ms later.
        drag(new float[] {5, 100, 0}, new float[] {w * 0.3f, 105, 50}, new float[] {w * 0.7f, 110, 100},
                new float[] {w * 0.8f, 110, 150}, new float[] {w * 0.8f, 110, 160});
        assertTrue(dismissed[0]);
        // Dismissal fades the content to zero alpha but leaves it in the host.
        assertEquals(0f, content.getAlpha(), 0f);
        assertEquals(1, host.getChildCount());
    }

    @Test
    public void shortOrVerticalDragDoesNotDismiss() {
        // The first drag moves only 35 px in 600 ms, and the second moves 5 px sideways and 200 px
        // down. Neither dismisses, and alpha stays 1.
        drag(new float[] {5, 100, 0}, new float[] {30, 100, 100}, new float[] {40, 100, 600},
                new float[] {40, 100, 700});
        drag(new float[] {5, 50, 0}, new float[] {8, 150, 50}, new float[] {10, 250, 100},
                new float[] {10, 250, 150});
        assertFalse(dismissed[0]);
        assertEquals(1f, content.getAlpha(), 0f);
    }
}
