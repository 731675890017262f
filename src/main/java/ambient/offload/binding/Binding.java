package ambient.offload.binding;

import android.annotation.Hide;
import android.util.Pair;

import ambient.offload.layout.OffloadBundle;
import ambient.offload.layout.OffloadUtil;

import java.util.Optional;

/**
 * A {@link Binding} lets graphics properties get their value either from a constant value or from
 * a label that is resolved on the device.
 */
public abstract class Binding<T> {
  /**
   * The tag is unique per instance, drawn from the shared counter. Derived bindings use it as
   * their bundle name, e.g. "binding_42".
   */
  public final String tag = "binding_" + OffloadUtil.nextIdValue();

  /** Returns a binding to a constant value. */
  public static <T> Binding<T> of(T value) {
    // Null values are rejected by the ValueBinding constructor with a NullPointerException.
    return new ValueBinding<>(value);
  }

  /** Returns whether the value is a constant. */
  public abstract boolean isConstant();

  /**
   * @return the value of this binding, or empty if it is not constant, paired with the label of
   *     this binding, which is null for constants.
   */
  @Hide
  public abstract Pair<Optional<T>, String> evaluate(OffloadBundle bundle);
}
