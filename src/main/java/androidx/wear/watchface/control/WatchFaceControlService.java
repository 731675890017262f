/*
 * Dispatches incoming calls for the service that creates and looks up watch face instances over
 * binder. Stub.onTransact checks the descriptor token, unpacks the arguments for codes 2 to 6 and
 * calls the matching abstract method. It then writes an exception-free header followed by the
 * result. Returned objects travel as their binders, and a null result is sent as a null binder.
 * Unlike the other two interfaces in this package, its abstract methods declare no
 * RemoteException.
 */
package androidx.wear.watchface.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;

import app.resources.watchface.service.RemoteService;

/**
 * Service for controlling watch face instances via IPC.
 */
public interface WatchFaceControlService extends IInterface {
    public static abstract class Stub extends Binder implements WatchFaceControlService {
        public Stub() {
            // Lets queryLocalInterface return this object for callers in the same process.
            attachInterface(this, "androidx.wear.watchface.control.IWatchFaceControlService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Replies with the descriptor string only.
                case 1598968902:
                    reply.writeString("androidx.wear.watchface.control.IWatchFaceControlService");
                    return true;
                case 2:
                    data.enforceInterface("androidx.wear.watchface.control.IWatchFaceControlService");
                    int result = getApiVersion();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                case 3:
                    data.enforceInterface("androidx.wear.watchface.control.IWatchFaceControlService");
                    IInterface existingInstance = getInteractiveInstance(data.readString());
                    reply.writeNoException();
                    // A null lookup result is sent as a null binder after the exception header, so
                    // the caller reads null rather than an error.
                    reply.writeStrongBinder(existingInstance != null ? existingInstance.asBinder() : null);
                    return true;
                case 4:
                    data.enforceInterface("androidx.wear.watchface.control.IWatchFaceControlService");
                    // The marker decides whether the headless parameters are rebuilt or passed as
                    // null.
                    HeadlessWatchFaceInstanceParams insParams = data.readInt() != 0 ? HeadlessWatchFaceInstanceParams.CREATOR.createFromParcel(data) : null;
                    HeadlessWatchFaceInstance instance = createHeadlessInstance(insParams);
                    reply.writeNoException();
                    reply.writeStrongBinder(instance != null ? instance.asBinder() : null);
                    return true;
                case 5:
                    data.enforceInterface("androidx.wear.watchface.control.IWatchFaceControlService");
                    WallpaperInteractiveWatchFaceInstanceParams wallParams = data.readInt() != 0 ? WallpaperInteractiveWatchFaceInstanceParams.CREATOR.createFromParcel(data) : null;
                    // The order of reads matters: the parameters and their marker come first, then
                    // the pending binder. The binder is wrapped with
                    // PendingInteractiveWatchFaceStub.asInterface, so from another process the
                    // implementation receives a proxy whose setInteractiveInstance and reportCrash
                    // calls go back one-way to the caller.
                    PendingInteractiveWatchFace pending = PendingInteractiveWatchFace.PendingInteractiveWatchFaceStub.asInterface(data.readStrongBinder());
                    IInterface createdInstance = createInteractiveInstance(wallParams, pending);
                    reply.writeNoException();
                    reply.writeStrongBinder(createdInstance != null ? createdInstance.asBinder() : null);
                    return true;
                case 6:
                    data.enforceInterface("androidx.wear.watchface.control.IWatchFaceControlService");
                    // The result is held as an IInterface, so RemoteService has to be an
                    // IInterface subtype for this assignment to compile.
                    IInterface remoteService = getRemoteService();
                    reply.writeNoException();
                    reply.writeStrongBinder(remoteService != null ? remoteService.asBinder() : null);
                    return true;
                default:
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    int getApiVersion();

    HeadlessWatchFaceInstance createHeadlessInstance(HeadlessWatchFaceInstanceParams insParams);

    /**
     * The pending argument may be null when the caller sent a null binder.
     */
    InteractiveWatchFace createInteractiveInstance(WallpaperInteractiveWatchFaceInstanceParams wallParams, PendingInteractiveWatchFace pending);

    InteractiveWatchFace getInteractiveInstance(String instanceId);

    RemoteService getRemoteService();
}
