/*
 * Builds a text binding that is never constant. Evaluating it adds an OffloadString under this
 * binding's tag, whose value is the format string and whose values are the labels of the argument
 * bindings, in order. It returns an empty value with the tag as label.
 */
package ambient.offload.binding;

import android.annotation.Hide;
import android.util.Pair;

import com.google.android.clockwork.ambient.offload.types.OffloadString;

import ambient.offload.layout.OffloadBundle;

import java.util.Objects;
import java.util.Optional;

/**
 * A binding that substitutes the labels of argument bindings into a format string.
 */
public final class FormatBinding extends StringBinding<String> {

  public final String formatString;
  public final StringBinding<?>[] arguments;

  public FormatBinding(String formatStr, StringBinding<?>[] args) {
    this.formatString = Objects.requireNonNull(formatStr, "formatStr");
    this.arguments = Objects.requireNonNull(args, "args");
  }

  @Hide
  @Override
  public Pair<Optional<String>, String> evaluate(OffloadBundle bundle) {
    OffloadString offloadString = new OffloadString();
    offloadString.name = tag;
    offloadString.value = formatString;
    offloadString.values = new String[arguments.length];
    for (int i = 0; i < arguments.length; i++) {
      // Each argument is evaluated, and its own items bundled, before the string that names its
      // label is added.
      offloadString.values[i] = arguments[i].evaluateString(bundle);
    }
    bundle.addOffloadString(offloadString);
    return new Pair<>(Optional.empty(), offloadString.name);
  }
}
