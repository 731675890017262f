/*
 * Checks that Application.onCreate configures the analytics stub with this application and sends
 * one status registering five setting keys under the shared preference. It also checks that
 * building a face logs screen WF201. Finally, changing the top-left edge and box complications
 * must store the chosen ids in that preference under WFS2011 and WFS2015.
 */
package watchface.digital.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import analytics.sdk.AnalyticsInstance;
import app.analytics.AnalyticsLogUtil;
import app.model.Models;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class FaceAnalyticsTest {
  @Test
  public void applicationConfiguresAnalyticsAndTheFaceLogsItsScreenAndStatus() {
    // Analytics keeps its state in statics across tests; start it as a fresh process would.
    AnalyticsLogUtil.statusInitialized = false;
    // Clearing the flag and calling onCreate by hand reruns the app's analytics setup. That makes
    // the stub instance hold this application, which assertSame checks below.
    Application app = (Application) Face.context();
    app.onCreate();
    Face f = new Face(10, 0, 0, false);
    AnalyticsInstance analytics = AnalyticsInstance.getInstance();
    assertSame(app, analytics.application);
    Set<String> keys = new HashSet<>(Arrays.asList("WFS2011", "WFS2012", "WFS2013", "WFS2014", "WFS2015"));
    // Only the first status sent is read, so it alone must carry all five keys; the set comparison
    // ignores their order.
    Map<String, Set<String>> status = analytics.statuses.get(0);
    assertEquals(keys, status.get("watch_face_sa_setting_status_shared_pref"));
    // Screen views are maps holding type "screen" and the screen id, the form ScreenViewBuilder
    // builds.
    assertTrue(analytics.events.stream().anyMatch(e -> "screen".equals(e.get("type")) && "WF201".equals(e.get("screenId"))));

    f.face.onPropertyChanged("complication-tl-edge", "edge_hr");
    f.face.onPropertyChanged("complication-box", "box_timer");
    // Property complication-tl-edge maps to key WFS2011 and complication-box to WFS2015. The
    // stored value is the chosen id itself, read back after Models.idle(500).
    Models.idle(500);
    assertEquals("edge_hr", app.getSharedPreferences("watch_face_sa_setting_status_shared_pref", 0).getString("WFS2011", null));
    assertEquals("box_timer", app.getSharedPreferences("watch_face_sa_setting_status_shared_pref", 0).getString("WFS2015", null));
  }
}
