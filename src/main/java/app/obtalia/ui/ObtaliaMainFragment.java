/*
 * Runs a paged selection screen: a horizontal ViewPager2 of style candidates, a vertical snapping
 * list that picks an item within the current page, two tinted dim layers, thumbnail views laid
 * over a watch-face area, a confirm button that slides away during horizontal drags, and a
 * one-time tutorial. The host must call loadSelection, and setListener, before the view is built,
 * because onCreateView reads page 0 at once. The shared fields currentPage and currentItem index
 * into selectionGroups and the current page's default group. Page settles and list settles update
 * these fields, then refreshSelection or rebuildCandidateViews redraw the screen and notify
 * listener. ButtonAnimator and the two animation listeners drive buttonState, which the pager's
 * drag handler reads to decide whether to hide or show the button.
 */
package app.obtalia.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.indicator.widget.SeslwIndicator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.samsung.watchface.stylizer.stylize.EffectItem;
import com.samsung.watchface.stylizer.tutorial.TutorialView;

import app.colors.names.Logger;
import app.obtalia.R;
import watchface.obtalia.ObtaliaCallback;
import watchface.obtalia.ObtaliaHost;
import watchface.obtalia.ObtaliaView;
import watchface.obtalia.ObtaliaViewModel;
import app.obtalia.image.ThemeBitmapLoader;
import app.obtalia.model.EffectCandidate;
import app.obtalia.model.EffectGroup;
import app.obtalia.model.StylizeCandidate;
import app.obtalia.settings.TutorialPrefs;

import vendor.framework.SemHapticFeedbackConstants;
import vendor.framework.SemVibrationEffect;
import vendor.framework.SemView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ObtaliaView, so the host can push in data (loadSelection), a callback (setListener),
 * selection events and a finish request. All view updates run on the main thread, through Android
 * callbacks and main-looper handlers.
 */
public class ObtaliaMainFragment extends Fragment implements ObtaliaView {

    private static final String TAG = "ObtaliaMainFragment";

    /**
     * Scoped to the activity in onCreate, so the host reads the same instance; it is used only to
     * post response strings.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public ObtaliaViewModel viewModel;

    /**
     * Receives progress, change, confirm, edge-swipe and apply events; every handler dereferences
     * it without a check, so it must be set before the user can touch the view.
     */
    public ObtaliaCallback listener;

    public TutorialPrefs tutorialPrefs;

    public Context context;

    public Activity activity;

    public View rootView;

    public ViewPager2 viewPager;
    public SeslwIndicator indicator;

    public RecyclerView verticalRecycler;
    /**
     * Index into selectionGroups of the settled pager page; it changes only when a page change
     * settles to idle.
     */
    public int currentPage;
    /**
     * Index of the selected entry within the current page's default group; it follows the vertical
     * list's first visible item and is written back into the group by refreshSelection.
     */
    public int currentItem;
    /**
     * Accessibility descriptions keyed by candidate title, kept so that views built later by
     * rebuildCandidateViews still get a description that arrived earlier.
     */
    public final Map<String, String> candidateDescriptions = new HashMap<>();
    /**
     * Latest thumbnail view for each candidate title; each rebuild puts the new views under the
     * same keys, replacing the earlier entries.
     */
    public final Map<String, ImageView> candidateImageMap = new HashMap<>();

    /**
     * Display size in pixels, read in onAttach; both edge-swipe thresholds are fractions of
     * screenWidth.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    public TextView guideText;

    public Button stylizeButton;

    public ButtonAnimator buttonAnimator;

    /**
     * Starts as BUTTON_UP_END in onCreateView; only the two animation listeners write it, and each
     * horizontal drag reads it when it starts.
     */
    public ButtonState buttonState;

    /**
     * Stays null unless showTutorial runs; the rotary handler advances the tutorial only while it
     * is set.
     */
    public TutorialView tutorialView = null;

    /**
     * Replaced in onCreateView by the system's scaled vertical scroll factor, which turns a rotary
     * axis value into pixels.
     */
    public float scrollFactor = Float.MIN_VALUE;

    /**
     * One entry per pager page, supplied by loadSelection; it must be non-empty before
     * onCreateView, which reads index 0.
     */
    public ArrayList<StylizeCandidate> selectionGroups;

    public SelectionAdapter adapter;

    public FrameLayout candidateDetailFrame;

    public ImageView dimBgView;
    public ImageView dimItemView;

    /**
     * Pager position plus offset from the previous onPageScrolled call; it is compared with the
     * next value to tell the scroll direction, and truncated to find the settled page.
     */
    public float scrollPosition;

    /**
     * Copy of the latest down event on the pager's inner list, used as the origin for move
     * filtering and tap detection; it is cleared on up.
     */
    public MotionEvent lastTouchEvent;

    /**
     * Copy of a down event that started in the left 15 percent of the screen, or null; the up
     * handler checks it for an edge swipe.
     */
    public MotionEvent edgeSwipeDownEvent;

    /**
     * Set by a rotary step and cleared by refreshSelection; while it is set, the selection
     * vibration in refreshSelection is skipped.
     */
    public boolean isScrolling = false;

    /**
     * Last RecyclerView scroll state of the vertical list, kept so that onScrolled acts only while
     * the list is settling.
     */
    public int scrollState = 0;

    /**
     * Wall-clock millis of the last down event; an up within 100 ms of it can count as a single
     * tap.
     */
    public long lastTapTime;

    // Override Methods Of Android ----------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        Logger.d(TAG, "onAttach");
        super.onAttach(context);
        // The context must implement ObtaliaHost: its initialize and bindCallbacks run here,
        // before onCreate and onCreateView, and a context of any other type throws
        // ClassCastException at the cast.
        this.context = context;
        ((ObtaliaHost) context).initialize();
        ((ObtaliaHost) context).bindCallbacks();
        // activity stays null when the context is not an Activity; finishHost uses this field.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }

        // get screen size
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        Logger.w(TAG, "####### w h :"+ screenWidth+" / "+screenHeight);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing requireActivity() as the owner gives this fragment the same ObtaliaViewModel
        // instance the activity gets; NewInstanceFactory builds it with its no-arg constructor on
        // the first request.
        viewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(ObtaliaViewModel.class);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(TAG, "onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching; the fragment manager attaches the returned root.
        rootView = inflater.inflate(R.layout.obtalia_fragment, container, false);

        // Page 0 is the start page, so its default group and effects seed the dim layers, the list
        // position and the guide text; an empty selectionGroups throws here.
        StylizeCandidate stylizeCandidate = selectionGroups.get(0);
        EffectGroup defaultGroup = stylizeCandidate.getDefaultGroup();
        currentPage = 0;

        dimBgView = rootView.findViewById(R.id.dimBgView);
        dimItemView = rootView.findViewById(R.id.dimItemView);

        indicator = rootView.findViewById(R.id.layoutHIndicator);
        viewPager = rootView.findViewById(R.id.viewPager2);
        candidateDetailFrame = rootView.findViewById(R.id.candidate_detail_frame);

        // Both dim layers are first drawn in the stopped state. The low effect image goes to the
        // background and the high effect image to the item layer, each tinted by its effect colour
        // under MULTIPLY, with an alpha from calcAlpha: 0 for a getting-darker effect, 255 for any
        // other.
        dimBgView.setImageBitmap(ThemeBitmapLoader.getInstance().loadBitmap(context,
                stylizeCandidate.getLowEffect().getImageName()));
        dimBgView.setColorFilter(Color.argb(
                calcAlpha(stylizeCandidate.getLowEffect(),
                        0.0f, ScrollDirection.SCROLL_STOP, true),
                Color.red(stylizeCandidate.getLowEffect().getColor()),
                Color.green(stylizeCandidate.getLowEffect().getColor()),
                Color.blue(stylizeCandidate.getLowEffect().getColor())),
                PorterDuff.Mode.MULTIPLY);
        // Passing true puts the page key in front of the spoken description of the background
        // layer.
        setScrollableScreenReaderFull(dimBgView, stylizeCandidate, true);

        dimItemView.setImageBitmap(ThemeBitmapLoader.getInstance().loadBitmap(context,
                stylizeCandidate.getHighEffect().getImageName()));
        dimItemView.setColorFilter(Color.argb(
                calcAlpha(stylizeCandidate.getHighEffect(),
                        0.0f, ScrollDirection.SCROLL_STOP, true),
                Color.red(stylizeCandidate.getHighEffect().getColor()),
                Color.green(stylizeCandidate.getHighEffect().getColor()),
                Color.blue(stylizeCandidate.getHighEffect().getColor())),
                PorterDuff.Mode.MULTIPLY);

        // The button starts fully shown, so the first horizontal drag schedules a hide.
        buttonState = ButtonState.BUTTON_UP_END;
        buttonAnimator = new ButtonAnimator();

        // The adapter must be set before setupIndicator, which counts its items.
        adapter = new SelectionAdapter(selectionGroups);
        viewPager.setAdapter(adapter);

        setupIndicator();
        setIndicatorPosition(0);

        guideText = rootView.findViewById(R.id.guidetext);

        verticalRecycler = rootView.findViewById(R.id.vItemView);
        // The scrollbar stays visible instead of fading out.
        verticalRecycler.setScrollbarFadingEnabled(false);

        // vertical recycler view and layout manager
        scrollFactor = ViewConfiguration.get(context).getScaledVerticalScrollFactor();
        // One vertical adapter per page is built up front; page changes swap these in rather than
        // creating new ones.
        ArrayList<CandidateAdapter> verticalAdapters = new ArrayList<>();
        for (int i = 0; i < selectionGroups.size(); i++) {
            StylizeCandidate groupSelection = selectionGroups.get(i);
            ArrayList<EffectGroup> groups = groupSelection.getGroups();

            ArrayList<EffectCandidate> candidates =
                    (ArrayList<EffectCandidate>) groups.get(0).getCandidates();

            // A page changed by touch shows only its first candidate, so its list has one entry;
            // every other page lists all candidates of its first group.
            if ( groupSelection.getChangeSource() == StylizeCandidate.CandidateChangeSource.CHANGE_CANDIDATE_BY_TOUCH) {
                ArrayList<EffectCandidate> c = new ArrayList<>();
                c.add(candidates.get(0));
                verticalAdapters.add(new CandidateAdapter(c));
            } else {
                verticalAdapters.add(new CandidateAdapter(candidates));
            }
        }
        // Page 0's adapter goes in first, to match currentPage = 0.
        verticalRecycler.setAdapter(verticalAdapters.get(0));

        // Focus to verticalRecycler
        verticalRecycler.requestFocus();

        LinearLayoutManager verticalLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // PagerSnapHelper makes the vertical list stop on exactly one item per fling, so the first
        // visible item is the selected one.
        PagerSnapHelper mVertiSnapHelper = new PagerSnapHelper();
        mVertiSnapHelper.attachToRecyclerView(verticalRecycler);
        verticalRecycler.setLayoutManager(verticalLayoutManager);

        // change current item to default item index of current candidate
        currentItem = defaultGroup.getSelectedIndex();
        // Puts the list on the default group's stored selection, without animation.
        verticalLayoutManager.scrollToPosition(currentItem);

        // horizontal view motion event split for vertical recycler
        viewPager.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches on the pager's inner RecyclerView (child 0 of ViewPager2) are also fed
                // to the vertical list, so one finger can drive both; returning false lets the
                // pager still handle them itself.
                Logger.d(TAG, "onTouch");
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // if down action's first motion position is in the left edge of the view,
                        // get it for gesture of dismiss obtalia view
                        if (motionEvent.getX() <= screenWidth * 0.15) {
                            // With screenWidth 450, a down at x up to 67.5 is kept as a possible
                            // edge swipe; obtain makes a copy because the framework reuses the
                            // event object after dispatch.
                            edgeSwipeDownEvent = MotionEvent.obtain(motionEvent);
                            Logger.d(TAG, "get a horizontalViewPreviousMotionEvent for edge " +
                                    "swipe");
                        }

                        // Every down becomes the origin for later moves and the tap check, and is
                        // forwarded so the vertical list sees the start of the gesture.
                        lastTouchEvent = MotionEvent.obtain(motionEvent);
                        verticalRecycler.dispatchTouchEvent(motionEvent);
                        lastTapTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A move with no recorded down, such as one after an up, is dropped.
                        if (lastTouchEvent == null)
                            break;
                        float diff = motionEvent.getX() - lastTouchEvent.getX();
                        // Moves that drift more than 40 px sideways from the down point stop
                        // reaching the vertical list, leaving mostly horizontal gestures to the
                        // pager; a move 30 px to the side still scrolls the list.
                        if (Math.abs(diff) > 40)
                            break;
                        verticalRecycler.dispatchTouchEvent(motionEvent);
                        break;
                    case MotionEvent.ACTION_UP:
                        // edgeSwipeDownEvent only ever holds copies of down events, so the action
                        // check passes whenever it is set. With screenWidth 450, the finger must
                        // end at least 90 px to the right of where it started.
                        if (edgeSwipeDownEvent != null &&
                                edgeSwipeDownEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            float xDiff = motionEvent.getX() - edgeSwipeDownEvent.getX();
                            // guess the gesture was dismiss obtalia view
                            if (xDiff >= screenWidth * 0.2) {
                                Logger.d(TAG, "onTouch: [EDGE SWIPE] dismiss view");
                                listener.onStylizeEdgeSwiped();
                            } else {
                                Logger.d(TAG, "onTouch: diff was smaller than edge swipe threshold");
                            }
                            // Cleared either way, so the next gesture starts fresh.
                            edgeSwipeDownEvent = null;
                        } else if (System.currentTimeMillis() - lastTapTime < 100){
                            // single tap
                            float upDiffX = motionEvent.getX() - lastTouchEvent.getX();
                            float upDiffY = motionEvent.getY() - lastTouchEvent.getY();
                            // A tap must end within 100 ms of its down and within 10 px on both
                            // axes; it then moves the list forward by one item, like a rotary step
                            // forward.
                            if (Math.abs(upDiffX) < 10 && Math.abs(upDiffY) < 10) {
                                Logger.d(TAG, "Single Tap");
                                // maxPage is the last index of the current page's default group,
                                // for example 4 for five candidates; a tap while currentItem is 4
                                // only vibrates.
                                int maxPage = selectionGroups.get(currentPage).getDefaultGroup().
                                        getCandidates().size() -1;
                                if (currentItem + 1 <= maxPage) {
                                    verticalRecycler.smoothScrollToPosition(currentItem + 1);
                                    verticalRecycler.requestFocus();
                                    Logger.w(TAG, "updateVerticalCandidate : " + currentItem);
                                } else if (currentItem == maxPage){
                                    triggerVibrationInstance(true, 83);
                                } else {
                                    Logger.w(TAG, "max page : " + currentItem +" / "+ maxPage);
                                }
                            }
                        }

                        // The up is always forwarded, so the vertical list can end its gesture and
                        // fling or snap.
                        verticalRecycler.dispatchTouchEvent(motionEvent);
                        lastTouchEvent = null;
                    default:
                        break;
                }

                return false;
            }
        });

        // scale an internal value of the pager's RecyclerView by three
        try {
            // The private mRecyclerView and its mTouchSlop are looked up by field name; if either
            // is missing, the catch prints the stack trace and the pager keeps its default slop.
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(viewPager);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            // Touch slop is the distance a finger must move before RecyclerView starts a drag;
            // tripling it, for example from 8 px to 24 px, makes the pager wait for a longer
            // horizontal move.
            touchSlopField.set(recyclerView, touchSlop * 3);
        } catch(NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // Draws the first page's thumbnails now that currentPage is 0.
        rebuildCandidateViews();

        // add page change callback with selection groups
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.w(TAG, "onPageScrollStateChanged : " + state);
                // flickPage truncates the last scrolled position: 1.0 gives 1 and 0.98 gives 0, so
                // it names the new page only once onPageScrolled has reported a whole number.
                int flickPage = (int) scrollPosition;
                Logger.d(TAG, "Check Page : [" + currentPage+"] ["+flickPage+"]");
                boolean isFlickRight = false;
                if (currentPage < flickPage) {
                    isFlickRight = true;
                }
                if(state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Work happens only when the pager settles on a different page; settling back
                    // on the same page changes nothing.
                    if (currentPage != flickPage) {
                        StylizeCandidate stylizeCandidate = selectionGroups.get(flickPage);
                        EffectGroup defaultGroup = stylizeCandidate.getDefaultGroup();
                        // The progress notification names the first candidate of the default
                        // group, not the stored selection at currentItem.
                        EffectCandidate selection = defaultGroup.getCandidates().get(0);
                        // currentItem takes the new page's stored selection, so the list reopens
                        // where the user left that page.
                        currentItem = defaultGroup.getSelectedIndex();

                        // FIXME : refactoring this
                        dimBgView.setImageBitmap(ThemeBitmapLoader.getInstance().loadBitmap(
                                context, stylizeCandidate.getLowEffect().getImageName()));
                        // The same stopped-state tint as at creation, now for the new page's
                        // effects.
                        dimBgView.setColorFilter(Color.argb(
                                calcAlpha(stylizeCandidate.getLowEffect(),
                                        0.0f, ScrollDirection.SCROLL_STOP, isFlickRight),
                                Color.red(stylizeCandidate.getLowEffect().getColor()),
                                Color.green(stylizeCandidate.getLowEffect().getColor()),
                                Color.blue(stylizeCandidate.getLowEffect().getColor())),
                                PorterDuff.Mode.MULTIPLY);
                        setScrollableScreenReaderFull(dimBgView, stylizeCandidate, true);

                        dimItemView.setImageBitmap(ThemeBitmapLoader.getInstance().loadBitmap(
                                context, stylizeCandidate.getHighEffect().getImageName()));
                        dimItemView.setColorFilter(Color.argb(
                                calcAlpha(stylizeCandidate.getHighEffect(),
                                        0.0f, ScrollDirection.SCROLL_STOP, isFlickRight),
                                Color.red(stylizeCandidate.getHighEffect().getColor()),
                                Color.green(stylizeCandidate.getHighEffect().getColor()),
                                Color.blue(stylizeCandidate.getHighEffect().getColor())),
                                PorterDuff.Mode.MULTIPLY);

                        guideText.setText(stylizeCandidate.getKey());

                        listener.onStylizeProgress(stylizeCandidate.getName(),            // Selection Name
                                defaultGroup.getName(),    // Group Name
                                selection.getTitle());     // Candidate Name

                        // Swapping in the prebuilt adapter replaces the list's content; the
                        // scrollToPosition below must come after it to restore the position.
                        verticalRecycler.setAdapter(verticalAdapters.get(flickPage));

                        Logger.d(TAG, "vertical view # of items changed -> " +
                                verticalRecycler.getAdapter().getItemCount());
                        verticalLayoutManager.scrollToPosition(currentItem);
                        setIndicatorPosition(flickPage);
                        // currentPage must change before rebuildCandidateViews, which reads it to
                        // choose whose thumbnails to draw.
                        currentPage = flickPage;
                        rebuildCandidateViews();
                    }
                } else if(state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    Logger.w(TAG, "SCROLL_STATE_DRAGGING : " + state);

                    // Pending show and hide runnables are dropped, so only the decision made for
                    // this drag stands.
                    buttonAnimator.cancelHide();
                    buttonAnimator.cancelShow();

                    // A button that is already down comes back after 900 ms; one that is up or
                    // rising is hidden after 100 ms, and the end of the hide animation then
                    // schedules the show itself. A button in BUTTON_DOWN, still hiding, gets
                    // nothing new here.
                    if(buttonState == ButtonState.BUTTON_DOWN_END) {
                        buttonAnimator.scheduleShow(900);
                    } else if (buttonState == ButtonState.BUTTON_UP_END
                            || buttonState == ButtonState.BUTTON_UP) {
                        buttonAnimator.scheduleHide(100);
                    }

                    // Cancel running animations of the page items
                    RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                    // Each bound page holder in the pager's internal RecyclerView has its focus
                    // image animation cancelled and its listener removed, so no end callback fires
                    // later.
                    int childCount = recyclerView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = recyclerView.getChildAt(i);
                        SelectionAdapter.SelectionViewHolder holder =
                                (SelectionAdapter.SelectionViewHolder) recyclerView.getChildViewHolder(view);
                        Logger.d(TAG,
                                "getAdapterPosition: [" + i + "] " + holder.getAdapterPosition());
                        if (holder.focusImage.getAnimation() != null) {
                            holder.focusImage.getAnimation().cancel();
                            holder.focusImage.getAnimation().setAnimationListener(null);
                        }
                    }
                }

                super.onPageScrollStateChanged(state);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position plus offset gives a continuous page coordinate: position 0 with offset
                // 0.25 gives 0.25, a quarter of the way to page 1.
                float positionAndOffset = position + positionOffset;

                boolean isFlickRight = false;
                // Right means the coordinate has passed the settled page, for example 0.25 against
                // currentPage 0.
                if (positionAndOffset > currentPage) {
                    isFlickRight = true;
                }

                Logger.d(TAG, "<onPageScrolled> : [" + currentPage + "] "
                        + position + " " + positionOffset + " " +
                        positionOffsetPixels);
                Logger.d(TAG, "sumPositionAndPositionOffset: " + scrollPosition);

                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                int childCount = recyclerView.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View view = recyclerView.getChildAt(i);
                    SelectionAdapter.SelectionViewHolder holder =
                            (SelectionAdapter.SelectionViewHolder) recyclerView.getChildViewHolder(view);
                    Logger.d(TAG, "getAdapterPosition: [" + i + "] "
                            + holder.getAdapterPosition());
                    // Only the holder bound to the settled page drives the tint; other visible
                    // pages are ignored.
                    if (holder.getAdapterPosition() == currentPage) {
                        StylizeCandidate stylizeCandidate = selectionGroups.get(currentPage);
                        Logger.d(TAG, "isFlickRight : [" + isFlickRight + "]");
                        // ScrollDirection.SCROLL_STOP
                        if (positionOffset == 0) {
                            // An offset of 0 means the pager rests on a page, so the stopped alpha
                            // applies.
                            Logger.d(TAG, "scroll : [stop]");
                            dimBgView.setColorFilter(Color.argb(
                                            calcAlpha(stylizeCandidate.getLowEffect(),
                                                    positionOffset, ScrollDirection.SCROLL_STOP,
                                                    isFlickRight),
                                            Color.red(stylizeCandidate.getLowEffect().getColor()),
                                            Color.green(stylizeCandidate.getLowEffect().getColor()),
                                            Color.blue(stylizeCandidate.getLowEffect().getColor())),
                                    PorterDuff.Mode.MULTIPLY);
                            dimItemView.setColorFilter(Color.argb(
                                            calcAlpha(stylizeCandidate.getHighEffect(),
                                                    positionOffset, ScrollDirection.SCROLL_STOP,
                                                    isFlickRight),
                                            Color.red(stylizeCandidate.getHighEffect().getColor()),
                                            Color.green(stylizeCandidate.getHighEffect().getColor()),
                                            Color.blue(stylizeCandidate.getHighEffect().getColor())),
                                    PorterDuff.Mode.MULTIPLY);
                          // ScrollDirection.SCROLL_RIGHT
                        } else if (positionAndOffset > scrollPosition) {
                            // The coordinate grew since the previous call, so the scroll is to the
                            // right; for a getting-darker effect flicked right at offset 0.25, the
                            // alpha is 255 × 0.25 truncated to 63.
                            Logger.d(TAG, "scroll : [right]");
                            dimBgView.setColorFilter(Color.argb(
                                            calcAlpha(stylizeCandidate.getLowEffect(),
                                                    positionOffset, ScrollDirection.SCROLL_RIGHT,
                                                    isFlickRight),
                                            Color.red(stylizeCandidate.getLowEffect().getColor()),
                                            Color.green(stylizeCandidate.getLowEffect().getColor()),
                                            Color.blue(stylizeCandidate.getLowEffect().getColor())),
                                    PorterDuff.Mode.MULTIPLY);
                            dimItemView.setColorFilter(Color.argb(
                                            calcAlpha(stylizeCandidate.getHighEffect(),
                                                    positionOffset, ScrollDirection.SCROLL_RIGHT,
                                                    isFlickRight),
                                            Color.red(stylizeCandidate.getHighEffect().getColor()),
                                            Color.green(stylizeCandidate.getHighEffect().getColor()),
                                            Color.blue(stylizeCandidate.getHighEffect().getColor())),
                                    PorterDuff.Mode.MULTIPLY);
                        // ScrollDirection.SCROLL_LEFT
                        } else if (positionAndOffset < scrollPosition) {
                            // The coordinate shrank since the previous call; when it is unchanged
                            // and the offset is non-zero, neither branch runs and the tint stays
                            // as it was.
                            Logger.d(TAG, "scroll : [left]");
                            dimBgView.setColorFilter(Color.argb(
                                            calcAlpha(stylizeCandidate.getLowEffect(),
                                                    positionOffset, ScrollDirection.SCROLL_LEFT,
                                                    isFlickRight),
                                            Color.red(stylizeCandidate.getLowEffect().getColor()),
                                            Color.green(stylizeCandidate.getLowEffect().getColor()),
                                            Color.blue(stylizeCandidate.getLowEffect().getColor())),
                                    PorterDuff.Mode.MULTIPLY);
                            dimItemView.setColorFilter(Color.argb(
                                            calcAlpha(stylizeCandidate.getHighEffect(),
                                                    positionOffset, ScrollDirection.SCROLL_LEFT,
                                                    isFlickRight),
                                            Color.red(stylizeCandidate.getHighEffect().getColor()),
                                            Color.green(stylizeCandidate.getHighEffect().getColor()),
                                            Color.blue(stylizeCandidate.getHighEffect().getColor())),
                                    PorterDuff.Mode.MULTIPLY);
                        }
                    }
                }

                // keep previous horizontal view position offset
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Stored after the comparisons above, so they see the previous call's value;
                // onPageScrollStateChanged also reads it.
                scrollPosition = positionAndOffset;
            }
        });

        verticalRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // view position update only scroll ended
                Logger.d(TAG, "onScrollStateChanged : " + newState +" / "+currentItem);
                scrollState = newState;
                // Only the idle state commits the snapped item here; dragging and settling are
                // handled by onScrolled or ignored.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                // findFirstVisibleItemPosition() gives the item index the layout manager reports;
                // the selection follows it only when it differs from currentItem.
                int curVisibleItem = verticalLayoutManager.findFirstVisibleItemPosition();
                // With the snap helper, the first visible item is the snapped one;
                // refreshSelection runs only on a real change, so one settle does not notify
                // twice.
                if (currentItem != curVisibleItem) {
                    currentItem = curVisibleItem;
                    Logger.d(TAG, "onScrollStateChanged: current item # = " + curVisibleItem);
                    refreshSelection();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // refresh the selection while the list is settling
                int curVisibleItem = verticalLayoutManager.findFirstVisibleItemPosition();
                Logger.w(TAG, "onScrolled : " + dy +" / "+curVisibleItem);
                // While settling, the selection follows the list as items pass, so haptics and
                // thumbnails update before the snap ends; the idle handler then finds currentItem
                // already current and does nothing.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (currentItem != curVisibleItem) {
                        currentItem = curVisibleItem;
                        Logger.w(TAG, "onScrollStateChanged: current item # = " + curVisibleItem);
                        refreshSelection();
                    }
                }
            }
        });
        verticalRecycler.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                // Only rotary-encoder scroll events are handled; all other events return false
                // untouched.
                if (event.getAction() == MotionEvent.ACTION_SCROLL &&
                        event.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
                    // Each rotary event moves the tutorial to its next stage while tutorialView is
                    // set.
                    if(tutorialView != null) {
                        Logger.d(TAG, "change tutorial vi stage");
                        tutorialView.nextStage();
                    }

                    // AXIS_SCROLL is negated so that a positive result moves down the list; for
                    // example, an axis value of -1.0 with scrollFactor 64 gives delta 64, a step
                    // forward.
                    float delta = Math.round(
                            -event.getAxisValue(MotionEvent.AXIS_SCROLL) * scrollFactor);

                    Logger.d(TAG, "event.getAxisValue(MotionEvent.AXIS_SCROLL) =  " +
                        event.getAxisValue(MotionEvent.AXIS_SCROLL)+"delta = " + delta);

                    if (delta < 0){
                        // At either end of the list, the event is returned unhandled without
                        // setting isScrolling.
                        if (!verticalRecycler.canScrollVertically(-1)) {
                            return false;
                        }
                    } else if(delta > 0){
                        if (!verticalRecycler.canScrollVertically(1)) {
                            return false;
                        }
                    }

                    // Marks this selection change as rotary-driven, so refreshSelection skips its
                    // vibration.
                    isScrolling = true;

                    // Each event moves exactly one item from currentItem, whatever the size of
                    // delta; smoothScrollToPosition animates, and the snap helper and scroll
                    // listener then update the selection.
                    if (delta < 0) {
                        if (currentItem > 0) {
                            verticalRecycler.smoothScrollToPosition(currentItem - 1);
                            verticalRecycler.requestFocus();
                        }
                    } else {
                        if (currentItem < verticalRecycler.getAdapter().getItemCount() - 1) {
                            verticalRecycler.smoothScrollToPosition(currentItem + 1);
                            verticalRecycler.requestFocus();
                        }
                    }
                }
                return false;
            }
        });

        guideText.setText(stylizeCandidate.getKey());

        stylizeButton = rootView.findViewById(R.id.saveButton);
        // Clipping to the outline keeps the button's drawing inside its outline shape.
        stylizeButton.setClipToOutline(true);
        SemView.semSetBlurMode(stylizeButton, 3,
                10, 1, null);
        stylizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d(TAG, "Clicked");
                // Posts a fixed response string to the shared view model before telling the
                // listener the choice was confirmed.
                viewModel.postResponse("Response:Obtalia:CloseFragment:OkButton");

                listener.onStylizeConfirmed();
            }
        });

        // show tutorial view until it has been shown once
        tutorialPrefs = new TutorialPrefs(context);
        // The flag is read once here; it is set to true as soon as the tutorial starts, not when
        // the user finishes it.
        tutorialPrefs.load();
        boolean tutorialShown = tutorialPrefs.isTutorialShown();

        Logger.d(TAG, "tutorial check val = "+tutorialShown);

        if(!tutorialShown) {
            showTutorial();
            tutorialPrefs.setTutorialShown(true);
        }

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        Logger.d(TAG, "onDetach");
        super.onDetach();
        // Drops pending button runnables, whose animations load resources through getContext() and
        // need the fragment to be attached.
        buttonAnimator.cancelAll();
    }

    /**
     * Returns the tint alpha, 0 to 255, for one dim layer from its effect type, the pager offset
     * and the direction. While scrolling, a getting-darker effect follows the offset: 255 × (1 −
     * offset) against a right flick and 255 × offset with one, truncated, so offset 0.4 gives 153
     * or 102. A getting-brighter effect gives 0, and any other type 255. When stopped,
     * getting-darker gives 0 and every other type 255. The left and right branches compute the
     * same values, so only isFlickRight changes the result.
     */
    public final int calcAlpha(EffectItem effect, float positionOffset,
                          ScrollDirection scrollState, Boolean isFlickRight) {

        int baseAlpha = 255;
        int effectAlpha = 0;
        int resultAlpha;
        if (scrollState == ScrollDirection.SCROLL_RIGHT) {

            if (!isFlickRight) {
                if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_DARKER) {
                    effectAlpha = (int) (baseAlpha * (1.0f - positionOffset));
                    resultAlpha = effectAlpha;
                } else if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_BRIGHTER) {
                    resultAlpha = effectAlpha;
                }  else { // other effects
                    effectAlpha = baseAlpha;
                    resultAlpha = effectAlpha;

                }
            } else {
                if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_DARKER) {
                    effectAlpha = (int) (baseAlpha * positionOffset);
                    resultAlpha = effectAlpha;
                } else if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_BRIGHTER) {
                    resultAlpha = effectAlpha;
                }  else { // other effects
                    effectAlpha = baseAlpha;
                    resultAlpha = effectAlpha;

                }
            }
        } else if (scrollState == ScrollDirection.SCROLL_LEFT) {
            if (!isFlickRight) {
                if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_DARKER) {
                    effectAlpha = (int) (baseAlpha * (1.0f - positionOffset));
                    resultAlpha = effectAlpha;
                } else if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_BRIGHTER) {
                    resultAlpha = effectAlpha;
                }  else { // other effects
                    effectAlpha = baseAlpha;
                    resultAlpha = effectAlpha;

                }
            } else {
                if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_DARKER) {
                    effectAlpha = (int) (baseAlpha * positionOffset);
                    resultAlpha = effectAlpha;
                } else if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_BRIGHTER) {
                    resultAlpha = effectAlpha;
                }  else { // other effects
                    effectAlpha = baseAlpha;
                    resultAlpha = effectAlpha;

                }
            }
        } else { // STOP
            if (effect.getEffectType() == EffectItem.EffectType.EFFECT_GETTING_DARKER) {
                effectAlpha = 0;
                resultAlpha = effectAlpha;
            } else { // other effects
                effectAlpha = baseAlpha;
                resultAlpha = effectAlpha;
            }
        }
        Logger.d(TAG, "# resultAlpha : " + resultAlpha);

        return resultAlpha;
    }

    /**
     * Posts delayed show and hide animations for the confirm button on the main looper. Each
     * runnable is a single field, so posting it again adds another pending run, and the matching
     * cancel removes every pending run of it.
     */
    public final class ButtonAnimator {
        public Handler showHandler = new Handler(Looper.getMainLooper());
        public Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                // getContext() supplies the context for the animation; the runnable runs later, so it
                // relies on the fragment still being attached, which is why onDetach cancels everything.
                Animation translateUpAnim =
                        AnimationUtils.loadAnimation(getContext(), R.anim.translate_up);
                translateUpAnim.setAnimationListener(new TranslateUpListener());
                // TranslateUpListener moves buttonState to BUTTON_UP and then to BUTTON_UP_END.
                stylizeButton.startAnimation(translateUpAnim);
            }
        };
        public Handler hideHandler = new Handler(Looper.getMainLooper());
        public Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                Animation translateDownAnim =
                        AnimationUtils.loadAnimation(getContext(), R.anim.translate_down);
                // TranslateDownListener moves buttonState to BUTTON_DOWN and then to
                // BUTTON_DOWN_END, and at the end queues the show.
                translateDownAnim.setAnimationListener(new TranslateDownListener());
                stylizeButton.startAnimation(translateDownAnim);
            }
        };

        public void scheduleShow(long delayMillis) {
            showHandler.postDelayed(showRunnable, delayMillis);
        }

        public void scheduleHide(long delayMillis) {
            hideHandler.postDelayed(hideRunnable, delayMillis);
        }

        public void cancelShow() {
            Logger.d(TAG, "CancelShow");
            showHandler.removeCallbacks(showRunnable);
        }

        public void cancelHide() {
            Logger.d(TAG, "CancelHide");
            hideHandler.removeCallbacks(hideRunnable);
        }

        /**
         * Called from onDetach, so neither animation starts after the fragment leaves.
         */
        public void cancelAll() {
            showHandler.removeCallbacks(showRunnable);
            hideHandler.removeCallbacks(hideRunnable);
        }
    }

    /**
     * Each completed hide schedules a show 900 ms later, so the button returns by itself unless a
     * new drag cancels that pending show.
     */
    public final class TranslateDownListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            buttonState = ButtonState.BUTTON_DOWN;
            Logger.d(TAG, "TranslateDownAnimationListener Animation Start");
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Logger.d(TAG, "TranslateDownAnimationListener Animation End");
            buttonState = ButtonState.BUTTON_DOWN_END;
            buttonAnimator.scheduleShow(900);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            Logger.d(TAG, "Animation Repeat");
        }
    }

    /**
     * Reaching BUTTON_UP_END marks the button as fully shown, which makes the next drag schedule a
     * hide.
     */
    public final class TranslateUpListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
            buttonState = ButtonState.BUTTON_UP;
            Logger.d(TAG, "TranslateUpAnimationListener Animation Start");
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            buttonState = ButtonState.BUTTON_UP_END;
            Logger.d(TAG, "TranslateUpAnimationListener Animation End");
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            Logger.d(TAG, "Animation Repeat");
        }
    }

    /**
     * The _END values mark a finished slide; the others mark a slide still running.
     */
    public enum ButtonState {
        BUTTON_DOWN, BUTTON_DOWN_END, BUTTON_UP, BUTTON_UP_END;
    }

    /**
     * SCROLL_STOP is used when the pager offset is zero, and the other two when the coordinate
     * grew or shrank since the previous scroll callback.
     */
    public enum ScrollDirection {
        SCROLL_STOP, SCROLL_LEFT, SCROLL_RIGHT
    }

    /**
     * The loop runs once per pager page, as counted by the adapter, so the adapter must be set
     * before this call.
     */
    public final void setupIndicator() {
        indicator.setType(SeslwIndicator.c_2.LINEAR);

        final int counts = adapter.getItemCount();
        for (int i = 0 ; i < counts; i++) indicator.v();
        indicator.y();
    }

    /**
     * Called with page 0 at creation and with each newly settled page.
     */
    public final void setIndicatorPosition(int page) {
        indicator.w(page);
    }

    /**
     * The returned fragment still needs loadSelection and setListener before its view is created.
     */
    public static ObtaliaMainFragment newInstance() {
        return new ObtaliaMainFragment();
    }

    /**
     * Finishes the Activity captured in onAttach.
     */
    @Override
    public void finishHost() {
        activity.finish();
    }

    /**
     * While the tutorial runs, the confirm button is hidden and the other controls leave
     * screen-reader focus; the finish callback, or a touch once the tutorial reports
     * TUTORIAL_VI_DONE, restores them.
     */
    public void showTutorial() {
        Logger.d(TAG,"showTutorialView started");
        updateScreenReaderFocusable(false);
        stylizeButton.setVisibility(View.GONE);

        tutorialView = rootView.findViewById(R.id.tutorialView);
        tutorialView.start();
        tutorialView.setVisibility(View.VISIBLE);
        // Focus goes back to the vertical list, so rotary events reach its generic motion listener
        // again.
        tutorialView.setOnTutorialFinished(()-> {
            verticalRecycler.requestFocus();
            updateScreenReaderFocusable(true);
            stylizeButton.setVisibility(View.VISIBLE);
        });
        tutorialView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches before the done state change nothing here; returning false leaves each
                // touch to the tutorial view's own handling.
                Logger.d(TAG, "tutorial view touched");
                // remove view because tutorial needs to be ended.
                if(tutorialView.getViState() == TutorialView.ViState.TUTORIAL_VI_DONE) {
                    Logger.d(TAG, "tutorial view need to be removed");
                    tutorialView.setVisibility(View.GONE);
                    updateScreenReaderFocusable(true);
                    stylizeButton.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
    }


    /**
     * Descriptions can arrive before or after their thumbnails exist: the map keeps them for later
     * rebuilds, and an existing view is updated at once.
     */
    public void setCandidateScreenReader(String candidateId, String description) {
        Logger.d(TAG, "setCandidateScreenReader: candidateId = [" + candidateId +
                "], description = [" + description + "]");

        // keep the description for candidate views built later
        candidateDescriptions.put(candidateId, description);

        ImageView candidateImage = candidateImageMap.get(candidateId);
        // A missing view is only logged; the stored description is applied when
        // rebuildCandidateViews creates that view.
        if (candidateImage == null) {
            Logger.e(TAG, "setCandidateScreenReader: image = null");
        } else {
            candidateImage.setContentDescription(description);
            candidateImage.setScreenReaderFocusable(true);
        }
    }

    /**
     * Updates screen reader focus of the guide text, dim background, button and candidate images.
     */
    public final void updateScreenReaderFocusable(boolean isFocusable) {
        Logger.d(TAG, "updateScreenReaderFocusable: isFocusable = ["
                + isFocusable + "]");

        if (guideText != null) {
            guideText.setScreenReaderFocusable(isFocusable);
            guideText.setImportantForAccessibility(isFocusable
                    ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            Logger.w(TAG, "updateScreenReaderFocusable: guideText is null!");
        }

        // The dim background joins only on pages changed by scroll, matching
        // setScrollableScreenReaderFull, which keeps it out of accessibility on other pages. The
        // update is called with false when the tutorial starts and with true when it ends.
        StylizeCandidate groupSelection = selectionGroups.get(currentPage);
        if (groupSelection != null && groupSelection.getChangeSource() ==
                StylizeCandidate.CandidateChangeSource.CHANGE_CANDIDATE_BY_SCROLL) {
            if (dimBgView != null) {
                dimBgView.setScreenReaderFocusable(isFocusable);
                dimBgView.setImportantForAccessibility(isFocusable
                        ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            } else {
                Logger.w(TAG, "updateScreenReaderFocusable: dimBg is null!");
            }
        }

        if (stylizeButton != null) {
            stylizeButton.setScreenReaderFocusable(isFocusable);
            stylizeButton.setImportantForAccessibility(isFocusable
                    ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            Logger.w(TAG, "updateScreenReaderFocusable: stylizeButton is null!");
        }

        // Each thumbnail view held in candidateImageMap is toggled, not only the ones the current
        // frame shows.
        if (candidateImageMap != null) {
            candidateImageMap.forEach((key, image) -> {
                if (image != null) {
                    image.setScreenReaderFocusable(isFocusable);
                    image.setImportantForAccessibility(isFocusable
                            ? View.IMPORTANT_FOR_ACCESSIBILITY_YES
                            : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                } else {
                    Logger.w(TAG, "updateScreenReaderFocusable: candidateImageMap value is null! key = " +
                            "[" + key + "]");
                }
            });
        } else {
            Logger.w(TAG, "updateScreenReaderFocusable: candidateImageMap is null!");
        }
    }

    /**
     * The short form speaks only the candidate name; refreshSelection uses it, while page setup
     * uses the full form with the page key.
     */
    public final void setScrollableScreenReader(ImageView imageView, StylizeCandidate groupSelection) {
        setScrollableScreenReaderFull(imageView, groupSelection, false);
    }

    /**
     * On a scroll-driven page, describes the selected item on imageView: with getTitle, key K and
     * name N become "K. N", otherwise just N. Null inputs or an out-of-range index leave the view
     * unchanged and are only logged. On any other page, the view is hidden from accessibility
     * instead.
     */
    public final void setScrollableScreenReaderFull(ImageView imageView,
                                                StylizeCandidate groupSelection,
                                               boolean getTitle) {
        if (imageView == null) {
            Logger.w(TAG, "setScrollableSelectionScreenReader: imageView is null!");
            return;
        }

        if (groupSelection == null) {
            Logger.w(TAG, "setScrollableSelectionScreenReader: groupSelection is null!");
            return;
        }

        if (groupSelection.getChangeSource() != StylizeCandidate.CandidateChangeSource.CHANGE_CANDIDATE_BY_SCROLL) {
            Logger.d(TAG, "setScrollableSelectionScreenReader: selection action type = [" +
                    groupSelection.getChangeSource() + "]");
            imageView.setScreenReaderFocusable(false);
            imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            return;
        }

        EffectGroup selection = groupSelection.getDefaultGroup();

        if (selection == null) {
            Logger.w(TAG, "setScrollableSelectionScreenReader: selection is null!");
            return;
        }

        // Any exception while reading the candidate is logged and not propagated, so the caller's
        // update goes on.
        try {
            if (selection.getSelectedIndex() < selection.getCandidates().size()) {
                String displayName = (selection.getCandidates()
                        .get(selection.getSelectedIndex()).getName());
                Logger.d(TAG, "setScrollableSelectionScreenReader: displayName = [" +
                        displayName + "], isTitleRequired = [" + getTitle +
                        "], title = [" + groupSelection.getKey() + "]");
                imageView.setScreenReaderFocusable(true);
                imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                // An assertive live region makes the screen reader announce each new description
                // as the selection changes.
                imageView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE);
                imageView.setContentDescription(getTitle? groupSelection.getKey() +
                        ". " + displayName : displayName);
            } else {
                Logger.w(TAG, "setScrollableSelectionScreenReader: " +
                        "getSelectedCandidate = [" + selection.getSelectedIndex() +
                        "], getCandidates size = [" + selection.getCandidates().size() + "]");
            }
        } catch (Exception e) {
            Logger.w(TAG, "setScrollableSelectionScreenReader: e.getMessage = ["
                    + e.getMessage() + "]");
        }
    }

    /**
     * Refresh view for selected candidate
     */
    public final void refreshSelection() {
        // get selected element - picked up by current item and selection group
        StylizeCandidate stylizeCandidate = selectionGroups.get(currentPage);
        // stylizeCandidate and groupSelection refer to the same page entry.
        StylizeCandidate groupSelection = selectionGroups.get(currentPage);
        EffectGroup selection =
                groupSelection.getDefaultGroup();
        // currentItem must be a valid index into the default group's candidates; it comes from the
        // list position.
        EffectCandidate candidate =
                (EffectCandidate) selection.getCandidates().get(currentItem);
        // Guide text, stored index, thumbnails, listener, spoken text and haptics update in that
        // order; the index must be stored before rebuildCandidateViews, because the rebuild reads
        // each group's selected index.
        guideText.setText(stylizeCandidate.getKey());

        // set current item index as default selected index
        selection.setSelectedIndex(currentItem);

        // try to set selection image view as current item image view
        rebuildCandidateViews();
        listener.onCandidateChanged(selectionGroups.get(currentPage).getName(),
                selection.getName(),
                candidate.getTitle());

        // update screen reader text
        setScrollableScreenReader(dimBgView, stylizeCandidate);

        //Call vibrate method
        triggerVibrationInstance(false, 32);
        // Clearing the flag ends the rotary marker after one selection change, so the next
        // touch-driven change vibrates again.
        if(isScrolling) isScrolling = false;
    }

    /**
     * Rebuild candidate view with this candidate
     */
    public final void rebuildCandidateViews() {

        // Rebuilds from scratch: every view in the frame is removed, then one view is added for
        // each group of the current page whose selected candidate is enabled.
        StylizeCandidate groupSelection = selectionGroups.get(currentPage);
        ArrayList<EffectGroup> groups = groupSelection.getGroups();
        candidateDetailFrame.removeAllViews();

        // Group bounds are in a 360-unit space; they are mapped into a 270-unit face offset by 45
        // on each side, then scaled to the view's pixel size.
        final int WATCH_ORI_WIDTH = 270;
        final int WATCH_ORI_HEIGHT = 270;
        final int WATCH_ORI_OFFSET_X = 45;
        final int WATCH_ORI_OFFSET_Y = 45;
        final int WATCH_VIEW_WIDTH = (int) getResources().getDimension(
                R.dimen.watchfaceView_width);
        final int WATCH_VIEW_HEIGHT = (int) getResources().getDimension(
                R.dimen.watchfaceView_height);

        int offset_x = WATCH_ORI_OFFSET_X;
        int offset_y = WATCH_ORI_OFFSET_Y;

        // The width ratio scales both axes; a 540 px wide view gives 2.0.
        float scaleFactor = 1.0f * WATCH_VIEW_WIDTH / WATCH_ORI_WIDTH;

        // add an image view per enabled candidate of each group to the detail frame
        for (int i = 0; i < groups.size(); i++) {
            EffectGroup selGroup = groups.get(i);
            EffectCandidate candidate = selGroup.getCandidates().get(selGroup.getSelectedIndex());
            if (!candidate.isEnabled()) continue;        // show if only activated

            Rect rect = selGroup.getBounds();

            Rect rectNew;
            // A selected group keeps its original width and height and has only its origin mapped;
            // other groups have all four edges mapped. With scale 2.0, a left edge of 180 maps to
            // (180/360 × 270 + 45) × 2 = 360.
            if (selGroup.isSelected()) {
                rectNew = new Rect(rect);
                rectNew.offsetTo((int)((rect.left / 360.f * WATCH_ORI_WIDTH + offset_x)*scaleFactor),
                        (int)((rect.top / 360.f * WATCH_ORI_HEIGHT + offset_y)*scaleFactor));
            } else {
                rectNew = new Rect((int)((rect.left / 360.f * WATCH_ORI_WIDTH + offset_x)*scaleFactor),
                        (int)((rect.top / 360.f * WATCH_ORI_HEIGHT + offset_y)*scaleFactor),
                        (int)((rect.right / 360.f * WATCH_ORI_WIDTH + offset_x)*scaleFactor),
                        (int)((rect.bottom / 360.f * WATCH_ORI_HEIGHT + offset_y)*scaleFactor));

            }

            ImageView imageView = new ImageView(context);

            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            imageView.setX(rectNew.left);
            imageView.setY(rectNew.top);

            imageView.setMinimumWidth(rectNew.width());
            imageView.setMinimumHeight(rectNew.height());

            imageView.setMaxWidth(rectNew.width());
            imageView.setMaxHeight(rectNew.height());
            // reshape bitmap
            Bitmap thumbnail = Bitmap.createScaledBitmap(
                    candidate.loadThumbnail(context),
                    rectNew.width(), rectNew.height(), false);
            // The thumbnail is resized to exactly the mapped rectangle, without filtering.
            imageView.setImageBitmap(thumbnail);
            // Tags carry the page, group and candidate names to the click handler, which reads
            // them back from the clicked view and does not capture loop variables.
            imageView.setTag(R.id.groupSelection, selectionGroups.get(currentPage).getName());
            imageView.setTag(R.id.selection, selGroup.getName());
            imageView.setTag(R.id.candidate, candidate.getTitle());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String groupSelectionName = (String)v.getTag(R.id.groupSelection);
                    String selectionName = (String)v.getTag(R.id.selection);
                    String candidateName = (String)v.getTag(R.id.candidate);

                    listener.applyCandidate(groupSelectionName, selectionName, candidateName);
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Touches are forwarded to the pager, so horizontal swipes still work over the
                    // thumbnails; returning false keeps the view's own click handling.
                    viewPager.dispatchTouchEvent(motionEvent);

                    // default view behaviour
                    return false;
                }
            });

            // If candidateDescriptions does not yet hold this title, the description is null until
            // setCandidateScreenReader supplies one.
            imageView.setContentDescription(candidateDescriptions.get(candidate.getTitle()));
            imageView.setScreenReaderFocusable(true);
            candidateImageMap.put(candidate.getTitle(), imageView);
            candidateDetailFrame.addView(imageView);           // add view with current bounds
        }
    }

    //Check vibration value and call method which handle vibration
    public final void triggerVibrationInstance(boolean overCount, int vibrationId) {

        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator != null) {
                // overCount forces the vibration; otherwise it is skipped while a rotary step is
                // in progress. The end-of-list tap passes true with 83, and selection changes pass
                // false with 32.
                if((overCount || !isScrolling)) {
                    Logger.d(TAG, "vibrated");
                    VibrationEffect vibrationEffect =
                            SemVibrationEffect.semCreateWaveform(SemHapticFeedbackConstants.semGetVibrationIndex(vibrationId),
                                    -1, SemVibrationEffect.SemMagnitudeType.TYPE_TOUCH);
                    vibrator.vibrate(vibrationEffect);
                } else {
                    Logger.d(TAG, "skip");
                }
        }
    }

    // Interface Methods --------------------------------------------------------------------------
    @Override
    public void setListener(ObtaliaCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCandidateSelected(String selectionName, String groupName, String candidateName) {
        // Turns the names into the candidate's description and posts it; if no candidate matches,
        // the posted value is null.
        String candidateText = findCandidateText(selectionName, groupName, candidateName);
        viewModel.postResponse(candidateText);
    }

    @Override
    public void loadSelection(ArrayList<StylizeCandidate> selectionGroups) {
        Logger.d(TAG, "loadSelection");
        // Stores the list by reference; it must be set before onCreateView reads page 0.
        this.selectionGroups = selectionGroups;
    }

    /**
     * Searches the pages in order for a matching non-null name, then its group and candidate by
     * name. A matching page without the group is skipped, but the first page that has the group
     * ends the search, so a candidate missing there returns null even if a later page with the
     * same name holds it.
     */
    public String findCandidateText(String selectionName, String groupName, String candidateName) {
        EffectCandidate candidate = null;
        for (StylizeCandidate stylizeCandidate : selectionGroups) {
            if (stylizeCandidate.getName() == null ||
                    !stylizeCandidate
                            .getName().equals(selectionName))
                continue;
            EffectGroup group = stylizeCandidate.findGroup(groupName);
            if (group == null) {
                continue;
            }
            candidate = group.findCandidate(candidateName);
            break;
        }

        if (candidate == null) {
            return null;
        }

        return candidate.getDescription();
    }
}
