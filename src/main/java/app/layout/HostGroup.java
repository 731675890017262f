package app.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.swipe.SwipeBase;

/**
 * A pane that hosts a swipeable view: it hands its touch events to the swipe set on it and takes
 * the swipe's moving container on top of its children.
 */
public class HostGroup extends FrameLayout {
    public SwipeBase swipe;

    public HostGroup(Context context) {
        super(context);
    }

    public void setSwipe(SwipeBase swipe) {
        this.swipe = swipe;
    }

    /**
     * With preventRequestLayout the child is laid out at once over the whole pane instead of
     * asking the window for a new layout pass in the middle of a gesture.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        addViewInLayout(child, index, params, preventRequestLayout);
        if (preventRequestLayout) {
            child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            child.layout(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipe != null && swipe.handleIntercept(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipe != null ? swipe.handleTouch(event) : super.onTouchEvent(event);
    }
}
