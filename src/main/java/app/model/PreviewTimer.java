/*
 * Preview timer source that reports a fixed five-minute text instead of a counting value. Both
 * getters return the same string.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class PreviewTimer extends PreviewModel {
  public PreviewTimer(Context context, String name) {
    super(context, name);
  }

  /**
   * Sample 5 minute timer, in the format TimerModel.formatTime gives.
   */
  public String getTimeText() {
    return "05:00";
  }

  public String getRemainingTimeText() {
    return getTimeText();
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewTimer", "create");
  }
}
