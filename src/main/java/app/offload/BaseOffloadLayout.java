/*
 * Keeps a display-offload watch-face layout refreshed while the screen is handed to offload
 * hardware. The constructor enables everything only for the NORMAL target on devices with the
 * display_offload feature. startPeriodicUpdate() registers a timezone receiver, schedules an exact
 * alarm at the next noon or midnight, and subscribes to battery percent; cancelPeriodicUpdate()
 * undoes all three. Each trigger (alarm, battery change, 12/24-hour change) holds a partial wake
 * lock around the subclass-supplied LayoutUpdater. The layout helpers build hour text elements,
 * wrapping them with a format resource in Japan.
 */
package app.offload;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.PowerManager;
import android.util.DisplayMetrics;

import ambient.offload.binding.TimeFormatBindings;
import ambient.offload.layout.CustomResourceElement;
import ambient.offload.layout.GroupElement;
import ambient.offload.layout.LayoutElement;
import ambient.offload.layout.DisplayOffloadManager;
import ambient.offload.layout.RotationGroupBuilder;
import ambient.offload.layout.TextElement;
import ambient.offload.layout.TranslationBuilder;
import ambient.offload.text.FrameSource;
import ambient.offload.text.TextStyle;

import app.colors.names.Logger;
import app.colors.names.OffloadEvents.OffloadCallback;
import app.model.BatteryController;
import app.model.ChangeListener;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.TimeData;
import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.Calendar;
import java.util.Locale;

public abstract class BaseOffloadLayout implements AlarmManager.OnAlarmListener {
    /**
     * When false, the screen size, offloadLayout, powerManager and wakeLock keep their defaults.
     * Only the clear, reset, release and bitmap methods check this flag.
     */
    public boolean supported = false;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public DisplayOffloadManager offloadLayout;
    public Context appContext;
    public DisplayMode target;
    public BroadcastReceiver timezoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Noon and midnight move with the zone, so the pending alarm is recomputed.
            if (intent.getAction().equals("android.intent.action.TIMEZONE_CHANGED")) {
                Logger.d("BaseOffloadLayout", "timezone changed!! update alarm!!");
                scheduleNextAlarm();
            }

        }
    };
    public boolean periodicUpdateActive = false;
    public BatteryController batteryController = null;
    public int batteryPercent = 0;
    public ChangeListener batteryPercentListener = new ChangeListener() {
        @Override
        public void onValueChanged(ItemKey itemKey, DynamicValue value) {
            if (itemKey.matchesType(ItemType.BATTERY_PERCENT)) {
                int newPercent = value.toInt();
                // Compares against the cached value, which addBatteryListener() seeds, so repeated
                // reports of the same percent do not trigger a layout update.
                if (batteryPercent != newPercent) {
                    batteryPercent = newPercent;
                    onBatteryPercentChanged();
                }
            }
        }
    };
    public boolean offloadRegistered = false;
    public OffloadCallback offloadListener = new OffloadCallback() {
        @Override
        public void onChanged() {
            onTimeFormatChanged();
        }
    };
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;

    public LayoutUpdater updater;

    public BaseOffloadLayout(Context context, DisplayMode target, LayoutUpdater updater) {
        appContext = context;
        this.target = target;
        this.updater = updater;
        // Non-NORMAL targets return before the feature check, so supported stays false for them.
        if (target != DisplayMode.NORMAL) {
            Logger.d("BaseOffloadLayout", "unsupported target:" + target);
            return;
        }

        PackageManager pm = context.getPackageManager();
        boolean hasOffload = pm.hasSystemFeature("com.google.clockwork.hardware.display_offload");
        if (hasOffload) {
            supported = true;
            Logger.i("BaseOffloadLayout", "display_offload supported!!!");
        } else {
            Logger.w("BaseOffloadLayout", "display_offload not supported!!!");
            return;
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Logger.d("BaseOffloadLayout", "resolution: " + metrics.widthPixels + "x" + metrics.heightPixels);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        offloadLayout = DisplayOffloadManager.getInstance();

        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, ":BaseOffloadLayout");
    }

    /**
     * The flag guards unregisterReceiver(), which throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    public void cancelPeriodicUpdate() {
        if (periodicUpdateActive) {
            Logger.d("BaseOffloadLayout", "cancelPeriodicUpdate!");
            periodicUpdateActive = false;
            appContext.unregisterReceiver(timezoneReceiver);
            cancelAlarm();
            removeBatteryListener();
        }
    }

    /**
     * Clears the offload layout, then stops timers, receivers and both listeners.
     * resetWatchFaceLayout() and releaseWatchFaceLayout() do the same.
     */
    public final void clearWatchFaceLayout() {
        if (!supported) return;
        Logger.d("BaseOffloadLayout", "clearWatchFaceLayout!!");
        offloadLayout.clear();
        cancelPeriodicUpdate();
        unregisterOffloadListener();
    }

    public final void resetWatchFaceLayout() {
        if (!supported) return;
        clearWatchFaceLayout();
    }

    public final Bitmap createLayoutBitmap() {
        if (!supported) return null;

        // Full-screen ARGB_8888 uses 4 bytes per pixel; for example, 450x450 takes 810,000 bytes.
        return Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
    }

    public LayoutElement createLayout(FrameSource source, int x, int y) {
        return createLayoutForLocale(source, x, y, null);
    }

    /**
     * The Japan branch places the format resource ahead of the text in one group. timeOffset is
     * used only in that branch and is ignored elsewhere.
     */
    public LayoutElement createLayoutForLocale(FrameSource source, int x, int y, String timeOffset) {
        String countryCode = Locale.getDefault().getCountry();
        // Force the hour11 time format in Japan
        if (countryCode.equals("JP")) {
            GroupElement container = new GroupElement();
            CustomResourceElement time_format_params = new CustomResourceElement();
            time_format_params.addEntry("time.format", "hour11".getBytes());
            if (timeOffset != null) { // If a locale TZ is requested, include the time offset param.
              time_format_params.addEntry("time.offset", timeOffset.getBytes());
            }

            container.addChild(time_format_params);
            container.addChild(createLayoutInternal(true, source, x, y, null));
            return container;
        } else {
          return createLayoutInternal(true, source, x, y, null);
        }
    }

    /**
     * Positions the text by translation only, with identity rotation. A null style falls back to
     * TextStyle.DEFAULT.
     */
    public LayoutElement createLayoutInternal(boolean padZeroes, FrameSource source, float x, float y, TextStyle style) {
        TranslationBuilder translation = new TranslationBuilder(x, y);

        return new TextElement(
                TimeFormatBindings.hour12Format(padZeroes),
                source,
                (style == null) ? TextStyle.DEFAULT : style,
                RotationGroupBuilder.IDENTITY,
                translation);
    }

    public final void releaseWatchFaceLayout() {
        if (!supported) return;
        clearWatchFaceLayout();
    }

    public boolean isOffloadSupported() {
        return supported;
    }

    /**
     * The partial wake lock keeps the CPU awake while updater.update() runs; it is released right
     * after.
     */
    public final void onBatteryPercentChanged() {
        Logger.d("BaseOffloadLayout", "BATTERY_PERCENT changed!! update OffloadLayout!!");
        wakeLock.acquire();
        updater.update();
        wakeLock.release();
    }

    /**
     * Updates first, then arms the next boundary, so a chain of alarms continues for as long as
     * periodic updates stay active.
     */
    @Override
    public void onAlarm() {
        wakeLock.acquire();
        updater.update();
        scheduleNextAlarm();
        wakeLock.release();
    }

    public final void onTimeFormatChanged() {
        Logger.d("BaseOffloadLayout", "12/24 time format changed!! update OffloadLayout!!");
        wakeLock.acquire();
        updater.update();
        wakeLock.release();
    }

    /**
     * The flag prevents registering the receiver and battery listener twice; it is paired with
     * cancelPeriodicUpdate().
     */
    public void startPeriodicUpdate() {
        if (!periodicUpdateActive) {
            Logger.d("BaseOffloadLayout", "preparePeriodicUpdate!");
            periodicUpdateActive = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            appContext.registerReceiver(timezoneReceiver, intentFilter);

            scheduleNextAlarm();
            addBatteryListener();
        }
    }

    public void registerOffloadListener() {
        if (!offloadRegistered) {
            offloadRegistered = true;
            TimeData.getTimeSource().addCallback(offloadListener);
        }
    }

    /**
     * Cancels first so only one alarm, keyed to this listener, is pending. At 09:30 it targets
     * 12:00:00.500 today. At 15:10, HOUR_OF_DAY 24 rolls the lenient Calendar over to 00:00:00.500
     * tomorrow.
     */
    public final void scheduleNextAlarm() {
        cancelAlarm();
        Calendar calendar = Calendar.getInstance();
        int remainTime;
        if (calendar.get(Calendar.HOUR_OF_DAY) < 12) { // before noon
            remainTime = 12;
        } else {
            remainTime = 24;
        }

        calendar.set(Calendar.HOUR_OF_DAY, remainTime);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 500);

        AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        // Delivered with a null handler, so onAlarm() runs on the main thread.
        am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), "UpdateOffloadLayout", this, null);

        Logger.d("BaseOffloadLayout", "next alarm at:" + calendar.getTimeInMillis());
    }

    /**
     * Subscribes only when the hub offers battery data and no controller is held yet.
     * onNormalRequest here is paired with onNormalRelease in removeBatteryListener().
     */
    public final void addBatteryListener() {
        DataHub dataHub = DataHub.getInstance();
        if (dataHub.isAvailable(ComplicationType.BATTERY)) {
            if (batteryController == null) {
                batteryController = (BatteryController) dataHub.get(ComplicationType.BATTERY);
                DataModel.onNormalRequest(batteryController, target);
                batteryController.addListener(ItemType.BATTERY_PERCENT, batteryPercentListener);
                batteryPercent = batteryController.getPercent();
                Logger.d("BaseOffloadLayout", "added BATTERY_PERCENT listener!!");
            }
        }
    }

    public void unregisterOffloadListener() {
        if (offloadRegistered) {
            offloadRegistered = false;
            TimeData.getTimeSource().removeCallback(offloadListener);
        }
    }

    /**
     * Cancelling with no pending alarm leaves nothing to remove, so scheduleNextAlarm() can call
     * this unconditionally.
     */
    public final void cancelAlarm() {
        AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        am.cancel(this);
    }

    public final void removeBatteryListener() {
        if (batteryController != null) {
            DataModel.onNormalRelease(batteryController, target);
            batteryController.removeListener(ItemType.BATTERY_PERCENT, batteryPercentListener);
            batteryController = null;
            Logger.d("BaseOffloadLayout", "deleted BATTERY_PERCENT listener!!");
        }
    }

    /**
     * Supplied by the subclass. The alarm, battery-percent and time-format callbacks all invoke
     * it, each while holding the wake lock.
     */
    public interface LayoutUpdater {
        void update();
    }
}
