/*
 * Supplies sample reminder content for previews: text read from a string resource through the
 * model's context and a fixed count of 5. The listener, notification and start/stop hooks are
 * empty, and only create and destroy log.
 */
package app.model;

import android.content.Context;
import android.icu.util.Calendar;

import app.watchface.StringResourceIds;
import app.colors.names.Logger;

public class ReminderPreviewModel extends PreviewModel {
  public ReminderPreviewModel(Context context, String name) {
    super(context, name);
    Calendar.getInstance();
  }

  public String getPreviewText() {
    // Uses the context stored by DataModel's constructor, which must be non-null here or this call
    // throws.
    return context.getString(StringResourceIds.reminder_laundry);
  }

  public int getPreviewValue() {
    // Same fixed count on every call.
    return 5;
  }

  @Override
  public void onListenerAdded(ItemType type) {

  }

  @Override
  public void onChangeNotifyStop() {

  }

  @Override
  public void onChangeNotifyStart() {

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
    Logger.debug("ModelPreviewReminders", "create");
  }

  @Override
  public void onDestroy() {
    Logger.debug("ModelPreviewReminders", "destroy");
  }
}
