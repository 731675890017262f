package ambient.offload.binding;

/** Utilities for querying offload binding capabilities. */
public final class BindingCapabilities {

  /** Enumeration of binding capability flags. */
  public enum Capability {
    BINDING_EXPRESSIONS,
    ROUND_RECTANGLE_DIMENSIONS,
    RECTANGLE_DIMENSIONS,
    ARC_DIMENSIONS,
    TEXT_CONTENT,
    LAYOUT_ROTATION_ANGLE,
    SHAPE_STROKE_COLOR,
    SHAPE_FILL_COLOR,
    TEXT_COLOR,
    PNG_FRAME,
  }

  /**
   * Checks that the binding may be used for the given Capability.
   *
   * @throws IllegalArgumentException If the binding does not support the given capability.
   */
  public static <T> void requireCapability(Binding<T> binding, Capability capability) {
    // Constants always pass. Only non-constant bindings depend on device support.
    if (!supports(binding, capability)) {
      throw new IllegalArgumentException(
          String.format("Device does not support offload binding capability %s", capability));
    }
  }

  /** Returns whether the device supports the given capability. */
  public static boolean isSupported(Capability capability) {
    // Every listed capability is reported as supported.
    switch (capability) {
      case BINDING_EXPRESSIONS:
      case ROUND_RECTANGLE_DIMENSIONS:
      case RECTANGLE_DIMENSIONS:
      case ARC_DIMENSIONS:
      case TEXT_CONTENT:
      case LAYOUT_ROTATION_ANGLE:
      case SHAPE_STROKE_COLOR:
      case SHAPE_FILL_COLOR:
      case TEXT_COLOR:
      case PNG_FRAME:
        return true;
    }
    // Reached only for a null capability is impossible here (switch on null throws
    // NullPointerException first). In practice it is reached only for a constant added to the enum
    // but not to the switch.
    throw new IllegalArgumentException(
        String.format("%s is not a valid BindingCapability", capability));
  }

  /** Returns whether this binding supports the capability on this device. */
  public static <T> boolean supports(Binding<T> binding, Capability capability) {
    // Short-circuits, so isSupported is never called for constants.
    return binding.isConstant() || isSupported(capability);
  }
}
