package app.model;

import android.content.Context;

/**
 * The view of the sensor model that the barometer complication reads.
 */
public abstract class SensorData extends DataModel {
  public SensorData(Context context, String name) {
    super(context, name);
  }

  public abstract float getPressure();

  /**
   * The same reading as getPressure, under the name the barometer complication reads.
   */
  public float getBarometerPressure() {
    return getPressure();
  }
}
