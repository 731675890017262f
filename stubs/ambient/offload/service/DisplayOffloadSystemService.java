package ambient.offload.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import ambient.offload.binder.DisplayOffloadCallbacks;
import ambient.offload.binder.DisplayOffloadService;

import com.google.android.clockwork.ambient.offload.IDisplayOffloadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the watch's display-offload system service ("DisplayOffloadService"), which draws
 * the ambient layout on the display by itself. It takes the calls that DisplayOffloadManager makes,
 * decodes each bundle from its parcelled form back into the offload types, keeps the last committed
 * layout and answers onActivated on the registered callbacks once a layout is committed.
 * Register it with ShadowServiceManager.addBinderService("DisplayOffloadService",
 * IDisplayOffloadService.class, service).
 */
public class DisplayOffloadSystemService extends DisplayOffloadService.DisplayOffloadServiceStub
        implements IDisplayOffloadService {
    private static final String CALLBACKS_DESCRIPTOR =
            "com.google.android.clockwork.ambient.offload.IDisplayOffloadCallbacks";

    private DisplayOffloadCallbacks callbacks;
    private final Map<String, List<Parcelable>> pending = new LinkedHashMap<>();
    private Map<String, List<Parcelable>> layout = Collections.emptyMap();

    @Override
    public synchronized void registerCallback(DisplayOffloadCallbacks callback) {
        callbacks = callback;
    }

    @Override
    public synchronized void setEnabled(int token, boolean enabled) {
        pending.clear();
    }

    @Override
    public synchronized void updateParams(int token, Bundle params) {
        Parcel parcel = Parcel.obtain();
        try {
            params.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Bundle received = Bundle.CREATOR.createFromParcel(parcel);
            received.setClassLoader(DisplayOffloadSystemService.class.getClassLoader());
            for (String key : received.keySet()) {
                pending.put(key, new ArrayList<>(received.getParcelableArrayList(key, Parcelable.class)));
            }
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public synchronized void setState(int state) throws RemoteException {
        layout = new LinkedHashMap<>(pending);
        Log.i("DisplayOffloadService", "layout received: " + layout.keySet());
        if (callbacks != null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(CALLBACKS_DESCRIPTOR);
                callbacks.asBinder().transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
        }
    }

    @Override
    public synchronized void setMode(int mode) {
        layout = Collections.emptyMap();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The decoded items of the last layout under a bundle key, e.g. "png_resource". */
    public synchronized <T extends Parcelable> List<T> get(String key, Class<T> type) {
        List<T> items = new ArrayList<>();
        for (Parcelable item : layout.getOrDefault(key, Collections.emptyList())) {
            items.add(type.cast(item));
        }
        return items;
    }

    public synchronized boolean hasLayout() {
        return !layout.isEmpty();
    }
}
