package com.google.android.clockwork.ambient.offload;

import android.os.IInterface;

/**
 * Stand-in for the name of the display-offload system service's Binder interface. A service
 * registered under this interface is what DisplayOffloadServiceStub.asInterface finds by its
 * descriptor.
 */
public interface IDisplayOffloadService extends IInterface {
}
