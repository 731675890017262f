package app.edge.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;

import app.model.ComplicationType;
import app.model.DataHub;
import app.model.MediaControllerModel;
import app.model.Models;
import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;
import standin.provider.CompanionHelperProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Taps on the corner slots, found by the framework through the slots' tap filters. */
@RunWith(RobolectricTestRunner.class)
public class EdgeTapTest {
    /**
     * Full 360 by 360 bounds are handed to the hit test, so x and y are screen pixels. The values
     * 40 or 320 and 100 or 260 fall in the four corners.
     */
    private static final Rect SCREEN = new Rect(0, 0, 360, 360);

    /**
     * Hit-tests the point, taps the slot found, then advances the main looper 1100 ms so that work
     * posted by the tap runs before the caller checks. A point outside every slot makes
     * getComplicationAt return null, and the .id access then throws.
     */
    private static void tap(c.a0.g.f_2 slots, int x, int y) {
        slots.onComplicationTapped(slots.getComplicationAt(SCREEN, x, y).id);
        Models.idle(1100);
    }

    @Test
    public void tapLaunchesTheKindsAppOrTheStorePopupOrTheProviderCall() {
        Application app = (Application) Models.context();
        // With activity checking on, Robolectric throws when a started intent resolves to no
        // activity, so the store popup activity is installed first.
        shadowOf(app).checkActivities(true);
        Edges.install(new ComponentName(app, GalaxyStoreAppInstallPopup.class), Intent.ACTION_MAIN);
        Edges edges = new Edges().start("edge_running", "edge_media_controller", "edge_bixby", "edge_battery");
        c.a0.g.f_2 slots = new c.a0.g.f_2(edges.manager.getComplications(), null);
        slots.setup(edges.manager);
        edges.manager.setPreviewMode(false);
        DataHub.getInstance().onVisible();
        Models.put(CompanionHelperProvider.AUTHORITY, "media_controller", "type", 1, "status", 2, "title", "Song");
        MediaControllerModel media = (MediaControllerModel) DataHub.getInstance().getModel(ComplicationType.MEDIACONTROLLER);
        // The test waits until the media model reports status 2 from the inserted row before any
        // tap.
        Models.await(() -> media.getStatus() == 2);
        Models.idle(100);

        // Top-left is edge_running. The health package is never installed here, so the tap opens
        // the store popup naming that package.
        tap(slots, 40, 100);
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(GalaxyStoreAppInstallPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals("com.samsung.android.wear.shealth", popup.getStringExtra("extra_package_name"));

        tap(slots, 320, 100);
        Models.await(() -> edges.companion.calls.contains("playMedia"));
        tap(slots, 40, 260);
        assertTrue(edges.companion.calls.toString(), edges.companion.calls.contains("bixby_launch"));

        // The battery corner's target activity is installed only now, with the default category,
        // so the intent that the bottom-right tap starts can resolve.
        Edges.install(new ComponentName("com.samsung.android.batterysavingsettings", "Battery"), "com.samsung.android.watch.ACTION_BATTERY",
                Intent.CATEGORY_DEFAULT);
        tap(slots, 320, 260);
        assertEquals("com.samsung.android.watch.ACTION_BATTERY", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void cornerTakesTapsOnItsRingAndNoneInside() {
        // All four corners are empty. The point 70,140 lands on slot 101, while 85,160, a little
        // further toward the center, hits no slot.
        c.a0.g.f_2 slots = new c.a0.g.f_2(new Edges().start("none", "none", "none", "none").manager.getComplications(), null);
        assertEquals(101, slots.getComplicationAt(SCREEN, 70, 140).id);
        assertNull(slots.getComplicationAt(SCREEN, 85, 160));
    }
}
