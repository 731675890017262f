/*
 * Wraps a non-null constant; evaluating it adds nothing to the bundle and returns the value with a
 * null label.
 */
package ambient.offload.binding;

import android.annotation.Hide;
import android.util.Pair;

import ambient.offload.layout.OffloadBundle;

import java.util.Objects;
import java.util.Optional;

/**
 * A binding that represents a constant.
 */
public final class ValueBinding<T> extends Binding<T> {
  public final T value;

  public ValueBinding(T value) {
    // Null is rejected here, so Optional.of in evaluate cannot throw.
    this.value = Objects.requireNonNull(value, "value");
  }

  /** Returns the value of this binding. */
  public T getValue() {
    return value;
  }

  @Override
  @Hide
  public Pair<Optional<T>, String> evaluate(OffloadBundle bundle) {
    return new Pair<>(Optional.of(value), null);
  }

  @Override
  public boolean isConstant() {
    return true;
  }
}
