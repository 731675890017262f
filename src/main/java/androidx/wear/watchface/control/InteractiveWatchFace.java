/*
 * Defines the binder contract for one interactive watch face instance. Stub.Proxy packs each call
 * into a Parcel on the client side, and Stub.onTransact unpacks the same fields on the
 * implementing side and calls the matching abstract method. Every transaction starts with the
 * interface descriptor token, which onTransact checks before it reads any argument, and each
 * method is tied to one fixed transaction code that must be the same in the proxy and in the
 * switch. Methods returning void are sent one-way with no reply parcel. Methods that return a
 * value wait for a reply that holds an exception header and then the result. A nullable parcelable
 * always travels behind an int marker, 1 for present and 0 for null.
 */
package androidx.wear.watchface.control;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;

import androidx.wear.watchface.control.data.WatchFaceRenderParams;
import androidx.wear.watchface.data.IdAndComplicationDataWireFormat;
import androidx.wear.watchface.data.IdAndComplicationStateWireFormat;
import androidx.wear.watchface.data.WatchUiState;
import androidx.wear.watchface.style.data.UserStyleSchemaWireFormat;
import androidx.wear.watchface.style.data.UserStyleWireFormat;

import java.util.List;

/**
 * IPC interface for an interactive watch face instance.
 */
public interface InteractiveWatchFace extends IInterface {
    /**
     * Base class for the implementing side. The constructor registers this object under the
     * descriptor, so asInterface in the same process returns it directly instead of wrapping it in
     * a Proxy.
     */
    public static abstract class Stub extends Binder implements InteractiveWatchFace {
        /**
         * Forwards every call to mRemote. Each method takes its parcels from the pool and recycles
         * them in finally, so they go back even when transact or readException throws.
         */
        public static class Proxy implements InteractiveWatchFace {
            // Used when a transaction is not handled by the remote side.
            public static InteractiveWatchFace defaultImpl;
            /**
             * Binder that receives every transaction. asBinder returns it, so passing this proxy
             * into another binder call sends the same remote binder again.
             */
            public IBinder mRemote;

            /**
             * There is no null check here; asInterface builds a Proxy only for a non-null binder.
             */
            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int getApiVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token has to be written before any argument, because the stub's
                    // enforceInterface reads it first and rejects a parcel whose token differs.
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // transact returns false only when the remote did not handle code 2. Only in
                    // that case, and only when the shared static defaultImpl has been set, is the
                    // call delegated locally. Otherwise the reply is read: readException first
                    // rethrows any exception that the stub recorded, and only then is the int
                    // read, in the same order that case 2 writes them.
                    if (mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        int apiVersion = reply.readInt();
                        return apiVersion;
                    } else {
                        return Stub.getDefaultImpl().getApiVersion();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getInstanceId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // Code 3 must match case 3 in onTransact, which writes the exception header
                    // and then the string that readString returns here.
                    if (mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        String instanceId = reply.readString();
                        return instanceId;
                    } else {
                        return Stub.getDefaultImpl().getInstanceId();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setUserStyle(String str, UserStyleWireFormat userStyle) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    data.writeString(str);
                    // Null marker: for a null style only the string and a 0 are sent. For a
                    // non-null style, 1 is followed by its fields, and case 6 reads the int to
                    // decide whether to call createFromParcel.
                    if (userStyle != null) {
                        data.writeInt(1);
                        userStyle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 1 is IBinder.FLAG_ONEWAY. The call returns once it has been dispatched,
                    // the reply parcel is null, and an exception thrown by the remote
                    // implementation does not come back here. The default implementation is used
                    // only when transact returns false.
                    if (mRemote.transact(6, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().setUserStyle(str, userStyle);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setUiState(WatchUiState uiState) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    if (uiState != null) {
                        data.writeInt(1);
                        uiState.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 16 must match case 16 in onTransact, which reads the same
                    // marker-then-fields layout back into a WatchUiState.
                    if (mRemote.transact(16, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().setUiState(uiState);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void updateComplicationData(List<IdAndComplicationDataWireFormat> listOfIdAndComplicationDatumWireFormatParcelables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // Writes the element count and then each element. Case 5 rebuilds a new
                    // ArrayList with createTypedArrayList, so across processes the implementation
                    // receives a list read from the parcel rather than the caller's instance.
                    data.writeTypedList(listOfIdAndComplicationDatumWireFormatParcelables);
                    if (mRemote.transact(5, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().updateComplicationData(listOfIdAndComplicationDatumWireFormatParcelables);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void close() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // Code 12 is one-way like code 15 used by onDestroy, so the caller cannot tell
                    // from this call when the remote side has finished closing.
                    if (mRemote.transact(12, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().close();
                } finally {
                    data.recycle();
                }
            }

            @Override
            public long getCurrentTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    if (mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // readLong pairs with writeLong in case 8; reading an int here would
                        // misread the eight bytes written.
                        long currentTime = reply.readLong();
                        return currentTime;
                    } else {
                        return Stub.getDefaultImpl().getCurrentTime();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public UserStyleSchemaWireFormat getUserStyleSchema() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    if (mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // A 0 marker means the remote implementation returned null. A 1 means the
                        // schema's fields follow, and its CREATOR rebuilds them.
                        UserStyleSchemaWireFormat userStyleSchemaWireFormat = reply.readInt() != 0 ? UserStyleSchemaWireFormat.CREATOR.createFromParcel(reply) : null;
                        return userStyleSchemaWireFormat;
                    } else {
                        return Stub.getDefaultImpl().getUserStyleSchema();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDestroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // One-way under code 15, which is a different code from close, so the two
                    // reach different methods in the implementation.
                    if (mRemote.transact(15, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onDestroy();
                } finally {
                    data.recycle();
                }
            }

            @Override
            public Bundle renderScreenshot(WatchFaceRenderParams params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    if (params != null) {
                        data.writeInt(1);
                        params.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Two-way call: the caller blocks until the remote renders and writes the
                    // reply.
                    if (mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Same marker rule as the schema: 0 gives null, 1 means a Bundle follows.
                        Bundle bundle = reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
                        return bundle;
                    } else {
                        return Stub.getDefaultImpl().renderScreenshot(params);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setMuteMode(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // The mode is sent as a raw int, and neither side checks its range.
                    data.writeInt(mode);
                    if (mRemote.transact(13, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().setMuteMode(mode);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public List<IdAndComplicationStateWireFormat> getComplicationState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    if (mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Reads the count and the elements that writeTypedList wrote in case 10.
                        List<IdAndComplicationStateWireFormat> arrayListOfIdAndComplicationStateWireFormatParcelables = reply.createTypedArrayList(IdAndComplicationStateWireFormat.CREATOR);
                        return arrayListOfIdAndComplicationStateWireFormatParcelables;
                    } else {
                        return Stub.getDefaultImpl().getComplicationState();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void sendTapEvent(int xPos, int yPos, int tapType) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // Writes x, y and then the tap type. Case 14 reads them back with three
                    // readInt calls, which Java evaluates left to right, so a tap at (120, 45)
                    // arrives as xPos 120 and yPos 45 only while both sides keep this order.
                    data.writeInt(xPos);
                    data.writeInt(yPos);
                    data.writeInt(tapType);
                    if (mRemote.transact(14, data, null, 1) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().sendTapEvent(xPos, yPos, tapType);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public ContentDescriptionLabel[] getContentDescriptionLabels() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.wear.watchface.control.IInteractiveWatchFace");
                    if (mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Pairs with writeTypedArray in case 17; the array is rebuilt element by
                        // element with the label CREATOR.
                        ContentDescriptionLabel[] labels = reply.createTypedArray(ContentDescriptionLabel.CREATOR);
                        return labels;
                    } else {
                        return Stub.getDefaultImpl().getContentDescriptionLabels();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public Stub() {
            // Links the descriptor to this object so that queryLocalInterface can find it in the
            // same process.
            attachInterface(this, "androidx.wear.watchface.control.IInteractiveWatchFace");
        }

        /**
         * Returns null for a null binder. In the same process it returns the registered Stub
         * itself, so calls run directly on the caller's thread, including methods that would
         * otherwise be one-way. Any other binder is wrapped in a new Proxy.
         */
        public static InteractiveWatchFace asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
            // The instanceof check guards against an object registered under this descriptor that
            // does not implement this interface; such a binder is wrapped in a Proxy instead.
            if (localInterface != null && localInterface instanceof InteractiveWatchFace) {
                return (InteractiveWatchFace) localInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Reads the static field on Proxy, which is shared by every proxy of this interface.
         */
        public static InteractiveWatchFace getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming transaction by code. It returns true for every code it handles
         * and passes unknown codes to Binder.onTransact.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            WatchUiState watchUiState;
            switch(code) {
                case 2:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    int apiVersion = getApiVersion();
                    // writeNoException must come before the result, because the proxy calls
                    // readException before it reads the value. If getApiVersion throws, neither
                    // the header nor the result is written here.
                    reply.writeNoException();
                    reply.writeInt(apiVersion);
                    break;
                case 3:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    String instanceId = getInstanceId();
                    reply.writeNoException();
                    reply.writeString(instanceId);
                    break;
                case 5:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // No reply is written, because the proxy sends code 5 one-way with a null
                    // reply parcel.
                    updateComplicationData(data.createTypedArrayList(IdAndComplicationDataWireFormat.CREATOR));
                    break;
                case 6:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    String str = data.readString();
                    // The string is read before the marker, matching the order in which the proxy
                    // wrote them.
                    UserStyleWireFormat userStyleWireFormat = data.readInt() != 0 ? UserStyleWireFormat.CREATOR.createFromParcel(data) : null;
                    setUserStyle(str, userStyleWireFormat);
                    break;
                case 8:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    long currentTime = getCurrentTime();
                    reply.writeNoException();
                    reply.writeLong(currentTime);
                    break;
                case 9:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    UserStyleSchemaWireFormat userStyleSchema = getUserStyleSchema();
                    reply.writeNoException();
                    if (userStyleSchema != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the schema
                        // as a return value.
                        userStyleSchema.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                case 10:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    List<IdAndComplicationStateWireFormat> complicationState = getComplicationState();
                    reply.writeNoException();
                    reply.writeTypedList(complicationState);
                    break;
                case 11:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    WatchFaceRenderParams watchFaceRenderParams = data.readInt() != 0 ? WatchFaceRenderParams.CREATOR.createFromParcel(data) : null;
                    Bundle bundle = renderScreenshot(watchFaceRenderParams);
                    reply.writeNoException();
                    if (bundle != null) {
                        reply.writeInt(1);
                        // The 1 marker written above tells the proxy to rebuild the Bundle from
                        // the bytes that follow.
                        bundle.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    break;
                case 12:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    close();
                    break;
                case 13:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    setMuteMode(data.readInt());
                    break;
                case 14:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // The three readInt calls are evaluated left to right, giving xPos, yPos and
                    // tapType in the order the proxy wrote them.
                    sendTapEvent(data.readInt(), data.readInt(), data.readInt());
                    break;
                case 15:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    onDestroy();
                    break;
                case 16:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    // The marker decides between creating a WatchUiState and passing null to
                    // setUiState.
                    watchUiState = data.readInt() != 0 ? WatchUiState.CREATOR.createFromParcel(data) : null;
                    setUiState(watchUiState);
                    break;
                case 17:
                    data.enforceInterface("androidx.wear.watchface.control.IInteractiveWatchFace");
                    ContentDescriptionLabel[] contentDescriptionLabels = getContentDescriptionLabels();
                    reply.writeNoException();
                    reply.writeTypedArray(contentDescriptionLabels, 1);
                    break;
                // Answered with only the descriptor string, without enforceInterface and without
                // an exception header.
                case 1598968902:
                    reply.writeString("androidx.wear.watchface.control.IInteractiveWatchFace");
                    break;
                default:
                    // Codes not listed above fall through to Binder's own handling, which decides
                    // the return value.
                    return super.onTransact(code, data, reply, flags);
            }
            return true;
        }
    }

    int getApiVersion() throws RemoteException;

    String getInstanceId() throws RemoteException;

    void setUserStyle(String str, UserStyleWireFormat userStyle) throws RemoteException;

    void setUiState(WatchUiState uiState) throws RemoteException;

    /**
     * Sent one-way under code 5, so the method returns before the data has been applied.
     */
    void updateComplicationData(List<IdAndComplicationDataWireFormat> list) throws RemoteException;

    void close() throws RemoteException;

    long getCurrentTime() throws RemoteException;

    UserStyleSchemaWireFormat getUserStyleSchema() throws RemoteException;

    void onDestroy() throws RemoteException;

    /**
     * Two-way call under code 11; a null return travels as a 0 marker and comes back to the caller
     * as null.
     */
    Bundle renderScreenshot(WatchFaceRenderParams params) throws RemoteException;

    void setMuteMode(int mode) throws RemoteException;

    List<IdAndComplicationStateWireFormat> getComplicationState() throws RemoteException;

    /**
     * Sent one-way under code 14, so it returns before the tap is handled.
     */
    void sendTapEvent(int xPos, int yPos, int tapType) throws RemoteException;

    /**
     * The labels travel as a typed array under code 17.
     */
    ContentDescriptionLabel[] getContentDescriptionLabels() throws RemoteException;
}
