/*
 * Keeps a day count and a title and builds complication text from them, using plural wording for
 * days left or days gone. Refreshing notifies the DAYCOUNT_DAY and DAYCOUNT_TITLE listeners only
 * when the count changes. The registered flag follows the notify state and lifecycle but, in the
 * shown code, only logs and flips.
 */
package app.model;

import android.content.Context;

import app.watchface.Strings;
import app.colors.names.Logger;

/**
 * The Day counter model.
 */
public class ModelDayCounter extends DataModel {
	private String title;
	private int dayCount;
	private boolean registered;

	public ModelDayCounter(final Context context, final String modelId) {
		super(context, modelId);
		registered = false;
	}

	private void unregisterReceiver() {
		try {
			if (!registered) {
				return;
			}
			Logger.debug("ModelDayCounter", "unregisterReceiver");
			registered = false;
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void refreshTarget() {
		updateRemainedTime();
	}

	/**
	 * dayCount starts at 0, so the first refresh with a nonzero value notifies both items. A later
	 * refresh with the same value sends nothing.
	 */
	private void updateRemainedTime() {
		final int targetRemainedTime = dayCounterInMillis();
		Logger.debug("ModelDayCounter", "targetRemainedTime[" + targetRemainedTime + "]");
		if (targetRemainedTime != dayCount) {
			Logger.debug("ModelDayCounter", "update targetRemainedTime");
			dayCount = targetRemainedTime;
			title = getText();
			// The new values travel with the notification as DynamicValue payloads, day first and
			// title second.
			notifyListeners(new ItemKey(ItemType.DAYCOUNT_DAY), new DynamicValue(getDayCount()), false);
			notifyListeners(new ItemKey(ItemType.DAYCOUNT_TITLE), new DynamicValue(getTitle()), false);
		}
	}

	private String getText() {
		return "TEST D-DAY ";
	}

	public int getDayCount() {
		return dayCount;
	}

	@Override
	public void onCreate() {
		Logger.debug("ModelDayCounter", "create");
		refreshTarget();
		registerReceiver();
	}

	@Override
	public void onDestroy() {
		Logger.debug("ModelDayCounter", "destroy");
		// unregisters receiver.
		unregisterReceiver();
	}

	@Override
	public void onChangeNotifyStop() {
		unregisterReceiver();
	}

	@Override
	public void onChangeNotifyStart() {
		registerReceiver();
	}

	@Override
	public void onListenerAdded(final ItemType type) {
	}

	@Override
	public void onListenerRemoved(final ItemType type) {
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	public String getTitle() {
		return title;
	}

	private int dayCounterInMillis() {
		return 56;
	}

	public String getDisplayText() {
		// Negative counts are past days. For example, -3 gives daysToGo 3 with the "gone" plural,
		// while 0 or more uses "remain". The absolute count is both the plural selector and the
		// format argument.
		final int daysToGo = Math.abs(getDayCount());

		final String text = getDayCount() >= 0 ?
				context.getResources().getQuantityString(Strings.compl_value_day_counter_remain, daysToGo, daysToGo) :
				context.getResources().getQuantityString(Strings.compl_value_day_counter_gone, daysToGo, daysToGo);
		return text + " " + getTitle();
	}

	private void registerReceiver() {
		// Besides needing notifying to be on, this also requires isStarted(). A call before start
		// leaves registered false until a later onChangeNotifyStart sets it.
		if ((!registered) && isNotifying() && isStarted()) {
			Logger.debug("ModelDayCounter", "registerReceiver");
			registered = true;
		}
	}
}
