package c.a0.g;

import android.content.Context;
import android.graphics.Rect;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Stand-in for the watch-face framework's ListenableWatchFaceService (obfuscated as c.a0.g.l): a
 * WallpaperService whose engine asks the face for its watch face once the surface is known, draws
 * its frames, passes taps on (the system's tap, touch and touch_cancel commands among them), redraws
 * on the once-a-minute ambient update, switches the watch state's visible and ambient values and
 * hands the complication slots their data.
 */
public abstract class l extends WallpaperService {

    /** The wallpaper's watch face running now, which an editor session edits. */
    public static v runningWatchFace;

    /** createWatchFaceFuture */
    public abstract ListenableFuture<v> m(SurfaceHolder holder, c0 watchState);

    @Override
    public Engine onCreateEngine() {
        WatchFaceEngine engine = new WatchFaceEngine(false);
        engine.wallpaper = true;
        return engine;
    }

    /** Gives a service that the framework made itself (for a control instance) its context. */
    public void attach(Context base) {
        attachBaseContext(base);
    }

    public class WatchFaceEngine extends Engine {
        public final c0 watchState;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public SurfaceHolder holder;
        public v watchFace;
        private boolean framePending;
        private final Runnable frame = this::drawFrame;
        /** Run once the watch face is ready. */
        public Runnable readyCallback;
        /** Made by the wallpaper service: its face is the running face (control instances' faces are not). */
        boolean wallpaper;

        public WatchFaceEngine(boolean headless) {
            watchState = new c0(headless);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            if (this.holder != null) {
                invalidate();
                return;
            }
            this.holder = holder;
            setTouchEventsEnabled(true);
            ListenableFuture<v> future = m(holder, watchState);
            future.addListener(() -> {
                try {
                    onWatchFaceReady(future.get());
                } catch (InterruptedException | ExecutionException e) {
                    throw new IllegalStateException(e);
                }
            }, handler::post);
        }

        private void onWatchFaceReady(v face) {
            watchFace = face;
            if (wallpaper) {
                runningWatchFace = face;
            }
            if (face.renderer != null) {
                face.renderer.invalidateListener = this::invalidate;
            }
            watchState.ambient.setValue(false);
            invalidate();
            if (readyCallback != null) {
                readyCallback.run();
            }
        }

        public void invalidate() {
            if (!framePending) {
                framePending = true;
                handler.removeCallbacks(frame);
                handler.post(frame);
            }
        }

        public void drawFrame() {
            framePending = false;
            handler.removeCallbacks(frame);
            if (watchFace == null || watchFace.renderer == null) {
                return;
            }
            watchFace.renderer.renderInternal(Calendar.getInstance());
            long interval = watchFace.renderer.interactiveDrawModeUpdateDelayMillis;
            if (watchState.visible.c(false) && !watchState.ambient.c(false) && interval > 0) {
                // The delay runs from the end of this frame; androidx instead times the next frame
                // to the next interval boundary.
                handler.postDelayed(frame, interval);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            watchState.visible.setValue(visible);
            invalidate();
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode, long animationDuration) {
            watchState.ambient.setValue(inAmbientMode);
            invalidate();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    tap(0, (int) event.getX(), (int) event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    tap(2, (int) event.getX(), (int) event.getY());
                    break;
                case MotionEvent.ACTION_CANCEL:
                    tap(1, (int) event.getX(), (int) event.getY());
                    break;
                default:
            }
        }

        @Override
        public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
            if ("android.wallpaper.tap".equals(action)) {
                tap(2, x, y);
            } else if ("android.wallpaper.touch".equals(action)) {
                tap(0, x, y);
            } else if ("android.wallpaper.touch_cancel".equals(action)) {
                tap(1, x, y);
            } else if ("com.google.android.wearable.action.AMBIENT_UPDATE".equals(action)) {
                invalidate();
            }
            return null;
        }

        /**
         * A tap (0 down, 1 cancel, 2 up) on a complication slot tells the slot's tap callbacks when
         * it is released; any other tap goes to the watch face's tap listener.
         */
        public void tap(int tapType, int x, int y) {
            if (watchFace == null) {
                return;
            }
            Rect screen = holder.getSurfaceFrame();
            d_2 complication = watchFace.complicationsManager == null
                    ? null : watchFace.complicationsManager.getComplicationAt(screen, x, y);
            if (complication != null) {
                if (tapType == 2) {
                    watchFace.complicationsManager.onComplicationTapped(complication.id);
                }
            } else if (watchFace.tapListener != null) {
                watchFace.tapListener.a(tapType, x, y);
            }
        }

        /** Hands a complication slot the data its provider sent. */
        public void setComplicationData(int complicationId, c.a0.d.i.a data) {
            if (watchFace != null && watchFace.complicationsManager != null) {
                watchFace.complicationsManager.setComplicationData(complicationId, data);
            }
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(frame);
            if (runningWatchFace == watchFace) {
                runningWatchFace = null;
            }
            if (watchFace != null && watchFace.renderer != null) {
                watchFace.renderer.n();
            }
            super.onDestroy();
        }
    }
}
