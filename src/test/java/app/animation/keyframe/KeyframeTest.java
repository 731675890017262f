/*
 * Checks how a Keyframe maps its frames onto composition progress, and that a
 * KeyframeValueResolver computes its result from the keyframe's values.
 */
package app.animation.keyframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.animation.core.Composition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyframeTest {

    @Test
    public void keyframeSpansItsFramesAndResolverComputesFromItsValues() {
        // Frames 10..110; the keyframe runs from frame 30 to 70, values 0 to 100.
        Composition composition = new Composition(10f, 110f);
        Keyframe<Float> keyframe = new Keyframe<>(composition, 0f, 100f, null, 30f, 70f);
        // Progress is (frame - 10) / (110 - 10), so frame 30 gives 0.2 and frame 70 gives 0.6.
        assertEquals(0.2f, keyframe.getStartProgress(), 1e-5f);
        assertEquals(0.6f, keyframe.getEndProgress(), 1e-5f);
        assertTrue(keyframe.containsProgress(0.2f));
        assertTrue(keyframe.containsProgress(0.4f));
        assertFalse(keyframe.containsProgress(0.1f));
        // The range includes its start but not its end.
        assertFalse(keyframe.containsProgress(0.6f));
        // A null end frame makes the keyframe run to progress 1.
        assertEquals(1f, new Keyframe<>(composition, 0f, 1f, null, 30f, null).getEndProgress(), 0f);

        KeyframeValueResolver<Float> resolver = new KeyframeValueResolver<Float>(null) {
            @Override
            public Float getValue(KeyframeBuilder<Float> b) {
                return (b.startValue + b.endValue) / 2;
            }
        };
        // The resolver averages the start and end values, (0 + 100) / 2 = 50, and ignores the
        // progress arguments.
        assertEquals(50f, resolver.compute(keyframe.startFrame, keyframe.endFrame,
                keyframe.startValue, keyframe.endValue, 0.5f, 0.4f, 0.25f), 0f);
    }
}
