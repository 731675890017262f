package ambient.offload.binding;

import ambient.offload.layout.OffloadBundle;

/**
 * Transforms an input binding into an output binding.
 */
public abstract class BindingTransform<TIn, TOut> {
  /**
   * Must be set by apply before it is read, because NumericBinding copies it right after calling
   * apply.
   */
  public String label;

  /** Adds this transform to the bundle; it is then referenced by {@link #label}. */
  public abstract void apply(OffloadBundle bundle);
}
