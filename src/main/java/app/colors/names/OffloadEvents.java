/*
 * Fans one content observer on Settings.System TIME_12_24 out to a list of callbacks. init must
 * supply the Context before startListening, which does nothing while context is null. The
 * listening flag makes repeated start or stop calls harmless. release stops listening, then drops
 * the context.
 */
package app.colors.names;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared source of time-format events: while listening it watches the 12/24-hour setting and
 * tells every callback when it changes.
 */
public class OffloadEvents {

    public interface OffloadCallback {
        void onChanged();
    }

    /**
     * Copy-on-write, so the observer's loop runs over a snapshot. A callback can add or remove
     * callbacks during onChanged without a ConcurrentModificationException.
     */
    public final List<OffloadCallback> callbacks = new CopyOnWriteArrayList<>();
    public Context context;
    public boolean listening = false;
    public final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            for (OffloadCallback callback : callbacks) {
                callback.onChanged();
            }
        }
    };

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Stops first, while context is still set, because stopListening needs it to unregister.
     */
    public void release() {
        stopListening();
        context = null;
    }

    public void addCallback(OffloadCallback callback) {
        // Skips a callback already in the list (by equals), so adding it twice still yields one
        // call per change.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(OffloadCallback callback) {
        callbacks.remove(callback);
    }

    public void startListening() {
        if (!listening && context != null) {
            listening = true;
            context.getContentResolver().registerContentObserver(
                    Settings.System.getUriFor(Settings.System.TIME_12_24), false, observer);
        }
    }

    public void stopListening() {
        if (listening) {
            listening = false;
            context.getContentResolver().unregisterContentObserver(observer);
        }
    }
}
