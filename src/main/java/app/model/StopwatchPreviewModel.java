/*
 * Supplies a fixed long preview value of zero. Its listener and start/stop hooks are empty, and it
 * logs only on create and destroy.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class StopwatchPreviewModel extends PreviewModel {
  public StopwatchPreviewModel(Context context, String name) {
    super(context, name);
  }

  public long getPreviewValue() {
    // Always 0L, regardless of started state or listeners.
    return 0L;
  }

  @Override
  public void onListenerAdded(ItemType type) {

  }

  @Override
  public void onListenerRemoved(ItemType type) {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onStart() {

  }

  @Override
  public void onCreate() { Logger.debug("ModelPreviewStopwatch", "create"); }

  @Override
  public void onDestroy() {
    Logger.debug("ModelPreviewStopwatch", "destroy");
  }
}
