package watchface.digital.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.complication2.ScreenCorner;
import app.edge.complication.EdgeComplicationCurvedTextItem;
import app.edge.complication.EdgeComplicationManager;
import app.edge.complication.Edges;
import app.model.Models;
import app.resultxml.SimpleResultXmlData;
import app.watchface.complication.item.StepsComplication;
import app.watchface.complication.item.TimerComplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.provider.CompanionHelperProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class FaceSettingsTest {
  private static void writeResult(String color, String box, String topLeft) throws IOException {
    String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><WatchFace><Result>"
        + "<Item name=\"color\"><Selection id=\"" + color + "\"/></Item>"
        + "<Item name=\"complication-tl-edge\"><Selection id=\"" + topLeft + "\"/></Item>"
        + "<Item name=\"complication-box\"><Selection id=\"" + box + "\"/></Item>"
        + "</Result></WatchFace>";
    File file = new File(Face.context().getFilesDir(), "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml");
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(xml.getBytes(StandardCharsets.UTF_8));
    }
  }

  @Test
  public void drawsTheResultSelectionsAndRedrawsOnReload() throws IOException {
    writeResult("color_3", "box_steps", "edge_battery");
    Face f = new Face(10, 0, 0, false);
    int[] primary = ColorCustomizer.primaryColors;
    assertEquals(primary[1], f.face.dateComplication.currentColor);
    assertEquals(primary[1], f.face.edgeComplications.colors[ScreenCorner.TOP_LEFT.index()]);
    assertTrue(f.face.boxComplication instanceof StepsComplication);
    assertTrue(f.face.components.contains(f.face.boxComplication));
    assertEquals(EdgeComplicationManager.resolveContentType("edge_battery"), f.face.edgeComplications.contents[ScreenCorner.TOP_LEFT.index()]);

    StepsComplication oldBox = (StepsComplication) f.face.boxComplication;
    writeResult("color_4", "box_timer", "edge_hr");
    SimpleResultXmlData.sendReloadBroadcast(Face.context());
    Models.idle(1000);
    assertEquals(primary[2], f.face.dateComplication.currentColor);
    assertTrue(f.face.boxComplication instanceof TimerComplication);
    assertTrue(f.face.components.contains(f.face.boxComplication));
    assertFalse(f.face.components.contains(oldBox));
    assertEquals(EdgeComplicationManager.resolveContentType("edge_hr"), f.face.edgeComplications.contents[ScreenCorner.TOP_LEFT.index()]);
    assertEquals(primary[2], f.face.edgeComplications.colors[ScreenCorner.TOP_LEFT.index()]);
  }

  @Test
  public void theMediaCornerShowsTheRowPresentAtStart() throws IOException {
    Robolectric.setupContentProvider(CompanionHelperProvider.class, CompanionHelperProvider.AUTHORITY);
    Models.put(CompanionHelperProvider.AUTHORITY, "media_controller", "type", 1, "status", 2, "title", "Nocturne");
    writeResult("color_3", "box_steps", "edge_media_controller");
    Face f = new Face(10, 0, 0, false);
    EdgeComplicationCurvedTextItem corner = (EdgeComplicationCurvedTextItem) f.face.edgeComplications.getItems()[ScreenCorner.TOP_LEFT.index()];
    Models.await(() -> "Nocturne".equals(Edges.text(corner.textWidget.getText())));
    assertEquals("Nocturne, Paused", f.face.edgeComplications.renderers[ScreenCorner.TOP_LEFT.index()].getContentDescription());
  }
}
