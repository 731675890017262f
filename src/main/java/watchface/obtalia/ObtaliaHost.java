package watchface.obtalia;

import com.samsung.android.watch.watchface.WatchfaceView;

import app.watchface.AbstractWatchface;

/**
 * Gives obtalia code access to the watch face being styled.
 */
public interface ObtaliaHost {

    /**
     * The view the styled watch face is shown in.
     */
    WatchfaceView getWatchfaceView();

    /**
     * The watch face being styled.
     */
    AbstractWatchface getWatchface();

    /**
     * Sets the editor up once its session is ready; later calls do nothing.
     */
    void initialize();

    /**
     * Called when the editor fragment attaches, after initialize.
     */
    void bindCallbacks();
}
