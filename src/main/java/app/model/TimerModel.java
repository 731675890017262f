/*
 * Mirrors a timer's status, total time and remaining time read from a content provider row, and
 * offers text, progress and launch helpers built from them. loadStatus reads the row on create, on
 * start and whenever the ContentObserver fires. Only a status change is pushed to listeners; the
 * times are stored without notification. The observer is registered while notifying is on and
 * removed on notify stop or destroy.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.colors.names.Logger;
import app.watchface.StringResourceIds;
import app.watchface.Strings;

import java.util.Locale;

public class TimerModel extends DataModel {

    private static final String TAG = "ModelTimer";
    public boolean registered = false;
    /**
     * Read from timer_start_status. 1 counts as running and 2 as paused; markOverdue can set 4; 0
     * is used when the provider returns no row.
     */
    public int status = 0;
    public long totalTime = 0L;
    public long remainingTime = 0L;
    public static final Uri CONTENT_URI = Uri.parse("content://com.samsung.android.watch.watchface.companionhelper.stylizertutorial.provider/timer");
    /**
     * onChange runs on the main looper, and loadStatus queries the provider synchronously on that
     * thread.
     */
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {

        @Override
        public void onChange(final boolean selfChange) {
            super.onChange(selfChange);
            loadStatus();
        }
    };

    public TimerModel(final Context context, final String name) {
        super(context, name);
    }

    @Override
    public void onCreate() {
        Logger.c(TAG, "create");
        loadStatus();
        registerObserver();
    }

    @Override
    public void onListenerAdded(final ItemType itemType) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
        Logger.c(TAG, "onResume");
        // Reloads on start so state missed while the observer was unregistered is picked up.
        loadStatus();
    }

    @Override
    public void onDestroy() {
        Logger.c(TAG, "destroy");
        unregisterObserver();
    }

    @Override
    public void onChangeNotifyStop() {
        unregisterObserver();
    }

    @Override
    public void onChangeNotifyStart() {
        registerObserver();
    }

    @Override
    public void onListenerRemoved(final ItemType itemType) {
    }

    /**
     * Negative input is clamped to 0. For example, 3,725,000 ms gives hour 1, minute 2, second 5,
     * which is "01:02:05"; 65,000 ms has no hour part and gives "01:05"; -5 gives "00:00".
     */
    public final String formatTime(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        int hour = (int) (millis / (60 * 60 * 1000L));
        int minute = (int) ((millis - hour * (60 * 60 * 1000L)) / (60 * 1000L));
        int second = (int) ((millis - hour * (60 * 60 * 1000L) - minute * (60 * 1000L)) / 1000L);
        Logger.a(TAG, "hour " + hour + " minute " + minute + " second " + second);
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", Integer.valueOf(hour), Integer.valueOf(minute), Integer.valueOf(second));
        }
        return String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minute), Integer.valueOf(second));
    }

    public String getActivityClassName() {
        // A paused timer also opens the countdown screen; only a status other than 1 or 2 opens
        // the home screen.
        if (isStarted2()) {
            return "com.samsung.android.watch.timer.activity.TimerCountDownActivity";
        }
        return "com.samsung.android.watch.timer.activity.TimerHomeActivity";
    }

    public float getProgress() {
        // Returns the fraction of time left, and 0 when either value is not positive, which also
        // avoids dividing by zero. For example, remaining 30,000 and total 120,000 give 0.25.
        if (remainingTime <= 0 || totalTime <= 0) {
            return 0.f;
        }
        return (float) remainingTime / (float) totalTime;
    }

    public String getRemainingTimeText() {
        return formatTime(remainingTime);
    }

    public int getStatus() {
        return this.status;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getFormattedTotalTime() {
        return formatTime(totalTime);
    }

    /**
     * Uses the same split as formatTime but builds plural-aware words and leaves out zero parts.
     * 3,725,000 ms yields the hour, minute and second strings for 1, 2 and 5. A whole-minute total
     * keeps a trailing space, and zero yields "".
     */
    public final String getTotalTimeDescription() {
        int hour = (int) (getTotalTime() / (60 * 60 * 1000L));
        int minute = (int) ((getTotalTime() - hour * (60 * 60 * 1000L)) / (60 * 1000L));
        int second = (int) ((getTotalTime() - hour * (60 * 60 * 1000L) - minute * (60 * 1000L)) / 1000L);
        Log.d(TAG, "getTotalTimeDescription: hour " + hour + " minute " + minute + " second " + second);
        String ret = "";
        if (hour > 0) {
            ret = String.format(context.getResources().getQuantityString(Strings.compl_value_timer_hours, hour, hour)) + " ";
        }
        if (minute > 0) {
            ret = ret + String.format(context.getResources().getQuantityString(Strings.compl_value_timer_minutes, minute, minute)) + " ";
        }
        if (second > 0) {
            ret = ret + String.format(context.getResources().getQuantityString(Strings.compl_value_timer_seconds, second, second));
        }
        return ret;
    }

    public boolean isStarted2() {
        return isRunning() || isPaused();
    }

    public boolean isRunning() {
        return 1 == status;
    }

    public boolean isPaused() {
        return 2 == status;
    }

    public final void registerObserver() {
        // The flag is set before registering. The observer also fires for descendant URIs because
        // notifyForDescendants is true.
        if (!registered && isNotifying()) {
            Logger.c(TAG, "registerReceiver");
            registered = true;
            context.getContentResolver().registerContentObserver(CONTENT_URI, true, observer);
        }
    }

    public final void unregisterObserver() {
        try {
            if (!registered) {
                return;
            }
            Logger.c(TAG, "unregisterReceiver");
            registered = false;
            context.getContentResolver().unregisterContentObserver(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadStatus() {
        Cursor cursor = context.getContentResolver().query(CONTENT_URI, null, null, null, null);
        // With a null cursor, status and both times are left as they were and no one is notified.
        if (cursor == null) {
            return;
        }
        // With an empty cursor, status falls back to 0, which can trigger a notification, while
        // the two times keep their old values.
        int newStatus = 0;
        if (cursor.moveToFirst()) {
            int timerStartStatusIndex = cursor.getColumnIndex("timer_start_status");
            int timerStartTimeIndex = cursor.getColumnIndex("time_start_time");
            int timerRemainingTimeIndex = cursor.getColumnIndex("timer_remaining_time");
            Logger.a(TAG, "data from url:  \nid = " + timerStartStatusIndex + ", " + "timer_start_status" + " = " + cursor.getInt(timerStartStatusIndex) + " \nid = " + timerStartTimeIndex + ", " + "time_start_time" + " = " + cursor.getLong(timerStartTimeIndex) + " \nid = " + timerRemainingTimeIndex + ", " + "timer_remaining_time" + " = " + cursor.getLong(timerRemainingTimeIndex));
            newStatus = cursor.getInt(timerStartStatusIndex);
            // totalTime is read from the time_start_time column.
            totalTime = cursor.getLong(timerStartTimeIndex);
            remainingTime = cursor.getLong(timerRemainingTimeIndex);
        } else {
            Logger.b(TAG, "cursor.moveToFirst failed!!");
        }
        cursor.close();
        // Only a status change notifies; new total or remaining times reach callers only through
        // the getters.
        if (newStatus != status) {
            status = newStatus;
            notifyListeners(new ItemKey(ItemType.TIMER_STATUS), new DynamicValue(getStatus()), false);
        }
        Logger.a(TAG, "status:" + status + " mTotalTime:" + totalTime + " mRemainingTime:" + remainingTime);
    }

    public void markOverdue() {
        // Status is set to 4 without notifying listeners, and the next loadStatus overwrites it
        // with the provider's value.
        if (remainingTime < 0L) {
            status = 4;
        }
    }

    /**
     * Create a launch Intent for the specific Activity associated with this timer instance.
     * The Intent will be configured based on the current timer's status (running or paused, or neither).
     *
     * @return A configured Intent ready to be used to launch an Activity, with MAIN action,
     * NEW_TASK flag, and the appropriate Activity class name based on the timer's status.
     */
    public Intent createLaunchIntent() {
        Intent intent = new Intent()
                .setAction(Intent.ACTION_MAIN)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setPackage("com.samsung.android.watch.timer")
                .setClassName("com.samsung.android.watch.timer", this.getActivityClassName());
        return intent;
    }

    public String getTitle() {
        // Both paused and idle timers get the plain label; only a running timer also gets its
        // total time, as in "<label> <description>".
        if (!this.isRunning()) {
            String timerLabel = context.getString(StringResourceIds.compl_name_timer);
            return timerLabel;
        }
        String timerLabel = context.getString(StringResourceIds.compl_name_timer);
        return timerLabel + " " + this.getTotalTimeDescription();
    }
}
