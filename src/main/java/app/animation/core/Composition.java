package app.animation.core;

/**
 * The frame range of an animation; keyframes place themselves in it as progress from 0 to 1.
 */
public class Composition {
    public final float startFrame;
    public final float endFrame;

    public Composition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getStartFrame() {
        return startFrame;
    }

    /**
     * No check that endFrame exceeds startFrame, so this can be zero or negative. For example,
     * frames 10 to 70 give 60.
     */
    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
