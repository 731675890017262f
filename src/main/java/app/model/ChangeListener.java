/*
 * Callback through which a model hands a changed value, tagged with its key, to subscribers.
 */
package app.model;

public interface ChangeListener {
  /**
   * DataModel.notifyListeners calls this only on listeners registered for the key's ItemType.
   */
  public void onValueChanged(ItemKey key, DynamicValue value);
}
