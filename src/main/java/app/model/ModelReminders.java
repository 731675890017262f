/*
 * Holds a reminder summary read from a reminder content provider and turns it into complication
 * text. Each load runs on a new single-thread executor. It clears the fields, cancels the pending
 * alarm, reads the first row and sets an exact alarm when the alert time is not past, and its
 * finally block notifies REMINDERS listeners. A content observer, the alarm and a stale-data check
 * in onStart each start a new load.
 */
package app.model;

import android.app.AlarmManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import app.watchface.StringResourceIds;
import app.watchface.Strings;
import app.colors.names.Logger;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The reminder model.
 */
public class ModelReminders extends DataModel implements AlarmManager.OnAlarmListener {

	private final static Uri reminderUri = Uri.parse("content://com.samsung.android.watch.watchface.companionhelper.stylizertutorial.provider/reminder");

	private String text;
	private long alertTime, lastUpdated;
	private int count;
	private boolean registered;
	private String intent;
	/**
	 * Built in the constructor with a Handler for the constructing thread's looper. A change to
	 * reminderUri itself triggers a load.
	 */
	private ContentObserver observer;

	public ModelReminders(final Context context, final String modelId) {
		super(context, modelId);
		text = null;
		alertTime = 0;
		count = 0;
		registered = false;
		intent = null;
		lastUpdated = 0;

		observer = new ContentObserver(new Handler()) {
			@Override
			public void onChange(boolean selfChange, final Uri uri) {
				Logger.debug("ModelReminders", "onChange called" + Integer.toHexString(hashCode()));
				loadReminders(true);
			}
		};
	}

	public int getCount() {
		return count;
	}

	public String getIntent() {
		return intent;
	}

	/**
	 * Returns the reminder text for complications.
	 */
	public String getDisplayText(final boolean emptyTitle, final boolean count, final boolean notFullInfo) {
		// empty title
		if (emptyTitle) {
			return context.getString(StringResourceIds.compl_name_reminders);
		}
		// shows not full information.
		if ((getCount() == 0) && (notFullInfo || (!count))) {
			return context.getString(StringResourceIds.no_reminder);
		}
		// shows count instead of full information.
		if (count) {
			return context.getResources().getQuantityString(Strings.pd_reminders, getCount(), getCount());
		}
		// full information
		String text = context.getString(StringResourceIds.compl_name_reminders);
		// The full form is the header, a comma, then the text. A null text leaves the header
		// alone.
		final String text2 = getText2();
		if (text2 != null) {
			text += ", " + text2;
		} else {
			Logger.warning("ModelReminders", "getText() returned null!");
		}
		return text;
	}

	/**
	 * Returns only the text (without header). May be null.
	 */
	public String getText2() {
		return text;
	}

	private void registerObserver() {
		// Watches reminderUri itself only, since notifyForDescendants is false. Exceptions from
		// the resolver reach the caller.
		if ((!registered) && isNotifying()) {
			context.getContentResolver().registerContentObserver(reminderUri, false, observer);
			Logger.debug("ModelReminders", "registerReceiver");
			registered = true;
		}
	}

	private void scheduleAlarm() {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, alertTime, "", this, null);
	}

	private void unregisterObserver() {
		try {
			if (!registered) {
				return;
			}
			Logger.debug("ModelReminders", "unregisterReceiver");
			context.getContentResolver().unregisterContentObserver(observer);
			registered = false;
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	// Cancels the alarm schedule.

	private void cancelAlarm() {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(this);
	}

	/**
	 * Loads the reminder.
	 */
	private void loadReminders(final boolean notify) {
		// The query runs off the calling thread, on a new executor created for each load.
		Executors.newSingleThreadExecutor().execute(new Runnable() {
			@Override
			public void run() {
				clearData();
				cancelAlarm();

				// The time is stamped before the query, so even a failed load makes onStart wait
				// five minutes.
				lastUpdated = System.currentTimeMillis();
				try (final Cursor cursor = context.getContentResolver().query(reminderUri, null, null, null)) {
					// An empty result returns with the fields cleared, and the finally block still
					// notifies.
					if ((cursor == null) || (cursor.getCount() == 0)) {
						Logger.error("ModelReminders", "update data : " + (cursor == null ? "null" : cursor.getCount()));
						return;
					}

					cursor.moveToFirst();
					// A missing column throws from getColumnIndexOrThrow and stops the reads
					// there. Earlier fields keep their new values.
					try {
						text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
						alertTime = cursor.getLong(cursor.getColumnIndexOrThrow("alert_time"));
						count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
						intent = cursor.getString(cursor.getColumnIndexOrThrow("intent"));
					} catch (final IllegalArgumentException e) {
						Logger.warning("ModelReminders", "failed to get reminder data!!");
					}

					Logger.info("ModelReminders", "[NextEventInfo] title : " + text +
							", begin : " + alertTime +
							", count : " + count);

					// A past alert time sets no alarm. After a failed read alertTime is 0, far in
					// the past, so nothing is scheduled, while a time equal to now still is.
					if (alertTime - System.currentTimeMillis() < 0) {
						return;
					}
					scheduleAlarm();
				} finally {
					// listeners are notified whatever the outcome
					notifyIfRequested();
				}
			}

			// All callers in this class pass true. No value is sent with the REMINDERS key.
			private void notifyIfRequested() {
				if (!notify) {
					return;
				}
				notifyListeners(new ItemKey(ItemType.REMINDERS), null, true);
			}
		});
	}

	private void clearData() {
		text = null;
		alertTime = 0;
		count = 0;
		intent = null;
	}

	@Override
	public void onCreate() {
		Logger.debug("ModelReminders", "create");
		// registers receiver.
		loadReminders(true);
		registerObserver();
	}

	/**
	 * Stops both reload triggers: provider changes and the alert-time alarm.
	 */
	@Override
	public void onDestroy() {
		Logger.debug("ModelReminders", "destroy");
		// unregisters receiver.
		unregisterObserver();
		cancelAlarm();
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
	public void onListenerAdded(final ItemType type) {
	}

	@Override
	public void onListenerRemoved(final ItemType type) {
	}

	@Override
	public void onStart() {
		// Keyed on alertTime: when it is 0 or no load has run yet, reload once the last load is
		// over five minutes old.
		if ((alertTime == 0) || (lastUpdated == 0)) {
			if (System.currentTimeMillis() - lastUpdated > TimeUnit.MINUTES.toMillis(5)) {
				loadReminders(true);
			}
		}
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onAlarm() {
		// Runs at the stored alert time and reads the provider again, which also schedules the
		// next alarm if the new alert time is not past.
		Logger.verbose("ModelReminders", "onAlarm");
		loadReminders(true);
	}
}
