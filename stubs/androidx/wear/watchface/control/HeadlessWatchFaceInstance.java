package androidx.wear.watchface.control;

import android.os.IInterface;

/**
 * Stand-in for the watch-face framework's headless watch-face instance binder interface, which
 * WatchFaceControlService hands back as a binder.
 */
public interface HeadlessWatchFaceInstance extends IInterface {
}
