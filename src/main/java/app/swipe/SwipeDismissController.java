/*
 * Turns a rightward horizontal drag on the swiped view into a swipe-to-dismiss gesture.
 * handleIntercept watches the gesture and claims it only once a rightward, mostly horizontal drag
 * is detected that no scrollable child under the touch could take. handleTouch then moves a black
 * container holding a snapshot of the view, and on release either slides it off to the right or
 * back to rest. The shared fields hold the state of a single gesture, and resetState clears them.
 * The listener hears each move and either onDismiss or onRestore at the end.
 */
package app.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import app.haptic.HapticUtils;
import app.layout.HostGroup;
import app.resources.ViewUtils;

/**
 * SwipeDismissController enables swipe-to-dismiss in one direction.
 */
public class SwipeDismissController extends SwipeBase {
    public static final String TAG = "SwipeDismissController";

    /**
     * Id of the pointer being tracked; it is handed to the remaining pointer when this one lifts.
     */
    public int pointerId;
    public float downX;
    public float downY;
    public boolean swiping;
    public boolean dismissing;
    public boolean ignoring;
    public VelocityTracker velocityTracker;
    /**
     * The container's current horizontal translation, added to each incoming event so coordinates
     * stay in the view's own frame while the content is shifted.
     */
    public float dragOffset;
    public float lastRawX;
    public boolean swipeStarted;
    public ViewGroup parentGroup;
    /**
     * Fraction of the view width still uncovered, which becomes the view's alpha when it is
     * restored.
     */
    public float backgroundAlpha;
    public boolean animating = false;
    public boolean directionUnresolved = true;
    /**
     * Fraction of the view width the drag must pass to dismiss on release.
     */
    public float dismissThreshold = 0.33f;
    public boolean enabled = true;
    public final Interpolator interpolator = new PathInterpolator(0.22f, 0.25f, 0.0f, 1.0f);
    public final ViewGroup swipeContainer = ViewUtils.createContainer(context);
    public int touchSlop;
    public int minFlingVelocity;
    public float minSwipeDistance;
    public float minSwipeDistanceAccessible;

    static {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
    }

    public SwipeDismissController(Context context, SwipeConfig config) {
        super(context, config);
        swipeContainer.setBackgroundColor(Color.BLACK);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        // Touches that start left of this distance skip the scrollable-child check; on a 1080 px
        // wide display it is 162 px, or 216 px when an accessibility service is on.
        minSwipeDistance = Resources.getSystem().getDisplayMetrics().widthPixels * 0.15f;
        minSwipeDistanceAccessible = Resources.getSystem().getDisplayMetrics().widthPixels * 0.2f;
    }

    /**
     * Hit-tests the children from last to first, the topmost drawn child first, shifting x and y
     * into each child's scrolled coordinates and recursing. The first call passes checkV false, so
     * only views beneath the root can block the swipe. A rightward drag (positive dx) passes a
     * negative direction, which asks whether the view can scroll toward its left edge.
     */
    public boolean canScroll(View view, boolean checkV, float dx, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            final int scrollX = view.getScrollX();
            final int scrollY = view.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) { // Children handle touch first
                final View child = group.getChildAt(i);
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                        && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                        && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())
                ) {
                    return true;
                }
            }
        }
        // Scrollable type views handle touch after their children
        return checkV && view.canScrollHorizontally((int) -dx);
    }

    public boolean canStartSwipe(int dir) {
        return dir < 0 && view.getVisibility() == View.VISIBLE;
    }

    public void animateToRest() {
        if (enabled) {
            // Duration scales with the distance left to travel: at a 250 px translation on a 1000
            // px wide view it is 250 * 400 / 1000 = 100 ms.
            int duration = (int) swipeContainer.getTranslationX() * 400 / view.getWidth();
            swipeContainer
                    .animate()
                    .translationX(0)
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // Alpha falls as the container moves right; it is 1 at rest and 0 at
                            // the full width.
                            backgroundAlpha = (float) (view.getWidth() - swipeContainer.getTranslationX()) / view.getWidth();
                            if (listener != null) {
                                listener.onMove(swipeContainer.getTranslationX());
                            }
                        }
                    })
                    .setDuration(duration)
                    .setInterpolator(interpolator)
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            animating = true;
                        }
                    })
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            animating = false;
                            // Runs only after the animation ends, so the container is removed from
                            // the parent and the view shown again at the final backgroundAlpha.
                            restoreView();
                            if (listener != null) {
                                listener.onRestore();
                            }
                        }
                    });
        } else {
            // With swiping disabled no container ever moved, so only the listener is told;
            // swipeStarted is cleared only when a listener exists.
            if (listener != null) {
                listener.onRestore();
                swipeStarted = false;
            }
        }
    }

    public void animateDismiss() {
        if (enabled) {
            // Duration scales with the distance still to cover: from 250 px on a 1000 px wide view
            // it is (1000 - 250) * 400 / 1000 = 300 ms.
            int duration = (view.getWidth() - (int) swipeContainer.getTranslationX()) * 400 / view.getWidth();
            swipeContainer
                    .animate()
                    .translationX(view.getWidth())
                    .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            backgroundAlpha = (float) (view.getWidth() - swipeContainer.getTranslationX()) / view.getWidth();
                            if (listener != null) {
                                listener.onMove(swipeContainer.getTranslationX());
                            }
                        }
                    })
                    .setDuration(duration)
                    .setInterpolator(interpolator)
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            animating = true;
                        }
                    })
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            animating = false;
                            // At the full width backgroundAlpha is 0, so restoreView leaves the
                            // view hidden after a dismiss.
                            restoreView();
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    });
        } else {
            if (listener != null) {
                listener.onDismiss();
                swipeStarted = false;
            }
        }
    }

    public float getDismissThreshold() {
        return dismissThreshold;
    }

    /**
     * The view is hidden and replaced by a bitmap of itself drawn as the container's foreground
     * over black, so only the container needs to move. If no parent group is found the view stays
     * hidden and the container is never added.
     */
    public final void attachSwipeContainer() {
        swipeStarted = true;
        Bitmap bitmap = ViewUtils.captureBitmap(view);
        BitmapDrawable background = new BitmapDrawable(context.getResources(), bitmap);
        swipeContainer.setForeground(background);
        backgroundAlpha = 1f;
        view.setAlpha(0);
        parentGroup = ViewUtils.findParentGroup(view);
        if (parentGroup == null) {
            return;
        }
        if (parentGroup instanceof HostGroup) {
            HostGroup paneGroup = (HostGroup) parentGroup;
            paneGroup.addView(swipeContainer, -1, ViewUtils.getLayoutParams(swipeContainer), true);
        } else {
            parentGroup.addView(swipeContainer);
        }
    }

    public final boolean exceedsTouchSlop(float dx, float dy) {
        // Compares squared lengths to avoid a square root; with a slop of 8, a move of (5, 7)
        // gives 74 > 64 and counts as past the slop.
        return (dx * dx + dy * dy) > (touchSlop * touchSlop);
    }

    /**
     * Returns true only when accessibility is enabled and the secure setting lists one of four
     * known screen-reader or switch-access services, matched without regard to case anywhere in
     * the string.
     */
    public final boolean isTalkBackEnabled() {
        AccessibilityManager am =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null && am.isEnabled()) {
            String enabledServices = Settings.Secure.getString(
                    context.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            );
            return enabledServices != null
                    && (enabledServices.matches("(?i).*" + "com.samsung.accessibility/" + "com.samsung.android.app.talkback.TalkBackService" + ".*")
                    || enabledServices.matches("(?i).*" + "com.samsung.android.accessibility.talkback/" + "com.samsung.android.marvin.talkback.TalkBackService" + ".*")
                    || enabledServices.matches("(?i).*" + "com.google.android.marvin.talkback.TalkBackService" + ".*")
                    || enabledServices.matches("(?i).*" + "com.samsung.accessibility/" + "com.samsung.accessibility.universalswitch.UniversalSwitchService" + ".*"));
        }
        return false;
    }

    /**
     * Possible call paths: <br>
     * &nbsp; ACTION_DOWN -&gt; start tracking (consumed while animating)
     * &nbsp; ACTION_MOVE -&gt; detect swipe
     * &nbsp; ACTION_UP/CANCEL -&gt; turn off tracking.
     */
    @Override
    public boolean handleIntercept(MotionEvent event) {
        // A new gesture during an animation is consumed so it cannot interfere with the running
        // slide.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && animating) {
            return true;
        }
        if (enabled) {
            event.offsetLocation(dragOffset, 0);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clears anything left from a gesture that never got an up or cancel event.
                resetState(); // Abort incomplete state
                downX = event.getRawX();
                downY = event.getRawY();
                pointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetState();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                pointerId = event.getPointerId(event.getActionIndex());
                break;

            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = event.getActionIndex();
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == this.pointerId) {
                    // Only indices 0 and 1 are considered, so the replacement is whichever of the
                    // first two pointers did not lift.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    this.pointerId = event.getPointerId(newPointerIndex);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null || ignoring) {
                    break;
                }
                int index = event.findPointerIndex(this.pointerId);
                // If the tracked pointer is not found in the event, the rest of this gesture is
                // ignored rather than tracked with wrong coordinates.
                if (index == -1) {
                    Log.e(TAG, "Invalid pointer index: ignoring.");
                    ignoring = true;
                    break;
                }
                float dx11 = event.getRawX() - downX;
                float x = event.getX(index);
                float y = event.getY(index);
                // The scrollable-child check runs only once the finger has moved horizontally and
                // when the touch began at least the minimum distance from the left edge; a touch
                // nearer the edge can start a swipe even over scrollable content.
                if (dx11 != 0 && downX >= (isTalkBackEnabled() ? minSwipeDistanceAccessible : minSwipeDistance)
                        && canScroll(view, false, dx11, x, y)) {
                    // If a scrollable view in the swipe direction is under the starting point,
                    // we can't start swiping; ignore this gesture.
                    ignoring = true;
                    break;
                }
                detectDirection(event);
                break;
        }
        // The gesture is intercepted only once detectDirection has marked it a rightward swipe and
        // nothing made it ignored.
        return !ignoring && swiping;
    }

    /**
     * Possible call paths: <br>
     * &nbsp; ACTION_MOVE -&gt; track and, if swiping to the right, move the container
     * &nbsp; ACTION_UP &nbsp;-&gt; if dismissing, animate to dismiss; if swiping, animate to restore; && reset state
     * &nbsp; ACTION_CANCEL -&gt; animate to restore and reset state
     */
    @Override
    public boolean handleTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && animating) {
            return true;
        }

        // Without a tracker no down event was seen by handleIntercept, so there is no gesture to
        // follow.
        if (velocityTracker == null) {
            return false;
        }
        if (enabled) {
            event.offsetLocation(dragOffset, 0);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                lastRawX = event.getRawX();
                detectDirection(event);
                // Only rightward positions move the content; a finger that drifts left of the
                // start point leaves the container where it was.
                if (swiping && (event.getRawX() - downX) >= 0) {
                    if (!swipeStarted) {
                        // Feedback fires once, on the first move of the swipe, because moveContent
                        // sets swipeStarted.
                        view.performHapticFeedback(HapticUtils.toFeedbackConstant(23));
                    }
                    moveContent(event.getRawX() - downX);
                }
                break;

            case MotionEvent.ACTION_UP:
                updateDismissState(event);
                if (dismissing) {
                    animateDismiss();
                } else if (swiping) {
                    animateToRest();
                }
                // The animations are started first, since resetState clears swiping and
                // dismissing, which decide between them.
                resetState();
                break;

            case MotionEvent.ACTION_CANCEL:
                animateToRest();
                resetState();
                break;
        }
        return true;
    }

    public final void resetState() {
        if (velocityTracker != null) {
            // The tracker is recycled back to the system pool and the field nulled, so it must not
            // be used again until the next down obtains a new one.
            velocityTracker.recycle();
        }
        velocityTracker = null;
        dragOffset = 0;
        downX = 0;
        downY = 0;
        swiping = false;
        dismissing = false;
        ignoring = false;
        directionUnresolved = true;
    }

    public void restoreView() {
        swipeContainer.animate().cancel();
        view.setTranslationX(0f);
        swipeStarted = false;
        // After a return to rest this is 1 and the view reappears; after a dismiss it is 0 and the
        // view stays hidden.
        view.setAlpha(backgroundAlpha);
        if (parentGroup == null) {
            return;
        }
        parentGroup.removeView(swipeContainer);
        parentGroup = null;
    }

    public void setDismissThreshold(float threshold) {
        this.dismissThreshold = threshold;
    }

    public final void moveContent(float x) {
        if (enabled) {
            if (!swipeStarted) {
                // The snapshot container is attached lazily on the first move, so taps and
                // vertical drags never capture a bitmap.
                attachSwipeContainer();
            }
            dragOffset = x;
            swipeContainer.setTranslationX(x);
        }
        // Set even when disabled, so the end-of-gesture methods still report to the listener.
        swipeStarted = true;
        if (listener != null && x >= 0) {
            listener.onMove(x);
        }
    }

    public final void updateDismissState(MotionEvent event) {
        float deltaX = event.getRawX() - downX;
        velocityTracker.addMovement(event);
        velocityTracker.computeCurrentVelocity(1000);
        if (!dismissing && swiping) {
            float rawX = view.getWidth() * dismissThreshold;
            // && binds tighter than ||: dismiss either when past the threshold and not moving back
            // left since the last move, or on any rightward fling. With a 1000 px wide view and
            // threshold 0.33 the threshold is 330 px, so a 400 px drag released while still moving
            // right dismisses.
            if (deltaX > rawX && event.getRawX() >= lastRawX || velocityTracker.getXVelocity() >= minFlingVelocity) {
                dismissing = true;
            }
        }
        // A leftward fling faster than the minimum cancels a dismiss that the distance alone would
        // have allowed.
        if (dismissing && swiping && velocityTracker.getXVelocity() < -minFlingVelocity) {
            dismissing = false;
        }
    }

    public final void detectDirection(MotionEvent event) {
        if (swiping) {
            return;
        }
        final float deltaX = (event.getRawX() - downX);
        final float deltaY = (event.getRawY() - downY);
        if (exceedsTouchSlop(deltaX, deltaY)) {
            // The direction is decided at the first move past the slop. directionUnresolved takes
            // the result, so if that move is not a rightward, mostly horizontal one, it becomes
            // false and later moves can never start a swipe. With a slop of 8, a move of (5, 20)
            // is past the slop but vertical, so the gesture is locked out.
            swiping = directionUnresolved && Math.abs(deltaY) < Math.abs(deltaX) && deltaX > 0;
            directionUnresolved = swiping;
        }
    }
}
