/*
 * Base for models that keep subscriber lists per ItemType and two separate switches: a started
 * flag and a reference count of change-notification requests. start and stop flip the flag only
 * when it changes, so repeated calls run onStart or onStop once. The count calls
 * onChangeNotifyStart when it goes from 0 to 1 and onChangeNotifyStop when it falls back to 0, so
 * every requestChangeNotify must be matched by one releaseChangeNotify. Every addListener or
 * removeListener call ends in the matching subclass hook. Values reach subscribers only through
 * notifyListeners, which dispatches by the key's type.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;
import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class DataModel {
  public Context context;
  public String name;
  public boolean started = false;
  public int changeNotifyCount = 0;
  /**
   * A type has an entry only while its list is non-empty, because removeListener drops emptied
   * lists; hasListeners and hasListenersInRange rely on this.
   */
  public Map<ItemType, List<ChangeListener>> listeners = new EnumMap<ItemType, List<ChangeListener>>(ItemType.class);

  public DataModel(Context context, String name) {
    this.context = context;
    this.name = name;
  }

  public void onCreate() { }
  public void onDestroy() { }

  public abstract void onListenerAdded(ItemType type);
  public abstract void onChangeNotifyStart();
  public abstract void onChangeNotifyStop();
  public abstract void onListenerRemoved(ItemType type);
  public abstract void onStart();
  public abstract void onStop();

  public void addListener(ItemType type, ChangeListener listener) {
    List<ChangeListener> list = listeners.get(type);
    if (list == null) {
      list = new ArrayList<ChangeListener>();
      listeners.put(type, list);
    }
    // Adding the same listener twice stores it once, but onListenerAdded still runs on every call.
    if (list.contains(listener) == false) {
      list.add(listener);
    }
    onListenerAdded(type);
  }

  public void removeListener(ItemType type, ChangeListener listener) {
    List<ChangeListener> list = listeners.get(type);
    if (list != null) {
      // Loops until every copy is gone, so a listener added more than once is fully removed.
      while (list.remove(listener)) {
      }
      if (list.size() == 0) {
        listeners.remove(type);
      }
    }
    // Runs even when the type or listener was never registered.
    onListenerRemoved(type);
  }

  public String getName() {
    return this.name;
  }

  public boolean hasListeners() {
    return !listeners.isEmpty();
  }

  public boolean hasListenersInRange(ItemType start, ItemType end) {
    // End is exclusive: with start index 2 and end index 5, only types 2, 3 and 4 are checked.
    for (int index = start.toIndex(); index < end.toIndex(); index++) {
      ItemType type = ItemType.fromIndex(index);

      List<ChangeListener> list = listeners.get(type);
      if (list != null) {
        return true;
      }
    }
    return false;
  }

  public void releaseChangeNotify() {
    this.changeNotifyCount--;
    Logger.debug("Model", "requestChangeNotifyCount:" + changeNotifyCount);
    if (this.changeNotifyCount == 0) {
      this.changeNotifyCount = 0;
      onChangeNotifyStop();
    } else if (this.changeNotifyCount < 0) {
      this.changeNotifyCount = 0;

      Logger.error("Model", "wrong requestChangeNotifyCount[" + this.changeNotifyCount + "] reset to 0!!");
      new Exception().printStackTrace();
    }
  }

  public boolean isNotifying() {
    return changeNotifyCount > 0;
  }

  /**
   * Releases only in NORMAL mode, so callers must pass the same mode as to onNormalRequest or the
   * count goes out of balance.
   */
  public static void onNormalRelease(DataModel model, DisplayMode mode) {
    if (mode == DisplayMode.NORMAL) {
      model.releaseChangeNotify();
    }
  }

  public static void onNormalRequest(DataModel model, DisplayMode mode) {
    if (mode == DisplayMode.NORMAL) {
      model.requestChangeNotify();
    }
  }

  public boolean isStarted() {
    return started;
  }

  public void notifyListeners(ItemKey key, DynamicValue value, boolean force) {
    // Dispatch is synchronous and follows registration order; a type with no list is skipped
    // silently.
    List<ChangeListener> list = listeners.get(key.getType());

    if (list != null) {
      for (ChangeListener listener : list) {
        listener.onValueChanged(key, value);
      }
    }
  }

  public void requestChangeNotify() {
    this.changeNotifyCount++;
    Logger.debug("Model", "requestChangeNotifyCount:" + changeNotifyCount);
    // Only the first outstanding request starts notification; later ones just raise the count.
    if (this.changeNotifyCount == 1) {
      onChangeNotifyStart();
    }
  }

  public void start() {
    if (started == false) {
      started = true;
      onStart();
    }
  }

  public void stop() {
    if (started == true) {
      started = false;
      onStop();
    }
  }
}
