/*
 * Receives callbacks over Binder: a remote sender issues transaction codes 1 to 4, and the stub
 * checks the interface token, unpacks any argument and calls one of four abstract methods that a
 * subclass implements. Codes 3 and 4 map to onRelease and onDeactivated, which differs from the
 * declaration order. Unknown codes go to Binder's default handling.
 */
package ambient.offload.binder;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DisplayOffloadCallbacks extends IInterface {
  void onActivated();

  void onBundleReceived(Bundle params);

  void onDeactivated();

  void onRelease();

  abstract class DisplayOffloadCallbacksStub extends Binder implements DisplayOffloadCallbacks {
    public DisplayOffloadCallbacksStub() {
      // Registering this object under the descriptor lets queryLocalInterface in the same process
      // return it directly instead of a proxy.
      attachInterface(this, "com.google.android.clockwork.ambient.offload.IDisplayOffloadCallbacks");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString("com.google.android.clockwork.ambient.offload.IDisplayOffloadCallbacks");
          return true;
        }
        case 1:
        {
          data.enforceInterface("com.google.android.clockwork.ambient.offload.IDisplayOffloadCallbacks");
          this.onActivated();
          return true;
        }
        case 2:
        {
          data.enforceInterface("com.google.android.clockwork.ambient.offload.IDisplayOffloadCallbacks");
          // A nonzero int means a Bundle follows in the parcel; zero means none was written, so
          // params is null.
          Bundle params = (0 != data.readInt() ? Bundle.CREATOR.createFromParcel(data) : null);
          this.onBundleReceived(params);
          return true;
        }
        case 3:
        {
          data.enforceInterface("com.google.android.clockwork.ambient.offload.IDisplayOffloadCallbacks");
          // Code 3 is onRelease and code 4 is onDeactivated; a sender must use these numbers, not
          // the declaration order.
          this.onRelease();
          return true;
        }
        case 4:
        {
          data.enforceInterface("com.google.android.clockwork.ambient.offload.IDisplayOffloadCallbacks");
          this.onDeactivated();
          return true;
        }
      }
      // Codes not handled here, apart from INTERFACE_TRANSACTION above, go to Binder, which
      // returns false for them.
      return super.onTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

  }

}
