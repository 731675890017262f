package app.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base of a swipe gesture on one view: the host of the view hands it the touch events it
 * intercepts and receives, and the listener hears where the swipe goes.
 */
public abstract class SwipeBase {
    /**
     * The view and listener are fixed at construction and taken from the config.
     */
    public final Context context;
    public final View view;
    public final SwipeListener listener;

    public SwipeBase(Context context, SwipeConfig config) {
        this.context = context;
        this.view = config.view;
        this.listener = config.listener;
    }

    /** Returns true to take the gesture from the host's children. */
    public abstract boolean handleIntercept(MotionEvent event);

    /** Returns true while the gesture is handled here. */
    public abstract boolean handleTouch(MotionEvent event);

    /**
     * Receives what the subclass reports while a swipe runs: a position on move, then restore or
     * dismiss.
     */
    public interface SwipeListener {
        void onMove(float x);

        void onRestore();

        void onDismiss();
    }

    /** The view to swipe and who hears about it. */
    public static class SwipeConfig {
        /**
         * Both are final, so one config describes one view and one listener for good.
         */
        public final View view;
        public final SwipeListener listener;

        public SwipeConfig(View view, SwipeListener listener) {
            this.view = view;
            this.listener = listener;
        }
    }
}
