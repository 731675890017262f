package c.a0.g;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.icu.util.Calendar;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import kotlin.Pair;

/**
 * Stand-in for the watch-face framework's Renderer (obfuscated as c.a0.g.s): draws the face on its
 * surface when the service's engine asks for a frame, every interactive interval while visible and
 * not ambient, and after invalidate().
 */
public abstract class s {
    public final SurfaceHolder surfaceHolder;
    public final c.a0.g.g0.a userStyleRepository;
    public final c0 watchState;
    public final long interactiveDrawModeUpdateDelayMillis;
    /** Set by the engine that draws this renderer's frames. */
    public Runnable invalidateListener;
    public Collection<Pair<Integer, h>> additionalContentDescriptionLabels = Collections.emptyList();

    protected s(SurfaceHolder surfaceHolder, c.a0.g.g0.a userStyleRepository, c0 watchState,
            long interactiveDrawModeUpdateDelayMillis) {
        this.surfaceHolder = surfaceHolder;
        this.userStyleRepository = userStyleRepository;
        this.watchState = watchState;
        this.interactiveDrawModeUpdateDelayMillis = interactiveDrawModeUpdateDelayMillis;
    }

    /** invalidate: asks for a new frame. */
    public void m() {
        if (invalidateListener != null) {
            invalidateListener.run();
        }
    }

    /** onDestroy */
    public void n() {
        invalidateListener = null;
    }

    /** setAdditionalContentDescriptionLabels */
    public void q(Collection<Pair<Integer, h>> labels) {
        additionalContentDescriptionLabels = new ArrayList<>(labels);
    }

    /** Draws one frame for the given time onto the surface. */
    public abstract void renderInternal(Calendar calendar);

    /** CanvasRenderer: draws each frame on the canvas of the surface. */
    public abstract static class b_2 extends s {
        public final int canvasType;

        public b_2(SurfaceHolder surfaceHolder, c.a0.g.g0.a userStyleRepository, c0 watchState,
                int canvasType, long interactiveDrawModeUpdateDelayMillis) {
            super(surfaceHolder, userStyleRepository, watchState, interactiveDrawModeUpdateDelayMillis);
            this.canvasType = canvasType;
        }

        /** render */
        public abstract void v(Canvas canvas, Rect bounds, Calendar calendar);

        /** renderHighlightLayer */
        public abstract void x(Canvas canvas, Rect bounds, Calendar calendar);

        @Override
        public void renderInternal(Calendar calendar) {
            // canvasType is ignored and a software canvas is always locked; androidx locks a
            // hardware canvas for the hardware type.
            Canvas canvas = surfaceHolder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                v(canvas, surfaceHolder.getSurfaceFrame(), calendar);
            } finally {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /** GlesRenderer: OpenGL ES is not available here, so a subclass draws on its own. */
    public abstract static class c_2 extends s {
        public c_2(SurfaceHolder surfaceHolder, c.a0.g.g0.a userStyleRepository, c0 watchState,
                long interactiveDrawModeUpdateDelayMillis) {
            super(surfaceHolder, userStyleRepository, watchState, interactiveDrawModeUpdateDelayMillis);
        }

        /** Sets up the GL context before the first frame. */
        public void D() throws b_2 {
        }

        /** GlesException */
        public static class b_2 extends Exception {
            public b_2(String message) {
                super(message);
            }
        }
    }
}
