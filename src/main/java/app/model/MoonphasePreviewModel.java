/*
 * Provides no preview data of its own. It logs on create and destroy, and its listener and
 * start/stop hooks are empty.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class MoonphasePreviewModel extends PreviewModel {
  public MoonphasePreviewModel(Context context, String name) {
    super(context, name);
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
  public void onCreate() {
    // The tag distinguishes this model's log lines from those of the other preview models.
    Logger.debug("ModelPreviewMoonphase", "create");
  }

  @Override
  public void onDestroy() {
    Logger.debug("ModelPreviewMoonphase", "destroy");
  }
}
