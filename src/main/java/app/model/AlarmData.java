/*
 * onCreate reads targetTime once. While the model is both started and notifying, a receiver calls
 * refresh on each next-alarm broadcast. The start/stop and notify hooks all drive registerReceiver
 * and unregisterReceiver, and the registered flag makes repeats harmless. getDescription turns
 * targetTime into complication text: a no-alarms string, or the alarms name with the time
 * remaining.
 */
package app.model;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.format.DateFormat;

import app.colors.names.Logger;
import app.edge.complication.StringResources;

import java.util.Date;
import java.util.Locale;

/**
 * Next alarm from AlarmManager. ALARM_TARGET carries its trigger time, 0 when none is set; it is
 * re-read when the next alarm changes while the model is started and notifying.
 */
public class AlarmData extends DataModel {
  private static final String TAG = "ModelAlarm";
  private static final long DAY_MILLIS = 86400000L;

  /**
   * 0 means no alarm. readNextAlarm returns 0 when AlarmManager or its next alarm clock is
   * missing.
   */
  public long targetTime = 0L;
  public boolean registered = false;
  public final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      refresh();
    }
  };

  public AlarmData(Context context, String name) {
    super(context, name);
  }

  @Override
  public void onCreate() {
    Logger.info(TAG, "create");
    targetTime = readNextAlarm();
  }

  @Override
  public void onDestroy() {
    Logger.info(TAG, "destroy");
    unregisterReceiver();
  }

  public final long readNextAlarm() {
    AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
    AlarmManager.AlarmClockInfo info = alarmManager == null ? null : alarmManager.getNextAlarmClock();
    return info == null ? 0L : info.getTriggerTime();
  }

  /**
   * Re-reads the next alarm and notifies ALARM_TARGET when it moved.
   */
  public void refresh() {
    long next = readNextAlarm();
    // Comparing first keeps broadcasts that carry no real change from reaching listeners.
    if (next != targetTime) {
      targetTime = next;
      notifyListeners(new ItemKey(ItemType.ALARM_TARGET), new DynamicValue(targetTime), false);
    }
  }

  public long getTargetTime() {
    return targetTime;
  }

  public long getNextAlarmTime() {
    return targetTime;
  }

  /**
   * True for an alarm set within the next 24 hours.
   */
  public boolean isAlarmUpcoming(long now, long target) {
    // target > 0 rules out "none". For example, now 08:00 and target 14:30 is 6.5 h, under 24 h,
    // so it is upcoming. A target before now fails target >= now.
    return target > 0L && target >= now && target - now < DAY_MILLIS;
  }

  /**
   * Remaining time as hours and minutes, e.g. 6:05.
   */
  public String formatRemaining(long millis) {
    // A negative remainder shows as 0:00.
    if (millis < 0L) {
      millis = 0L;
    }
    // Truncates to whole minutes: 21,930,000 ms gives 365 minutes, shown as 6:05.
    long minutes = millis / 60000L;
    return String.format(Locale.getDefault(), "%d:%02d", minutes / 60L, minutes % 60L);
  }

  /**
   * The alarm's clock time as the device's 12/24-hour setting says, e.g. 7:30 AM or 07:30.
   */
  public String formatTime(long millis) {
    return DateFormat.getTimeFormat(context).format(new Date(millis));
  }

  public String formatRemainingTime(long millis) {
    return formatRemaining(millis);
  }

  public String getDescription() {
    long now = System.currentTimeMillis();
    // Covers no alarm, an alarm already past, and one 24 hours or more away.
    if (!isAlarmUpcoming(now, targetTime)) {
      return context.getString(StringResources.compl_data_no_alarms);
    }
    return context.getString(StringResources.compl_name_alarms) + ", " + formatRemaining(targetTime - now);
  }

  public final void registerReceiver() {
    // Both conditions must hold. onStart and onChangeNotifyStart both call this, so it registers
    // when the second of the two becomes true.
    if (!registered && isNotifying() && isStarted()) {
      registered = true;
      context.registerReceiver(receiver, new IntentFilter(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
      // Refreshes at once because the alarm may have moved while no receiver was registered.
      refresh();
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
