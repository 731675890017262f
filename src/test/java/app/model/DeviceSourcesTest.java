package app.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.os.BatteryManager;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class DeviceSourcesTest {
  @Test
  public void alarmBatteryPressureAndWorldClockComeFromTheirSources() {
    Context context = Models.context();
    long trigger = System.currentTimeMillis() + 7200000L;
    AlarmManager alarms = context.getSystemService(AlarmManager.class);
    PendingIntent show = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
    alarms.setAlarmClock(new AlarmManager.AlarmClockInfo(trigger, show), show);
    context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_SCALE, 100));
    Sensor barometer = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
    shadowOf(context.getSystemService(SensorManager.class)).addSensor(barometer);
    context.getSharedPreferences(WorldClockModel.PREFS, Context.MODE_PRIVATE).edit()
        .putString("default_city", "Tokyo").putString("default_zone", "Asia/Tokyo").commit();

    DataHub hub = Models.freshHub();
    AlarmData alarm = (AlarmData) hub.getModel(ComplicationType.ALARM);
    BatteryController battery = (BatteryController) hub.getModel(ComplicationType.BATTERY);
    SensorData sensor = (SensorData) hub.getModel(ComplicationType.SENSOR);
    WorldClockModel worldClock = (WorldClockModel) hub.getModel(ComplicationType.WORLDCLOCK);
    Models.listen(hub, alarm, ItemType.ALARM_TARGET);
    Models.listen(hub, battery, ItemType.BATTERY_PERCENT);
    Models.listen(hub, sensor, ItemType.SENSOR_BAROMETER_PRESSURE);
    Models.listen(hub, worldClock, ItemType.WORLDCLOCK_CITYINFO);

    assertEquals(trigger, alarm.getTargetTime());
    assertEquals(true, alarm.isAlarmUpcoming(System.currentTimeMillis(), alarm.getTargetTime()));
    assertEquals(42, battery.getBatteryPercent());
    shadowOf(context.getSystemService(SensorManager.class)).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(barometer).setTimestamp(1L).setValues(new float[] {1009.5f}).build());
    assertEquals(1009.5f, sensor.getBarometerPressure(), 0.01f);
    assertEquals("Tokyo", worldClock.copyCityInfo().getCityName());
    SimpleDateFormat tokyo = new SimpleDateFormat("HH:mm", Locale.getDefault());
    tokyo.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
    assertEquals(tokyo.format(new Date(System.currentTimeMillis())), worldClock.formatTime(true));
  }
}
