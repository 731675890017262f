/*
 * Builds the watch face result asynchronously. m creates the AbstractWatchface through the
 * subclass's createRenderer, starts it, asks createWatchFace for the s object and wraps both in a
 * v. If the renderer already reports its resources ready, the returned future is completed at
 * once. Otherwise a PendingWatchFace registers as a ready listener and posts a timeout on the
 * main-thread handler, and whichever of the two fires first completes the future. Subclasses
 * supply the format version, the renderer and the watch face.
 */
package app.watchface;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import app.watchface.informative.digital.typo.display.DisplayMode;
import app.colors.names.Logger;
import app.colors.names.ReadyListener;

import c.a0.g.c0;
import c.a0.g.l;
import c.a0.g.s;
import c.a0.g.v;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.TimeUnit;

/**
 * Base watch face service that completes the watch face future once the renderer's resources are ready,
 * or after a loading timeout at the latest.
 */
abstract public class BaseWatchFaceService extends l {
    /**
     * Four seconds, that is 4000 ms: the delay after which PendingWatchFace.run completes the
     * future even though the renderer has not reported ready.
     */
    public final static long LOADING_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(4);
    /**
     * Bound to the main looper, so the timeout that PendingWatchFace posts always runs on the main
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public ListenableFuture<v> m(SurfaceHolder holder, c0 params) {
        Logger.debug("BaseWatchFaceService", "BEGIN createWatchFaceFuture");
        // create renderer
        AbstractWatchface renderer = createRenderer(params);

        // create renderer engine
        try {
            // Failures in onCreate are printed and swallowed, so the watch face is still built
            // from this renderer.
            renderer.onCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // create watchface
        s watchFace = null;

        try {
            // If createWatchFace throws s.c_2.b_2, the returned future fails with that exception.
            watchFace = createWatchFace(renderer, holder, params);

            // Only the s.c_2 subtype gets D() called right after creation; other s results are
            // used as returned.
            if (watchFace instanceof s.c_2) {
                ((s.c_2) watchFace).D();
            }

        } catch (s.c_2.b_2 e) {
            e.printStackTrace();
            // Only s.c_2.b_2 turns into a failed future; other exception types from
            // createWatchFace are not caught here and propagate out of m.
            return Futures.immediateFailedFuture(e);
        }

        v watchFaceInfo = new v(getFormatVersion(), renderer.getLayout(), watchFace, renderer.getRenderer());

        // Only when not running headless
        if (!params.g()) {
            // n(renderer) is attached only when params.g() is false, the same case that
            // getRenderMode maps to NORMAL.
            watchFaceInfo.n(renderer);
        }

        // Fast path: when resources are already ready, no PendingWatchFace or timeout is created.
        if (renderer.isResourceReady2()) {
            Logger.debug("BaseWatchFaceService", "END createWatchFaceFuture");
            return Futures.immediateFuture(watchFaceInfo);
        }

        Logger.debug("BaseWatchFaceService", "PENDING createWatchFaceFuture");
        SettableFuture<v> future = SettableFuture.create();
        // The future is returned still unset; the PendingWatchFace sets it later from either the
        // ready callback or the timeout.
        new PendingWatchFace(future, watchFaceInfo, renderer).scheduleTimeout();
        return future;
    }

    abstract public int getFormatVersion();

    abstract public s createWatchFace(AbstractWatchface renderer, SurfaceHolder holder, c0 params);

    abstract public AbstractWatchface createRenderer(c0 params);

    public static long getLoadingTimeoutMs() {
        return LOADING_TIMEOUT_MS;
    }

    public static Handler getMainHandler(BaseWatchFaceService baseWatchFaceService) {
        return baseWatchFaceService.mainHandler;
    }

    public static DisplayMode getRenderMode(c0 params) {
        return params.g() ? DisplayMode.ANDROIDX_HEADLESS : DisplayMode.NORMAL;
    }

    /**
     * Completes one SettableFuture from whichever comes first, the renderer's ready callback or
     * this Runnable's delayed run. Each path first cancels the other, so the future is normally
     * set once. A second set would have no effect anyway, because SettableFuture.set returns false
     * once the future is done.
     */
    public class PendingWatchFace implements ReadyListener, Runnable {

        public AbstractWatchface renderer;
        public SettableFuture<v> future;
        public v watchFace;

        public PendingWatchFace(SettableFuture<v> future, v watchFace, AbstractWatchface renderer) {
            this.future = future;
            this.watchFace = watchFace;
            this.renderer = renderer;
        }

        @Override
        public void onReady() {
            Logger.debug("BaseWatchFaceService", "watchface is ready now!!");
            cancelTimeout();
            completeNow();
        }

        public void scheduleTimeout() {
            // Registers for readiness and arms the 4000 ms fallback, both using this same object
            // so that cancelTimeout can remove them.
            renderer.addReadyListener(this);
            getMainHandler(BaseWatchFaceService.this).postDelayed(this, getLoadingTimeoutMs());
        }

        public void cancelTimeout() {
            // removeCallbacks is harmless when the timeout has already run or is running now.
            getMainHandler(BaseWatchFaceService.this).removeCallbacks(this);
            renderer.removeReadyListener(this);
        }

        public final void completeNow() {
            future.set(watchFace);
        }

        @Override
        public void run() {
            Logger.debug("BaseWatchFaceService", "watchface loading is not finished for " + getLoadingTimeoutMs() + "(ms)!! set immediately!!");
            cancelTimeout();
            completeNow();
        }
    }
}
