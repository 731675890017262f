/*
 * Preview battery source that reports a fixed 75 percent and reads no device state.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class BatteryPreviewModel extends PreviewModel {
  public BatteryPreviewModel(Context context, String name) {
    super(context, name);
  }

  /**
   * Fixed sample level in percent.
   */
  public int getBatteryLevel() {
    return 75;
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewBattery", "create");
  }
}
