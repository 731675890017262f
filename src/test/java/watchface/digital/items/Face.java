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
import app.model.Models;
import app.watchface.CanvasWatchFaceRenderer;
import c.a0.g.l;
import com.google.android.clockwork.ambient.offload.IDisplayOffloadService;
import com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService;
import com.samsung.android.watch.watchface.widget.ImageWidget;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Calendar;

/** Test helper: the face's service bound as the system binds it, its engine drawing into a bitmap. */
public final class Face {
  public final DisplayOffloadSystemService offload = new DisplayOffloadSystemService();
  public final BitmapSurface surface = new BitmapSurface(360, 360);
  public final l.WatchFaceEngine engine;
  public final DigitalModularWatchFace face;

  /** Sets the clock (which only moves forward) to 14 March 2030 at the given local time, then binds the service. */
  public Face(int hour, int minute, int second, boolean offloadFeature) {
    Calendar now = Calendar.getInstance();
    now.set(2030, Calendar.MARCH, 14, hour, minute, second);
    now.set(Calendar.MILLISECOND, 0);
    SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
    Models.freshHub();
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
    face = (DigitalModularWatchFace) ((CanvasWatchFaceRenderer) engine.watchFace.renderer).engine;
  }

  public static Context context() {
    return Models.context();
  }

  /** The time the TimeItem's digit widgets show, as "HH:MM". */
  public String time() {
    TimeItem time = face.backgroundLayer;
    return "" + digit(time.hourTens) + digit(time.hourOnes) + ":" + digit(time.minuteTens) + digit(time.minuteOnes);
  }

  private static int digit(ImageWidget widget) {
    for (int d = 0; d < 10; d++) {
      if (new ImageLoader(context()).loadBitmap("Time/informative_digital_time_num_0" + d + ".png").sameAs(widget.image)) {
        return d;
      }
    }
    return -1;
  }

}
