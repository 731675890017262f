package androidx.indicator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the vendor's wear page indicator (androidx.indicator.widget.SeslwIndicator, not on
 * a public registry): one dot per page in a row, the dot of the shown page drawn bright.
 */
public class SeslwIndicator extends View {

    /** Indicator type */
    public enum c_2 {
        LINEAR
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private c_2 type = c_2.LINEAR;
    private int count;
    private int selected;

    public SeslwIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(c_2 type) {
        this.type = type;
    }

    /** Adds a dot. */
    public void v() {
        count++;
    }

    /** Applies the dots added. */
    public void y() {
        invalidate();
    }

    /** Selects the dot of a page. */
    public void w(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        float step = radius * 3;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
