/*
 * Client side of a Binder service interface. asInterface returns an in-process implementation when
 * one is registered under the descriptor, and otherwise wraps the IBinder in a proxy. Each proxy
 * method writes the interface token and its arguments into a pooled Parcel and sends a one-way
 * transaction with no reply parcel. It uses codes 1, 3, 4, 5 and 6; no method here uses code 2. A
 * static default implementation shared by all proxies can receive calls that were not delivered,
 * and each Parcel is recycled once the call ends.
 */
package ambient.offload.binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DisplayOffloadService extends IInterface {
  void registerCallback(DisplayOffloadCallbacks callback) throws RemoteException;

  void setEnabled(int token, boolean enabled) throws RemoteException;

  void setMode(int mode) throws RemoteException;

  void setState(int state) throws RemoteException;

  void updateParams(int token, Bundle params) throws RemoteException;

  abstract class DisplayOffloadServiceStub extends Binder implements DisplayOffloadService {
    /**
     * A null binder gives null. A local object implementing this interface is returned as is, so
     * calls skip marshalling. Anything else is wrapped in a new proxy on each call.
     */
    public static DisplayOffloadService asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface("com.google.android.clockwork.ambient.offload.IDisplayOffloadService");
      if (((iin != null) && (iin instanceof DisplayOffloadService))) {
        return ((DisplayOffloadService)iin);
      }
      return new DisplayOffloadServiceProxy(obj);
    }

    // All calls are one-way (flag 0x1); when the transaction is not delivered, the default implementation is used.
    public static  class DisplayOffloadServiceProxy implements DisplayOffloadService {
      /**
       * mRemote is the target of every transaction and is what asBinder returns.
       */
      public IBinder mRemote;

      public DisplayOffloadServiceProxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      @Override
      public void registerCallback(DisplayOffloadCallbacks callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.google.android.clockwork.ambient.offload.IDisplayOffloadService");
          // A null callback is sent as a null binder, so the receiver sees no callback object.
          _data.writeStrongBinder(((callback != null)?(callback.asBinder()) : (null)));
          // The reply parcel is null because the call is one-way and nothing is read back.
          boolean _status = mRemote.transact(1, _data, null, 0x1  );
          // This returns both when the call was delivered and when no default is set, so an
          // undelivered call with no default is dropped without an error.
          if ((_status || getDefaultImpl() == null )) {
            return;
          }
          getDefaultImpl().registerCallback(callback);
        }
        finally {
          // Recycling in finally returns the Parcel to the pool even when transact or the default
          // implementation throws.
          _data.recycle();
        }
      }

      @Override
      public void setEnabled(int token, boolean enabled) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.google.android.clockwork.ambient.offload.IDisplayOffloadService");
          _data.writeInt(token);
          // The boolean is sent as an int, 1 for true and 0 for false.
          _data.writeInt(((enabled)?(1):(0)));
          boolean _status = mRemote.transact(3, _data, null, 0x1  );
          if ((_status || getDefaultImpl() == null )) {
            return;
          }
          getDefaultImpl().setEnabled(token, enabled);
        }
        finally {
          _data.recycle();
        }
      }

      @Override
      public void updateParams(int token, Bundle params) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.google.android.clockwork.ambient.offload.IDisplayOffloadService");
          _data.writeInt(token);
          // A nullable Bundle is sent as a flag int: 1 followed by the Bundle's contents, or 0
          // alone. The receiver must read the flag before it reads the Bundle.
          if ((params != null)) {
            _data.writeInt(1);
            params.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(4, _data, null, 0x1  );
          if ((_status || getDefaultImpl() == null )) {
            return;
          }
          getDefaultImpl().updateParams(token, params);
        }
        finally {
          _data.recycle();
        }
      }

      @Override
      public void setState(int state) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.google.android.clockwork.ambient.offload.IDisplayOffloadService");
          _data.writeInt(state);
          boolean _status = mRemote.transact(5, _data, null, 0x1  );
          if ((_status || getDefaultImpl() == null )) {
            return;
          }
          getDefaultImpl().setState(state);
        }
        finally {
          _data.recycle();
        }
      }

      @Override
      public void setMode(int mode) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken("com.google.android.clockwork.ambient.offload.IDisplayOffloadService");
          _data.writeInt(mode);
          boolean _status = mRemote.transact(6, _data, null, 0x1  );
          if ((_status || getDefaultImpl() == null )) {
            return;
          }
          getDefaultImpl().setMode(mode);
        }
        finally {
          _data.recycle();
        }
      }

      /**
       * This field is public and static, so every proxy shares it. While it is null, undelivered
       * calls are dropped.
       */
      public static DisplayOffloadService defaultImpl;
    }

    /**
     * Reads the proxy's static field, so the proxy code and outside callers see the same default.
     */
    public static DisplayOffloadService getDefaultImpl() {
      return DisplayOffloadServiceProxy.defaultImpl;
    }

  }

}
