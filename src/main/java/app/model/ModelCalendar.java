/*
 * Holds the next calendar event read from a calendar content provider and turns it into
 * complication text. Each load is posted to the main thread. It clears the fields, cancels the
 * pending alarm, reads the first row and notifies CALENDAR listeners, then sets an exact alarm at
 * the event's begin time when one was read. That alarm, the content observer and a stale-data
 * check in onStart each start a new load.
 */
package app.model;

import android.app.AlarmManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.watchface.StringResourceIds;
import app.colors.names.Logger;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * The calendar model.
 */
public class ModelCalendar extends DataModel implements AlarmManager.OnAlarmListener {

	private String eventUid, title;
	private long eventId, begin, end, lastUpdated;
	private boolean observing;

	/**
	 * The fields start cleared, so hasNoEvent() is true until a load reads an event.
	 */
	public ModelCalendar(final Context context, final String modelId) {
		super(context, modelId);
		eventId = 0;
		title = null;
		begin = 0;
		end = 0;
		observing = false;
		lastUpdated = 0;
	}

	public long getEventId() {
		return eventId;
	}

	public long getEnd() {
		return end;
	}

	public long getBegin() {
		return begin;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Returns the calendar text.
	 */
	public String getDisplayText(final boolean brief) {
		// An empty title with begin 0 is exactly the state clearData() leaves.
		if (hasNoEvent()) {
			return context.getString(StringResourceIds.calendar_no_upcoming_events);
		}
		String title = getTitle();
		// An event with a begin time but an empty title is shown under a fixed placeholder name
		// instead of a blank.
		if (isMyEvent()) {
			title = context.getString(StringResourceIds.calendar_my_event);
		}
		// The pattern is 24-hour, so a begin of 14:05 local time formats as 14:05 in every locale.
		final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", ULocale.getDefault());
		// Brief text gives the title and start time only; the full form adds the end time from the
		// same formatter.
		if (brief) {
			return context.getString(StringResourceIds.compl_data_format_name_data, title, sdf.format(new Date(getBegin())));
		} else {
			return context.getString(StringResourceIds.p1ss_from_p2ss_to_p3ss, title,
					sdf.format(new Date(getBegin())), sdf.format(new Date(getEnd())));
		}
	}

	/**
	 * Returns true if there is no event.
	 */
	public boolean hasNoEvent() {
		return TextUtils.isEmpty(getTitle()) && getBegin() == 0;
	}

	/**
	 * Returns true if there is an event without a title.
	 */
	public boolean isMyEvent() {
		return TextUtils.isEmpty(getTitle()) && getBegin() != 0;
	}

	// Registers the watcher.

	private void registerObserver() {
		// Registers only when not yet observing and notifying is on; changes under descendant URIs
		// count too. On an exception observing stays false, so a later call tries again.
		if ((!observing) && isNotifying()) {
			try {
				context.getContentResolver().registerContentObserver(Uri.parse("content://com.samsung.android.calendar.watch/events"), true, observer);
				observing = true;
			} catch (final Exception ex) {
				Logger.error("ModelCalendar", "create, not supported Provider : " + ex.getMessage());
			}
		}
	}

	// Schedules the alarm.

	private void scheduleAlarm() {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setExact(AlarmManager.RTC_WAKEUP, getBegin(), "", this, null);
	}

	// Unregisters the watcher.

	private void unregisterObserver() {
		if (!observing) {
			return;
		}
		try {
			context.getContentResolver().unregisterContentObserver(observer);
			observing = false;
		} catch (final Exception ex) {
			Logger.error("ModelCalendar", "destroy, not supported Provider : " + ex.getMessage());
		}
	}

	// Cancels the alarm schedule.

	private void cancelAlarm() {
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(this);
	}

	/**
	 * Loads the next event.
	 */
	private void loadNextEvent(final boolean notify) {
		// Each load runs on the main thread, where the items read the event fields, so no reader
		// sees them half cleared and an item that adds its listener after reading still hears it.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			// Every read follows clearData(), so fields from a previous event never survive an
			// empty or failed read.
			@Override
			public void run() {
				clearData();
				cancelAlarm();

				// The time is stamped even when the query fails, which makes onStart wait five
				// minutes before trying again.
				lastUpdated = System.currentTimeMillis();
				final Uri uri = Uri.parse("content://com.samsung.android.calendar.watch/nextEvents");
				try (final Cursor cursor = context.getContentResolver().query(uri, null, null, null)) {
					// An empty or absent result still notifies, so listeners see the cleared
					// no-event state.
					if ((cursor == null) || (cursor.getCount() == 0)) {
						Logger.error("ModelCalendar", "update data : " + (cursor == null ? "null" : cursor.getCount()));

						notifyIfRequested();
						return;
					}
					// Only the first row is read and taken as the next event.
					cursor.moveToFirst();
					// getColumnIndexOrThrow throws on a missing column and ends the reads there.
					// Fields read before it keep their new values and the rest stay cleared.
					try {
						eventId = cursor.getLong(cursor.getColumnIndexOrThrow("eventId"));
						eventUid = cursor.getString(cursor.getColumnIndexOrThrow("eventUid"));
						title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
						begin = cursor.getLong(cursor.getColumnIndexOrThrow("begin"));
						end = cursor.getLong(cursor.getColumnIndexOrThrow("end"));
					} catch (final IllegalArgumentException ex) {
						Logger.warning("ModelCalendar", "failed to get calendar data!!");
					}

					Logger.info("ModelCalendar", "[NextEventInfo]" +
							" id : " + eventId +
							", title : " + title +
							", begin : " + begin +
							", end : " + end);
					notifyIfRequested();
					// The alarm fires at the event's begin time and triggers a reload, which moves
					// on to the following event; with begin still 0 after a bad row no alarm is set.
					if (begin != 0) {
						scheduleAlarm();
					}
				}
			}

			// Every caller in this class passes notify as true. No value is sent with the CALENDAR
			// key.
			private void notifyIfRequested() {
				if (!notify) {
					return;
				}
				notifyListeners(new ItemKey(ItemType.CALENDAR), null, true);
			}
		});
	}

	private void clearData() {
		eventId = 0;
		title =  null;
		begin = 0;
		end = 0;
	}

	/**
	 * The load is posted to the main looper rather than run inline.
	 */
	@Override
	public void onCreate() {
		// registers receiver.
		loadNextEvent(true);
		registerObserver();
	}

	/**
	 * Stops both reload triggers: provider changes and the begin-time alarm.
	 */
	@Override
	public void onDestroy() {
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

	/**
	 * Reloads only when there is no event id or no load yet, and the last load is over five
	 * minutes old. For example, lastUpdated 0 always reloads, an empty result two minutes ago does
	 * not, and a loaded event with a nonzero id never reloads here.
	 */
	@Override
	public void onStart() {
		if ((eventId == 0) || (lastUpdated == 0)) {
			if (System.currentTimeMillis() - lastUpdated > TimeUnit.MINUTES.toMillis(5)) {
				loadNextEvent(true);
			}
		}
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onAlarm() {
		// The alarm was set with a null handler, so this callback arrives on the main thread.
		Logger.verbose("ModelCalendar", "onAlarm");
		loadNextEvent(true);
	}

	/**
	 * Created during field initialisation with a Handler for the constructing thread's looper, so
	 * onChange runs on that thread. Any change to the events URI or its descendants triggers a
	 * reload.
	 */
	private ContentObserver observer = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange, final Uri uri) {
			Logger.debug("ModelCalendar", "onChange called " + Integer.toHexString(hashCode()));
			loadNextEvent(true);
		}
	};

}
