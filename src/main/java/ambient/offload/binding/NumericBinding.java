/*
 * Produces a label for a number resolved on the device, trying three sources in order: a time
 * field's fixed key, an expression added under this binding's tag, or a source binding passed
 * through a transform and linked by an OffloadMetric. The single constructor sets only the field
 * and leaves the other three null. Every path returns an empty value, since the number is never
 * known here.
 */
package ambient.offload.binding;

import android.annotation.Hide;
import android.util.Pair;

import com.google.android.clockwork.ambient.offload.types.OffloadExpression;
import com.google.android.clockwork.ambient.offload.types.OffloadMetric;

import ambient.offload.layout.OffloadBundle;

import java.util.Optional;

/**
 * A binding that represents either a number fetched from a time source, an expression or a
 * transform.
 */
public final class NumericBinding<T extends Number> extends StringBinding<T> {

  public final TimeField field;
  public final String expression;
  public final BindingTransform<?, T> transform;
  public final NumericBinding<?> source;

  /** Creates a binding for a data source field. */
  public NumericBinding(TimeField field) {
    this.field = field;
    this.expression = null;
    this.transform = null;
    this.source = null;
  }

  @Hide
  @Override
  public Pair<Optional<T>, String> evaluate(OffloadBundle bundle) {
    if (field != null) {
      // A time field adds nothing to the bundle; its key is the label, for example TIME_HOUR12
      // gives "time.hour12".
      return new Pair<>(Optional.empty(), field.getKey());
    } else if (expression != null) {
      OffloadExpression offloadExpression = new OffloadExpression();
      offloadExpression.name = tag;
      offloadExpression.expression = expression;
      bundle.addExpression(offloadExpression);
      return new Pair<>(Optional.empty(), offloadExpression.name);
    } else if (transform != null && source != null) {
      // The source is evaluated, and its items bundled, before the transform is applied; the
      // metric then records the source tag as its unit and the transform's label as its only
      // source.
      String sourceTag = source.evaluateString(bundle);
      transform.apply(bundle);

      // Add a mapping between the two tags.
      OffloadMetric offloadMetric = new OffloadMetric();
      offloadMetric.name = tag;
      offloadMetric.unit = sourceTag;
      offloadMetric.sources = new String[] {transform.label};
      bundle.addMetric(offloadMetric);
      return new Pair<>(Optional.empty(), offloadMetric.name);
    }
    // Reached when neither field nor expression is set and either transform or source is null.
    throw new IllegalStateException("Unexpected binding state");
  }
}
