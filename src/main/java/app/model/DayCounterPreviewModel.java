/*
 * Preview day counter that reports a constant 100 days and keeps no state.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class DayCounterPreviewModel extends PreviewModel {
  public DayCounterPreviewModel(Context context, String name) {
    super(context, name);
  }

  /**
   * Fixed sample count of days.
   */
  public int getDayCount() {
    return 100;
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewDayCounter", "create");
  }
}
