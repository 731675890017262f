package androidx.wear.watchface.control;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.wear.watchface.control.data.CrashInfoParcel;
import androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;

import app.resources.watchface.service.RemoteService;

import c.a0.g.l;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the watch-face framework's watch-face control service: the Service the system binds
 * to create watch-face instances outside the wallpaper. Each instance runs this package's
 * watch-face service (its WallpaperService in the manifest) with an engine of its own, drawing
 * into a bitmap surface: a headless instance with a headless watch state, an interactive one
 * visible, kept by its id until it is closed.
 */
public class ControlService extends Service {
    private static final String TAG = "ControlService";
    public static final Map<String, InteractiveInstance> instances = new HashMap<>();

    private final WatchFaceControlService.Stub binder = new WatchFaceControlService.Stub() {
        @Override
        public int getApiVersion() {
            return 1;
        }

        @Override
        public HeadlessWatchFaceInstance createHeadlessInstance(HeadlessWatchFaceInstanceParams params) {
            return new HeadlessInstance(startEngine(true, params.width, params.height, null));
        }

        /**
         * A new id gets a new instance, reported to the pending callback once the face is ready,
         * and null is returned; an id in use returns that instance and makes no other.
         */
        @Override
        public InteractiveWatchFace createInteractiveInstance(WallpaperInteractiveWatchFaceInstanceParams params,
                PendingInteractiveWatchFace pending) {
            InteractiveInstance existing = instances.get(params.instanceId);
            if (existing != null) {
                return existing;
            }
            InteractiveInstance[] created = new InteractiveInstance[1];
            try {
                l.WatchFaceEngine engine = startEngine(false, params.width, params.height, () -> {
                    try {
                        pending.setInteractiveInstance(created[0]);
                    } catch (RemoteException e) {
                        Log.w(TAG, "pending instance gone", e);
                    }
                });
                created[0] = new InteractiveInstance(params.instanceId, engine);
                instances.put(params.instanceId, created[0]);
                engine.onVisibilityChanged(true);
            } catch (RuntimeException e) {
                pending.reportCrash(new CrashInfoParcel(e));
            }
            return null;
        }

        @Override
        public InteractiveWatchFace getInteractiveInstance(String instanceId) {
            return instances.get(instanceId);
        }

        @Override
        public RemoteService getRemoteService() {
            return editorService;
        }
    };

    private final EditorService editorService = new EditorService();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Makes this package's watch-face service and an engine for it on a bitmap surface. */
    l.WatchFaceEngine startEngine(boolean headless, int width, int height, Runnable ready) {
        Intent intent = new Intent("android.service.wallpaper.WallpaperService").setPackage(getPackageName());
        List<ResolveInfo> found = getPackageManager().queryIntentServices(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no watch-face service in " + getPackageName());
        }
        l service;
        try {
            service = (l) Class.forName(found.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.attach(this);
        l.WatchFaceEngine engine = service.new WatchFaceEngine(headless);
        engine.readyCallback = ready;
        BitmapSurface surface = new BitmapSurface(width, height);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, width, height);
        return engine;
    }

    /** The headless instance: a face that draws for no screen. */
    static final class HeadlessInstance extends Binder implements HeadlessWatchFaceInstance {
        final l.WatchFaceEngine engine;

        HeadlessInstance(l.WatchFaceEngine engine) {
            this.engine = engine;
            attachInterface(this, "androidx.wear.watchface.control.IHeadlessWatchFace");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** The editor service that the system observes the editor through. */
    static final class EditorService extends Binder implements RemoteService {
        EditorService() {
            attachInterface(this, "androidx.wear.watchface.editor.IEditorService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** A surface whose canvas draws into a bitmap. */
    public static final class BitmapSurface implements SurfaceHolder {
        public final Bitmap bitmap;
        private final Rect frame;

        public BitmapSurface(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            frame = new Rect(0, 0, width, height);
        }

        /**
         * Always a canvas over the bitmap here; a SurfaceView's holder gives null when its surface
         * is not ready.
         */
        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        /**
         * There is nothing to post here because drawing lands in the bitmap directly, unlike a
         * SurfaceView's holder, where this call puts the frame on screen.
         */
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return frame; }
        /**
         * Gives null in this stub, unlike a SurfaceView's holder, which gives its Surface.
         */
        @Override public Surface getSurface() { return null; }
        @Override public boolean isCreating() { return false; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}
