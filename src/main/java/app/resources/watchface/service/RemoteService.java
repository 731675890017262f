package app.resources.watchface.service;

import android.os.IInterface;

/**
 * The binder interface that WatchFaceControlService hands back for getRemoteService.
 */
public interface RemoteService extends IInterface {
}
