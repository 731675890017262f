/*
 * Decides whether a tap falls inside this corner's touch band, a quarter ring between the rect's
 * outer edge and an inner circle. The band is built lazily from the first rect passed to a and
 * reused afterwards, so later rects do not change it.
 */
package app.edge.complication;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.colors.names.Logger;
import app.complication2.ScreenCorner;

public class EdgeComplicationTapFilter implements c.a0.g.e_2 {
    public Path tapPath;
    public ScreenCorner position;

    public EdgeComplicationTapFilter(ScreenCorner pos) {
        this.tapPath = null;
        this.position = pos;
    }

    @Override
    public boolean a(c.a0.g.d_2 touchEvent, Rect rect, int x, int y) {
        if (this.tapPath == null) {
            buildTapPath(rect);
        }

        // The tap becomes a 2x2 square around (x, y). Subtracting the band leaves an empty path
        // only when the whole square lies inside it, so a touch straddling the edge fails.
        Path evtPath = new Path();
        evtPath.moveTo((float) x, (float) y);
        RectF rectF = new RectF((float) (x - 1), (float) (y - 1), (float) (x + 1), (float) (y + 1));
        evtPath.addRect(rectF, Path.Direction.CW);
        evtPath.op(this.tapPath, Path.Op.DIFFERENCE);
        if (evtPath.isEmpty()) {
            Logger.info("EdgeComplicationTapFilter", "tap detected!! position:" + this.position + " at (" + x + "," + y + ")");
            return true;
        }
        return false;
    }


    public final void buildTapPath(Rect rect) {
        // Half the width is used as the centre coordinate and the outer radius, with no rect.left
        // or rect.top offset. Width 360 with ratio 0.6 gives an inner circle of radius 108 centred
        // at 180, drawn in the box 72..288.
        int cx = rect.width() / 2;

        int centerRadius = cx;
        float ringRadius = centerRadius * getRadiusRatio(position);
        float innerRadius = centerRadius - ringRadius;

        this.tapPath = new Path();
        // The outer arc runs from 180 to 270 degrees (the left edge to the top, the top-left
        // quarter). A line goes in to the inner circle, the inner arc sweeps back 90 degrees, and
        // close joins the ends.
        this.tapPath.arcTo((float) rect.left, (float) rect.top, (float) rect.right, (float) rect.bottom, 180.0f, 90.0f, false);
        this.tapPath.lineTo((float) cx, innerRadius);
        this.tapPath.arcTo(innerRadius, innerRadius, innerRadius + (2.0f * ringRadius), innerRadius + (2.0f * ringRadius), 270.0f, -90.0f, false);
        this.tapPath.close();

        Matrix matrix = new Matrix();
        // The top-left shape is rotated about the centre for the other corners: 90 for top right,
        // 180 for bottom right, 270 for bottom left.
        switch (position) {
            case TOP_LEFT:
                break;
            case TOP_RIGHT:
                matrix.setRotate(90.0f, centerRadius, centerRadius);
                break;
            case BOTTOM_LEFT:
                matrix.setRotate(270.0f, centerRadius, centerRadius);
                break;
            case BOTTOM_RIGHT:
                matrix.setRotate(180.0f, centerRadius, centerRadius);
                break;
        }

        this.tapPath.transform(matrix);
    }

    // Radius scale of touchable area at edge complications
    public static float getRadiusRatio(ScreenCorner position) {
        // Top corners use 0.6 and all others 0.65; a larger ratio means a larger inner circle and
        // so a thinner band.
        switch (position) {
            case TOP_RIGHT:
            case TOP_LEFT:
                return 0.6f;
            default:
                return 0.65f;
        }
    }
}
