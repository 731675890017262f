package app.watchface.complication.item;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.complication.item.ComplicationBaseItem;
import app.model.AlarmData;
import app.model.Models;
import app.model.WorldClockModel;
import standin.provider.CompanionHelperProvider;
import standin.provider.HealthDataProvider;
import standin.provider.WatchCalendarProvider;
import standin.provider.WeatherProvider;

@RunWith(RobolectricTestRunner.class)
public class BoxDataTest {
  /** Rows for every box kind's source, as the weather, calendar, companion and health apps would serve them. */
  static long putAllSources() {
    Context context = Models.context();
    Robolectric.setupContentProvider(WeatherProvider.class, WeatherProvider.AUTHORITY);
    Robolectric.setupContentProvider(WatchCalendarProvider.class, WatchCalendarProvider.AUTHORITY);
    Robolectric.setupContentProvider(CompanionHelperProvider.class, CompanionHelperProvider.AUTHORITY);
    HealthDataProvider health = Robolectric.setupContentProvider(HealthDataProvider.class, HealthDataProvider.AUTHORITY);
    long now = System.currentTimeMillis();
    long hour = now - now % 3600000L;
    String w = WeatherProvider.AUTHORITY;
    Models.put(w, "weatherinfo", "COL_WEATHER_KEY", "k", "COL_WEATHER_CONVERTED_ICON_NUM", 3, "COL_WEATHER_CURRENT_TEMP", "21",
        "COL_WEATHER_FEELSLIKE_TEMP", "19", "COL_WEATHER_TIMEZONE", "UTC",
        "COL_WEATHER_SUNRISE_TIME", hour - 7200000L, "COL_WEATHER_SUNSET_TIME", hour + 7200000L);
    for (int i = 0; i < 5; i++) {
      Models.put(w, "weatherinfo_hour", "COL_WEATHER_KEY", "k", "COL_HOURLY_TIME", hour + i * 3600000L,
          "COL_HOURLY_CURRENT_TEMP", String.valueOf(11 + i), "COL_HOURLY_CONVERTED_ICON_NUM", 5, "COL_HOURLY_RAIN_PROBABILITY", 10 * (i + 1));
    }
    Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k", "COL_LIFE_INDEX_TYPE", 0, "COL_LIFE_INDEX_VALUE", "30");
    Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k", "COL_LIFE_INDEX_TYPE", 46, "COL_LIFE_INDEX_VALUE", "70");
    Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k", "COL_LIFE_INDEX_TYPE", 16, "COL_LIFE_INDEX_VALUE", "42", "COL_LIFE_INDEX_LEVEL", 2, "COL_LIFE_INDEX_TEXT", "Fair");
    Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k", "COL_LIFE_INDEX_TYPE", 17, "COL_LIFE_INDEX_VALUE", "17", "COL_LIFE_INDEX_LEVEL", 1, "COL_LIFE_INDEX_TEXT", "Good");
    Models.put(WatchCalendarProvider.AUTHORITY, "nextEvents", "eventId", 7L, "eventUid", "u7", "title", "Standup", "begin", now + 3600000L, "end", now + 4500000L);
    Models.put(CompanionHelperProvider.AUTHORITY, "reminder", "text", "Laundry", "alert_time", now + 3600000L, "count", 3, "intent", "");
    Models.put(CompanionHelperProvider.AUTHORITY, "timer", "timer_start_status", 1, "time_start_time", 300000L, "timer_remaining_time", 120000L);
    Bundle steps = new Bundle();
    steps.putString("data", "{\"value\":4200,\"goal\":6000}");
    health.putCallResult("steps", steps);
    long alarm = now + 7200000L;
    PendingIntent show = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    context.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(alarm, show), show);
    context.getSharedPreferences(WorldClockModel.PREFS, Context.MODE_PRIVATE).edit()
        .putString("default_city", "Tokyo").putString("default_zone", "Asia/Tokyo").commit();
    Models.freshHub();
    return alarm;
  }

  private static void assertShows(String kind, String expected) {
    ComplicationBaseItem item = BoxItems.show(kind);
    Models.await(() -> BoxItems.texts(item).contains(expected));
  }

  @Test
  public void eachKindShowsItsOwnDataFromItsSource() {
    long alarm = putAllSources();
    assertShows("box_air_quality", "Fair | Good");
    assertShows("box_alarm", "Alarm | " + AlarmData.formatTime(alarm));
    assertShows("box_calendar", "Standup");
    assertShows("box_detail_weather", "21 | 19 | 30%");
    assertShows("box_reminder", "3 reminders");
    assertShows("box_steps", "6000 | 4200");
    assertShows("box_temperature", "\u00b011\u00b0");
    assertShows("box_timer", "05:00 | 02:00");
    assertShows("box_worldclock", "Tokyo");
    for (String kind : new String[] {"box_chance_of_rain", "box_sunrise", "box_weather"}) {
      ComplicationBaseItem item = BoxItems.show(kind);
      Models.await(() -> !BoxItems.texts(item).contains("No info") && BoxItems.texts(item).matches(".*\\d.*"));
    }
  }

  @Test
  public void eachKindShowsItsEmptyTextWithoutData() {
    Models.freshHub();
    String[][] expected = {
        {"box_air_quality", "No info | No info"}, {"box_alarm", "Alarm | No alarms"},
        {"box_calendar", "No upcoming events | Calendar"}, {"box_chance_of_rain", "Chance of rain | No info"},
        {"box_d_day", "Day counter | No info"}, {"box_detail_weather", "Detailed weather | No info"},
        {"box_reminder", "No reminders"}, {"box_steps", "Steps"}, {"box_sunrise", "No info | No info"},
        {"box_temperature", "Temperature | No info"}, {"box_timer", "Timer | No timer set"},
        {"box_weather", "No info | Weather"}, {"box_worldclock", TimeZone.getDefault().getID()}};
    for (String[] kind : expected) {
      String shown = BoxItems.texts(BoxItems.show(kind[0]));
      assertTrue(kind[0] + ": " + shown, shown.endsWith(kind[1]));
    }
  }
}
