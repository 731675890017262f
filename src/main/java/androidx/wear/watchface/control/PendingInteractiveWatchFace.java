/*
 * Defines the binder contract for an interactive watch face that is still pending.
 * WatchFaceControlService receives it as an argument of createInteractiveInstance, and through it
 * the finished InteractiveWatchFace or crash details can be sent back. The proxy packs calls under
 * its own descriptor, and the stub unpacks them by code: 2 for the API version, 3 for the instance
 * and 4 for a crash. Codes 3 and 4 are sent one-way, so the sender never waits for the receiving
 * side to act on them.
 */
package androidx.wear.watchface.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.wear.watchface.control.data.CrashInfoParcel;

/**
 * An IPC interface for a pending Interactive watch face instance.
 */
public interface PendingInteractiveWatchFace extends IInterface {
    public static abstract class PendingInteractiveWatchFaceStub extends Binder implements PendingInteractiveWatchFace {
        /**
         * Forwards calls to mRemote, obtaining parcels and recycling them in finally just as the
         * InteractiveWatchFace proxy does.
         */
        public static class PendingInteractiveWatchFaceProxy implements PendingInteractiveWatchFace {
            // Used when a transaction is not handled by the remote side.
            public static PendingInteractiveWatchFace defaultImpl;
            public IBinder mRemote;

            public PendingInteractiveWatchFaceProxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public int getApiVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
                    // The inverted form of the usual check: the default implementation is used
                    // only when the remote did not handle code 2 and a default has been set. In
                    // every other case the exception header and then the int are read.
                    if (!this.mRemote.transact(2, data, reply, 0) && PendingInteractiveWatchFaceStub.getDefaultImpl() != null) {
                        return PendingInteractiveWatchFaceStub.getDefaultImpl().getApiVersion();
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setInteractiveInstance(InteractiveWatchFace aidl) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
                    // Only the binder is sent, and a null instance becomes a null binder. Case 3
                    // turns it back into an InteractiveWatchFace with
                    // InteractiveWatchFace.Stub.asInterface, which gives the local object in the
                    // same process and a Proxy otherwise.
                    data.writeStrongBinder(aidl != null ? aidl.asBinder() : null);
                    if (this.mRemote.transact(3, data, null, 1) || PendingInteractiveWatchFaceStub.getDefaultImpl() == null) {
                        return;
                    }
                    PendingInteractiveWatchFaceStub.getDefaultImpl().setInteractiveInstance(aidl);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void reportCrash(CrashInfoParcel crashInfo) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
                    if (crashInfo != null) {
                        data.writeInt(1);
                        crashInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 4 is one-way, so a crash that is reported this way is not confirmed by
                    // the receiving side.
                    if (mRemote.transact(4, data, null, 1) || PendingInteractiveWatchFaceStub.getDefaultImpl() == null) {
                        return;
                    }
                    PendingInteractiveWatchFaceStub.getDefaultImpl().reportCrash(crashInfo);
                } catch (RemoteException e) {
                    // sneakyThrow never returns. The throw keyword here only satisfies the
                    // compiler, and the caller receives the original RemoteException unwrapped.
                    throw sneakyThrow(e);
                } finally {
                    data.recycle();
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so no cast check happens and the original
                // throwable is thrown unchanged.
                throw (T) thrown;
            }
        }

        public PendingInteractiveWatchFaceStub() {
            // Registers this object under the pending descriptor so that asInterface in the same
            // process returns it directly.
            attachInterface(this, "androidx.wear.watchface.control.IPendingInteractiveWatchFace");
        }

        public static PendingInteractiveWatchFace asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
            // Returns the local object only when the one registered under the descriptor
            // implements this interface; otherwise it wraps the binder in a new proxy.
            return (localInterface == null || !(localInterface instanceof PendingInteractiveWatchFace)) ? new PendingInteractiveWatchFaceProxy(iBinder) : (PendingInteractiveWatchFace) localInterface;
        }

        public static PendingInteractiveWatchFace getDefaultImpl() {
            return PendingInteractiveWatchFaceProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered with the descriptor string alone, before any token check.
            if (code == 1598968902) {
                reply.writeString("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
                return true;
            }
            if (code == 2) {
                data.enforceInterface("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
                int apiVersion = getApiVersion();
                reply.writeNoException();
                reply.writeInt(apiVersion);
                return true;
            }
            if (code == 3) {
                data.enforceInterface("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
                // No reply is written, because code 3 is sent one-way. The binder is converted
                // back into an InteractiveWatchFace before setInteractiveInstance receives it.
                setInteractiveInstance(InteractiveWatchFace.Stub.asInterface(data.readStrongBinder()));
                return true;
            }
            if (code == 4) {
                data.enforceInterface("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
                // The marker decides between rebuilding a CrashInfoParcel and passing null.
                reportCrash(data.readInt() != 0 ? CrashInfoParcel.CREATOR.createFromParcel(data) : null);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }

    int getApiVersion() throws RemoteException;

    void setInteractiveInstance(InteractiveWatchFace aidl) throws RemoteException;

    /**
     * Declared without RemoteException, which is why the proxy rethrows transport failures
     * unchecked.
     */
    void reportCrash(CrashInfoParcel crashInfo);
}
