/*
 * Tracks which city one world clock slot shows and formats that city's current time. onCreate
 * reads the city once. onChangeNotifyStart registers a preference listener and reloads, and after
 * that any preference write runs reload, which notifies listeners only when the city or zone
 * differs from before. onChangeNotifyStop and onDestroy unregister the listener, and
 * launchCityChooser opens the outside activity that writes these preferences.
 */
package app.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.icu.text.TimeZoneNames;
import android.icu.util.TimeZone;
import android.icu.util.ULocale;
import android.text.format.DateFormat;

import app.colors.names.Logger;

import java.util.Date;
import java.util.Locale;

/**
 * The city of a world clock slot, kept per model name in the "world_clock" preferences that the
 * city chooser writes (keys name_city and name_zone). Without a choice it is the device's zone.
 * WORLDCLOCK_CITYINFO is notified when the choice changes while the model is notifying.
 */
public class WorldClockModel extends DataModel {
  private static final String TAG = "ModelWorldClock";
  /**
   * Every slot shares this one file, and each slot's keys are prefixed with its model name, such
   * as EDGE_TOP_LEFT_city.
   */
  public static final String PREFS = "world_clock";

  public static class CityInfo {
    public final String cityName;
    public final String timeZoneId;

    public CityInfo(String cityName, String timeZoneId) {
      this.cityName = cityName;
      this.timeZoneId = timeZoneId;
    }

    public String getCityName() {
      return cityName;
    }

    public String getDisplayName() {
      return cityName;
    }

    public String getTimeZoneId() {
      return timeZoneId;
    }

    public String getZonePath() {
      return timeZoneId;
    }

    @Override
    public String toString() {
      return "CityInfo{" + cityName + ", " + timeZoneId + "}";
    }
  }

  /**
   * Null until onCreate runs, and reload, copyCityInfo, formatTime and getScreenReaderDescription
   * all read it, so they expect onCreate to have run first.
   */
  public CityInfo cityInfo;
  public boolean listening = false;
  /**
   * Fires for any key in the shared file, including other slots' keys, and reload filters those
   * out by comparing results. It is kept in a field so the same instance can be unregistered
   * later.
   */
  public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
      (preferences, key) -> reload();

  public WorldClockModel(Context context, String name) {
    super(context, name);
  }

  public final SharedPreferences getPreferences() {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public final CityInfo readCityInfo() {
    SharedPreferences preferences = getPreferences();
    String zone = preferences.getString(name + "_zone", TimeZone.getDefault().getID());
    String city = preferences.getString(name + "_city", null);
    if (city == null) {
      // With no saved city, the ICU exemplar location name for the zone is used, and if ICU has
      // none, the zone ID itself becomes the name.
      city = TimeZoneNames.getInstance(ULocale.getDefault()).getExemplarLocationName(zone);
    }
    return new CityInfo(city == null ? zone : city, zone);
  }

  /**
   * Re-reads the city and notifies when it changed.
   */
  public final void reload() {
    CityInfo info = readCityInfo();
    // CityInfo defines no equals, so the string forms are compared. A move from Asia/Tokyo to
    // Europe/Paris changes the string and notifies, while a write to another slot's keys leaves it
    // equal and notifies nothing.
    if (!info.toString().equals(cityInfo.toString())) {
      cityInfo = info;
      notifyListeners(new ItemKey(ItemType.WORLDCLOCK_CITYINFO), new DynamicValue(cityInfo), false);
    }
  }

  public CityInfo copyCityInfo() {
    return new CityInfo(cityInfo.cityName, cityInfo.timeZoneId);
  }

  /**
   * The city's current time.
   */
  public String formatTime(boolean is24Hour) {
    // At 13:05 in the city's zone this gives "13:05" when is24Hour is true and "1:05 PM" when it
    // is false.
    SimpleDateFormat format = new SimpleDateFormat(is24Hour ? "HH:mm" : "h:mm a", Locale.getDefault());
    format.setTimeZone(TimeZone.getTimeZone(cityInfo.timeZoneId));
    return format.format(new Date(System.currentTimeMillis()));
  }

  public String getScreenReaderDescription() {
    return cityInfo.cityName + ", " + formatTime(DateFormat.is24HourFormat(context));
  }

  public Intent buildCityChooserIntent() {
    // FLAG_ACTIVITY_NEW_TASK is required because the model's context need not be an activity.
    return new Intent(Intent.ACTION_MAIN)
        .setPackage("com.samsung.android.watch.worldclock")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  public void launchCityChooser() {
    try {
      context.startActivity(buildCityChooserIntent());
    } catch (ActivityNotFoundException e) {
      Logger.warn(TAG, "no city chooser");
    }
  }

  /**
   * The argument is ignored, and this only re-reads the preferences.
   */
  public void rebindComplicationService(Context context) {
    reload();
  }

  @Override
  public void onCreate() {
    Logger.info(TAG, "create [" + name + "]");
    cityInfo = readCityInfo();
  }

  @Override
  public void onDestroy() {
    onChangeNotifyStop();
  }

  @Override
  public void onChangeNotifyStart() {
    if (!listening) {
      listening = true;
      getPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);
      // Picks up any choice written while nothing was listening.
      reload();
    }
  }

  @Override
  public void onChangeNotifyStop() {
    if (listening) {
      listening = false;
      getPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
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
