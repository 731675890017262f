/*
 * Counts the time since creation and publishes it as stopwatch and tachymeter items. onCreate
 * starts a Timer whose background task posts the elapsed milliseconds as message 1 to a handler on
 * the main looper. The handler splits that value into hours, minutes, seconds and milliseconds,
 * keeps the last split in fields and notifies only the parts that changed. onDestroy stops the
 * timer and drops queued messages.
 */
package app.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ModelStopwatch extends DataModel
{
	public ModelStopwatch(Context context, String name)
	{
		super(context, name);
	}

	/**
	 * These hold the last split parts, which each new tick is compared against.
	 */
	private long millis = 0;
	private long seconds = 0;
	private long minutes = 0;
	private long hours = 0;
	private Timer timer;
	private TimerTask timerTask;

	public long getHours12()
	{
		// Hours are the total elapsed and are not wrapped, so only exactly 12 maps to 0; 13 stays
		// 13.
		long hours12 = hours;
		if(hours12 == 12)
			hours12 = 0;
		return hours12;
	}

	public float getMinutesExact()
	{
		return (float) minutes + (float) seconds / 60;
	}

	public float getHoursExact()
	{
		// Uses whole minutes only; for example, 12 h 30 min gives 0.5.
		return (float) getHours12() + (float) minutes / 60;
	}

	@Override
	public void onStart()
	{

	}

	@Override
	public void onChangeNotifyStart()
	{

	}

	@Override
	public void onCreate()
	{
		this.timer = new Timer();
		// Sends the time elapsed since create to the handler as message 1 until destroy.
		final long createTime = SystemClock.elapsedRealtime();
		this.timerTask = new TimerTask()
		{
			@Override
			public void run()
			{
				// Runs on the timer thread, so it only hands the value over; the split, the field
				// writes and the notifications happen on the main thread.
				handler.obtainMessage(1, SystemClock.elapsedRealtime() - createTime).sendToTarget();
			}
		};
		// With no initial delay and a 190 ms period, the first tick comes at once and the parts
		// update several times a second.
		this.timer.scheduleAtFixedRate(timerTask, 0, 190);
	}

	@Override
	public void onChangeNotifyStop()
	{

	}

	@Override
	public void onDestroy()
	{
		if(timerTask != null)
		{
			timerTask.cancel();
			timerTask = null;
		}
		if(timer != null)
		{
			timer.cancel();
			timer.purge();
			timer = null;
		}
		// Messages the timer thread queued before it was cancelled would otherwise still reach the
		// handler after destroy.
		handler.removeMessages(1);
	}

	@Override
	public void onListenerAdded(ItemType itemType)
	{

	}

	@Override
	public void onListenerRemoved(ItemType itemType)
	{

	}

	@Override
	public void onStop()
	{

	}

	// Splits the elapsed time into its parts and notifies only those that changed
	Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			if(msg.what == 1)
			{
				// For example, 3,725,400 ms gives 1 h, and the remaining 125,400 ms give 2 min,
				// then 5 s and 400 ms.
				long mst = (long) msg.obj;
				long hrs = TimeUnit.MILLISECONDS.toHours(mst);
				long min = TimeUnit.MILLISECONDS.toMinutes(mst - TimeUnit.HOURS.toMillis(hrs));
				long sec = TimeUnit.MILLISECONDS.toSeconds(mst - TimeUnit.HOURS.toMillis(hrs) - TimeUnit.MINUTES.toMillis(min));
				long mil = TimeUnit.MILLISECONDS.toMillis(mst - TimeUnit.HOURS.toMillis(hrs) - TimeUnit.MINUTES.toMillis(min) - TimeUnit.SECONDS.toMillis(sec));
				// The full elapsed value is sent on every tick, even when the model is not
				// started.
				notifyListeners(new ItemKey(ItemType.STOPWATCH_ELAPSE_TIME), new DynamicValue(mst), false);
				boolean millisNew = false;
				boolean secondNew = false;
				boolean minuteNew = false;
				boolean hourNew = false;
				// The fields update even while the model is not started, so a change seen then is
				// not notified again once it starts.
				if(getMillis() != (mil))
				{
					setMillis(mil);
					millisNew = true;
				}
				if(getSeconds() != (sec))
				{
					setSeconds(sec);
					secondNew = true;
				}
				if(getMinutes() != (min))
				{
					setMinutes(min);
					minuteNew = true;
				}
				if(getHours() != (hrs))
				{
					setHours(hrs);
					hourNew = true;
				}
				if(isStarted())
				{
					if(millisNew)
					{
						notifyListeners(new ItemKey(ItemType.TACHYMETER_MILLISECOND), new DynamicValue(getMillis()), false);
					}
					if(secondNew)
					{
						notifyListeners(new ItemKey(ItemType.TACHYMETER_SECOND), new DynamicValue(getSeconds()), false);
					}
					if(minuteNew)
					{
						notifyListeners(new ItemKey(ItemType.TACHYMETER_MINUTE), new DynamicValue(getMinutes()), false);
						notifyListeners(new ItemKey(ItemType.TACHYMETER_MINUTE_SECOND), new DynamicValue(getMinutesExact()), false);
					}
					if(hourNew)
					{
						notifyListeners(new ItemKey(ItemType.TACHYMETER_HOUR), new DynamicValue(getHours()), false);
						notifyListeners(new ItemKey(ItemType.TACHYMETER_HOUR_0_11_MINUTE), new DynamicValue(getHoursExact()), false);
					}
				}
			}
		}
	};

	public long getMillis()
	{
		return millis;
	}

	public void setMillis(long millis)
	{
		this.millis = millis;
	}

	public long getSeconds()
	{
		return seconds;
	}

	public void setSeconds(long seconds)
	{
		this.seconds = seconds;
	}

	public long getMinutes()
	{
		return minutes;
	}

	public void setMinutes(long minutes)
	{
		this.minutes = minutes;
	}

	public long getHours()
	{
		return hours;
	}

	public void setHours(long hours)
	{
		this.hours = hours;
	}
}
