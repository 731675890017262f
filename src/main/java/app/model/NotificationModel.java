package app.model;

import android.content.Context;

import app.colors.names.Logger;

/**
 * Model for the NOTIFICATION type. No complication reads it and nothing feeds it, so it only takes
 * part in the model lifecycle.
 */
public class NotificationModel extends DataModel {
  public NotificationModel(Context context, String name) {
    super(context, name);
  }

  @Override
  public void onCreate() {
    // Only logs; the model holds no state to set up or release.
    Logger.info("ModelNotification", "create");
  }

  @Override
  public void onListenerAdded(ItemType type) {
  }

  @Override
  public void onListenerRemoved(ItemType type) {
  }

  @Override
  public void onChangeNotifyStart() {
  }

  @Override
  public void onChangeNotifyStop() {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }
}
