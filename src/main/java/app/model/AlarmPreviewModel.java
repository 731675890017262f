/*
 * Preview alarm source whose trigger time is a fixed offset from PreviewTime's sample instant.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class AlarmPreviewModel extends PreviewModel {
  public AlarmPreviewModel(Context context, String name) {
    super(context, name);
  }

  /**
   * Sample alarm 6 hours 30 minutes after the preview time.
   */
  public long getAlarmTriggerMillis() {
    // 23,400,000 ms is 6 h 30 min, so a 10:08 sample gives 16:38.
    return PreviewTime.getSampleMillis() + 23400000L;
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewAlarm", "create");
  }
}
