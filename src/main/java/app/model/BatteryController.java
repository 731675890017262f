/*
 * onCreate reads the sticky battery broadcast once without a receiver. After that, a receiver is
 * registered only while the model is both started and notifying. Each broadcast goes through
 * update, which derives percent and charging and notifies each key only when its value changed.
 * The registered flag makes register and unregister idempotent.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.colors.names.Logger;

/**
 * Battery level from the sticky ACTION_BATTERY_CHANGED broadcast. BATTERY_PERCENT and
 * BATTERY_CHARGING_STATUS are notified when they change while the model is started and
 * notifying.
 */
public class BatteryController extends DataModel {
  private static final String TAG = "ModelBattery";

  public int percent = 0;
  public boolean charging = false;
  public boolean registered = false;
  public final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      update(intent);
    }
  };

  public BatteryController(Context context, String name) {
    super(context, name);
  }

  @Override
  public void onCreate() {
    Logger.info(TAG, "create");
    // With a null receiver, registerReceiver returns the current sticky intent and registers
    // nothing.
    update(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
  }

  @Override
  public void onDestroy() {
    unregisterReceiver();
  }

  public final void update(Intent intent) {
    // A null intent, as when no sticky broadcast exists, leaves the previous values in place.
    if (intent == null) {
      return;
    }
    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    // Example: level 45 of scale 50 gives 90. A missing level or a scale of 0 or less gives 0.
    int newPercent = level < 0 || scale <= 0 ? 0 : Math.round(level * 100f / scale);
    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    // A FULL status also counts as charging. Every other status counts as not charging.
    boolean newCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    // Each key is notified separately, and only on its own change.
    if (newPercent != percent) {
      percent = newPercent;
      notifyListeners(new ItemKey(ItemType.BATTERY_PERCENT), new DynamicValue(percent), false);
    }
    if (newCharging != charging) {
      charging = newCharging;
      notifyListeners(new ItemKey(ItemType.BATTERY_CHARGING_STATUS), new DynamicValue(charging), false);
    }
  }

  public int getBatteryPercent() {
    return percent;
  }

  public int getPercent() {
    return percent;
  }

  public String getBatteryDescription() {
    return percent + "%";
  }

  public final void registerReceiver() {
    if (!registered && isNotifying() && isStarted()) {
      registered = true;
      // With a receiver, registerReceiver also returns the sticky intent, so the state catches up
      // at registration.
      update(context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }
  }

  public final void unregisterReceiver() {
    if (registered) {
      registered = false;
      context.unregisterReceiver(receiver);
    }
  }

  @Override
  public void onStart() {
    registerReceiver();
  }

  @Override
  public void onStop() {
    unregisterReceiver();
  }

  @Override
  public void onChangeNotifyStart() {
    registerReceiver();
  }

  @Override
  public void onChangeNotifyStop() {
    unregisterReceiver();
  }

  @Override
  public void onListenerAdded(ItemType type) {
  }

  @Override
  public void onListenerRemoved(ItemType type) {
  }
}
