/*
 * Wraps one Settings.Secure flag for a caller. start registers a content observer on the flag's
 * URI, and stop removes it. In between, each change goes to the callback, which then calls
 * getState for the current value. The observer carries no value, so getState re-reads the setting
 * on every call.
 */
package app.colors.names;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Follows the lock-screen setting that says whether private content may show while the device is
 * locked, and tells its callback when the setting changes.
 */
public class HideInformationManager {
    public static final String SETTING = "lock_screen_allow_private_notifications";

    public enum HideInfoState {
        SHOW,
        HIDE
    }

    public interface HideInfoCallback {
        void onHideInfoChanged();
    }

    public final Context context;
    public final HideInfoCallback callback;
    /**
     * The Handler on the main looper makes onChange, and so the callback, run on the main thread.
     * The selfChange argument is ignored.
     */
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            callback.onHideInfoChanged();
        }
    };

    public HideInformationManager(Context context, HideInfoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start() {
        context.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(SETTING), false, observer);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    public HideInfoState getState() {
        // A missing setting reads as 1, so SHOW is the default. Any non-zero value shows, and only
        // 0 hides.
        return Settings.Secure.getInt(context.getContentResolver(), SETTING, 1) != 0
                ? HideInfoState.SHOW : HideInfoState.HIDE;
    }
}
