package app.model;

import android.content.Context;
import android.os.Build;

/**
 * Publishes model, brand and API level to the listeners each time one is added. These Build values
 * stay fixed while the process runs, so the other callbacks have nothing to do.
 */
public class DeviceModel extends DataModel {
  public DeviceModel(Context context, String logName) {
    super(context, logName);
  }

  public String getModel() {
    return Build.MODEL;
  }

  public String getBrand() {
    return Build.BRAND;
  }

  /**
   * Returns the API level as a decimal string.
   */
  public String getPlatformVersion() {
    return Integer.toString(Build.VERSION.SDK_INT);
  }

  @Override
  public void onListenerAdded(ItemType type) {
    notifyListeners(new ItemKey(ItemType.DEVICE_MODEL_NAME), new DynamicValue(getModel()), false);
    notifyListeners(new ItemKey(ItemType.DEVICE_BRAND_NAME), new DynamicValue(getBrand()), false);
    notifyListeners(new ItemKey(ItemType.DEVICE_PLATFORM_VERSION), new DynamicValue(getPlatformVersion()), false);
  }

  @Override
  public void onDestroy() {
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

  @Override public void onStop() {
  }

  @Override
  public void onStart() {
  }
}
