/*
 * Drives an AbstractWatchface engine on a canvas surface. The constructor hooks surface size
 * changes, the h() and e() observers of watchState and the engine's layer updates, and in NORMAL
 * mode it also hooks display-state changes; all of these feed the engine's time, visibility and
 * ambient state. A TickHandler posts MSG_UPDATE_TIME ticks aligned to updateIntervalMs while
 * createWidgets is true, and v draws the engine's face onto the canvas. In NORMAL mode the
 * engine's preview flag is cleared 500 ms after both the first visible event and the first
 * resource-ready event have been seen. n unregisters the hooks before calling the superclass.
 */
package app.watchface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.icu.util.Calendar;
import android.os.Handler;
import android.os.Message;
import android.util.Size;
import android.view.Display;
import android.view.SurfaceHolder;

import app.watchface.informative.digital.typo.display.DisplayMode;
import app.colors.names.Logger;
import app.colors.names.ReadyListener;

import c.a0.g.c0;
import c.a0.g.p;
import c.a0.g.s;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CanvasWatchFaceRenderer extends s.b_2 implements UpdateListener {

    private static final int MSG_UPDATE_TIME = 0;
    private static final int MSG_PREVIEW_MODE_OFF = 1;
    /**
     * Set when onNeedsUpdate calls m(), and cleared by v, so several engine updates before the
     * next draw lead to a single m() call.
     */
    public boolean updatePending = false;
    /**
     * Stays false until the first v call; until then onNeedsUpdate ignores the engine's requests.
     */
    public boolean hasRendered = false;
    public DisplayManager displayManager;
    /**
     * firstVisibleReceived and firstResourceReady each latch to true once; applyAlphaNow posts
     * MSG_PREVIEW_MODE_OFF only when both are set.
     */
    public boolean firstVisibleReceived = false;
    public boolean firstResourceReady = false;

    public c0 watchState;
    public SurfaceHolder surfaceHolder;

    public AbstractWatchface engine;
    /**
     * Only controls debug logging around the next render. It is set by visibility, ambient exit
     * and display-on events, and v clears it after drawing.
     */
    public boolean pendingRender=false;
    /**
     * Tick period; isEnabled takes timeMs % updateIntervalMs, so the value must be non-zero while
     * ticks run.
     */
    public long updateIntervalMs=0;
    /**
     * TickHandler uses the default Handler constructor, so it binds to the looper of the thread
     * that constructs this renderer.
     */
    public final Handler handler = new TickHandler(this);

    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (null != engine) {
                // Keeps the engine's native size in step with the surface; the constructor seeds
                // it from getSurfaceFrame.
                engine.setNativeSize(new Size(width, height)); // The bounds of the watchface.
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }
    };

    public ReadyListener resourceReadyCallback = new ReadyListener() {
        @Override
        public void onReady() {
            // Only the first callback counts: the listener removes itself, so later ready events
            // are ignored.
            if (!firstResourceReady) {
                firstResourceReady = true;
                engine.removeReadyListener(resourceReadyCallback);
                tryFinishPreview();
            }
        }
    };

    public p<Boolean> visibilityListener = new p<Boolean>() {
        @Override
        public void a(Boolean visible) {
            Logger.debug("CanvasWatchFaceRenderer", "BEGIN onVisibilityChanged [" + visible + "]");
            // On becoming visible, the time is refreshed with the extra true argument and m() is
            // called before the first-visible latch is checked.
            if (visible) {
                pendingRender = true;
                engine.updateTime(System.currentTimeMillis(), true);
                CanvasWatchFaceRenderer.this.m();
                if (!firstVisibleReceived) {
                    firstVisibleReceived = true;
                    tryFinishPreview();
                }
            }
            // Runs for both values: onReset clears any queued tick and restarts ticking only if
            // createWidgets is now true, so hiding the face stops the ticks.
            requestRefresh();

            engine.setVisible2(visible);
            Logger.debug("CanvasWatchFaceRenderer", "END onVisibilityChanged");
        }
    };
    public p<Boolean> ambientListener = new p<Boolean>() {
        @Override
        public void a(Boolean ambient) {
            Logger.debug("CanvasWatchFaceRenderer", "BEGIN onAmbientModeChanged [" + ambient + "]");
            // Only leaving ambient flags the next render for logging; entering ambient does not.
            if (!ambient) {
                pendingRender = true;
            }
            engine.updateTime(System.currentTimeMillis());
            // onReset re-evaluates createWidgets, which reads the same e() value through isHidden;
            // the engine is told the new mode afterwards.
            requestRefresh();

            engine.setAmbientMode(ambient);
            Logger.debug("CanvasWatchFaceRenderer", "END onAmbientModeChanged");
        }
    };
    public DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
        }
        @Override
        public void onDisplayRemoved(int displayId) {
        }

        @Override
        public void onDisplayChanged(int displayId) {
            int state = displayManager.getDisplay(displayId).getState();
            boolean stateOn = (state == Display.STATE_ON);
            // When the display turns on while the face is ambient or not visible, only the
            // engine's time is refreshed, so the next frame shows the current time; no tick is
            // restarted here.
            if (stateOn && (isHidden() || !isVisible2())) {
                Logger.debug("CanvasWatchFaceRenderer", "update current time!! display state:" + state);
                pendingRender = true;
                engine.updateTime(System.currentTimeMillis());
            }
        }
    };

    public CanvasWatchFaceRenderer(AbstractWatchface watchface, Context context, SurfaceHolder holder, c0 state, long intervalMs) {
        super(holder, watchface.getLayout(), state, 1, 60000L);
        this.surfaceHolder = holder;
        watchface.getLayout();
        this.watchState = state;
        this.updateIntervalMs = intervalMs;
        this.engine = watchface;
        this.engine.setUpdateListener(this);
        // Layer lists from the engine are passed to q; any exception is printed and dropped so
        // that it does not propagate into the engine's callback.
        this.engine.setLayersListener(new AbstractWatchface.LayersListener() {

            @Override
            public void onLayersReady(ArrayList<kotlin.Pair<Integer, c.a0.g.h>> list) {
                Logger.info("CanvasWatchFaceRenderer", "onContentDescriptionUpdated: labels = [" + list.toString() + "]");
                try {
                    CanvasWatchFaceRenderer.this.q(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.engine.getRenderMode();
        surfaceHolder.addCallback(surfaceCallback);
        Rect frame = surfaceHolder.getSurfaceFrame();
        engine.setNativeSize(new Size(frame.width(), frame.height()) );
        firstVisibleReceived = true;
        // The observers are registered before the mode branch, so they are active in every mode.
        watchState.h().a(visibilityListener);
        watchState.e().a(ambientListener);
        // Only NORMAL mode waits for the first visible and resource-ready events. In other modes
        // both latches start true, so neither listener ever calls tryFinishPreview, and the engine
        // is left in preview.
        if (this.engine.getRenderMode() == DisplayMode.NORMAL) {
            firstVisibleReceived = false;
            // If resources are already ready, no listener is added and only the first visible
            // event is awaited.
            firstResourceReady = engine.isResourceReady2();
            if (!firstResourceReady) {
                engine.addReadyListener(resourceReadyCallback);
            }
            displayManager = (DisplayManager) context.getSystemService(DisplayManager.class);
            // With a null handler, display callbacks arrive on the calling thread's looper.
            displayManager.registerDisplayListener(displayListener, null);
        } else {
            firstVisibleReceived = true;
            firstResourceReady = true;
            this.engine.setPreview(true);
        }
    }

    /**
     * Cancels preview mode if both visibility and resource are ready.
     */
    private void tryFinishPreview() {
        applyAlphaNow();
    }

    /**
     * Restarts the periodic time updates if they should be running.
     */
    private void requestRefresh() {
        onReset();
    }

    /**
     * @return true if watchface is visible, not in ambient mode and not headless.
     */
    public final boolean createWidgets() {
        // Gate for periodic ticks: true only when isVisible2 is true, isHidden is false and
        // isVisible is false.
        return isVisible2() && !isHidden() && !isVisible();
    }

    /**
     * @return Whether the watchface runs headless.
     */
    public final boolean isVisible() {
        return watchState.g();
    }

    public final boolean isHidden() {
        // Reads the observable that ambientListener is registered on.
        return (Boolean) watchState.e().c(Boolean.FALSE);
    }

    public final boolean isVisible2() {
        // Reads the observable that visibilityListener is registered on.
        return (Boolean) watchState.h().c(Boolean.FALSE);
    }

    public final void applyAlphaNow() {
        Logger.debug("CanvasWatchFaceRenderer", "firstVisibleReceived:" + firstVisibleReceived + " firstResourceReadyReceived:" + firstResourceReady);

        // Only the later of the two first events finds both latches set, so in NORMAL mode one
        // message is normally posted.
        if (firstVisibleReceived && firstResourceReady) {
            // Transition out of preview mode.
            Logger.debug("CanvasWatchFaceRenderer", "send MSG_PREVIEW_MODE_OFF");
            handler.sendEmptyMessageDelayed(MSG_PREVIEW_MODE_OFF, 500);
        }
    }

    public final void onReset() {
        // Removing first keeps at most one tick chain alive; otherwise each refresh would start
        // another chain.
        handler.removeMessages(MSG_UPDATE_TIME);
        if (createWidgets()) {
            handler.sendEmptyMessage(MSG_UPDATE_TIME);
        }
    }

    @Override
    public void onNeedsUpdate() {
        // Ignores the engine's requests before the first draw and while a requested draw is still
        // pending, so a burst of requests becomes one m() call.
        if (hasRendered && !updatePending) {
            if (pendingRender) {
                Logger.debug("CanvasWatchFaceRenderer", "onNeedToUpdate!!");
            }

            updatePending = true;
            m();
        }
    }

    public final void isEnabled() {
        long timeMs = System.currentTimeMillis();
        this.engine.updateTime(timeMs);
        // Re-posting only while createWidgets holds ends the chain once the face is hidden,
        // ambient or g() is true; onReset restarts it later.
        if (createWidgets()) {
            // Aligns ticks to interval boundaries. For example, with updateIntervalMs 1000 and
            // timeMs 12345, delayMs is 1000 - 345 = 655, so the next tick lands at 13000.
            long delayMs = updateIntervalMs - (timeMs % updateIntervalMs);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_TIME, delayMs);
        }
    }

    @Override
    public void n() {
        Logger.debug("CanvasWatchFaceRenderer", "onDestroy");
        // Queued messages are dropped first so that TickHandler does not reach the engine after
        // onDestroy.
        handler.removeMessages(MSG_UPDATE_TIME);
        handler.removeMessages(MSG_PREVIEW_MODE_OFF);
        watchState.h().f(visibilityListener);
        watchState.e().f(ambientListener);
        this.engine.onDestroy();
        surfaceHolder.removeCallback(surfaceCallback);
        // Only NORMAL mode obtains and registers the DisplayManager.
        if (displayManager != null) {
            displayManager.unregisterDisplayListener(displayListener);
        }
        super.n();
    }

    @Override
    public void v(Canvas canvas, Rect bounds, Calendar calendar) {
        if (pendingRender) {
            Logger.debug("CanvasWatchFaceRenderer", "BEGIN render");
        }

        // In ambient, the engine's time comes from the frame's calendar rather than from ticks.
        if (isHidden()) {
            Logger.debug("CanvasWatchFaceRenderer", "render in ambient mode!!");
            updatePending = true;
            this.engine.updateTime(calendar.getTimeInMillis());
        }

        // Clearing updatePending lets the next onNeedsUpdate request a new frame.
        updatePending = false;
        hasRendered = true;
        engine.drawFace(canvas);
        if (pendingRender) {
            pendingRender = false;
            Logger.debug("CanvasWatchFaceRenderer", "END render");
        }
    }

    @Override
    public void x(Canvas canvas, Rect bounds, Calendar calendar) {
    }

    /**
     * Holds the renderer weakly, so queued messages do not keep it alive; a message that arrives
     * after the renderer is collected is ignored.
     */
    public static class TickHandler extends Handler {
        public final WeakReference<CanvasWatchFaceRenderer> rendererRef;

        public TickHandler(CanvasWatchFaceRenderer renderer) {
            rendererRef = new WeakReference<>(renderer);
        }

        @Override
        public void handleMessage(Message message) {
            CanvasWatchFaceRenderer renderer = rendererRef.get();
            if (renderer == null) {
                return;
            }
            switch (message.what) {
                case MSG_UPDATE_TIME:
                    renderer.isEnabled();
                    return;
                case MSG_PREVIEW_MODE_OFF:
                    // Clears the engine's preview flag; applyAlphaNow posts this message.
                    renderer.engine.setPreview(false);
                    return;
                default:
            }
        }
    }

}
