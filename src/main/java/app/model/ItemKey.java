/*
 * Immutable key whose ItemType decides which listener list a notification reaches.
 */
package app.model;

public class ItemKey {
  public final ItemType type;

  public ItemKey(ItemType type) {
    this.type = type;
  }

  public ItemType getType() {
    return type;
  }

  public boolean matchesType(ItemType type) {
    return this.type == type;
  }
}
