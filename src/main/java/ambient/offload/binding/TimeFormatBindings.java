package ambient.offload.binding;

/** Methods for data bindings that get values from the device's current time. */
public final class TimeFormatBindings {
  public static StringBinding<String> hour12Format(boolean padZeroes) {
    // The argument's label, for example "time.hour12", is substituted on the device. With padding,
    // 7 becomes "07".
    return new FormatBinding(padZeroes ? "%02d" : "%d", new StringBinding[] {hour12Binding()});
  }

  public static StringBinding<String> hour24Format(boolean padZeroes) {
    return new FormatBinding(padZeroes ? "%02d" : "%d", new StringBinding[] {hour24Binding()});
  }

  public static StringBinding<String> minuteFormat(boolean padZeroes) {
    return new FormatBinding(padZeroes ? "%02d" : "%d", new StringBinding[] {minuteBinding()});
  }

  /** Returns a {@link NumericBinding} for the 12-hour time value. */
  public static NumericBinding<Integer> hour12Binding() {
    // Each call creates a new binding with its own tag. The field key, not the tag, becomes its
    // label.
    return new NumericBinding<>(TimeField.TIME_HOUR12);
  }

  /** Returns a {@link NumericBinding} for the 24-hour time value. */
  public static NumericBinding<Integer> hour24Binding() {
    return new NumericBinding<>(TimeField.TIME_HOUR24);
  }

  /** Returns a {@link NumericBinding} that evaluates to minute information. */
  public static NumericBinding<Integer> minuteBinding() {
    return new NumericBinding<>(TimeField.TIME_MIN);
  }
}
