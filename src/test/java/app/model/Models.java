package app.model;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

  public static DataHub freshHub() {
    DataHub.instance = null;
    Settings.Secure.putInt(context().getContentResolver(), Settings.Secure.USER_SETUP_COMPLETE, 1);
    DataHub.init(context());
    return DataHub.getInstance();
  }

  /** Registers a listener on the model for the type, asks for notification, and makes the face visible. */
  public static List<Object> listen(DataHub hub, DataModel model, ItemType... types) {
    List<Object> values = new ArrayList<>();
    for (ItemType type : types) {
      model.addListener(type, (key, value) -> values.add(key.getType() + "=" + (value == null ? null : value.asString())));
    }
    model.requestChangeNotify();
    hub.onVisible();
    idle(250);
    return values;
  }

  public static void idle(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
  }

  public static void await(BooleanSupplier condition) {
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
