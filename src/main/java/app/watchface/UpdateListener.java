/*
 * A single callback that CanvasWatchFaceRenderer implements and gives to its engine through
 * setUpdateListener.
 */
package app.watchface;

public interface UpdateListener {

    public void onNeedsUpdate();
}
