/*
 * Supplies fixed sample figures for previews: a value of 89, a maximum of 6000, a minimum of 3457
 * and a duration of 28200000. The listener and start/stop hooks do nothing, and create and destroy
 * only log.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class HealthPreviewModel extends PreviewModel {
  public HealthPreviewModel(Context context, String name) {
    super(context, name);
  }

  public float getPreviewValue() {
    return 89;
  }

  public float getPreviewMaxValue() {
    return 6000;
  }

  public float getPreviewMinValue() {
    return 3457;
  }

  public long getPreviewDuration() {
    // Returned as a long; the value stays the same on every call.
    return 28200000;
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
    Logger.debug("ModelPreviewHealth", "create");
  }

  @Override
  public void onDestroy() {
    Logger.debug("ModelPreviewHealth", "destroy");
  }
}
