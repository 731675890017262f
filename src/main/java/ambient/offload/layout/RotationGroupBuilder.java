package ambient.offload.layout;

import android.util.Pair;

import com.google.android.clockwork.ambient.offload.types.BindableFloat;
import com.google.android.clockwork.ambient.offload.types.RotationGroup;

import ambient.offload.binding.Binding;
import ambient.offload.binding.BindingCapabilities;
import ambient.offload.binding.ValueBinding;

import java.util.Optional;

/**
 * Builds a {@link RotationGroup}.
 */
public final class RotationGroupBuilder {
  /** A rotation group with no-op transform (i.e. 0 degrees of rotation). */
  public static final RotationGroupBuilder IDENTITY =
      new RotationGroupBuilder(Binding.of(0.0f), 0.0f, 0.0f);

  public final Binding<Float> angle;

  /** ID of the built rotation group. */
  public final int id;

  public final float pivotX;
  public final float pivotY;

  public RotationGroupBuilder(Binding<Float> angle, float pivotX, float pivotY) {
    // Rejects a non-constant angle when the device lacks the rotation-angle capability.
    OffloadUtil.withListener(
        angle, BindingCapabilities.Capability.LAYOUT_ROTATION_ANGLE, "degrees");
    this.angle = angle;
    this.pivotX = pivotX;
    this.pivotY = pivotY;
    // A new id is drawn per builder, so two builders with equal values still produce distinct
    // rotation groups.
    this.id = OffloadUtil.nextIdValue();
  }

  /** Builds and returns the RotationGroup flat buffer object. */
  public RotationGroup toRotationGroup(OffloadBundle bundle) {
    RotationGroup rotationGroup = new RotationGroup();
    rotationGroup.id = id;
    rotationGroup.pivotX = pivotX;
    rotationGroup.pivotY = pivotY;
    // For a bound angle the value is empty and 0.0f is stored alongside the label. The device
    // resolves the label instead.
    Pair<Optional<Float>, String> evaluate = angle.evaluate(bundle);
    BindableFloat bindableFloat = new BindableFloat();
    bindableFloat.floatValue = evaluate.first.orElse(0.0f);
    bindableFloat.label = evaluate.second;
    rotationGroup.angle = bindableFloat;
    return rotationGroup;
  }

  /** Returns whether this rotation is a null-op (i.e. zero degrees of rotation).  */
  public boolean isIdentity() {
    // The cast is valid only because isConstant is checked first and Binding.of creates
    // ValueBinding. A constant -0.0f also counts as identity, since -0.0f == 0.0f.
    return angle.isConstant() && ((ValueBinding<Float>) angle).getValue() == 0.0f;
  }
}
