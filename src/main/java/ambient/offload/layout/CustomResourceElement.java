package ambient.offload.layout;

import android.annotation.Hide;
import android.content.Context;

import com.google.android.clockwork.ambient.offload.types.CustomResource;
import com.google.android.clockwork.ambient.offload.types.KeyValuePair;

import java.util.Arrays;

/**
 * A CustomResourceElement is an element which exists only to link a set of data to a specific
 * element ID.
 */
public final class CustomResourceElement extends LayoutElement {

  /**
   * Starts empty, so a resource built before any addEntry carries no entries.
   */
  public KeyValuePair[] entries = new KeyValuePair[0];

  public CustomResourceElement() {
    super(RotationGroupBuilder.IDENTITY, TranslationBuilder.IDENTITY);
  }

  @Hide
  @Override public void apply(Context context, OffloadBundle target, GroupRef group) {

    CustomResource resource = new CustomResource();
    resource.id = id;
    // Later addEntry calls replace the array rather than changing it, so this resource keeps only
    // the entries present now.
    resource.entries = entries;
    if (group != null) {
      group.appendGroupId(resource.id);
    }
    target.addCustomResource(resource);
  }

  /**
   * Adds the specified metadata entry to the collection that will be packaged with this object
   *
   * @param key   the field's name
   * @param value the field's value, contained in an array of bytes
   */
  public void addEntry(String key, byte[] value) {
    OffloadUtil.checkNotEmptyString(key, "key");
    OffloadUtil.checkNotEmptyBytes(value, "value");

    KeyValuePair entry = new KeyValuePair();
    entry.key = key;
    entry.value = value;

    // Grows by one per call. Duplicate keys are kept as separate entries.
    entries = Arrays.copyOf(entries, entries.length + 1);
    entries[entries.length - 1] = entry;
  }

}
