package watchface.digital.items;

import androidx.wear.watchface.control.ControlService.BitmapSurface;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.SystemClock;

import ambient.offload.layout.DisplayOffloadManager;
import ambient.offload.service.DisplayOffloadSystemService;
import app.colors.names.ImageLoader;
import app.complication.item.ComplicationBaseItem;
import app.model.Models;
import app.resultxml.SimpleResultXmlData;
import app.span.layout.Node2;
import app.span.layout.TextNode;
import app.watchface.CanvasWatchFaceRenderer;
import app.widget.WatchElement;
import c.a0.g.l;
import com.google.android.clockwork.ambient.offload.IDisplayOffloadService;
import com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/** Test helper: the face's service bound as the system binds it, its engine drawing into a bitmap. */
public final class Face {
  /**
   * The face reads its selections from this file in the files dir; writeResult overwrites it.
   */
  private static final String RESULT = "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml";
  public final DisplayOffloadSystemService offload = new DisplayOffloadSystemService();
  public final BitmapSurface surface = new BitmapSurface(360, 360);
  public final l.WatchFaceEngine engine;
  public final DigitalModularWatchFace face;

  /** Sets the clock (which only moves forward) to 14 March 2030 at the given local time, then binds the service. */
  public Face(int hour, int minute, int second, boolean offloadFeature) {
    // The clock is set before the fresh hub, so the models start at this time.
    at(hour, minute, second);
    Models.freshHub();
    // Cleared so that a manager left over from an earlier Face is not reused.
    DisplayOffloadManager.instance = null;
    shadowOf(Models.context().getPackageManager()).setSystemFeature("com.google.clockwork.hardware.display_offload", offloadFeature);
    ShadowServiceManager.addBinderService("DisplayOffloadService", IDisplayOffloadService.class, offload);
    DigitalModularWatchFaceService service = Robolectric.buildService(DigitalModularWatchFaceService.class).create().get();
    engine = (l.WatchFaceEngine) service.onCreateEngine();
    engine.onCreate(surface);
    engine.onSurfaceCreated(surface);
    engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, 360, 360);
    engine.onVisibilityChanged(true);
    Models.idle(3000);
    // The face object is reached through the renderer's engine; the cast holds only for a
    // CanvasWatchFaceRenderer.
    face = (DigitalModularWatchFace) ((CanvasWatchFaceRenderer) engine.watchFace.renderer).engine;
  }

  /** Sets the clock (which only moves forward) to 14 March 2030 at the given local time and returns it. */
  public static long at(int hour, int minute, int second) {
    Calendar now = Calendar.getInstance();
    // getInstance uses the default time zone, so this is local time. Milliseconds are zeroed so
    // the returned value is a whole second.
    now.set(2030, Calendar.MARCH, 14, hour, minute, second);
    now.set(Calendar.MILLISECOND, 0);
    SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
    return now.getTimeInMillis();
  }

  public static Context context() {
    return Models.context();
  }

  /** Saves the result XML as the editor does: these selections, the other corners at their defaults. */
  public static void writeResult(String color, String box, String topLeft) throws IOException {
    // Only the colour, box and top-left choices vary; the other three corners always get the same
    // ids.
    String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><WatchFace><Result>"
        + "<Item name=\"color\"><Selection id=\"" + color + "\"/></Item>"
        + "<Item name=\"complication-tl-edge\"><Selection id=\"" + topLeft + "\"/></Item>"
        + "<Item name=\"complication-tr-edge\"><Selection id=\"edge_battery\"/></Item>"
        + "<Item name=\"complication-bl-edge\"><Selection id=\"edge_hr\"/></Item>"
        + "<Item name=\"complication-br-edge\"><Selection id=\"edge_uv_index\"/></Item>"
        + "<Item name=\"complication-box\"><Selection id=\"" + box + "\"/></Item>"
        + "</Result></WatchFace>";
    Files.write(new File(context().getFilesDir(), RESULT).toPath(), xml.getBytes(StandardCharsets.UTF_8));
  }

  /** Saves the result and lets the running face reload it, as after the editor or the companion saved it. */
  public void reload(String color, String box, String topLeft) throws IOException {
    writeResult(color, box, topLeft);
    // The face reloads on the broadcast, and the 1 s idle lets it rebuild before callers inspect
    // it.
    SimpleResultXmlData.sendReloadBroadcast(context());
    Models.idle(1000);
  }

  /** Chooses the box as the user does and returns the item the face built for it. */
  public ComplicationBaseItem box(String kind) throws IOException {
    // The colour and top-left are fixed, so between calls only the box changes.
    reload("color_1", kind, "edge_steps");
    return face.boxComplication;
  }

  /** The text of every shown text widget under the element, in tree order, joined by " | ". */
  public static String texts(WatchElement element) {
    StringBuilder out = new StringBuilder();
    collect(element.getWidget(), out);
    return out.toString();
  }

  private static void collect(FaceWidget widget, StringBuilder out) {
    // An invisible widget hides its whole subtree, so nothing under it is collected.
    if (!widget.getVisible()) return;
    if (widget instanceof TextWidget && ((TextWidget) widget).getText() != null) {
      StringBuilder text = new StringBuilder();
      for (Node2 node : ((TextWidget) widget).getText().nodes) {
        if (node instanceof TextNode) text.append(((TextNode) node).text);
      }
      // A widget whose nodes give no text adds nothing, not even a separator.
      if (text.length() > 0) out.append(out.length() > 0 ? " | " : "").append(text);
    }
    for (FaceWidget child : widget.getChildren()) collect(child, out);
  }

  /** The time the TimeItem's digit widgets show, as "HH:MM". */
  public String time() {
    TimeItem time = face.backgroundLayer;
    // Each digit is found by its image. A widget that matches no digit shows as -1, so "14:05"
    // would become something like "1-1:05".
    return "" + digit(time.hourTens) + digit(time.hourOnes) + ":" + digit(time.minuteTens) + digit(time.minuteOnes);
  }

  private static int digit(ImageWidget widget) {
    for (int d = 0; d < 10; d++) {
      // Loads each digit asset on every call and compares pixels with sameAs, stopping at the
      // first match.
      if (new ImageLoader(context()).loadBitmap("Time/informative_digital_time_num_0" + d + ".png").sameAs(widget.image)) {
        return d;
      }
    }
    return -1;
  }

}
