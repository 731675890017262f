package ambient.offload.layout;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;

import com.android.internal.annotations.GuardedBy;
import com.android.internal.annotations.VisibleForTesting;

import ambient.offload.binder.DisplayOffloadCallbacks;
import ambient.offload.binder.DisplayOffloadService;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Uploads and manages layouts on an offload display.
 */
public final class DisplayOffloadManager {

    public static DisplayOffloadManager instance;

    /**
     * @exclude
     *
     * Retrieves a lazily created singleton instance of the DisplayOffloadManager.
     */
    public synchronized static DisplayOffloadManager getInstance() {
        // The method is synchronized, so concurrent first calls through it create one instance.
        if (instance == null) {
            instance = new DisplayOffloadManager();
        }
        return instance;
    }

    private static final String TAG = "DisplayOffloadManager";
    private static final String SERVICE_NAME = "DisplayOffloadService";

    private static final String STRING_PARAM = "offload_string";

    private static final String RESOURCE_PARAM = "custom_resource";

    private static final String SPRITE_SHEET_PARAM = "sprite_sheet_resource";

    public final DisplayOffloadService service;
    /**
     * Set only after callback registration succeeds. While false, send callbacks are not queued
     * and registration is retried on each send.
     */
    public boolean connected;

    /**
     * Display state callbacks and the handlers they are delivered on.
     */
    @GuardedBy("mStateCallbacksLock") public final Map<DisplayStateCallback, Handler> stateCallbacks =
            new ArrayMap<>();

    /**
     * Clients which submit layouts for delivery will only receive at most one response. The order of
     * delivery is assumed to match the order of submission.
     */
    @GuardedBy("mSendCallbacksLock") public final Queue<Pair<LayoutCallback, Handler>>
        sendCallbacks = new ArrayDeque<>();

    /**
     * Locks guarding stateCallbacks and sendCallbacks.
     */
    public final Object stateCallbacksLock = new Object();
    public final Object sendCallbacksLock = new Object();

    /**
     * This lock is used to ensure only one layout at a time is being sent to a service.
     */
    public final Object layoutLock = new Object();

    /**
     * Creates a new DisplayOffloadManager bound to the system's display offload service.
     */
    public DisplayOffloadManager() {
        this(DisplayOffloadService.DisplayOffloadServiceStub.asInterface(
                ServiceManager.getService(SERVICE_NAME)));
    }

    /**
     * @exclude
     * Creates a new DisplayOffloadManager with the given service.
     */
    @VisibleForTesting
    public DisplayOffloadManager(DisplayOffloadService service) {
        this.service = service;
        new Handler(Looper.getMainLooper());

        // A registration failure is only logged here; sendWithCallback tries again.
        registerCallbacks();
    }

    /**
     * Asks the service to clear the resources with the given id.
     */
    public final void clearResource(int flags) {
        // Held so a clear never interleaves with a layout upload.
        synchronized (layoutLock) {
            try {
                service.setMode(flags);
            } catch (RemoteException e) {
                Log.e(TAG, "Exception clearing resource: " + e);
            }
        }
    }

    /**
     * Clears the display.
     */
    public void clear() {
        clearResource(0);
    }

    /**
     * Registers a set of HAL callbacks that haven't been registered yet.
     */
    public final void registerCallbacks() {
        //try to register the callbacks if they haven't been registered
        if (!connected) {
            // connected stays false if this throws, so a later call tries again.
            try {
                service.registerCallback(
                        new DisplayOffloadCallbacks.DisplayOffloadCallbacksStub() {

                            @Override public void onDeactivated() {
                                // The lock keeps the map stable while iterating. Callbacks run
                                // later on their own handlers, outside the lock.
                                synchronized (stateCallbacksLock) {
                                    for (Map.Entry<DisplayStateCallback, Handler> entry
                                            : stateCallbacks.entrySet()) {
                                        DisplayStateCallback callback = entry.getKey();
                                        Handler handler = entry.getValue();
                                        handler.post(callback::onDisplayOff);
                                    }
                                }
                            }

                            @Override public void onRelease() {
                                synchronized (stateCallbacksLock) {
                                    for (Map.Entry<DisplayStateCallback, Handler> entry
                                            : stateCallbacks.entrySet()) {
                                        DisplayStateCallback callback = entry.getKey();
                                        Handler handler = entry.getValue();
                                        handler.post(callback::onDisplayOn);
                                    }
                                }
                            }

                            // Each response from the service consumes exactly one queued entry,
                            // oldest first. With nothing queued it logs and delivers nothing.
                            public final Pair<LayoutCallback, Handler> pollSendCallback() {
                                Pair<LayoutCallback, Handler> handlerPair;
                                synchronized(sendCallbacksLock) {
                                    handlerPair = sendCallbacks.poll();
                                }
                                if (handlerPair == null) {
                                    Log.w(TAG, "No callback registered for sendLayout");
                                }
                                return handlerPair;
                            }

                            @Override public void onActivated() {
                                final Pair<LayoutCallback, Handler> callbackPair =
                                        pollSendCallback();
                                // Entries without a callback are still polled so later callbacks
                                // stay matched to their layouts.
                                if (callbackPair != null && callbackPair.first != null) {
                                    callbackPair.second.post(callbackPair.first::onSent);
                                }
                            }

                            @Override public void onBundleReceived(Bundle bundle) {
                                final Pair<LayoutCallback, Handler> callbackPair =
                                        pollSendCallback();
                                if (callbackPair != null && callbackPair.first != null) {
                                    // A missing error_type reads as 0 and a missing error_msg as
                                    // null.
                                    String errorMessage =  bundle.getString("error_msg");
                                    int errorId = bundle.getInt("error_type");
                                    callbackPair.second.post(() ->
                                            callbackPair.first.onError(errorId, errorMessage));
                                }
                            }
                        });
                connected = true;
            } catch (RemoteException e) {
                Log.e(TAG, "Exception registering HAL callbacks: " + e);
            }
        }
    }

    /**
     * Pairs are queued even with a null callback, keeping one entry per submitted layout.
     */
    public final void enqueueSendCallback(LayoutCallback callback, Handler handler) {
        // With no listener registered no response can arrive, so a queued entry would be left for
        // a later response to consume.
        if (connected) {
            synchronized(sendCallbacksLock) {
                final Pair<LayoutCallback, Handler> handlerPair =
                        new Pair<>(callback, handler);
                sendCallbacks.add(handlerPair);
            }
        }
    }

    /**
     * Sends a non-empty list of parcelables to the service under the given key.
     */
    public final <T extends Parcelable> void sendParcelableList(int flags, String key,
                                                           List<T> value) throws RemoteException {
        // Null or empty lists send nothing, so the service sees only the kinds the layout
        // contains.
        if (value != null && value.size() != 0) {
            Bundle bundle = new Bundle();
            // putParcelableArrayList requires an ArrayList, so the list is copied into one.
            bundle.putParcelableArrayList(key, new ArrayList<>(value));
            service.updateParams(flags, bundle);
        }
    }

    /**
     * Converts a LayoutElement into an OffloadBundle and sends it with the given id.
     */
    public final void sendElement(Context context, int flags, LayoutElement element) {
        // A new bundle is built on every send.
        sendLayout(context, flags, element.build(context));
    }

    /**
     * Sends the OffloadBundle with the given id.
     */
    public final void sendLayout(Context context, int flags, OffloadBundle layout) {

        try {
            // Enabled before any parameter update for these flags.
            service.setEnabled(flags, true);
            try {
                // Custom resources first, followed by transformation groups, and finally
                // rendered elements.
                sendParcelableList(flags, RESOURCE_PARAM, layout.getCustomResources());
                sendParcelableList(flags, "translation_group", layout.getTranslationGroups());
                sendParcelableList(flags, "rotation_group", layout.getRotationGroups());
                sendParcelableList(flags, "rect_shape_resource", layout.getRectShapes());
                sendParcelableList(flags, "arc_shape_resource", layout.getArcShapes());
                sendParcelableList(flags, "bitmap_resource", layout.getBitmaps());
                sendParcelableList(flags, "png_resource", layout.getPngs());
                sendParcelableList(flags, "svg_resource", layout.getSvgs());
                sendParcelableList(flags, "string_resource", layout.getStringResources());
                sendParcelableList(flags, STRING_PARAM, layout.getOffloadStrings());
                sendParcelableList(flags, "font_resource", layout.getFonts());
                sendParcelableList(flags, SPRITE_SHEET_PARAM, layout.getSpriteSheets());
                sendParcelableList(flags, "offload_expr", layout.getExpressions());
                sendParcelableList(flags, "offload_metric", layout.getMetrics());
                sendParcelableList(flags, "mapping_linear", layout.getMetricMappings());
            } finally {
                // Runs even when an update fails part way. Its own RemoteException is caught
                // below.
                service.setState(flags);
            }
        } catch (RemoteException e) {
            // Failures are only logged; no callback is notified here.
            Log.e(TAG, "Error sending offload layout: " + e);
        }
    }

    /**
     * Sends the supplied LayoutElement to the offload display. No callback will be provided.
     */
    public void send(Context context, LayoutElement element) {
        sendWithCallback(context, element, null, null);
    }

    /**
     * Sends the supplied LayoutElement to the offload display.
     *
     * <p>
     * A callback is optional, and may be passed as null. When a callback is given, it is
     * delivered on the given Handler.
     */
    public void sendWithCallback(
            Context context,
            LayoutElement element,
            LayoutCallback callback,
            Handler handler) {
        // Retried first so a callback passed now can be queued if an earlier registration failed.
        registerCallbacks();
        // Holding layoutLock over both steps keeps queue order equal to send order across threads.
        synchronized (layoutLock) {
            enqueueSendCallback(callback, handler);
            sendElement(context, 0, element);
        }
    }
}
