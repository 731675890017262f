/*
 * A preview model whose listener and start/stop hooks are all empty, so those DataModel calls
 * change only the shared bookkeeping, with no side effects.
 */
package app.model;

import android.content.Context;

public class BlankPreviewModel extends PreviewModel {
  public BlankPreviewModel(Context context, String name) {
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
}
