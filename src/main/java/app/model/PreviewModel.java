package app.model;

import android.content.Context;

/**
 * Base of the preview models: they give fixed sample values for preview and customisation mode
 * and are held by a use count (acquire/release, also called activate/deactivate and load).
 */
public abstract class PreviewModel extends DataModel {
  public PreviewModel(Context context, String name) {
    super(context, name);
  }

  public void acquire() {
    // Each acquire, activate or load should be paired with one release or deactivate.
    requestChangeNotify();
  }

  public void release() {
    releaseChangeNotify();
  }

  public void activate() {
    acquire();
  }

  public void deactivate() {
    release();
  }

  public void load() {
    acquire();
  }

  /**
   * Samples are fixed, so the use count only keeps the model held and starts nothing.
   */
  @Override
  public void onChangeNotifyStart() {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onListenerAdded(ItemType type) {
  }

  @Override
  public void onListenerRemoved(ItemType type) {
  }

  @Override
  public void onChangeNotifyStop() {
  }
}
