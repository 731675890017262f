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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.complication.item.ComplicationBaseItem;
import app.model.Models;
import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;
import com.samsung.android.watch.watchface.widget.FaceWidget;

@RunWith(RobolectricTestRunner.class)
public class BoxTapTest {
  private static final String HEALTH = "com.samsung.android.wear.shealth";

  /** A tap in the middle of the box, in screen pixels, as the engine hands it to the root widget. */
  private static Intent tapBox(String kind) {
    ComplicationBaseItem item = BoxItems.show(kind);
    float scale = ComplicationBaseItem.getDisplayScale();
    FaceWidget root = item.getWidget().getParent();
    root.onTapCommand(2, Math.round(180 * scale), Math.round(263 * scale), System.currentTimeMillis());
    return shadowOf((Application) Models.context()).getNextStartedActivity();
  }

  @Test
  public void tapLaunchesTheKindsAppOrOffersItInTheStore() {
    Models.freshHub();
    ShadowApplication app = shadowOf((Application) Models.context());
    app.checkActivities(true);
    IntentFilter deepLink = new IntentFilter(Intent.ACTION_VIEW);
    deepLink.addDataScheme("samsunghealth");
    deepLink.addCategory(Intent.CATEGORY_DEFAULT);
    ComponentName healthApp = new ComponentName(HEALTH, HEALTH + ".Main");
    shadowOf(Models.context().getPackageManager()).addActivityIfNotPresent(healthApp);
    shadowOf(Models.context().getPackageManager()).addIntentFilterForActivity(healthApp, deepLink);

    Intent launched = tapBox("box_steps");
    assertEquals("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.pedometer&destination=main",
        launched.getDataString());

    shadowOf(Models.context().getPackageManager()).removeActivity(healthApp);
    Intent popup = tapBox("box_steps");
    assertEquals(GalaxyStoreAppInstallPopup.class.getName(), popup.getComponent().getClassName());

    Activity activity = Robolectric.buildActivity(GalaxyStoreAppInstallPopup.class, popup).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    app.checkActivities(false);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals("samsungapps://ProductDetail/" + HEALTH, store.getDataString());
  }
}
