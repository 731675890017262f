/*
 * Records the start and end values passed to set and returns itself, so a caller can fill it and
 * pass it on in one expression.
 */
package app.animation.keyframe;

public class KeyframeBuilder<T> {

    public T startValue;
    public T endValue;

    public KeyframeBuilder<T> set(float startFrame, float endFrame,
                           T startValue, T endValue,
                           float linearKeyframeProgress, float progress,
                           float duration) {

        this.startValue = startValue;
        this.endValue = endValue;

        return this;
    }

}
