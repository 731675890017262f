/*
 * A Paint that also records a style color and the most recent shadow layer, so nodes can read,
 * compare and restore them. Every setShadowLayer call made through this class updates the recorded
 * Shadow. Copies carry their own Shadow object, so changing one paint's shadow fields does not
 * touch another's.
 */
package app.span.layout;

import android.graphics.Color;
import android.graphics.Paint;

import java.util.Objects;

public class StyledPaint extends Paint {
    public int color = Color.WHITE;
    public Shadow shadow = new Shadow();

    public StyledPaint(int flags) {
        super(flags);
    }

    public StyledPaint(StyledPaint styledPaint) {
        super(styledPaint);
        // The shadow is copied as well, so the recorded shadow matches the shadow layer the Paint
        // base keeps.
        this.color = styledPaint.color;
        this.shadow = new Shadow(styledPaint.shadow);
    }

    public int getStyleColor() {
        return this.color;
    }

    public Shadow getShadow() {
        return this.shadow;
    }

    /**
     * Leaves the base Paint color unchanged; the two colors are read separately, and image tinting
     * combines both.
     */
    public void setStyleColor(int color) {
        this.color = color;
    }

    @Override
    public void setShadowLayer(float radius, float dx, float dy, int shadowColor) {
        super.setShadowLayer(radius, dx, dy, shadowColor);
        // The record is updated after the base call, so it holds exactly the values just passed.
        this.shadow.radius = radius;
        this.shadow.dx = dx;
        this.shadow.dy = dy;
        this.shadow.color = shadowColor;
    }

    public static class Shadow {
        public float radius = 0;
        public float dx = 0;
        public float dy = 0;
        public int color = 0;

        public Shadow() {
            super();
        }

        public Shadow(float radius, float dx, float dy, int color) {
            super();
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }

        public Shadow(Shadow shadow) {
            this(shadow.radius, shadow.dx, shadow.dy, shadow.color);
        }

        /**
         * Float.compare makes NaN equal to NaN and 0.0 different from -0.0, which agrees with the
         * boxed values hashCode uses.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof Shadow) {
                Shadow other = (Shadow) o;
                return Float.compare(radius, other.radius) == 0
                        && Float.compare(dx, other.dx) == 0
                        && Float.compare(dy, other.dy) == 0
                        && color == other.color;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(radius, dx, dy, color);
        }
    }
}
