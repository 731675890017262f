/*
 * Drives TimeData through the hub with fixed instants and checks its fields, the listener values,
 * a switch to 12-hour format and a time zone change broadcast. The default ICU zone is saved when
 * the test instance is created and restored after each test, because the test changes it.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.icu.util.Calendar;
import android.icu.util.TimeZone;
import android.provider.Settings;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeDataTest {
  private final TimeZone saved = TimeZone.getDefault();

  @After
  public void restore() {
    TimeZone.setDefault(saved);
  }

  @Test
  public void timeFollowsInstantFormatAndZone() {
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    DataHub hub = Models.freshHub();
    TimeData time = (TimeData) hub.getModel(ComplicationType.TIME);
    hub.updateTime(1700058720000L, false); // 14:32 first, so 14:33 changes the minute whatever the wall clock says
    List<Object> seen = Models.listen(hub, time, ItemType.MINUTE, ItemType.HOUR_0_23);
    // Switches the system time format to 12-hour before the next update, so is24HourMode then
    // reports false.
    Settings.System.putString(Models.context().getContentResolver(), Settings.System.TIME_12_24, "12");

    hub.updateTime(1700058780000L, false); // 2023-11-15 14:33 UTC
    assertEquals(14, time.getHour());
    // The hour 14 in 12-hour form is 2, and it falls in PM.
    assertEquals(2, time.getHour12());
    assertEquals(33, time.getMinute());
    assertEquals(15, time.getDayOfMonth());
    assertEquals(Calendar.PM, time.getAmPmState());
    assertEquals(false, time.is24HourMode());
    assertTrue(seen.contains("MINUTE=33"));

    // After the zone change broadcast the hour of day must match Tokyo at the same instant, where
    // 14:33 UTC is 23:33. The last recorded value must be the HOUR_0_23 entry matching getHour().
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
    Models.context().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
    Models.idle(10);
    Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
    tokyo.setTimeInMillis(time.getTimeMillis());
    assertEquals(tokyo.get(Calendar.HOUR_OF_DAY), time.getHourOfDay());
    assertEquals("HOUR_0_23=" + time.getHour(), seen.get(seen.size() - 1));
  }
}
