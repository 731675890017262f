package app.animation.keyframe;

import static org.junit.Assert.assertEquals;

import android.view.animation.AccelerateInterpolator;

import app.animation.core.Composition;
import app.animation.core.engine.keyframes.KeyframeAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class KeyframeTest {

    @Test
    public void valueBetweenStartAndEndFollowsInterpolatorAndResolver() {
        // Frames 10..110; the keyframe runs from frame 30 to 70, values 0 to 100.
        Composition composition = new Composition(10f, 110f);
        Keyframe<Float> keyframe = new Keyframe<>(composition, 0f, 100f,
                new AccelerateInterpolator(), 30f, 70f);
        KeyframeAnimation<Float, Float> animation =
                new KeyframeAnimation<Float, Float>(Collections.singletonList(keyframe)) {
                    @Override
                    public Float getValue(Keyframe<Float> k, float p) {
                        return k.getStartValueFloat() + (k.getEndValueFloat() - k.getStartValueFloat()) * p;
                    }
                };
        animation.setProgress(0.4f); // frame 50, halfway through the keyframe
        assertEquals(25f, animation.getValue(), 0.01f); // accelerate: 0.5^2

        animation.setValueResolver(new KeyframeValueResolver<Float>(null) {
            @Override
            public Float getValue(KeyframeBuilder<Float> b) {
                return (b.startValue + b.endValue) / 2;
            }
        });
        assertEquals(50f, animation.getValue(), 0.01f);
    }
}
