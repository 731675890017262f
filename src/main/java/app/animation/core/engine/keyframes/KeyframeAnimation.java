package app.animation.core.engine.keyframes;

import app.animation.keyframe.Keyframe;
import app.animation.keyframe.KeyframeValueResolver;

import java.util.List;

/**
 * Base of a keyframed value: finds the keyframe that holds the current progress, eases the
 * progress within it by the keyframe's interpolator and asks the resolver, when one is set, or
 * the subclass for the value there.
 */
public abstract class KeyframeAnimation<K, A> {
    public final List<? extends Keyframe<K>> keyframes;
    public float progress = 0f;
    public KeyframeValueResolver<A> resolver;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setValueResolver(KeyframeValueResolver<A> resolver) {
        this.resolver = resolver;
        if (resolver != null) {
            resolver.setAnimation(this);
        }
    }

    private Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // Past the last keyframe's end the last one holds.
        return keyframes.get(keyframes.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        float linear = end == start ? 0f : Math.max(0f, Math.min(1f, (progress - start) / (end - start)));
        float eased = keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
        if (resolver != null) {
            float endFrame = keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame;
            return resolver.compute(keyframe.startFrame, endFrame, (A) keyframe.startValue,
                    (A) keyframe.endValue, linear, progress, eased);
        }
        return getValue(keyframe, eased);
    }

    /** The value between the keyframe's start and end values at the eased keyframe progress. */
    public abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
