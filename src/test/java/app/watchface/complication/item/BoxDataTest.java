/*
 * Builds a face whose box complications read seeded content-provider rows, a health call result, a
 * scheduled alarm clock and a saved world-clock city, then reads the text each box shows.
 * faceWithAllSources seeds every source first and constructs the Face last, so the face's first
 * load finds the data. The first test waits for each kind's expected text. For the personal kinds,
 * it then sets the lock state to check that the text disappears, and clears it to check that the
 * text returns. The second test builds a face with nothing seeded and checks that each kind the
 * settings offer ends with its empty text.
 */
package app.watchface.complication.item;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.complication.item.ComplicationBaseItem;
import app.model.Models;
import app.model.WorldClockModel;
import app.resultxml.SimpleResultXmlData;
import standin.provider.CompanionHelperProvider;
import standin.provider.HealthDataProvider;
import standin.provider.WatchCalendarProvider;
import standin.provider.WeatherProvider;
import watchface.digital.items.Face;

/** Each box kind chosen as the user chooses it, read from the item the running face built. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = {"app.watchface", "app.model"})
public class BoxDataTest {
  /** Rows for every box kind's source, as the weather, calendar, companion and health apps would serve them, then the face at 10:00 in 24-hour mode. */
  static Face faceWithAllSources() {
    // Epoch time of 10:00:00, the base for every time row below, so each offset becomes a fixed
    // clock text.
    long now = Face.at(10, 0, 0);
    Context context = Models.context();
    // Forcing 24-hour mode is what makes the times below read 11:00 and 13:30.
    Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
    // Registering each provider under its authority lets the face's queries on that authority
    // reach it.
    Robolectric.setupContentProvider(WeatherProvider.class, WeatherProvider.AUTHORITY);
    Robolectric.setupContentProvider(WatchCalendarProvider.class, WatchCalendarProvider.AUTHORITY);
    Robolectric.setupContentProvider(CompanionHelperProvider.class, CompanionHelperProvider.AUTHORITY);
    // The health provider's handle is kept because steps come from a call result rather than a
    // table row.
    HealthDataProvider health = Robolectric.setupContentProvider(HealthDataProvider.class, HealthDataProvider.AUTHORITY);
    String w = WeatherProvider.AUTHORITY;
    // Current weather row under key "k"; sunrise two hours before now and sunset two hours after,
    // that is 08:00 and 12:00.
    Models.put(w, "weatherinfo", "COL_WEATHER_KEY", "k", "COL_WEATHER_CONVERTED_ICON_NUM", 3, "COL_WEATHER_CURRENT_TEMP", "21",
        "COL_WEATHER_FEELSLIKE_TEMP", "19", "COL_WEATHER_TIMEZONE", "UTC",
        "COL_WEATHER_SUNRISE_TIME", now - 7200000L, "COL_WEATHER_SUNSET_TIME", now + 7200000L);
    // Five hourly rows from 10:00 to 14:00, with temperatures 11 to 15 and rain chances 10 to 50;
    // the first hour's 11 is the one the temperature box is checked for.
    for (int i = 0; i < 5; i++) {
      Models.put(w, "weatherinfo_hour", "COL_WEATHER_KEY", "k", "COL_HOURLY_TIME", now + i * 3600000L,
          "COL_HOURLY_CURRENT_TEMP", String.valueOf(11 + i), "COL_HOURLY_CONVERTED_ICON_NUM", 5, "COL_HOURLY_RAIN_PROBABILITY", 10 * (i + 1));
    }
    // Life-index rows share key "k" with the current row; the two carrying a level and text supply
    // the "Fair" and "Good" expected in the air-quality box.
    Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k", "COL_LIFE_INDEX_TYPE", 0, "COL_LIFE_INDEX_VALUE", "30");
    Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k", "COL_LIFE_INDEX_TYPE", 46, "COL_LIFE_INDEX_VALUE", "70");
    Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k", "COL_LIFE_INDEX_TYPE", 16, "COL_LIFE_INDEX_VALUE", "42", "COL_LIFE_INDEX_LEVEL", 2, "COL_LIFE_INDEX_TEXT", "Fair");
    Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k", "COL_LIFE_INDEX_TYPE", 17, "COL_LIFE_INDEX_VALUE", "17", "COL_LIFE_INDEX_LEVEL", 1, "COL_LIFE_INDEX_TEXT", "Good");
    // Event from now + 1 h to now + 75 min, i.e. 11:00 to 11:15, the range the calendar box must
    // show.
    Models.put(WatchCalendarProvider.AUTHORITY, "nextEvents", "eventId", 7L, "eventUid", "u7", "title", "Standup", "begin", now + 3600000L, "end", now + 4500000L);
    // A count of 3 is what gives the "3 reminders" text checked below.
    Models.put(CompanionHelperProvider.AUTHORITY, "reminder", "text", "Laundry", "alert_time", now + 3600000L, "count", 3, "intent", "");
    // 300000 ms start and 120000 ms remaining read as 05:00 and 02:00 in the timer box.
    Models.put(CompanionHelperProvider.AUTHORITY, "timer", "timer_start_status", 1, "time_start_time", 300000L, "timer_remaining_time", 120000L);
    Bundle steps = new Bundle();
    // Payload the provider returns for the "steps" call: 4200 taken of a 6000 goal.
    steps.putString("data", "{\"value\":4200,\"goal\":6000}");
    health.putCallResult("steps", steps);
    PendingIntent show = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    // Next alarm at now + 12600000 ms, 3.5 h after 10:00, so 13:30; one PendingIntent serves as
    // both show intent and operation.
    context.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(now + 12600000L, show), show);
    // commit writes synchronously, so the city is stored before the face is built.
    context.getSharedPreferences(WorldClockModel.PREFS, Context.MODE_PRIVATE).edit()
        .putString("default_city", "Tokyo").putString("default_zone", "Asia/Tokyo").commit();
    // The face comes last so that its first load sees every source seeded above.
    return new Face(10, 0, 0, false);
  }

  @Test
  public void eachKindShowsItsOwnDataAndHidesThePersonalOnesWhileLocked() throws Exception {
    Face f = faceWithAllSources();
    // The calendar box shows its event once the face has reloaded, with no wait on a model thread.
    assertEquals("Standup | 11:00~11:15", Face.texts(f.box("box_calendar")));
    // Each pair is a box kind and a substring its text must contain; calendar appears again with
    // only its title so it also goes through the lock check.
    String[][] expected = {
        {"box_air_quality", "Fair | Good"}, {"box_alarm", "Alarm | 13:30"}, {"box_detail_weather", "21 | 19 | 30%"},
        {"box_reminder", "3 reminders"}, {"box_steps", "6000 | 4200"}, {"box_temperature", "\u00b011\u00b0"},
        {"box_timer", "05:00 | 02:00"}, {"box_worldclock", "Tokyo"}, {"box_calendar", "Standup"}};
    // Kinds whose text must vanish while the device is locked.
    List<String> personal = List.of("box_alarm", "box_steps", "box_timer", "box_calendar", "box_reminder");
    for (String[] kind : expected) {
      ComplicationBaseItem item = f.box(kind[0]);
      // Waiting for the text first means a later missing text can only come from the lock, not
      // from data that had not yet arrived.
      Models.await(() -> Face.texts(item).contains(kind[1]));
      if (personal.contains(kind[0])) {
        // What the face does when the keyguard is up and the lock state hides information.
        f.face.updateDeviceLocked(true);
        // The failure message carries the actual text so a leak shows what was left on screen.
        assertFalse(kind[0] + ": " + Face.texts(item), Face.texts(item).contains(kind[1]));
        // Unlocking must bring the same text back, and leaves the face unlocked for the next kind
        // in the loop.
        f.face.updateDeviceLocked(false);
        assertTrue(kind[0], Face.texts(item).contains(kind[1]));
      }
    }
    // For these kinds only the leaving of "No info" and the presence of a digit are checked, not
    // an exact text.
    for (String kind : new String[] {"box_chance_of_rain", "box_sunrise", "box_weather"}) {
      ComplicationBaseItem item = f.box(kind);
      Models.await(() -> !Face.texts(item).contains("No info") && Face.texts(item).matches(".*\\d.*"));
    }
  }

  @Test
  public void eachKindTheSettingsOfferShowsItsEmptyTextWithoutData() throws Exception {
    // Nothing is seeded here, so each box can only show its empty text.
    Face f = new Face(10, 0, 0, false);
    Map<String, String> expected = new LinkedHashMap<>();
    expected.put("box_air_quality", "No info | No info");
    expected.put("box_alarm", "Alarm | No alarms");
    expected.put("box_calendar", "No upcoming events | Calendar");
    expected.put("box_chance_of_rain", "Chance of rain | No info");
    expected.put("box_detail_weather", "Detailed weather | No info");
    expected.put("box_reminder", "No reminders");
    expected.put("box_steps", "Steps");
    expected.put("box_sunrise", "No info | No info");
    expected.put("box_temperature", "Temperature | No info");
    expected.put("box_timer", "Timer | No timer set");
    expected.put("box_weather", "No info | Weather");
    // With no saved city, the world clock shows the default time zone's ID.
    expected.put("box_worldclock", TimeZone.getDefault().getID());
    // The settings offer the chooser's twelve boxes, no more.
    List<String> offered = new ArrayList<>(SimpleResultXmlData.candidatesByItem.get("complication-box"));
    // Sorting puts the offered kinds in alphabetical order, the same order the expected keys were
    // inserted in, so the lists compare equal exactly when the sets match.
    offered.sort(null);
    assertEquals(new ArrayList<>(expected.keySet()), offered);
    for (Map.Entry<String, String> kind : expected.entrySet()) {
      String shown = Face.texts(f.box(kind.getKey()));
      // Only the end of the text is compared, so anything shown before the empty text does not
      // fail the check.
      assertTrue(kind.getKey() + ": " + shown, shown.endsWith(kind.getValue()));
    }
  }
}
