/*
 * The first test leaves the edges in their starting preview mode and compares them with the
 * preview battery and weather models. The second leaves preview, dims the edges and changes the
 * timer through its content provider, then checks that the shown title holds until the edges are
 * undimmed.
 */
package app.edge.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.net.Uri;

import app.complication2.ScreenCorner;
import app.model.BatteryPreviewModel;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.ItemType;
import app.model.Models;
import app.model.PreviewWeatherData;
import app.model.TimerModel;
import standin.provider.CompanionHelperProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ambient dimming and preview mode, as the face switches them on the edge manager. */
@RunWith(RobolectricTestRunner.class)
public class EdgeModesTest {
    @Test
    public void previewShowsThePreviewModelsValues() {
        // The two candidates fill the top left and top right corners in that order, as the
        // assertions read them.
        Edges edges = new Edges().start("edge_battery", "edge_feel_like_temp");
        DataHub hub = DataHub.getInstance();
        // The expected values come from the preview models themselves rather than from fixed
        // numbers.
        int level = ((BatteryPreviewModel) hub.getModel(ComplicationType.PREVIEW_BATTERY)).getBatteryLevel();
        float feelsLike = ((PreviewWeatherData) hub.getModel(ComplicationType.PREVIEW_WEATHER)).getFeelsLikeTemperature();

        assertEquals(level + "%", ((EdgeComplicationRangedValueItem) edges.item(ScreenCorner.TOP_LEFT)).title);
        // The cast drops the fraction, so a feels-like value of 23.7 would be expected as 23°.
        assertTrue(edges.text(ScreenCorner.TOP_RIGHT), edges.text(ScreenCorner.TOP_RIGHT).endsWith((int) feelsLike + "\u00b0"));
    }

    @Test
    public void dimmedEdgesHoldTheirValueUntilUndimmed() {
        Uri timerUri = Uri.parse("content://" + CompanionHelperProvider.AUTHORITY + "/timer");
        Edges edges = new Edges();
        Models.put(CompanionHelperProvider.AUTHORITY, "timer", "timer_start_status", 1, "time_start_time", 300000L,
                "timer_remaining_time", 120000L);
        edges.start("edge_timer");
        edges.manager.setPreviewMode(false);
        TimerModel timer = (TimerModel) DataHub.getInstance().getModel(ComplicationType.TIMER);
        Models.listen(DataHub.getInstance(), timer, ItemType.TIMER_STATUS);
        // Waits until the edge has caught up with the model before recording its title.
        Models.await(() -> timer.getRemainingTimeText().equals(((EdgeComplicationRangedValueItem) edges.item(ScreenCorner.TOP_LEFT)).title));
        EdgeComplicationRangedValueItem item = (EdgeComplicationRangedValueItem) edges.item(ScreenCorner.TOP_LEFT);
        String shown = item.title;

        edges.manager.setDimmed(true);
        ContentValues later = new ContentValues();
        later.put("timer_remaining_time", 60000L);
        Models.context().getContentResolver().update(timerUri, later, null, null);
        Models.await(() -> !shown.equals(timer.getRemainingTimeText()));
        // Gives any posted update time to land before checking that the title did not change.
        Models.idle(100);
        assertEquals(shown, item.title);

        edges.manager.setDimmed(false);
        // Checked without waiting, so undimming has to apply the latest value right away.
        assertEquals(timer.getRemainingTimeText(), item.title);
    }
}
