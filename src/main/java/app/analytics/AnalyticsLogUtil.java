/*
 * Sets up an analytics SDK in the background and routes events, screen views and setting-status
 * values to it. configure() runs setConfiguration() on a worker thread and keeps its Future. It
 * then hands the status keys to a main-looper handler, which seeds them in shared preferences via
 * initStatusPrefs(). Events sent while the Future is still held are delivered at once after
 * blocking in awaitAnalytics(). Other events are queued to the handler, which holds them until
 * statusInitialized is true. All events are dropped when a DisplayMode other than NORMAL is given.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.colors.names.Logger;
import app.watchface.informative.digital.typo.display.DisplayMode;
import analytics.sdk.AnalyticsConfig;
import analytics.sdk.AnalyticsInstance;
import analytics.sdk.EventBuilder;
import analytics.sdk.ScreenViewBuilder;
import analytics.sdk.StatusProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AnalyticsLogUtil {

    public static Application application;
    /**
     * Stays null until initStatusPrefs() gets past opening the preferences file, and
     * insertStatusLog() refuses to write while it is null.
     */
    public static SharedPreferences statusPreferences;
    /**
     * Gates delivery of queued events. It is set by a successful initStatusPrefs(), or by the
     * runnable configure() posts when it has no status keys; it stays false if initStatusPrefs()
     * throws.
     */
    public static boolean statusInitialized;
    /**
     * Non-null from configure() until the first awaitAnalytics() call consumes it, so "pending"
     * means not yet awaited rather than not yet finished.
     */
    public static Future<?> configFuture;

    /**
     * Runs on the main looper, so its message handling and the runnable posted by configure() all
     * happen on the main thread.
     */
    public static Handler eventHandler =  new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
        case 1:
          // It's a postponed event.
          if (statusInitialized) {
            awaitAnalytics().sendEvent((Map) msg.obj);
          } else {
            // A new message is obtained because the dispatched one is recycled after handleMessage
            // returns. Events therefore retry every 1000 ms until status setup succeeds, with no
            // limit on retries.
            sendMessageDelayed(obtainMessage(msg.what, msg.obj), 1000);
          }
          break;
        case 2:
          // Posted by configure() after setConfiguration() finishes, so the preferences are seeded
          // only once the SDK has been initialised.
          initStatusPrefs((Map<String, String>) msg.obj);
        }
      }
    };

    /**
     * Synchronized so that only one caller waits on the Future and clears it. Later callers skip
     * the wait and get the instance directly.
     */
    public static synchronized AnalyticsInstance awaitAnalytics() {
      // Waits for a pending configuration before handing out the instance.
      if (configFuture != null) {
        try {
          configFuture.get();
        } catch (InterruptedException|ExecutionException e) {
          e.printStackTrace();
        }
        // Cleared even when get() failed, so callers never wait again and isConfigurationPending()
        // turns false either way.
        configFuture = null;
      }
      return AnalyticsInstance.getInstance();
    }

    /**
     * Reads the installed package's versionName. It falls back to "0.1" when the package is not
     * found or the name is empty.
     */
    public static String getVersionName(Context context) {
      try {
        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        if(!versionName.isEmpty()) {
          Logger.i("SamsungAnalyticsLogUtil", "getVersionName: [" + versionName + "]");
          return versionName;
        }
      } catch (PackageManager.NameNotFoundException e) {
        Logger.e("SamsungAnalyticsLogUtil", "getVersionName: caught exception [" + e.getMessage() + "]");
      }

      return "0.1";
    }
      
    /**
     * Stores the application first, because setConfiguration() and initStatusPrefs() both read it.
     * Each call submits to a new single-thread executor and replaces any previous Future.
     */
    public static void configure(Application application, Map<String, String> statusKeysWithDefaultValue) {
      AnalyticsLogUtil.application = application;
      configFuture = Executors.newSingleThreadExecutor().submit(() -> {
        setConfiguration();
        if (statusKeysWithDefaultValue != null) {
          Message msg = eventHandler.obtainMessage(2, statusKeysWithDefaultValue);
          eventHandler.sendMessage(msg);
        } else {
          // With no keys to seed, the flag is still set on the main looper so queued events can
          // flow.
          eventHandler.post(() -> statusInitialized = true);
        }
      });

    }

    /**
     * Returns early once initialised, so a repeated message 2 seeds nothing twice.
     */
    public static void initStatusPrefs(Map<String, String> statusKeysWithDefaultValue) {
      if (statusInitialized) {
        return;
      }
      Logger.i("SamsungAnalyticsLogUtil", "initializeStatusPref: start => statusKeysWithDefaultValue size = [" + statusKeysWithDefaultValue.size() + "]");

      try {
        statusPreferences = application.getSharedPreferences("watch_face_sa_setting_status_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor = statusPreferences.edit();
        // Rewrites each key with its stored value, or the default if absent. For example, a stored
        // "on" survives a default of "off", and a missing key gets "off".
        statusKeysWithDefaultValue.forEach((key, value) -> {
          editor.putString(key, statusPreferences.getString(key, value));
        });
        editor.apply();
        AnalyticsInstance analytics = awaitAnalytics();
        StatusProperties statusProperties = new StatusProperties();
        // Registers the keys under the same preferences-file name, so the SDK's status report
        // follows that file.
        statusProperties.addKeys("watch_face_sa_setting_status_shared_pref", statusKeysWithDefaultValue.keySet());
        analytics.sendStatus(statusProperties.build());
        // Reached only if no step above threw; on an exception the flag stays false and queued
        // events keep retrying.
        statusInitialized = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    public static synchronized boolean isConfigurationPending() {
      return configFuture != null;
    }

    public static boolean insertEvent(String eventId, String screenId, DisplayMode mode) {
        return insertComplicationEvent(eventId, screenId, null, mode);
    }

    /**
     * A null mode or NORMAL passes the check. Any other mode returns false before logging or
     * building anything.
     */
    public static boolean insertComplicationEvent(String eventId, String screenId, String complicationName, DisplayMode mode) {
        if (mode != null && mode != DisplayMode.NORMAL) return false;

        Logger.i("SamsungAnalyticsLogUtil", "insertEvent - screenId: [" + screenId + "], eventId:  [" + eventId + "], complicationName: [" + complicationName + "]");

        try {
          EventBuilder eventBuilder = new EventBuilder();
          eventBuilder.setScreenId(screenId);
          eventBuilder.setEventId(eventId);
          // Extras are attached only for complication events; insertEvent() passes null, so plain
          // events carry none.
          if (complicationName != null) {
            Map<String, String> extras = new HashMap<String, String>();
            extras.put("Comp", complicationName);
            eventBuilder.setExtras(extras);
          }
          // While the Future is held, this blocks the calling thread until configuration completes
          // and then sends immediately, bypassing the status gate.
          if (isConfigurationPending()) {
            awaitAnalytics().sendEvent(eventBuilder.build());
          } else {
            // Otherwise the built event goes to the handler as what=1 and waits there for
            // statusInitialized.
            Message msg = eventHandler.obtainMessage(1, eventBuilder.build());
            eventHandler.sendMessage(msg);
          }
        } catch (Exception e) {
          e.printStackTrace();
            return false;
        }
        return true;
    }

    public static boolean insertScreenView(String screen, DisplayMode mode) {
        if (mode != null && mode != DisplayMode.NORMAL) return false;

        Logger.i("SamsungAnalyticsLogUtil", "insertScreenView - screenId: [" + screen + "]");

        try {
          ScreenViewBuilder screenViewBuilder = new ScreenViewBuilder();
          screenViewBuilder.setScreenId(screen);
          // Same routing as insertComplicationEvent(): a direct, blocking send while configuration
          // is held, otherwise a queued what=1 message.
          if (isConfigurationPending()) {
            awaitAnalytics().sendEvent(screenViewBuilder.build());
          } else {
            Message msg = eventHandler.obtainMessage(1, screenViewBuilder.build());
            eventHandler.sendMessage(msg);
          }
        } catch (Exception e) {
          e.printStackTrace();
          return false;
        }
        return true;
    }

    /**
     * Runs on configure()'s worker thread. Exceptions are printed and swallowed, so the Future
     * always completes normally.
     */
    public static void setConfiguration() {
        Logger.i("SamsungAnalyticsLogUtil", "setConfiguration: start");
        try {
          AnalyticsConfig analyticsConfig = new AnalyticsConfig();
          analyticsConfig.setTrackingId("YOUR_TRACKING_ID");
          analyticsConfig.setAppVersion(getVersionName(application.getApplicationContext()));
          analyticsConfig.build();
          AnalyticsInstance.init(application, analyticsConfig);
        } catch (Exception e) {
          e.printStackTrace();
        }
    }

    /**
     * Only updates the preferences file that initStatusPrefs() registered with the SDK; nothing is
     * sent from here. apply() writes asynchronously, so true means the write was queued.
     */
    public static boolean insertStatusLog(String settingKey, String settingValue, DisplayMode mode) {
        if (mode != null && mode != DisplayMode.NORMAL) return false;

        Logger.i("SamsungAnalyticsLogUtil", "insertStatusLog - settingKey: [" + settingKey + "], settingValue: [" + settingValue + "]");

        if (statusPreferences == null) {
            Logger.e("SamsungAnalyticsLogUtil", "insertStatusLog: mSharedPreferences is null!");
            return false;
        }

        try {
            final SharedPreferences.Editor  editor = statusPreferences.edit();
            editor.putString(settingKey, settingValue);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }
}
