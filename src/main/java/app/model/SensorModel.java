/*
 * Turns accelerometer, magnetometer, pressure and rotation-vector readings into items for
 * listeners, through four sources (accelerometer, barometer, rotation vector and tilt) that switch
 * on and off as listeners for their item ranges come and go. onListenerAdded maps an item type to
 * a SensorSource, sets that source's enabled flag and registers its sensor; onListenerRemoved
 * clears the flag and unregisters once no listener in the range is left. onSensorChanged filters
 * out small changes, derives angles, and publishes each source no more often than its own rate.
 * Tilt shares the accelerometer with the accelerometer source, so the enabled flags decide whether
 * unregistering one may drop that sensor. onStop drops every sensor, and onStart re-registers them
 * from the flags.
 */
package app.model;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.core.math.MathUtils;

import app.colors.names.Logger;

public class SensorModel extends SensorData implements SensorEventListener {
  /**
   * Accelerometer readings in m/s² are multiplied by 9 to give pseudo-angles clamped to ±90. A
   * reading of 9.81 (gravity on one axis) gives 88.29, and 12 gives 108, which is clamped to 90.
   */
  private static final float ANGLE_MAX = 90.0f;
  private static final float ANGLE_MULTIPLIER = 9.0f;
  /**
   * A new accelerometer reading is ignored when all three axes moved less than 0.3 from the last
   * stored reading.
   */
  private static final float HARDWARE_ERROR = 0.3f;
  /**
   * Orientation changes below 0.05 rad on every axis are ignored for tilt.
   */
  private static final float ROTATION_ERROR = 0.05f;
  private static final String TAG = "ModelSensor";
  private static final String OPERATION_REGISTER = "registerListener";
  private static final String OPERATION_UNREGISTER = "unregisterListener";
  /**
   * Minimum milliseconds between publishes for each source. Tilt uses 1000/30, which integer
   * division makes 33 ms, about 30 publishes a second.
   */
  private static final long ACCEL_ROTATION_UPDATE_RATE = 100;
  private static final long BAROMETER_ALTITUDE_UPDATE_RATE = 1000;
  private static final long VECTOR_UPDATE_RATE = 1000;
  private static final long TILT_UPDATE_RATE = (long)1000/30;
  public SensorManager sensorManager;

  /**
   * Wall-clock times of the last publish for each source, compared against the rates above.
   * Because they start at 0, the first qualifying event publishes at once.
   */
  public long accelLastUpdate;
  public long barometerLastUpdate;
  public long vectorLastUpdate;
  public long tiltLastUpdate;

  /**
   * Last accepted accelerometer reading. The 0.3 filter compares new events against these values,
   * and they start at 0, so a first reading within 0.3 of zero on all axes is dropped.
   */
  public float accelX;
  public float accelY;
  public float accelZ;

  public float angleX;
  public float angleY;
  public float angleZ;
  public float angleXY;

  public Sensor accelerometer;
  public boolean accelerometerSupported;
  public Sensor magnetometer;

  public float pressure;
  public long barometerTimestamp;
  public Sensor barometer;
  public boolean barometerSupported;

  public float azimuthDegree;
  public Sensor vectorSensor;
  public boolean vectorSupported;

  /**
   * Raw copies of the latest accelerometer and magnetometer readings. Tilt combines both, so the
   * accelerometer copy is refreshed even when only tilt is on.
   */
  public final float[] accelerometerValues = new float[3];
  public final float[] magneticValues = new float[3];
  /**
   * Scratch output for the tilt path. orientationAngles also keeps the previous azimuth, pitch and
   * roll in radians for the change filter.
   */
  public final float[] rotationMatrix = new float[9];
  public final float[] orientationAngles = new float[3];

  public float tiltAzimuth;
  public float tiltRoll;
  public float tiltPitch;

  public float[] tiltQuaternion = new float[4];

  /**
   * Each flag records that a listener wants that source. Registration, unregistration, the event
   * handler and onStart all read these flags.
   */
  public boolean accelerometerEnabled = false;
  public boolean barometerEnabled = false;
  public boolean vectorEnabled = false;
  public boolean tiltEnabled = false;

  /**
   * Looks up the default sensors once. A missing sensor stays null, and registering or
   * unregistering it then only logs a warning; the magnetometer has no supported flag.
   */
  public SensorModel(Context context, String logId) {
    super(context, logId);
    sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);

    accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    accelerometerSupported = accelerometer != null;
    magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

    barometer = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
    barometerSupported = barometer != null;

    vectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    vectorSupported = vectorSensor != null;
  }

  // region accelerometer
  public boolean isAccelerometerEnabled() {
    return accelerometerEnabled;
  }

  public float getAccelX() {
    return accelX;
  }

  public float getAccelY() {
    return accelY;
  }

  public float getAccelZ() {
    return accelZ;
  }

  public float getAngleX() {
    return angleX;
  }

  public float getAngleY() {
    return angleY;
  }

  public float getAngleZ() {
    return angleZ;
  }

  public float getAngleXY() {
    return angleXY;
  }
  // endregion accelerometer

  // region barometer
  public boolean isBarometerEnabled() {
    return barometerEnabled;
  }

  public boolean isBarometerSupported() {
    return barometerSupported;
  }

  public float getPressure() {
    return pressure;
  }

  public long getBarometerTimestamp() {
    return barometerTimestamp;
  }
  // endregion barometer

  // region tilt
  public boolean isTiltEnabled() {
    return tiltEnabled;
  }

  public float getTiltPitch() {
    return tiltPitch;
  }

  public float getTiltRoll() {
    return tiltRoll;
  }

  public float getTiltAzimuth() {
    return tiltAzimuth;
  }
  // endregion tilt

  // region vector
  public float getAzimuthDegree() {
    return azimuthDegree;
  }

  public boolean isVectorEnabled() {
    return vectorEnabled;
  }

  public boolean isVectorSupported() {
    return vectorSupported;
  }
  // endregion vector

  public final void registerSensor(SensorSource source) {
    Logger.info(TAG, OPERATION_REGISTER + " " + source);
    switch (source) {
      case ACCELEROMETER:
        if (accelerometer != null) {
          sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        } else {
          Logger.warn(TAG, OPERATION_REGISTER + ": mAccelerometer is null");
        }
        break;
      case BAROMETER:
        if (barometer != null) {
          sensorManager.registerListener(this, barometer, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
          Logger.warn(TAG, OPERATION_REGISTER + ": mBarometer is null");
        }
        break;
      case VECTOR:
        if (vectorSensor != null) {
          sensorManager.registerListener(this, vectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
          Logger.warn(TAG, OPERATION_REGISTER + ": mVector is null");
        }
        break;
      case TILT:
        if (accelerometer != null) {
          sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        } else {
          Logger.warn(TAG, OPERATION_REGISTER + ": mAccelerometer is null");
        }
        if (magnetometer != null) {
          sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        } else {
          Logger.warn(TAG, OPERATION_REGISTER + ": mMagnetic is null");
        }
        break;
      default:
        break;
    }
  }

  public final void setAccelerometerEnabled(boolean accelerometerEnabled) {
    this.accelerometerEnabled = accelerometerEnabled;
  }

  public final void setBarometerEnabled(boolean barometerEnabled) {
    this.barometerEnabled = barometerEnabled;
  }

  public final void setTiltEnabled(boolean tiltEnabled) {
    this.tiltEnabled = tiltEnabled;
  }

  public final void setVectorEnabled(boolean vectorEnabled) {
    this.vectorEnabled = vectorEnabled;
  }

  /**
   * Undoes registerSensor, but keeps the accelerometer while the other source that shares it is
   * still enabled.
   */
  public final void unregisterSensor(SensorSource source) {
    Logger.info(TAG, OPERATION_UNREGISTER + " " + source);
    switch (source) {
      case ACCELEROMETER:
        if (accelerometer != null) {
          // Tilt also reads the accelerometer, so the sensor stays registered while tilt is on.
          if (!tiltEnabled) {
            sensorManager.unregisterListener(this, accelerometer);
          }
        } else {
          Logger.warn(TAG, OPERATION_UNREGISTER + ": mAccelerometer is null");
        }
        break;
      case BAROMETER:
        if (barometer != null) {
          sensorManager.unregisterListener(this, barometer);
        } else {
          Logger.warn(TAG, OPERATION_UNREGISTER + ": mBarometer is null");
        }
        break;
      case VECTOR:
        if (vectorSensor != null) {
          sensorManager.unregisterListener(this, vectorSensor);
        } else {
          Logger.warn(TAG, OPERATION_UNREGISTER + ": mVector is null");
        }
        break;
      case TILT:
        if (accelerometer != null) {
          // In the same way, the accelerometer source keeps the shared sensor alive. The
          // magnetometer serves tilt only and is always dropped here.
          if (!accelerometerEnabled) {
            sensorManager.unregisterListener(this, accelerometer);
          }
        } else {
          Logger.warn(TAG, OPERATION_UNREGISTER + ": mAccelerometer is null");
        }

        if (magnetometer != null) {
          sensorManager.unregisterListener(this, magnetometer);
        } else {
          Logger.warn(TAG, OPERATION_UNREGISTER + ": mMagnetic is null");
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onAccuracyChanged(Sensor arg0, int arg1) {
  }

  @Override
  public void onCreate() {
    Logger.info(TAG, "create");
  }

  @Override
  public void onDestroy() {
    Logger.info(TAG, "destroy");
    // unregisterListener(this) removes every sensor at once; the call is skipped when no source is
    // enabled.
    if (accelerometerEnabled || barometerEnabled || vectorEnabled || tiltEnabled) {
      sensorManager.unregisterListener(this);
    }
  }

  @Override
  public void onListenerAdded(ItemType type) {
    // Types outside every range come back as NONE and fall to the default case, which does
    // nothing.
    SensorSource source = SensorSource.fromProperty(type);
    Logger.info(TAG, "onAddListener: " + source);
    switch (source) {
      case ACCELEROMETER:
        // The flag prevents a second registration when more items of the same source gain
        // listeners.
        if (!isAccelerometerEnabled()) {
          setAccelerometerEnabled(true);
          registerSensor(source);
        }
        break;
      case BAROMETER:
        if (!isBarometerEnabled()) {
          setBarometerEnabled(true);
          registerSensor(source);
        }
        break;
      case VECTOR:
        if (!isVectorEnabled()) {
          setVectorEnabled(true);
          registerSensor(source);
        }
        break;
      case TILT:
        if (!isTiltEnabled()) {
          setTiltEnabled(true);
          registerSensor(source);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // Wall-clock time, used only for rate limiting; the event's own timestamp is used only as the
    // barometer value.
    final long currentTime = System.currentTimeMillis();
    switch (event.sensor.getType()) {
      case Sensor.TYPE_ACCELEROMETER:
        // Copied before the enabled check so that tilt, which reads these values in the
        // magnetometer case, still gets fresh data when only tilt is on.
        System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.length);
        if (!accelerometerEnabled) {
          break;
        }

        // Jitter filter: with the previous X at 1.0, an event with X at 1.2 and equally small
        // moves on Y and Z is dropped, and nothing is stored.
        if (Math.abs(accelX - event.values[0]) < HARDWARE_ERROR &&
                Math.abs(accelY - event.values[1]) < HARDWARE_ERROR &&
                Math.abs(accelZ - event.values[2]) < HARDWARE_ERROR) {
          break;
        }
        accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];

        // Example: accelX 5 gives angleX -45 and accelY 3 gives angleY 27. Readings beyond ±10
        // clamp to ±90.
        angleX = -accelX * ANGLE_MULTIPLIER;
        angleY = accelY * ANGLE_MULTIPLIER;
        angleZ = accelZ * ANGLE_MULTIPLIER;

        angleX = MathUtils.clamp(angleX, -ANGLE_MAX, ANGLE_MAX);
        angleY = MathUtils.clamp(angleY, -ANGLE_MAX, ANGLE_MAX);
        angleZ = MathUtils.clamp(angleZ, -ANGLE_MAX, ANGLE_MAX);

        // Sum of the clamped X and Y angles, so it ranges from -180 to 180; with the example above
        // it is -18.
        angleXY = angleX + angleY;

        // Values are updated on every accepted event but published at most every 100 ms. A skipped
        // publish is not replayed, so listeners see the newer values only after another accepted
        // event.
        if (currentTime - accelLastUpdate >= ACCEL_ROTATION_UPDATE_RATE) {
          accelLastUpdate = currentTime;
          notifyListeners(new ItemKey(ItemType.SENSOR_ACCELEROMETER_X), new DynamicValue(getAccelX()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_ACCELEROMETER_Y), new DynamicValue(getAccelY()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_ACCELEROMETER_Z), new DynamicValue(getAccelZ()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_ACCELEROMETER_ANGLE_X), new DynamicValue(getAngleX()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_ACCELEROMETER_ANGLE_Y), new DynamicValue(getAngleY()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_ACCELEROMETER_ANGLE_Z), new DynamicValue(getAngleZ()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_ACCELEROMETER_ANGLE_XY), new DynamicValue(getAngleXY()), false);
        }

        break;
      case Sensor.TYPE_MAGNETIC_FIELD:
        System.arraycopy(event.values, 0, magneticValues, 0, magneticValues.length);
        // Tilt is computed only on magnetometer events, pairing each with the latest stored
        // accelerometer reading.
        if (!tiltEnabled) {
          break;
        }
        // The previous orientation is saved here because getOrientation overwrites the array, and
        // the change filter needs both.
        float orientationAngles_0 = orientationAngles[0];
        float orientationAngles_1 = orientationAngles[1];
        float orientationAngles_2 = orientationAngles[2];

        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
        // orientationAngles receives azimuth, pitch and roll in radians at indices 0, 1 and 2.
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // Each comparison is against the previous event's angles, not against the last published
        // ones.
        if (Math.abs(orientationAngles[0] - orientationAngles_0) < ROTATION_ERROR &&
                Math.abs(orientationAngles[1] - orientationAngles_1) < ROTATION_ERROR &&
                Math.abs(orientationAngles[2] - orientationAngles_2) < ROTATION_ERROR) {
          break;
        }

        float tiltPitch = (float)Math.toDegrees(orientationAngles[1]);
        float tiltRoll = (float)Math.toDegrees(orientationAngles[2]);
        // Azimuth in whole degrees from 0 to 359: -90° becomes 270 after adding 360, and 45° stays
        // 45 after the modulo.
        tiltAzimuth = ((int)(Math.toDegrees(orientationAngles[0]) + 360)) % 360;
        // Pitch is divided by 90 and roll by 180 to fit -1..1: pitch -45° gives -0.5, and roll 90°
        // gives 0.5.
        this.tiltPitch = MathUtils.clamp(tiltPitch / 90f, -1f, 1f);
        this.tiltRoll = MathUtils.clamp(tiltRoll / 180f, -1f, 1f);

        SensorManager.getQuaternionFromVector(tiltQuaternion, orientationAngles);

        if (currentTime - tiltLastUpdate >= TILT_UPDATE_RATE) {
          tiltLastUpdate = currentTime;
          notifyListeners(new ItemKey(ItemType.SENSOR_AZIMUTH_DEGREE), new DynamicValue(getTiltAzimuth()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_TILT_ROLL), new DynamicValue(getTiltRoll()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_TILT_PITCH), new DynamicValue(getTiltPitch()), false);
        }

        break;
      case Sensor.TYPE_ROTATION_VECTOR:
        if (!vectorEnabled) {
          break;
        }
        // These local arrays shadow the tilt fields, so the rotation-vector path leaves the tilt
        // state untouched.
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
        float[] orientationAngles = new float[3];
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
        // azimuth from radians to degrees, negative values shifted into 0..360
        azimuthDegree = orientationAngles[0] > 0.0f
                ? orientationAngles[0] * 57.29578f
                : orientationAngles[0] * 57.29578f + 360.0f;
        // The supported flag is republished with each azimuth, at most once per second.
        if (currentTime - vectorLastUpdate >= VECTOR_UPDATE_RATE) {
          vectorLastUpdate = currentTime;
          notifyListeners(new ItemKey(ItemType.SENSOR_VECTOR_IS_SUPPORTED), new DynamicValue(isVectorSupported()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_VECTOR_AZIMUTH_DEGREE), new DynamicValue(getAzimuthDegree()), false);
        }

        break;
      case Sensor.TYPE_PRESSURE:
        if (!barometerEnabled) {
          break;
        }
        // Pressure is stored from every enabled event. The stored timestamp comes from the sensor
        // event, not from the wall clock used for the rate.
        pressure = event.values[0];
        barometerTimestamp = event.timestamp;
        if (currentTime - barometerLastUpdate >= BAROMETER_ALTITUDE_UPDATE_RATE) {
          barometerLastUpdate = currentTime;
          notifyListeners(new ItemKey(ItemType.SENSOR_BAROMETER_PRESSURE), new DynamicValue(getPressure()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_BAROMETER_TIMESTAMP), new DynamicValue(getBarometerTimestamp()), false);
          notifyListeners(new ItemKey(ItemType.SENSOR_BAROMETER_IS_APP_AVAILABLE), new DynamicValue(isBarometerSupported()), false);
        }
        break;
    }
  }

  @Override
  public void onListenerRemoved(ItemType type) {
    // Only the removed item's source is considered; a type outside every range gives NONE.
    SensorSource source = SensorSource.fromProperty(type);
    // keep the sensor while other listeners of this source remain
    if (hasListenersInRange(source.mFrom, source.mTo)) {
      Logger.debug(TAG, "onDeleteListener: other sources are connected");
      return;
    }
    Logger.info(TAG, "onDeleteListener: " + source);
    switch (source) {
      case ACCELEROMETER:
        // Flags are cleared before unregistering, so unregisterSensor's shared-accelerometer check
        // sees only the other source's flag.
        setAccelerometerEnabled(false);
        break;
      case BAROMETER:
        setBarometerEnabled(false);
        break;
      case VECTOR:
        setVectorEnabled(false);
        break;
      case TILT:
        setTiltEnabled(false);
        break;
      default:
        break;
    }
    // NONE has no sensor to drop.
    if (source != SensorSource.NONE) {
      unregisterSensor(source);
    }
  }

  @Override
  public void onStop() {
    // Drops all sensors but keeps the flags, which onStart reads to re-register the same sources.
    if (accelerometerEnabled || barometerEnabled || vectorEnabled || tiltEnabled) {
      Logger.info(TAG, OPERATION_UNREGISTER);
      sensorManager.unregisterListener(this);
    }
  }

  @Override
  public void onStart() {
    // Rebuilds registrations from the flags kept through onStop.
    if (accelerometerEnabled) {
      registerSensor(SensorSource.ACCELEROMETER);
    }
    if (barometerEnabled) {
      registerSensor(SensorSource.BAROMETER);
    }
    if (vectorEnabled) {
      registerSensor(SensorSource.VECTOR);
    }
    if (tiltEnabled) {
      registerSensor(SensorSource.TILT);
    }
  }

  @Override
  public void onChangeNotifyStart() {
  }

  @Override
  public void onChangeNotifyStop() {
  }

  /**
   * Each source owns a half-open range of item types [mFrom, mTo), compared by index. NONE's range
   * is empty, so it never matches and serves only as the fallback.
   */
  public enum SensorSource {
    NONE(ItemType.NONE, ItemType.NONE),
    ACCELEROMETER(ItemType.SENSOR_ACCELEROMETER_IS_SUPPORTED, ItemType.SENSOR_ACCELEROMETER_MAX),
    BAROMETER(ItemType.SENSOR_BAROMETER_IS_SUPPORTED, ItemType.SENSOR_BAROMETER_MAX),
    VECTOR(ItemType.SENSOR_VECTOR_IS_SUPPORTED, ItemType.SENSOR_VECTOR_MAX),
    TILT(ItemType.SENSOR_TILT_IS_SUPPORTED, ItemType.SENSOR_TILT_MAX);

    public ItemType mFrom;
    public ItemType mTo;

    SensorSource(ItemType from, ItemType to) {
      mFrom = from;
      mTo = to;
    }

    /**
     * Scans in declaration order and returns the first source whose range holds the type, so
     * overlapping ranges would resolve to the earlier source.
     */
    public static SensorSource fromProperty(ItemType type) {
      for (SensorSource source : SensorSource.values()) {
        if (source.matches(type)) {
          return source;
        }
      }

      Logger.warn(TAG, "getType: invalid source: " + type);
      return NONE;
    }

    public boolean matches(ItemType type) {
      // mTo is exclusive, so the *_MAX item itself belongs to no source.
      return mFrom.toIndex() <= type.toIndex() && type.toIndex() < mTo.toIndex();
    }
  }
}
