package ambient.offload.binding;

import android.annotation.Hide;

import ambient.offload.layout.OffloadBundle;

/**
 * Base class for {@link Binding}s that are never constant and are referenced by label.
 */
public abstract class StringBinding<T> extends Binding<T> {
  @Override
  public boolean isConstant() {
    // Because this is always false, capability checks never exempt these bindings.
    return false;
  }

  /** Evaluates this binding and returns its label. */
  @Hide
  public String evaluateString(OffloadBundle offloadBundle) {
    // The label, not a value, is used, since these bindings are never constant.
    return evaluate(offloadBundle).second;
  }
}
