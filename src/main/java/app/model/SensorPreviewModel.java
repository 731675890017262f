/*
 * Supplies a fixed floating-point sample reading of 1024.0 for previews. Its listener and
 * start/stop hooks are empty, and it logs only on create and destroy.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class SensorPreviewModel extends PreviewModel {
  public SensorPreviewModel(Context context, String name) {
    super(context, name);
  }

  public float getPreviewValue() {
    // The value is a constant and does not depend on context or on started state.
    return 1024.0f;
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
    Logger.debug("ModelPreviewSensor", "create");
  }

  @Override
  public void onDestroy() {
    Logger.debug("ModelPreviewSensor", "destroy");
  }
}
