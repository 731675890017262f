/*
 * Resolves a value for a keyframe position: compute loads its arguments into one builder owned by
 * this instance and passes it to getValue, which here just returns the value given to the
 * constructor.
 */
package app.animation.keyframe;

import app.animation.core.engine.keyframes.KeyframeAnimation;

public class KeyframeValueResolver<T> {

    public final KeyframeBuilder<T> builder = new KeyframeBuilder<>();

    public T value = null;

    public KeyframeValueResolver(T value) {
        this.value = value;
    }

    public T getValue(KeyframeBuilder<T> builders) {
        return value;
    }

    public final T compute(float startFrame, float endFrame,
                              T startValue, T endValue,
                              float linearKeyframeProgress,
                              float progress,
                              float interpolatedKeyframeProgress) {

        // The same builder is refilled on every call, so it holds only the latest arguments.
        this.builder.set(startFrame, endFrame, startValue, endValue,
                linearKeyframeProgress, progress, interpolatedKeyframeProgress);

        return getValue(this.builder);
    }

    public final void setAnimation(KeyframeAnimation<?, ?> animation) {}

}
