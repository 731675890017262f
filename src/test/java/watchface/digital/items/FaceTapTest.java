/*
 * Drives taps and touches through the engine and checks the results. A wallpaper tap on the box
 * starts the weather detail activity, and a tap on the top-left corner starts an activity and logs
 * WF2011. A touch logs WF2016, and an ambient update after 120000 ms in ambient redraws 12:07 as
 * 12:09.
 */
package watchface.digital.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import analytics.sdk.AnalyticsInstance;
import app.model.Models;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class FaceTapTest {
  // Scans every event recorded so far by the analytics instance for a matching eventId, so an
  // event logged earlier in the same test also counts.
  private static boolean logged(String eventId) {
    for (Map<String, String> event : AnalyticsInstance.getInstance().events) {
      if (eventId.equals(event.get("eventId"))) return true;
    }
    return false;
  }

  @Test
  public void boxTapLaunchesItsAppAndCornerTapGoesThroughItsSlot() {
    Face f = new Face(10, 0, 0, false);
    Application app = (Application) Face.context();
    // Point (180, 263) is where this test hits the box, and the tap arrives as a wallpaper command
    // rather than through engine.tap.
    f.engine.onCommand("android.wallpaper.tap", 180, 263, 0, null, false);
    Models.idle(2000);
    Intent box = shadowOf(app).getNextStartedActivity();
    // The default box is the weather complication, hence its detail action.
    assertEquals("com.samsung.android.weather.intent.action.DETAIL", box.getAction());

    // Tap type 2 at (60, 60) falls in the top-left corner and is sent through engine.tap rather
    // than a command.
    f.engine.tap(2, 60, 60);
    Models.idle(2000);
    assertNotNull(shadowOf(app).getNextStartedActivity());
    assertTrue(logged("WF2011"));
  }

  @Test
  public void theSystemsTouchReachesTheFaceAndItsAmbientUpdateRedrawsTheTime() {
    Face f = new Face(12, 7, 0, false);
    f.engine.onCommand("android.wallpaper.touch", 180, 70, 0, null, false);
    Models.idle(2000);
    assertTrue(logged("WF2016"));
    f.engine.onAmbientModeChanged(true, 0);
    // Two minutes in ambient move 12:07 to 12:09, and the AMBIENT_UPDATE command is expected to
    // bring the drawn time up to date.
    Models.idle(120000);
    f.engine.onCommand("com.google.android.wearable.action.AMBIENT_UPDATE", 0, 0, 0, null, false);
    Models.idle(100);
    assertEquals("12:09", f.time());
  }
}
