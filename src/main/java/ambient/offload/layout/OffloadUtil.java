package ambient.offload.layout;

import android.annotation.Hide;

import ambient.offload.binding.Binding;
import ambient.offload.binding.BindingCapabilities;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

@Hide public class OffloadUtil {

  /**
   * IDs restart from this value once they reach 0x10000.
   */
  private static final int STATIC_ID_LIMIT = 100;

  /**
   * Source of element IDs.
   */
  public static final AtomicInteger nextId = new AtomicInteger();

  /**
   * Guards the reset of nextId.
   */
  public static final Object lock = new Object();

  /**
   * Retrieves the next available integer ID.
   */
  public static int nextIdValue() {
    // Fast path without the lock; only callers that reach the limit take it.
    int id = nextId.getAndIncrement();
    if (id >= 0x10000) {
      synchronized (lock) {
        // Drawn again under the lock. If another thread already reset the counter, this returns a
        // fresh low ID instead of resetting twice.
        id = nextId.getAndIncrement();
        if (id >= 0x10000) {
          // After the first wrap, IDs run from 100 to 65535. So 0 to 99 are handed out only once,
          // and later IDs repeat.
          nextId.set(STATIC_ID_LIMIT);
          id = nextId.getAndIncrement();
        }
      }
    }
    return id;
  }

  /**
   * Throws UnsupportedOperationException if the device cannot draw text from PNG frames.
   */
  public static void checkSupported() {
    if (!BindingCapabilities.isSupported(BindingCapabilities.Capability.PNG_FRAME)) {
      throw new UnsupportedOperationException("Device does not support PNG frame text");
    }
  }

  /**
   * Returns the specified value after checking that it is non-null and has the given capability.
   */
  public static <T> Binding<T> withListener(Binding<T> value, BindingCapabilities.Capability capability,
      String msg) {
    BindingCapabilities.requireCapability(Objects.requireNonNull(value, msg), capability);
    return value;
  }

  /**
   * Throws IllegalArgumentException if the string is null or empty, otherwise return the string.
   */
  public static String checkNotEmptyString(String value, String fieldName) {
    if (value == null || value.length() == 0) {
      throw new IllegalArgumentException(String.format("%s is null or empty", fieldName));
    }
    return value;
  }

  /**
   * Throws IllegalArgumentException if the byte array is null or empty, otherwise return the array.
   */
  public static byte[] checkNotEmptyBytes(byte[] value, String fieldName) {
    if (value == null || value.length == 0) {
      throw new IllegalArgumentException(String.format("%s is null or empty", fieldName));
    }
    return value;
  }
}
