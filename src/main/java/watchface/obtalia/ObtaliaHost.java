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
     * Despite the name, the returned type is an AbstractWatchface.
     */
    AbstractWatchface getDrawerController();
}
