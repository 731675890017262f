/*
 * Checks each edge candidate against live data. live() fills the alarm, battery, pressure sensor,
 * health, weather, companion, calendar and world clock sources, starts the edges out of preview
 * and waits for the models to load. The first two tests then set the top left corner to each
 * candidate and compare its title, value, graph fraction or text. A third test, without live data,
 * checks that every candidate yields an item of the expected class and data type in any corner.
 */
package app.edge.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.complication2.ComplicationType;
import app.complication2.ScreenCorner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Bundle;

import app.complication.base.TextComplication;
import app.model.DataHub;
import app.model.ItemType;
import app.model.Models;
import app.model.TimerModel;
import app.model.WeatherModel;
import com.samsung.android.watch.watchface.data.ModelHealth;
import standin.provider.CompanionHelperProvider;
import standin.provider.WatchCalendarProvider;
import standin.provider.WeatherProvider;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EdgeKindsTest {
    private static final ScreenCorner TL = ScreenCorner.TOP_LEFT;
    private long now;
    private Sensor barometer;

    /** Puts live data into every source the edge kinds read, then starts the edges out of preview. */
    private Edges live() {
        Edges edges = new Edges();
        Context context = Models.context();
        // Captured once, so the alarm, sunrise, sunset, reminder and calendar times are all
        // relative to the same instant.
        now = System.currentTimeMillis();
        PendingIntent show = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // The next alarm is set two hours (7200000 ms) ahead.
        context.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(now + 7200000L, show), show);
        // Level 42 of scale 100 is the 42% that the battery arc expects.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The sensor is only registered here, and its reading is sent at the end, after the sensor
        // model has been subscribed.
        barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        shadowOf(context.getSystemService(SensorManager.class)).addSensor(barometer);
        edges.health.putCallResult("steps", data("{\"value\":4200,\"goal\":6000}"));
        edges.health.putCallResult("heart_rate", data("{\"value\":72}"));
        // 27000000 ms is 7.5 h, the "Sleep 7h 30m" that curvedTextKindsShowTheirText expects.
        edges.health.putCallResult("sleep", data("{\"value\":27000000}"));
        String w = WeatherProvider.AUTHORITY, c = CompanionHelperProvider.AUTHORITY;
        Models.put(w, "settings", "COL_SETTING_INITIAL_CP_TYPE", "TWC");
        // All weather rows share key k1. The current 21, high 24, low 14 and feels-like 19 are the
        // degrees that the curved text kinds expect.
        Models.put(w, "weatherinfo", "COL_WEATHER_KEY", "k1", "COL_WEATHER_CONVERTED_ICON_NUM", 3, "COL_WEATHER_CURRENT_TEMP", "21",
                "COL_WEATHER_FEELSLIKE_TEMP", "19", "COL_WEATHER_HIGH_TEMP", "24", "COL_WEATHER_LOW_TEMP", "14",
                "COL_WEATHER_TIMEZONE", "UTC", "COL_WEATHER_SUNRISE_TIME", now - 3600000L, "COL_WEATHER_SUNSET_TIME", now + 3600000L);
        // Life index types 0, 1, 16 and 17 carry the values that the chance of rain (30%), UV
        // index (High), fine dust (42) and ultra fine dust (12) arcs expect.
        Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k1", "COL_LIFE_INDEX_TYPE", 0, "COL_LIFE_INDEX_VALUE", "30");
        Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k1", "COL_LIFE_INDEX_TYPE", 1, "COL_LIFE_INDEX_VALUE", "6",
                "COL_LIFE_INDEX_LEVEL", 3, "COL_LIFE_INDEX_TEXT", "High");
        Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k1", "COL_LIFE_INDEX_TYPE", 16, "COL_LIFE_INDEX_VALUE", "42",
                "COL_LIFE_INDEX_LEVEL", 2, "COL_LIFE_INDEX_TEXT", "Fair");
        Models.put(w, "weatherinfo_life", "COL_WEATHER_KEY", "k1", "COL_LIFE_INDEX_TYPE", 17, "COL_LIFE_INDEX_VALUE", "12",
                "COL_LIFE_INDEX_LEVEL", 1, "COL_LIFE_INDEX_TEXT", "Good");
        // 120000 ms remaining shows as 02:00, and 120000 of 300000 matches the timer arc's
        // expected 40.
        Models.put(c, "timer", "timer_start_status", 1, "time_start_time", 300000L, "timer_remaining_time", 120000L);
        Models.put(c, "stopwatch", "stopwatch_start_status", 1, "stopwatch_start_time", 0L, "stopwatch_elapse_time", 65000L);
        Models.put(c, "reminder", "text", "Laundry", "alert_time", now + 3600000L, "count", 3, "intent", "");
        Models.put(WatchCalendarProvider.AUTHORITY, "nextEvents", "eventId", 7L, "eventUid", "u7", "title", "Standup",
                "begin", now + 3600000L, "end", now + 4500000L);
        // The keys follow the name_city and name_zone pattern for the top left slot, and commit
        // writes them synchronously before the edges start.
        context.getSharedPreferences(app.model.WorldClockModel.PREFS, Context.MODE_PRIVATE).edit()
                .putString("EDGE_TOP_LEFT_city", "Tokyo").putString("EDGE_TOP_LEFT_zone", "Asia/Tokyo").commit();

        edges.start();
        // Without this the edges show the preview models' values instead of the data above.
        edges.manager.setPreviewMode(false);
        DataHub hub = DataHub.getInstance();
        WeatherModel weather = (WeatherModel) hub.getModel(app.model.ComplicationType.WEATHER);
        ModelHealth health = (ModelHealth) hub.getModel(app.model.ComplicationType.HEALTH);
        app.model.DataModel[] models = {hub.getModel(app.model.ComplicationType.TIMER), hub.getModel(app.model.ComplicationType.STOPWATCH),
                hub.getModel(app.model.ComplicationType.MEDIACONTROLLER), hub.getModel(app.model.ComplicationType.REMINDERS),
                hub.getModel(app.model.ComplicationType.CALENDAR), hub.getModel(app.model.ComplicationType.SENSOR)};
        Models.listen(hub, health, ItemType.HEALTH_STEPS_VALUE, ItemType.HEALTH_HEART_RATE_VALUE, ItemType.HEALTH_SLEEP_VALUE);
        // These are paired with models index by index, so both arrays must keep the same length
        // and order.
        ItemType[] items = {ItemType.TIMER_STATUS, ItemType.STOPWATCH_STATUS, ItemType.MEDIACONTROLLER_TITLE, ItemType.REMINDERS, ItemType.CALENDAR,
                ItemType.SENSOR_BAROMETER_PRESSURE};
        for (int i = 0; i < models.length; i++) {
            Models.listen(hub, models[i], items[i]);
        }
        Models.listen(hub, weather, ItemType.WEATHER_CURRENT_TEMPERATURE);
        Models.put(CompanionHelperProvider.AUTHORITY, "media_controller", "type", 1, "status", 2, "title", "Song");
        // Waits for the pending weather fetch to clear before the sync broadcast, then waits for
        // every value below to arrive.
        Models.await(() -> weather.fetchTask == null);
        context.sendBroadcast(new Intent("com.samsung.android.watch.weather.action.WEATHER_DATA_SYNC"));
        Models.await(() -> weather.getCurrentTemperature() == 21f && weather.getFinedustValue() == 42
                && health.getStepsValue() == 4200f && health.getHeartrateValue() == 72f && health.getSleepValue() == 27000000L
                && "Song".equals(((app.model.MediaControllerModel) models[2]).getTitle()));
        // Sent only now, after the sensor model is subscribed, so a listener exists to receive the
        // 1009.5 reading.
        shadowOf(context.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(barometer).setTimestamp(1L).setValues(new float[] {1009.5f}).build());
        // Gives posted updates time to reach the edges before any test reads them.
        Models.idle(250);
        return edges;
    }

    private static Bundle data(String json) {
        Bundle bundle = new Bundle();
        bundle.putString("data", json);
        return bundle;
    }

    /**
     * Throws ClassCastException for a candidate whose item is not a ranged value item.
     */
    private static EdgeComplicationRangedValueItem arc(Edges edges, String candidate) {
        edges.set(TL, candidate);
        return (EdgeComplicationRangedValueItem) edges.item(TL);
    }

    @Test
    public void arcWidgetsShowTheirModelsValues() {
        Edges edges = live();
        TimerModel timer = (TimerModel) DataHub.getInstance().getModel(app.model.ComplicationType.TIMER);
        // The timer arc is only checked once the model reports that it is running.
        Models.await(() -> timer.isRunning());
        // The columns are the candidate, the expected title suffix and the expected lastValue
        // within 0.1, and a null skips that check.
        String[][] expected = {
                {"edge_battery", "42%", "42"},
                {"edge_alarm", null, "8"},
                {"edge_barometer", null, "55.94"},
                {"edge_chance_of_rain", "30%", "30"},
                {"edge_finedust", "(42)", null},
                {"edge_ultra_finedust", "(12)", null},
                {"edge_uv_index", "High", "60"},
                {"edge_sunrise", null, "4.55"},
                {"edge_hr", "72", "17.78"},
                {"edge_steps", "4200", "70"},
                {"edge_timer", "02:00", "40"},
        };
        for (String[] kind : expected) {
            EdgeComplicationRangedValueItem item = arc(edges, kind[0]);
            assertTrue(kind[0] + ": " + item.title, item.title != null && !item.title.isEmpty());
            if (kind[1] != null) {
                assertTrue(kind[0] + ": " + item.title, item.title.endsWith(kind[1]));
            }
            if (kind[2] != null) {
                assertEquals(kind[0], Float.parseFloat(kind[2]), item.lastValue, 0.1f);
            }
            // The graph shows lastValue scaled into the item's range, so for example 70 in a range
            // of 0 to 100 gives 0.7.
            assertEquals(kind[0], (item.lastValue - item.minValue) / (item.maxValue - item.minValue), item.graphWidget.value, 0.001f);
        }
    }

    @Test
    public void curvedTextKindsShowTheirText() {
        Edges edges = live();
        Context context = Models.context();
        // Each second column is a regular expression matched anywhere in the text, and the
        // stopwatch pattern asks for three two-digit groups in the form dd:dd.dd.
        String[][] expected = {
                {"edge_weather", "21\u00b0"},
                {"edge_date_weather", "24\u00b0/14\u00b0"},
                {"edge_feel_like_temp", "Feels like 19\u00b0"},
                {"edge_sleep", "Sleep 7h 30m"},
                {"edge_media_controller", "Song"},
                {"edge_stopwatch", "\\d\\d:\\d\\d\\.\\d\\d"},
                {"edge_reminder", "Laundry"},
                {"edge_calendar", "Standup"},
                {"edge_worldclock", "Tokyo"},
        };
        for (String[] kind : expected) {
            edges.set(TL, kind[0]);
            assertTrue(kind[0] + ": " + edges.text(TL), edges.text(TL).matches(".*" + kind[1] + ".*"));
        }
        // For every candidate rendered as a TextComplication, the text shown must equal that
        // renderer's title string.
        for (Map.Entry<String, ComplicationType> candidate : EdgeComplicationManager.complicationTypes.entrySet()) {
            edges.set(TL, candidate.getKey());
            if (edges.manager.renderers[TL.index()] instanceof TextComplication) {
                TextComplication renderer = (TextComplication) edges.manager.renderers[TL.index()];
                assertEquals(candidate.getKey(), context.getString(renderer.getTitleResId()), edges.text(TL));
            }
        }
    }

    @Test
    public void eachCandidateGivesItsKindInItsCorner() {
        // No live data is needed here, because only the item class and data type are checked.
        Edges edges = new Edges().start();
        ScreenCorner[] corners = {ScreenCorner.TOP_LEFT, ScreenCorner.TOP_RIGHT, ScreenCorner.BOTTOM_LEFT, ScreenCorner.BOTTOM_RIGHT};
        List<String> arcs = List.of("edge_alarm", "edge_barometer", "edge_battery", "edge_chance_of_rain", "edge_finedust", "edge_hr",
                "edge_steps", "edge_sunrise", "edge_timer", "edge_uv_index", "edge_ultra_finedust");
        int i = 0;
        for (Map.Entry<String, ComplicationType> candidate : EdgeComplicationManager.complicationTypes.entrySet()) {
            // Cycles through the four corners, so each corner receives several candidates in turn.
            ScreenCorner corner = corners[i++ % 4];
            edges.set(corner, candidate.getKey());
            EdgeComplicationCurvedItem item = edges.item(corner);
            assertNotNull(candidate.getKey(), item);
            assertEquals(candidate.getKey(), candidate.getValue(), item.dataType);
            // "none" gives the none item, the eleven names in arcs give ranged value items, and
            // any other candidate gives a curved text item.
            Class<?> expected = candidate.getKey().equals("none") ? EdgeComplicationNoneItem.class
                    : arcs.contains(candidate.getKey()) ? EdgeComplicationRangedValueItem.class : EdgeComplicationCurvedTextItem.class;
            assertEquals(candidate.getKey(), expected, item.getClass());
        }
    }
}
