/*
 * Preview pressure source that fixes the unit as hPa and, unlike ModelAltimeter, ignores the
 * locale.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

public class PressurePreviewModel extends PreviewModel {
  public PressurePreviewModel(Context context, String name) {
    super(context, name);
  }

  /**
   * Sample unit; the sample pressure comes from SensorPreviewModel.
   */
  public String getPressureUnit() {
    return "hPa";
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewAltimeter", "create");
  }
}
