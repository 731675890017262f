/*
 * Describes one animation segment that runs from a start value to an end value, between a start
 * frame and an optional end frame. It uses one interpolator, separate x and y interpolators, or
 * all three. Frame positions are turned into fractions of the composition's duration, computed
 * lazily and cached in fields whose initial values mark them as not yet computed. Numeric start
 * and end values are unboxed and cached the same way. A keyframe built from a single value has no
 * composition and spans progress 0 to 1.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

@SuppressWarnings("WeakerAccess")
public class Keyframe<T> {
  public final app.animation.core.Composition composition;
  public final T startValue;
  public T endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final float startFrame;
  public Float endFrame;

  /**
   * The float and int fields start at marker values that the value getters check for and replace
   * with the unboxed value on first use.
   */
  public float startValueFloat = -3987645.8f;
  public float endValueFloat = -3987645.8f;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;
  public PointF startPoint = null;
  public PointF endPoint = null;

  public Keyframe(app.animation.core.Composition composition, T startValue, T endValue,
      Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(app.animation.core.Composition composition, T startValue, T endValue,
      Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(app.animation.core.Composition composition, T startValue, T endValue,
      Interpolator interpolator, Interpolator xInterpolator,
      Interpolator yInterpolator,
      float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * A fixed-value keyframe: with no composition, the progress getters return 0 and 1, so it covers
   * the whole animation.
   */
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Whether this keyframe has no interpolators at all.
   */
  public boolean isLinear() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      // Example: a composition start frame of 10, a duration of 100 and a startFrame of 35 give
      // (35 - 10) / 100 = 0.25.
      startProgress = (startFrame - composition.getStartFrame())
          / composition.getDurationFrames();
    }
    return startProgress;
  }

  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // A missing end frame extends the keyframe to the end of the composition.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        float durationFrames = endFrame - startFrame;
        float durationProgress = durationFrames / composition.getDurationFrames();
        // Continuing the example, an endFrame of 85 adds (85 - 35) / 100 = 0.5, so endProgress is
        // 0.75.
        endProgress = startProgress + durationProgress;
      }
    }
    return endProgress;
  }

  /**
   * Whether the progress is >= startProgress and < endProgress.
   */
  public boolean containsProgress(float progress) {
    // The end is exclusive, so in the example progress 0.75 falls outside this keyframe while 0.25
    // falls inside.
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  public float getStartValueFloat() {
    if (startValueFloat == -3987645.8f) {
      // The cast requires T to be Float, and a null start value throws when unboxed.
      startValueFloat = (Float) startValue;
    }
    return startValueFloat;
  }

  public float getEndValueFloat() {
    if (endValueFloat == -3987645.8f) {
      endValueFloat = (Float) endValue;
    }
    return endValueFloat;
  }

  public int getStartValueInt() {
    if (startValueInt == 784923401) {
      startValueInt = (Integer) startValue;
    }
    return startValueInt;
  }

  public int getEndValueInt() {
    if (endValueInt == 784923401) {
      endValueInt = (Integer) endValue;
    }
    return endValueInt;
  }

  @Override
  public String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
