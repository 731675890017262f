/*
 * Writes a settings result before the face starts, then reloads new ones. It checks that the
 * colour, box and edge choices reach the date, the box complication and the top-left edge slot,
 * and that a replaced box leaves components. A second test puts a media row into the companion
 * provider before the face is built. It checks that the top-left corner shows the title and
 * describes it as paused.
 */
package watchface.digital.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.complication2.ScreenCorner;
import app.edge.complication.EdgeComplicationCurvedTextItem;
import app.edge.complication.EdgeComplicationManager;
import app.edge.complication.Edges;
import app.model.Models;
import app.watchface.complication.item.ReminderComplication;
import app.watchface.complication.item.TimerComplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.provider.CompanionHelperProvider;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class FaceSettingsTest {
  @Test
  public void drawsTheResultSelectionsAndRedrawsOnReload() throws IOException {
    Face.writeResult("color_3", "box_reminder", "edge_battery");
    Face f = new Face(10, 0, 0, false);
    // Here color_3 gives primaryColors[1] and, further down, color_4 gives primaryColors[2].
    int[] primary = ColorCustomizer.primaryColors;
    assertEquals(primary[1], f.face.dateComplication.currentColor);
    // Only the top-left slot is read, both for colour and for the edge choice from the result.
    assertEquals(primary[1], f.face.edgeComplications.colors[ScreenCorner.TOP_LEFT.index()]);
    assertTrue(f.face.boxComplication instanceof ReminderComplication);
    assertTrue(f.face.components.contains(f.face.boxComplication));
    assertEquals(EdgeComplicationManager.resolveContentType("edge_battery"), f.face.edgeComplications.contents[ScreenCorner.TOP_LEFT.index()]);

    // The old box is kept so the test can prove reload removes it from components rather than only
    // adding the new one.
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

  @Test
  public void theMediaCornerShowsTheRowPresentAtStart() throws IOException {
    // The row is inserted before the face is built, so this covers data already present at start.
    Robolectric.setupContentProvider(CompanionHelperProvider.class, CompanionHelperProvider.AUTHORITY);
    // Status 2 is what the content description below reports as Paused.
    Models.put(CompanionHelperProvider.AUTHORITY, "media_controller", "type", 1, "status", 2, "title", "Nocturne");
    Face.writeResult("color_3", "box_steps", "edge_media_controller");
    Face f = new Face(10, 0, 0, false);
    EdgeComplicationCurvedTextItem corner = (EdgeComplicationCurvedTextItem) f.face.edgeComplications.getItems()[ScreenCorner.TOP_LEFT.index()];
    // Waits until the corner's text equals the title before the description is checked.
    Models.await(() -> "Nocturne".equals(Edges.text(corner.textWidget.getText())));
    // The description joins the title and the status with a comma and a space.
    assertEquals("Nocturne, Paused", f.face.edgeComplications.renderers[ScreenCorner.TOP_LEFT.index()].getContentDescription());
  }
}
