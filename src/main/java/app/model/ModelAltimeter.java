/*
 * Derives the unit from the default locale's country. It reads the unit in onCreate and re-reads
 * it on ACTION_LOCALE_CHANGED. The receiver is registered only between onChangeNotifyStart and
 * onChangeNotifyStop, regardless of onStart and onStop. The registered flag makes both idempotent,
 * and onDestroy reuses the stop path.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.colors.names.Logger;

import java.util.Locale;

/**
 * Pressure unit for the barometer: inHg in the US, hPa elsewhere. ALTIMETER_UNIT is notified when
 * a locale change moves it.
 */
public class ModelAltimeter extends AltimeterData {
  private static final String TAG = "ModelAltimeter";

  /**
   * Null until onCreate runs.
   */
  public String unit;
  public boolean registered = false;
  public final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String newUnit = readUnit();
      // Calls equals on newUnit, which is never null, so it works even before unit is set.
      // Listeners hear only when the country moves into or out of US.
      if (!newUnit.equals(unit)) {
        unit = newUnit;
        notifyListeners(new ItemKey(ItemType.ALTIMETER_UNIT), new DynamicValue(unit), false);
      }
    }
  };

  public ModelAltimeter(Context context, String name) {
    super(context, name);
  }

  public static String readUnit() {
    // Only the country code counts: en_US and es_US give inHg, en_GB gives hPa.
    return "US".equals(Locale.getDefault().getCountry()) ? "inHg" : "hPa";
  }

  @Override
  public void onCreate() {
    Logger.info(TAG, "create");
    unit = readUnit();
  }

  @Override
  public void onDestroy() {
    onChangeNotifyStop();
  }

  @Override
  public String getPressureUnit() {
    return unit;
  }

  @Override
  public void onChangeNotifyStart() {
    if (!registered) {
      registered = true;
      context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }
  }

  @Override
  public void onChangeNotifyStop() {
    if (registered) {
      registered = false;
      context.unregisterReceiver(receiver);
    }
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onListenerAdded(ItemType type) {
  }

  @Override
  public void onListenerRemoved(ItemType type) {
  }
}
