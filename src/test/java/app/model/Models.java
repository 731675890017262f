package app.model;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helper: a fresh DataHub as the face starts it, and waiting for model threads. */
public final class Models {
  public static Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** Puts one row, given as column/value pairs, into a provider stand-in's table. */
  public static void put(String authority, String table, Object... pairs) {
    ContentValues values = new ContentValues();
    for (int i = 0; i < pairs.length; i += 2) {
      Object v = pairs[i + 1];
      if (v == null) values.putNull((String) pairs[i]);
      else if (v instanceof Long) values.put((String) pairs[i], (Long) v);
      else if (v instanceof Integer) values.put((String) pairs[i], (Integer) v);
      else values.put((String) pairs[i], String.valueOf(v));
    }
    context().getContentResolver().insert(Uri.parse("content://" + authority + "/" + table), values);
  }

  public static DataHub freshHub() {
    // Setting DataHub.instance to null drops the previous hub before init runs.
    DataHub.instance = null;
    // Marks user setup complete in secure settings before the new hub is initialised.
    Settings.Secure.putInt(context().getContentResolver(), Settings.Secure.USER_SETUP_COMPLETE, 1);
    DataHub.init(context());
    return DataHub.getInstance();
  }

  /** Registers a listener on the model for the type, asks for notification, and makes the face visible. */
  public static List<Object> listen(DataHub hub, DataModel model, ItemType... types) {
    List<Object> values = new ArrayList<>();
    for (ItemType type : types) {
      // Each call is recorded as "TYPE=value", e.g. "MINUTE=33", or as "TYPE=null" for a null
      // value.
      model.addListener(type, (key, value) -> values.add(key.getType() + "=" + (value == null ? null : value.asString())));
    }
    // Listeners are added before requestChangeNotify and onVisible, and the looper then advances
    // 250 ms before the list is returned.
    model.requestChangeNotify();
    hub.onVisible();
    idle(250);
    return values;
  }

  public static void idle(long millis) {
    // Runs the tasks posted to the main looper within the given span of virtual time.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
  }

  public static void await(BooleanSupplier condition) {
    // Runs up to 500 rounds, each advancing the looper 10 ms and sleeping 10 ms of real time so
    // other threads can progress. That gives about five seconds of real waiting before the final
    // check fails with "timed out".
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      idle(10);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out");
    }
  }
}
