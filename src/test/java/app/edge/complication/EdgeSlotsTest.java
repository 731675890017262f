/*
 * Feeds complication data into the corner slots through c.a0.g.f_2, which is built over the
 * manager's complications, and checks what the curved corner items then draw. The Edges helper
 * starts a manager with empty corners, the slot object routes each data value by id, and the test
 * reads widget visibility and text straight from the items.
 */
package app.edge.complication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.complication2.ScreenCorner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Complication data that the framework hands a corner slot, as the face registers the slots. */
@RunWith(RobolectricTestRunner.class)
public class EdgeSlotsTest {
    /**
     * Builds a c.a0.d.i.n from the string through its nested builder a, for use as the text
     * arguments of the data objects below.
     */
    private static c.a0.d.i.n text(String text) {
        return new c.a0.d.i.n.a(text).a();
    }

    @Test
    public void slotDrawsRangedValueAndShortTextAndEmptyClearsIt() {
        // Both top corners start with the "none" candidate, so the items must be
        // EdgeComplicationNoneItem instances for the casts below not to throw.
        Edges edges = new Edges().start("none", "none");
        c.a0.g.f_2 slots = new c.a0.g.f_2(edges.manager.getComplications(), null);
        EdgeComplicationNoneItem topLeft = (EdgeComplicationNoneItem) edges.item(ScreenCorner.TOP_LEFT);
        EdgeComplicationNoneItem topRight = (EdgeComplicationNoneItem) edges.item(ScreenCorner.TOP_RIGHT);

        // Id 101 feeds the top-left corner and 102 the top-right, as the assertions expect. The
        // value 50 in the range 0 to 200 gives the graph value (50 − 0) / (200 − 0) = 0.25.
        slots.setComplicationData(101, new c.a0.d.i.o(50f, 0f, 200f, text("50"), text("kcal"), null));
        slots.setComplicationData(102, new c.a0.d.i.p(text("3"), text("new"), null));

        assertTrue(topLeft.graphWidget.getVisible());
        assertEquals(0.25f, topLeft.graphWidget.value, 0.001f);
        // The two text parts are joined with " / " into one string, here "50" and "kcal".
        assertEquals("50 / kcal", Edges.text(topLeft.titleWidget.getText()));
        assertTrue(topRight.subtitleWidget.getVisible());
        assertEquals("3 / new", Edges.text(topRight.subtitleWidget.getText()));

        // Setting c.a0.d.i.f_2 on id 101 hides both top-left widgets while the top-right subtitle
        // stays visible, so each id clears only its own corner.
        slots.setComplicationData(101, new c.a0.d.i.f_2());
        assertFalse(topLeft.graphWidget.getVisible());
        assertFalse(topLeft.titleWidget.getVisible());
        assertTrue(topRight.subtitleWidget.getVisible());
    }
}
