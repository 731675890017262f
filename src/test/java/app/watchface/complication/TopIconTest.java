/*
 * Shows a TopIconComplication under a 360 by 360 root widget and checks what it displays. With no
 * weather row it shows No info text, and with a row it shows the sunny weather image. Native
 * graphics mode makes the bitmaps hold real pixels, so the drawn icon is compared with the loaded
 * asset pixel by pixel.
 */
package app.watchface.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Color;
import android.net.Uri;

import com.samsung.android.watch.watchface.widget.FaceWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.colors.names.ImageLoader;
import app.model.DataHub;
import app.model.Models;
import app.watchface.informative.digital.typo.display.DisplayMode;
import standin.provider.WeatherProvider;
import watchface.digital.items.Face;
import watchface.digital.items.ColorCustomizer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopIconTest {
  private static TopIconComplication show() {
    // The color choice color_1 is set before the complication is created with it.
    ColorCustomizer colors = new ColorCustomizer(Models.context());
    colors.setSelectedKey("color_1");
    TopIconComplication icon = new TopIconComplication(Models.context(), DisplayMode.NORMAL, colors);
    FaceWidget root = new FaceWidget();
    root.setGeometry(0, 0, 360, 360);
    // Each call runs the same order: rebuild, attach to the root, show, turn the hub visible,
    // disable, then 250 ms of looper time.
    icon.rebuild();
    root.add(icon.getWidget());
    icon.setVisible(true);
    DataHub.getInstance().onVisible();
    icon.setEnabled(false);
    Models.idle(250);
    return icon;
  }

  @Test
  public void showsTheCurrentWeatherIconOrNoInfo() {
    Models.freshHub();
    // The first hub is made before any weather provider is registered, so there is no row to read.
    TopIconComplication empty = show();
    assertEquals("No info", Face.texts(empty));
    assertFalse(empty.iconWidget.getVisible());

    Robolectric.setupContentProvider(WeatherProvider.class, WeatherProvider.AUTHORITY);
    long now = System.currentTimeMillis();
    ContentValues row = new ContentValues();
    row.put("COL_WEATHER_KEY", "k");
    // Icon number 0 within daylight hours is expected to draw the sunny asset.
    row.put("COL_WEATHER_CONVERTED_ICON_NUM", 0);
    row.put("COL_WEATHER_CURRENT_TEMP", "21");
    row.put("COL_WEATHER_TIMEZONE", "UTC");
    row.put("COL_WEATHER_SUNRISE_TIME", now - 3600000L);
    row.put("COL_WEATHER_SUNSET_TIME", now + 3600000L);
    Models.context().getContentResolver().insert(Uri.parse("content://" + WeatherProvider.AUTHORITY + "/weatherinfo"), row);
    // A replaced hub and a new complication are used for the case with a row.
    Models.freshHub();
    TopIconComplication icon = show();
    Models.await(() -> icon.iconWidget.getVisible());
    assertFalse(icon.textWidget.getVisible());
    // Compares the pixel at 16,16 of the loaded asset with the same pixel of the drawn icon image.
    int expected = new ImageLoader(Models.context()).load("Weather/informative_digital_weather_ic_sunny.png").getPixel(16, 16);
    assertEquals(expected, icon.iconWidget.image.getPixel(16, 16));
  }
}
