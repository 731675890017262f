package app.colors.names;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

/**
 * Tells whether the device setup wizard is done (Settings.Secure user_setup_complete) and, once
 * asked to wait for it, calls its listener when that setting changes.
 */
public class UpdateManager {

    public interface UpdateListener {
        void onUpdate();
    }

    public final Context context;
    public final UpdateListener listener;
    public boolean registered = false;
    /**
     * Stays registered after setup completes, so any later change while setup reads 1 calls the
     * listener again.
     */
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            if (isSetupDone()) {
                listener.onUpdate();
            }
        }
    };

    public UpdateManager(Context context, UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isSetupDone() {
        // When the setting is unset it counts as not done (default 0).
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.USER_SETUP_COMPLETE, 0) == 1;
    }

    /** Watches the setup setting until unregister. */
    public void register() {
        // The flag makes repeated register calls harmless and lets unregister run without a prior
        // register.
        if (!registered) {
            registered = true;
            context.getContentResolver().registerContentObserver(
                    Settings.Secure.getUriFor(Settings.Secure.USER_SETUP_COMPLETE), false, observer);
        }
    }

    public void unregister() {
        if (registered) {
            registered = false;
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }

    public void start() {
        register();
    }

    public void stop() {
        unregister();
    }

    /** Makes sure the listener hears when setup completes. */
    public void requestLater() {
        register();
    }

    public void requestSetup() {
        requestLater();
    }
}
