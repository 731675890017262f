package app.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A pane that hosts a swipeable view and takes the swipe's moving container on top of its
 * children.
 */
public class HostGroup extends FrameLayout {
    public HostGroup(Context context) {
        super(context);
    }

    /**
     * With preventRequestLayout the child is laid out at once over the whole pane instead of
     * asking the window for a new layout pass in the middle of a gesture.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        // Adds the child without asking the window for a new layout.
        addViewInLayout(child, index, params, preventRequestLayout);
        if (preventRequestLayout) {
            // Uses the pane's current size, which is 0×0 before its first layout. The params'
            // sizes are ignored, so the child always fills the pane.
            child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            child.layout(0, 0, getWidth(), getHeight());
        }
    }
}
