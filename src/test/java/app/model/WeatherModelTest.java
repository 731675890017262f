package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.provider.WeatherProvider;

@RunWith(RobolectricTestRunner.class)
public class WeatherModelTest {
  @Test
  public void weatherComesFromProviderRowsAfterSync() {
    Robolectric.setupContentProvider(WeatherProvider.class, WeatherProvider.AUTHORITY);
    DataHub hub = Models.freshHub();
    WeatherModel weather = (WeatherModel) hub.getModel(ComplicationType.WEATHER);
    List<Object> seen = Models.listen(hub, weather, ItemType.WEATHER_CURRENT_TEMPERATURE);
    // Waits until fetchTask is null. With the provider still empty, the icon number is then 999.
    Models.await(() -> weather.fetchTask == null);
    assertEquals(999, weather.getIconNumber());
    // Clearing drops values from the empty fetch, so the await below can only match the synced
    // row.
    seen.clear();

    long now = System.currentTimeMillis();
    // Sunrise an hour before now and sunset an hour after place now inside daylight, which
    // isDaytime reflects.
    Models.put(WeatherProvider.AUTHORITY, "weatherinfo", "COL_WEATHER_KEY", "k1", "COL_WEATHER_CONVERTED_ICON_NUM", 3,
        "COL_WEATHER_CURRENT_TEMP", "21", "COL_WEATHER_TIMEZONE", "UTC",
        "COL_WEATHER_SUNRISE_TIME", now - 3600000L, "COL_WEATHER_SUNSET_TIME", now + 3600000L);
    Models.put(WeatherProvider.AUTHORITY, "weatherinfo_hour", "COL_WEATHER_KEY", "k1", "COL_HOURLY_TIME", now + 3600000L,
        "COL_HOURLY_CURRENT_TEMP", "19", "COL_HOURLY_CONVERTED_ICON_NUM", 5, "COL_HOURLY_RAIN_PROBABILITY", 40);
    // This hourly row belongs to another key, so only the k1 row counts and the forecast list has
    // one entry.
    Models.put(WeatherProvider.AUTHORITY, "weatherinfo_hour", "COL_WEATHER_KEY", "other", "COL_HOURLY_TIME", now, "COL_HOURLY_CURRENT_TEMP", "1");
    // Life index type 0 feeds the day chance of rain (30), and type 1 feeds the UV level and text
    // (6, High). Type 16 feeds the fine dust value (42), as asserted below.
    Models.put(WeatherProvider.AUTHORITY, "weatherinfo_life", "COL_WEATHER_KEY", "k1", "COL_LIFE_INDEX_TYPE", 0, "COL_LIFE_INDEX_VALUE", "30");
    Models.put(WeatherProvider.AUTHORITY, "weatherinfo_life", "COL_WEATHER_KEY", "k1", "COL_LIFE_INDEX_TYPE", 1, "COL_LIFE_INDEX_VALUE", "6",
        "COL_LIFE_INDEX_LEVEL", 3, "COL_LIFE_INDEX_TEXT", "High");
    Models.put(WeatherProvider.AUTHORITY, "weatherinfo_life", "COL_WEATHER_KEY", "k1", "COL_LIFE_INDEX_TYPE", 16, "COL_LIFE_INDEX_VALUE", "42",
        "COL_LIFE_INDEX_LEVEL", 2, "COL_LIFE_INDEX_TEXT", "Fair");
    Models.context().sendBroadcast(new Intent("com.samsung.android.watch.weather.action.WEATHER_DATA_SYNC"));
    // The temperature text "21" reaches the listener as the float 21.0.
    Models.await(() -> seen.contains("WEATHER_CURRENT_TEMPERATURE=21.0"));

    assertEquals(21f, weather.getCurrentTemperature(), 0.01f);
    assertEquals(3, weather.getIconNumber());
    assertTrue(weather.isDaytime());
    assertEquals(1, weather.getHourlyForecasts().size());
    assertEquals(40, weather.getHourlyForecasts().get(0).rainProbability);
    assertEquals(30, weather.getDayChanceOfRain());
    assertEquals(6, weather.getUvLevel());
    assertEquals("High", weather.getUvString());
    assertEquals(42, weather.getFinedustValue());
  }

  @Test
  public void aWeatherRowWithoutTextIsMergedAgainAndAgain() {
    Robolectric.setupContentProvider(WeatherProvider.class, WeatherProvider.AUTHORITY);
    DataHub hub = Models.freshHub();
    WeatherModel weather = (WeatherModel) hub.getModel(ComplicationType.WEATHER);
    List<Object> seen = Models.listen(hub, weather, ItemType.WEATHER_CURRENT_TEMPERATURE);
    Models.await(() -> weather.fetchTask == null);
    // This weather row's text column is an SQL null.
    Models.put(WeatherProvider.AUTHORITY, "weatherinfo", "COL_WEATHER_KEY", "k1", "COL_WEATHER_CURRENT_TEMP", "21",
        "COL_WEATHER_WEATHER_TEXT", null);
    Intent sync = new Intent("com.samsung.android.watch.weather.action.WEATHER_DATA_SYNC");
    Models.context().sendBroadcast(sync);
    Models.await(() -> seen.contains("WEATHER_CURRENT_TEMPERATURE=21.0"));
    // A second sync of the same row follows. After the looper and the fetch task settle, the text
    // is still null.
    Models.context().sendBroadcast(sync);
    Models.idle(100);
    Models.await(() -> weather.fetchTask == null);
    assertNull(weather.getWeatherText());
  }
}
