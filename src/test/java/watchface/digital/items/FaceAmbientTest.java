/*
 * Checks the digital face's ambient path. Entering ambient brings the AmbientCover widget to full
 * alpha. With the fourth Face argument true, it also commits an offload layout to the recording
 * service: a background PNG, a ten-frame digit sprite sheet, and two strings bound to the hour and
 * the minute. Leaving ambient empties that layout and clears the cover. With the argument false,
 * the cover still appears but no layout is committed.
 */
package watchface.digital.items;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.model.Models;
import app.widget.AmbientCover;
import app.widget.WatchElement;
import com.google.android.clockwork.ambient.offload.types.OffloadString;
import com.google.android.clockwork.ambient.offload.types.PngResource;
import com.google.android.clockwork.ambient.offload.types.SpriteSheetPngResource;
import com.google.android.clockwork.ambient.offload.types.StringResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h360dp-mdpi", instrumentedPackages = {"app.watchface", "app.model"})
public class FaceAmbientTest {
  // Returns the alpha of the first AmbientCover among the face's components. A face without one
  // fails the test with an AssertionError rather than yielding a default.
  private static float coverAlpha(DigitalModularWatchFace face) {
    for (WatchElement element : face.components) {
      if (element instanceof AmbientCover) return ((AmbientCover) element).coverWidget.getAlpha();
    }
    throw new AssertionError("no cover");
  }

  @Test
  public void ambientFadesTheCoverAndSendsTheOffloadLayoutLeavingClearsIt() {
    Face f = new Face(10, 0, 0, true);
    f.engine.onAmbientModeChanged(true, 0);
    Models.idle(2000);
    // A delta of 0 demands exact full opacity, so a fade still in progress after Models.idle(2000)
    // fails here.
    assertEquals(1f, coverAlpha(f.face), 0f);

    // Only the first PNG resource of the committed layout is decoded. The recorder's get casts
    // each item, so a different type under this key would throw ClassCastException.
    Bitmap background = decode(f.offload.get("png_resource", PngResource.class).get(0).data);
    // The background holds the face without its drawn hour digits, and the colon drawn in.
    assertTrue(bright(f.surface.bitmap, 40, 160) > 500);
    assertEquals(0, bright(background, 40, 160));
    // Columns 175 to 185 lie between the hour and minute digits, so any bright pixel there comes
    // from the colon.
    assertTrue(bright(background, 175, 185) > 0);
    SpriteSheetPngResource sheet = f.offload.get("sprite_sheet_resource", SpriteSheetPngResource.class).get(0);
    // Ten frames match the ten characters of the family string, so the sheet's width must split
    // evenly. For example, a 400-pixel-wide sheet gives 40-pixel frames.
    assertEquals(10, sheet.frameCount);
    assertEquals("0123456789", sheet.fontInfo.family);
    assertEquals(0, decode(sheet.pngData).getWidth() % 10);
    List<StringResource> texts = f.offload.get("string_resource", StringResource.class);
    List<OffloadString> strings = f.offload.get("offload_string", OffloadString.class);
    // The lists are compared by index: the first string must be bound to time.hour12 and the
    // second to time.min, and each text resource carries the name of its string as its label.
    assertEquals(2, texts.size());
    assertArrayEquals(new String[] {"time.hour12"}, strings.get(0).values);
    assertArrayEquals(new String[] {"time.min"}, strings.get(1).values);
    assertEquals(strings.get(0).name, texts.get(0).text.label);
    assertEquals(strings.get(1).name, texts.get(1).text.label);
    // Only the hour text is checked to draw with the sprite sheet's font.
    assertEquals(sheet.id, texts.get(0).fontId);

    f.engine.onAmbientModeChanged(false, 0);
    Models.idle(2000);
    // The recording service empties its layout only in setMode, so this passes only if leaving
    // ambient reaches that call.
    assertFalse(f.offload.hasLayout());
    assertEquals(0f, coverAlpha(f.face), 0f);
  }

  @Test
  public void withoutTheDeviceFeatureNothingIsSent() {
    // The fourth argument is false, so the cover must still reach alpha 1 while no layout is
    // committed.
    Face f = new Face(10, 0, 0, false);
    f.engine.onAmbientModeChanged(true, 0);
    Models.idle(2000);
    assertEquals(1f, coverAlpha(f.face), 0f);
    assertFalse(f.offload.hasLayout());
  }

  private static int bright(Bitmap bitmap, int left, int right) {
    int count = 0;
    for (int x = left; x < right; x++) {
      for (int y = 130; y < 215; y++) {
        if (Color.red(bitmap.getPixel(x, y)) > 128) count++;
      }
    }
    return count;
  }

  private static Bitmap decode(byte[] png) {
    return BitmapFactory.decodeByteArray(png, 0, png.length);
  }
}
