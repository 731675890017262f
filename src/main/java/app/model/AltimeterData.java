package app.model;

import android.content.Context;

/**
 * The view of the altimeter model that the barometer complication reads.
 */
public abstract class AltimeterData extends DataModel {
  public AltimeterData(Context context, String name) {
    super(context, name);
  }

  /**
   * The unit text for pressure. ModelAltimeter returns "inHg" or "hPa".
   */
  public abstract String getPressureUnit();
}
