/*
 * Taps the steps box through the engine's wallpaper tap command and checks where the tap leads.
 * While the health app's activity and its deep-link filter are registered, the started intent
 * carries the pedometer deep link. Once that activity is removed, the tap starts the store install
 * popup. Building that popup and clicking its positive button starts a store product-detail intent
 * for the same package. tapBox plays the whole round trip of tap, face hidden and face shown
 * before it reads the next started activity.
 */
package app.watchface.complication.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.model.Models;
import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;
import watchface.digital.items.Face;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class BoxTapTest {
  // Health app package, used for its component and for the store URI checked at the end.
  private static final String HEALTH = "com.samsung.android.wear.shealth";

  /** A tap in the middle of the box, as the system sends it to the face's engine; the started app then covers the face until the user comes back. */
  private static Intent tapBox(Face f) {
    // Tap command at 180, 263, the middle of the box on the face.
    f.engine.onCommand("android.wallpaper.tap", 180, 263, 0, null, false);
    // Hiding and then showing the face plays the launched app covering it and the user coming
    // back.
    f.engine.onVisibilityChanged(false);
    f.engine.onVisibilityChanged(true);
    Models.idle(1000);
    return shadowOf((Application) Models.context()).getNextStartedActivity();
  }

  @Test
  public void tapLaunchesTheKindsAppOrOffersItInTheStore() throws Exception {
    Face f = new Face(10, 0, 0, false);
    // Chooses the steps kind for the box, so the tap goes to the steps target.
    f.box("box_steps");
    ShadowApplication app = shadowOf((Application) Models.context());
    // With activity checking on, starting an intent that no activity resolves fails, so the deep
    // link can launch only while the filter below is registered.
    app.checkActivities(true);
    IntentFilter deepLink = new IntentFilter(Intent.ACTION_VIEW);
    deepLink.addDataScheme("samsunghealth");
    // CATEGORY_DEFAULT is needed for an implicit startActivity to match the filter.
    deepLink.addCategory(Intent.CATEGORY_DEFAULT);
    ComponentName healthApp = new ComponentName(HEALTH, HEALTH + ".Main");
    shadowOf(Models.context().getPackageManager()).addActivityIfNotPresent(healthApp);
    shadowOf(Models.context().getPackageManager()).addIntentFilterForActivity(healthApp, deepLink);

    Intent launched = tapBox(f);
    assertEquals("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.pedometer&destination=main",
        launched.getDataString());

    // Removing the activity makes the deep link unresolvable, so the second tap must fall back to
    // the popup.
    shadowOf(Models.context().getPackageManager()).removeActivity(healthApp);
    Intent popup = tapBox(f);
    assertEquals(GalaxyStoreAppInstallPopup.class.getName(), popup.getComponent().getClassName());

    Activity activity = Robolectric.buildActivity(GalaxyStoreAppInstallPopup.class, popup).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Checking is turned off so the store intent can start although no store activity is
    // registered.
    app.checkActivities(false);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the click's handler before the started activity is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals("samsungapps://ProductDetail/" + HEALTH, store.getDataString());
  }
}
