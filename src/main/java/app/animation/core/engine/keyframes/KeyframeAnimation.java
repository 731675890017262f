package app.animation.core.engine.keyframes;

/**
 * A keyframed value of keyframe type K and animated type A, as a value resolver names its
 * animation.
 */
public abstract class KeyframeAnimation<K, A> {
}
