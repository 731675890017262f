/*
 * Mirrors a stopwatch kept behind a content provider and publishes its elapsed time as the
 * STOPWATCH_STATUS item. A content observer triggers queryStopwatch, which reads status, start
 * time and elapsed time from the first row, publishes when they change, and starts or stops a
 * main-thread tick loop. While the stopwatch runs, tick recomputes the elapsed time locally and
 * republishes it. Observer registration follows the notify start and stop callbacks, and onStop
 * and onStart pause and resume both the observer and the ticks while keeping observerRegistered.
 */
package app.model;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;

import java.util.Locale;

import app.colors.names.Logger;

public class StopwatchProvider extends DataModel {
  private static final String TAG = "ModelStopwatch";
  /**
   * Ticks are spaced about 190 ms apart, aligned to wall-clock multiples of 190.
   */
  private static final long TICK_INTERVAL = 190;
  private static final int MSG_TICK = 1;
  public static final Uri stopwatchUri = Uri.parse("content://com.samsung.android.watch.watchface.companionhelper.stylizertutorial.provider/stopwatch");
  /**
   * Status as read from the provider: 1 means running, and isActive also counts 2. elapsedTime
   * starts at -1, so isActive stays false until a read gives a positive value.
   */
  public int status = 0;
  public long startTime = 0;
  public long elapsedTime = -1;
  public boolean observerRegistered = false;
  /**
   * Both handlers run on the main looper, so ticks and observer callbacks never run at the same
   * time.
   */
  public Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      if (msg.what == MSG_TICK) {
        StopwatchProvider.this.tick();
      }
    }
  };
  public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
    @Override
    public void onChange(boolean selfChange) {
      super.onChange(selfChange);
      Logger.info(TAG, "onChange");
      StopwatchProvider.this.queryStopwatch();
    }
  };

  public StopwatchProvider(Context context, String name) {
    super(context, name);
  }

  public final void tick() {
    // startTime is treated as an elapsedRealtime value here: a start of 10,000 with
    // elapsedRealtime at 12,500 gives 2,500 ms.
    elapsedTime = SystemClock.elapsedRealtime() - startTime;
    notifyListeners(new ItemKey(ItemType.STOPWATCH_STATUS), new DynamicValue(getElapsed()), false);
    if (shouldTick()) {
      // Delay to the next wall-clock multiple of 190 ms: if currentTimeMillis % 190 is 50, the
      // next tick comes in 140 ms.
      long delay = TICK_INTERVAL - (System.currentTimeMillis() % TICK_INTERVAL);
      handler.sendEmptyMessageDelayed(MSG_TICK, delay);
    }
  }

  public boolean isActive() {
    return (status == 1 || status == 2) && elapsedTime > 0;
  }

  public boolean isStarted() {
    return status == 1;
  }

  public final void registerObserver() {
    // Skipped while notifications are off; onChangeNotifyStart calls it again later.
    if (observerRegistered || !isNotifying()) {
      return;
    }
    Logger.info(TAG, "registerReceiver");
    observerRegistered = true;
    context.getContentResolver().registerContentObserver(stopwatchUri, true, observer);
  }

  public final boolean shouldTick() {
    // Ticks only while the model is started, notifying, and the provider status is 1.
    return started && isNotifying() && isStarted();
  }

  public final void restartTicking() {
    // Removing pending ticks first keeps a single tick chain alive, however often this is called.
    handler.removeMessages(MSG_TICK);
    if (shouldTick()) {
      handler.sendEmptyMessage(MSG_TICK);
    }
  }

  public final void stopTicking() {
    handler.removeMessages(MSG_TICK);
  }

  public final void unregisterObserver() {
    try {
      if (!observerRegistered) {
        return;
      }
      Logger.info(TAG, "unregisterReceiver");
      // The flag is cleared before the call, and any exception from unregistering is printed and
      // swallowed.
      observerRegistered = false;
      context.getContentResolver().unregisterContentObserver(observer);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void queryStopwatch() {
    if (!isNotifying())
      return;
    Logger.info(TAG, "updateStopwatch");
    // Kept so that a changed elapsed time alone also triggers a publish.
    long previousElapsedTime = elapsedTime;
    final Cursor cursor = context.getContentResolver().query(stopwatchUri, null, null, null, null);
    int newStatus;
    // An empty or null result sets status 0 and keeps the previous start and elapsed times.
    if (cursor != null && cursor.moveToFirst()) {
      int id = cursor.getColumnIndex("stopwatch_start_status");
      int startId = cursor.getColumnIndex("stopwatch_start_time");
      int elapsedTimeId = cursor.getColumnIndex("stopwatch_elapse_time");
      Logger.debug(TAG, "data from url:  \n" + "id = " + id + ", stopwatch_start_status = " + cursor.getInt(id) + " \n" + "id = " + startId + ", stopwatch_start_time = " + cursor.getLong(startId) + " \n" + "id = " + elapsedTimeId + ", stopwatch_elapse_time = " + cursor.getLong(elapsedTimeId));
      newStatus = cursor.getInt(id);
      startTime = cursor.getLong(startId);
      elapsedTime = cursor.getLong(elapsedTimeId);
    } else {
      Logger.error(TAG, "cursor.moveToFirst failed!!");
      newStatus = 0;
    }
    if (cursor != null) {
      cursor.close();
    }
    if (newStatus != status || previousElapsedTime != elapsedTime) {
      status = newStatus;
      notifyListeners(new ItemKey(ItemType.STOPWATCH_STATUS), new DynamicValue(getElapsed()), false);
    }
    // Status 1 starts ticking at once. Any other status, including 2, stops the loop and leaves
    // elapsedTime at the provider's value.
    if (newStatus == 1) {
      restartTicking();
    } else {
      stopTicking();
    }
  }

  @Override
  public void onCreate() {
    Logger.info(TAG, "create");
    registerObserver();
  }

  @Override
  public void onDestroy() {
    Logger.info(TAG, "destroy");
    unregisterObserver();
    stopTicking();
  }

  @Override
  public void onChangeNotifyStop() {
    unregisterObserver();
  }

  @Override
  public void onChangeNotifyStart() {
    registerObserver();
    queryStopwatch();
  }

  @Override
  public void onListenerAdded(ItemType type) {
  }

  @Override
  public void onListenerRemoved(ItemType type) {
  }

  @Override public void onStop() {
    stopTicking();
    // Unregisters but leaves observerRegistered true, which is what tells onStart to register
    // again.
    if (observerRegistered) {
      context.getContentResolver().unregisterContentObserver(observer);
    }
  }

  @Override
  public void onStart() {
    Logger.info(TAG, "onResume");
    // Queries first so the tick loop restarts from fresh provider values.
    queryStopwatch();
    restartTicking();
    if (observerRegistered) {
      context.getContentResolver().registerContentObserver(stopwatchUri, true, observer);
    }
  }

  public long getElapsed() {
    return elapsedTime;
  }

  /**
   * Splits non-negative milliseconds into hours, minutes, seconds and hundredths: 3,723,456 gives
   * 01:02:03.45, and 83,456, which has no hour part, gives 01:23.45. Negative input prints as
   * zero.
   */
  public String formatTime(long time) {
    if (time < 0) {
      time = 0;
    }
    int hour = (int)(time / DateUtils.HOUR_IN_MILLIS);
    int minute = (int)((time - (hour * DateUtils.HOUR_IN_MILLIS)) / DateUtils.MINUTE_IN_MILLIS);
    int second = (int)((time - (hour * DateUtils.HOUR_IN_MILLIS) - (minute * DateUtils.MINUTE_IN_MILLIS)) / DateUtils.SECOND_IN_MILLIS);
    int millisecond = (int)((time - (hour * DateUtils.HOUR_IN_MILLIS) - (minute * DateUtils.MINUTE_IN_MILLIS) - (second * DateUtils.SECOND_IN_MILLIS)) / 10);
    Logger.verbose(TAG, "hour " + hour + " minute " + minute + " second " + second + " millisecond " + millisecond);
    return hour > 0 ? String.format(Locale.US, "%02d:%02d:%02d.%02d", hour, minute, second, millisecond) : String.format(Locale.US, "%02d:%02d.%02d", minute, second, millisecond);
  }
}
