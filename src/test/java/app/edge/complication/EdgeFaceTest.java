/*
 * Builds a watch face and checks its edge complications. Every corner's title widget must draw
 * something, and four data-backed corners must show their model's text once the data is in place.
 */
package app.edge.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;

import app.complication2.ScreenCorner;
import app.model.Models;
import standin.provider.CompanionHelperProvider;
import standin.provider.WatchCalendarProvider;
import watchface.digital.items.Face;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

/** The corners of the face started from its service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class EdgeFaceTest {
    @Test
    public void everyCornerDrawsItsValueText() {
        Face f = new Face(10, 0, 0, false);
        // Each item is cast to EdgeComplicationRangedValueItem, so every item of a fresh face must
        // be a ranged value item or the test fails with a cast error.
        for (EdgeComplicationCurvedItem item : f.face.edgeComplications.getItems()) {
            Bitmap text = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
            ((EdgeComplicationRangedValueItem) item).titleWidget.draw(new Canvas(text));
            // A title that drew anything differs from a blank bitmap of the same size, and the
            // failure message names the corner and its title.
            assertFalse(item.position + " " + ((EdgeComplicationRangedValueItem) item).title,
                    text.sameAs(Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void calendarRemindersStopwatchAndSleepShowTheirDataOnTheVisibleFace() {
        Edges edges = new Edges();
        Calendar inTwoHours = Calendar.getInstance();
        inTwoHours.set(2030, Calendar.MARCH, 14, 12, 0, 0);
        Models.put(WatchCalendarProvider.AUTHORITY, "nextEvents", "eventId", 7L, "eventUid", "u7", "title", "Standup",
                "begin", inTwoHours.getTimeInMillis(), "end", inTwoHours.getTimeInMillis() + 900000L);
        Models.put(CompanionHelperProvider.AUTHORITY, "reminder", "text", "Laundry", "alert_time", inTwoHours.getTimeInMillis(),
                "count", 2, "intent", "");
        Bundle sleep = new Bundle();
        // 22500000 ms is 6.25 h, which the bottom right corner shows as "Sleep 6h 15m".
        sleep.putString("data", "{\"value\":22500000}");
        edges.health.putCallResult("sleep", sleep);
        edges.manager = new Face(10, 0, 0, false).face.edgeComplications;
        // The stopwatch started 169000 ms ago and reports that much elapsed, which is 2 min 49 s,
        // so its text starts with "02:".
        Models.put(CompanionHelperProvider.AUTHORITY, "stopwatch", "stopwatch_start_status", 1,
                "stopwatch_start_time", SystemClock.elapsedRealtime() - 169000L, "stopwatch_elapse_time", 169000L);

        String[] candidates = {"edge_calendar", "edge_reminder", "edge_stopwatch", "edge_sleep"};
        // Assigns calendar, reminder, stopwatch and sleep in ScreenCorner.values() order, which
        // the assertions below read as top left, top right, bottom left and bottom right.
        for (int i = 0; i < 4; i++) {
            edges.set(ScreenCorner.values()[i], candidates[i]);
        }
        // The reminders model loads on a worker thread.
        Models.await(() -> edges.text(ScreenCorner.TOP_LEFT).contains("Standup") && edges.text(ScreenCorner.TOP_RIGHT).contains("Laundry"));
        assertTrue(edges.text(ScreenCorner.BOTTOM_LEFT), edges.text(ScreenCorner.BOTTOM_LEFT).startsWith("02:"));
        assertEquals("Sleep 6h 15m", edges.text(ScreenCorner.BOTTOM_RIGHT));
    }
}
