/*
 * Builds faces at fixed times, writing the system 12/24 setting first, and checks what the
 * defaults draw. That covers 24-hour time, the date text and colour, "No info" in the icon, a
 * weather box, four edge contents in slot order, and the complication ids. It then checks the
 * minute advancing, the colon blinking, and a switch to 12-hour mode without rebuilding. A
 * Japanese locale broadcast must turn 12:34 into 00:34.
 */
package watchface.digital.items;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import app.edge.complication.EdgeComplicationManager;
import app.model.Models;
import app.watchface.complication.item.WeatherComplication;
import com.samsung.android.watch.watchface.digitalmodular.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class FaceDrawTest {
  @Test
  public void drawsTheTimeDateIconBoxAndCornersFromTheSettingsDefaults() {
    // The setting is written before the face is built, so the first drawing is already in 24-hour
    // form.
    Settings.System.putString(Face.context().getContentResolver(), Settings.System.TIME_12_24, "24");
    Face f = new Face(21, 7, 30, false);
    assertEquals("21:07", f.time());
    // Spaces are stripped so the check holds however the date widget spaces the day name and the
    // day number.
    assertEquals("THU14", Face.texts(f.face.dateComplication).replace(" ", ""));
    assertEquals(Face.context().getColor(R.color.date_various_color), f.face.dateComplication.currentColor);
    assertEquals("No info", Face.texts(f.face.iconComplication));
    assertTrue(f.face.boxComplication instanceof WeatherComplication);
    // The expected contents are steps, battery, heart rate and UV index in slot order. The array
    // comparison fails on any reordering.
    assertArrayEquals(new Object[] {
        EdgeComplicationManager.resolveContentType("edge_steps"), EdgeComplicationManager.resolveContentType("edge_battery"),
        EdgeComplicationManager.resolveContentType("edge_hr"), EdgeComplicationManager.resolveContentType("edge_uv_index")},
        f.face.edgeComplications.contents);
    for (Object item : f.face.edgeComplications.getItems()) assertNotNull(item);
    // Key order is compared as well, so the complication map must iterate 101 to 104 before 1001.
    assertEquals(Arrays.asList(101, 102, 103, 104, 1001), Arrays.asList(f.engine.watchFace.complicationsManager.complications.keySet().toArray()));
    assertTrue(f.face.components.containsAll(Arrays.asList(f.face.dateComplication, f.face.iconComplication, f.face.boxComplication, f.face.backgroundLayer)));

    // After 60000 ms the time moves from 21:07 to 21:08.
    Models.idle(60_000);
    assertEquals("21:08", f.time());
    // The colon is visible here and hidden 500 ms later, so changing the blink timing breaks these
    // two checks.
    assertTrue(f.face.backgroundLayer.colon.getVisible());
    Models.idle(500);
    assertFalse(f.face.backgroundLayer.colon.getVisible());
    Settings.System.putString(Face.context().getContentResolver(), Settings.System.TIME_12_24, "12");
    Models.idle(1000);
    // In 12-hour form 21 becomes 9, padded to 09.
    assertEquals("09:08", f.time());
  }

  @Test
  public void aLocaleChangeToJapanShowsNoonAsZeroInTwelveHourMode() {
    Settings.System.putString(Face.context().getContentResolver(), Settings.System.TIME_12_24, "12");
    Face f = new Face(12, 34, 0, false);
    assertEquals("12:34", f.time());
    // The default locale is set before the broadcast so it is in place when the face handles the
    // change.
    Locale.setDefault(Locale.JAPAN);
    Face.context().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
    Models.idle(100);
    // In 12-hour mode under Locale.JAPAN, noon reads 00:34 instead of 12:34.
    assertEquals("00:34", f.time());
  }
}
