/*
 * Shows the colon through the listener on each scroll, then hides it 450 ms later through a
 * main-looper Handler that reacts to message 1. The ready flag lets only the first onScroll after
 * construction or reset skip the show, and only when the offset is above 200. cancelPending and
 * stop remove queued hides, and stop also shows the colon again.
 */
package d.c.a.a.a.animation;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AutoHideTimer {

    public interface Listener {
        void setColonVisible(boolean z);
    }

    public Listener listener = null;
    public boolean ready = true;
    /**
     * Bound to the main looper, so hide callbacks always run on the UI thread, whichever thread
     * scheduled them.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){

        public void handleMessage(Message message) {
            if (message.what == 1 && AutoHideTimer.this.listener != null) {
                AutoHideTimer.this.listener.setColonVisible(false);
            }
        }
    };

    public void reset() {
        this.ready = true;
    }

    public void cancelPending() {
        this.handler.removeMessages(1);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void onScroll(int firstVisibleItem) {
        boolean canFire = false;
        if (this.ready) {
            this.ready = false;
            // only the first call may skip showing, and only past this offset
            if (firstVisibleItem > 200)
                canFire = true;
        }

        if (!canFire) {
            if (this.listener != null)
                this.listener.setColonVisible(true);

            // hide again after a delay
            this.handler.sendEmptyMessageDelayed(1, 450);
        }

    }

    public void stop() {
        this.handler.removeMessages(1);
        if (this.listener != null)
            this.listener.setColonVisible(true);
    }

}
