package app.edge.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.complication2.ComplicationType;
import app.complication2.ScreenCorner;
import watchface.complication.color.ComplicationColorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EdgeKindsTest {
    @Test
    public void eachCandidateGivesItsKindInItsCorner() {
        Edges edges = new Edges();
        ScreenCorner[] corners = {ScreenCorner.TOP_LEFT, ScreenCorner.TOP_RIGHT, ScreenCorner.BOTTOM_LEFT, ScreenCorner.BOTTOM_RIGHT};
        int i = 0;
        for (Map.Entry<String, ComplicationType> candidate : EdgeComplicationManager.complicationTypes.entrySet()) {
            ScreenCorner corner = corners[i++ % 4];
            edges.set(corner, candidate.getKey());
            EdgeComplicationCurvedItem item = edges.item(corner);
            assertNotNull(candidate.getKey(), item);
            assertEquals(candidate.getKey(), candidate.getValue(), item.dataType);
            Class<?> expected = candidate.getValue() == ComplicationType.NONE_OR_PUBLIC ? EdgeComplicationNoneItem.class
                    : ComplicationColorUtils.isSimpleType(candidate.getValue()) ? EdgeComplicationRangedValueItem.class
                    : EdgeComplicationCurvedTextItem.class;
            assertEquals(candidate.getKey(), expected, item.getClass());
        }
    }
}
