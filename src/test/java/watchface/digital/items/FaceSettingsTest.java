package watchface.digital.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.complication2.ScreenCorner;
import app.edge.complication.EdgeComplicationManager;
import app.watchface.complication.item.ReminderComplication;
import app.watchface.complication.item.TimerComplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class FaceSettingsTest {
  @Test
  public void drawsTheResultSelectionsAndRedrawsOnReload() throws IOException {
    Face.writeResult("color_3", "box_reminder", "edge_battery");
    Face f = new Face(10, 0, 0, false);
    int[] primary = ColorCustomizer.primaryColors;
    assertEquals(primary[1], f.face.dateComplication.currentColor);
    assertEquals(primary[1], f.face.edgeComplications.colors[ScreenCorner.TOP_LEFT.index()]);
    assertTrue(f.face.boxComplication instanceof ReminderComplication);
    assertTrue(f.face.components.contains(f.face.boxComplication));
    assertEquals(EdgeComplicationManager.resolveContentType("edge_battery"), f.face.edgeComplications.contents[ScreenCorner.TOP_LEFT.index()]);

    ReminderComplication oldBox = (ReminderComplication) f.face.boxComplication;
    f.reload("color_3", "box_timer", "edge_hr");
    assertTrue(f.face.boxComplication instanceof TimerComplication);
    assertTrue(f.face.components.contains(f.face.boxComplication));
    assertFalse(f.face.components.contains(oldBox));
    assertEquals(EdgeComplicationManager.resolveContentType("edge_hr"), f.face.edgeComplications.contents[ScreenCorner.TOP_LEFT.index()]);
    // A colour chosen after the reminder box was swapped out reaches the face, not the old box.
    f.reload("color_4", "box_timer", "edge_hr");
    assertEquals(primary[2], f.face.dateComplication.currentColor);
    assertEquals(primary[2], f.face.edgeComplications.colors[ScreenCorner.TOP_LEFT.index()]);
  }
}
