/*
 * Base class for watch-face complication items that turns a tap inside a set rectangle into a
 * launch of that complication's target, and exposes the same rectangle to the screen reader. A tap
 * enters through isFiltered, is scaled from screen pixels into 360-unit layout space, and is
 * checked against tapAreaRect. It then passes the tap filter chain in performTap and is sent by
 * launchComplication as an activity start or a broadcast. The target Intent comes from
 * resolveLaunchIntent, which picks between the message provider, an explicit launchIntent and the
 * static per-type table. Screen-reader state is static and shared by every item, and
 * notifyContentUpdated makes one shared listener re-read each item's info.
 */
package app.complication.item;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.accessibility.AccessibilityManager;

import c.a0.d.i.n;
import c.a0.g.h;

import app.colors.names.Logger;
import app.colors.names.MessageDataSource;

import app.tap.filter.TapFilter;
import app.tap.filter.TapFilterChain;

import app.widget.WatchElement;

import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;
import com.samsung.android.watch.watchface.widget.FillColorWidget;

import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses set complication or launchIntent, a tap rectangle and a description; this class
 * handles hit-testing, launching and the accessibility data built from those three values.
 */
public abstract class ComplicationBaseItem extends WatchElement implements TapFilter {
    /**
     * Static table from complication type to a prebuilt Intent, filled once in the static
     * initializer below; get returns the shared Intent object, so a change to it reaches every
     * item of that type.
     */
    public static Map<ComplicationType, Intent> complicationIntents = new HashMap<>();
    /**
     * One listener shared by all items; notifyContentUpdated calls it only while the screen reader
     * is enabled, and terminateScreenReader clears it.
     */
    public static ContentUpdateListener contentUpdateListener;

    /**
     * Held only between initAccessibilityManager and unregisterAccessibilityManager; its non-null
     * value also tells initAccessibilityManager not to register the state listener a second time.
     */
    public static android.view.accessibility.AccessibilityManager accessibilityManager;
    /**
     * NONE together with a null launchIntent means there is nothing to launch, and both launch
     * paths return early.
     */
    public ComplicationType complication = ComplicationType.NONE;
    public FillColorWidget fillColorWidget;
    /**
     * Created lazily by setComplication and read only when complication is MESSAGE.
     */
    public MessageDataSource messageIntentProvider = null;
    /**
     * A null value keeps the item out of the screen reader: hasScreenReaderContent and
     * updateScreenReaderInfo both require it.
     */
    public String screenReaderDescription = null;
    /**
     * Built in initTapListeners only in NORMAL mode; while it is null, performTap launches without
     * any filtering.
     */
    public TapFilterChain tapManager = null;
    public TapFilterChain.DebounceTapFilter tapListener = null;
    public TapFilterChain.OneShotTapFilter tapFilter = null;
    /**
     * When false, isFiltered lets every tap through untouched, even one inside the rectangle.
     */
    public boolean detectTap = true;
    /**
     * Dirty flag for updateScreenReaderInfo: set when the rectangle or description changes and
     * cleared once screenReaderInfo has been rebuilt, so an unchanged item reuses its cached info.
     */
    public boolean tapAreaChanged = true;
    public Intent launchIntent;
    /**
     * Stored in 360x360 layout units, already padded and clamped by setTapAreaRectangleDetect; the
     * initial all-zero rect counts as empty, so hasScreenReaderContent is false until a rectangle
     * is set.
     */
    public Rect tapAreaRect = new Rect(0, 0, 0, 0);
    public h screenReaderInfo;
    /**
     * unregisterTapReceiver only unregisters this receiver when it is non-null, and clears it only
     * after a successful unregister.
     */
    public TapReceiver tapReceiver;
    /**
     * Set by the first visible NORMAL-mode item and reset by unregisterAccessibilityManager;
     * initAccessibilityManager does nothing until it is true.
     */
    public static boolean isVisibleAfterScreenReaderInit = false;
    /**
     * Mirrors AccessibilityManager.isEnabled as last read by updateScreenReaderEnabled; it gates
     * both notifyContentUpdated and updateScreenReaderInfo.
     */
    public static boolean isScreenReaderEnabled = false;
    /**
     * Set by initializeScreenReader and cleared by terminateScreenReader; initAccessibilityManager
     * also requires it.
     */
    public static boolean isScreenReaderRequired = false;

    /**
     * Posts the delayed first notification in initializeScreenReader; terminateScreenReader
     * removes any pending callback and drops the handler.
     */
    public static Handler screenReaderNotifyHandler = null;

    /**
     * Logs, then goes through notifyContentUpdated, so nothing reaches the listener while the
     * screen reader is off or no listener is set.
     */
    public static void forceUpdateContentDescriptionLabels() {
        Logger.info("ComplicationBaseItem", "forceUpdateContentDescriptionLabels");
        notifyContentUpdated();
    }

    /**
     * Uses the system Resources, not a context, so the result depends only on the display width;
     * for example a 450-pixel-wide display gives 450 / 360 = 1.25.
     */
    public static float getDisplayScale() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        Logger.info("ComplicationBaseItem", "getDisplayScale: displayMetrics density = ["
                + displayMetrics.density + "], scaledDensity = [" + displayMetrics.scaledDensity
                + "], widthPixels = [" + displayMetrics.widthPixels + "]");
        // Layout coordinates are based on a 360px wide face
        return displayMetrics.widthPixels / 360.0F;
    }

    /**
     * Obtains the system AccessibilityManager only when an item has been visible since the last
     * reset, a listener is set and the screen reader is required. If a manager is already held it
     * only logs, so the state listener is never added twice.
     */
    public static void initAccessibilityManager(Context context) {
        Logger.info("ComplicationBaseItem",
                "initAccessibilityManager: isVisibleAfterScreenReaderInitialization = ["
                        + isVisibleAfterScreenReaderInit
                        + "], isScreenReaderRequired = ["
                        + isScreenReaderRequired
                        + "] contentUpdateListener = [" + contentUpdateListener + "]");
        if (isVisibleAfterScreenReaderInit && contentUpdateListener != null
                && isScreenReaderRequired) {
            if (accessibilityManager == null) {
                accessibilityManager = context.getSystemService(
                        android.view.accessibility.AccessibilityManager.class);
                // getSystemService can return null; in that case only an error is logged,
                // isScreenReaderEnabled keeps its old value and no state listener is registered.
                if (accessibilityManager != null) {
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityStateListener);
                    // Reads the current enabled state at once, because the state listener fires
                    // only on later changes.
                    updateScreenReaderEnabled();
                } else {
                    Logger.error("ComplicationBaseItem",
                            "initAccessibilityManager: accessibilityManager is null!");
                }
            } else {
                Logger.info("ComplicationBaseItem",
                        "initAccessibilityManager: accessibilityManager already created");
            }
        }
    }

    /**
     * Only NORMAL mode takes part in the screen reader; every other mode returns before any static
     * state is touched.
     */
    public static void initializeScreenReader(Context context,
            ContentUpdateListener contentUpdateListener, DisplayMode target) {
        Logger.info("ComplicationBaseItem", "initializeScreenReader: target = [" + target + "]");
        if (target != DisplayMode.NORMAL) {
            return;
        }
        isScreenReaderRequired = true;
        // Drops any earlier manager and also resets isVisibleAfterScreenReaderInit. Because of
        // that reset, the initAccessibilityManager call below finds the flag false and returns,
        // and the manager is obtained on the next visible event in onVisibilityChanged.
        unregisterAccessibilityManager();
        // Must come before initAccessibilityManager, which requires a non-null listener.
        setContentUpdateListener(contentUpdateListener);
        initAccessibilityManager(context);
        // Runs on the main looper; after 2000 ms notifyContentUpdated is called, which does
        // nothing unless the screen reader is enabled by then.
        screenReaderNotifyHandler = new Handler(Looper.getMainLooper());
        screenReaderNotifyHandler.postDelayed(() -> {
            Logger.info("ComplicationBaseItem", "screenReaderNotifyHandler run: start");
            notifyContentUpdated();
        }, 2000);
    }

    /**
     * Both conditions are needed: the listener is called only while the screen reader is enabled
     * and a listener is registered.
     */
    public static void notifyContentUpdated() {
        if (isScreenReaderEnabled && contentUpdateListener != null) {
            Logger.info("ComplicationBaseItem", "notifyContentUpdated: updated!");
            contentUpdateListener.onContentUpdated();
        }
    }

    /**
     * Removes the shared static state listener, the same object that was added, and also resets
     * the visible flag so that a later init waits for another visible event.
     */
    public static void unregisterAccessibilityManager() {
        isVisibleAfterScreenReaderInit = false;
        if (accessibilityManager != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateListener);
        }
        accessibilityManager = null;
    }

    /**
     * Replaces the single static listener used by all items; it is not a list, so the last caller
     * wins.
     */
    public static void setContentUpdateListener(
            ContentUpdateListener contentUpdateListener) {
        Logger.info("ComplicationBaseItem", "setContentUpdateListener: start");
        ComplicationBaseItem.contentUpdateListener = contentUpdateListener;
    }

    /**
     * Ignored outside NORMAL mode, matching initializeScreenReader.
     */
    public static void terminateScreenReader(DisplayMode target) {
        if (target != DisplayMode.NORMAL) {
            return;
        }
        Logger.info("ComplicationBaseItem", "terminateScreenReader: start");
        isScreenReaderRequired = false;
        // Fires one last update while the listener is still set; after the next line no further
        // updates can reach it.
        notifyContentUpdated();
        contentUpdateListener = null;
        if (accessibilityManager != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateListener);
        }
        // removeCallbacksAndMessages(null) drops every pending post on this handler, including the
        // delayed first notification if it has not run yet.
        if (screenReaderNotifyHandler != null) {
            screenReaderNotifyHandler.removeCallbacksAndMessages(null);
            screenReaderNotifyHandler = null;
        }
    }

    /**
     * Called from initAccessibilityManager and from the state listener; each call reads isEnabled
     * again and then notifies, so the listener sees both enable and disable transitions.
     */
    public static void updateScreenReaderEnabled() {
        if (accessibilityManager != null) {
            Logger.debug("ComplicationBaseItem",
                    "updateScreenReaderEnabled: accessibility manager isEnabled = [" + accessibilityManager.isEnabled() + "]");
            isScreenReaderEnabled = accessibilityManager.isEnabled();
            notifyContentUpdated();
        } else {
            Logger.error("ComplicationBaseItem", "updateScreenReaderEnabled: accessibilityManager is null!");
        }
    }

    /**
     * Only forwards to WatchElement; the widgets and tap filters are set up later in createWidgets
     * or setTapAreaRectangleDetect.
     */
    public ComplicationBaseItem(Context context, String key, DisplayMode target) {
        super(context, key, target);
    }

    /**
     * Order does not matter here, as each init method is guarded and returns early outside NORMAL
     * mode or when it has already run.
     */
    @Override
    public void createWidgets() {
        Logger.info("ComplicationBaseItem", "onCreate: start");
        initFillColorWidget();
        initTapListeners();
    }

    /**
     * Clears the description, so hasScreenReaderContent turns false. It then detaches this item
     * from the fill widget, unregisters any broadcast receiver and removes both filters from the
     * chain.
     */
    @Override
    public void onReset() {
        Logger.info("ComplicationBaseItem",
                "onDestroy: start, complication: [" + complication.toString() + "]");
        super.onReset();
        screenReaderDescription = null;
        if (fillColorWidget != null) {
            fillColorWidget.removeTapListener(this);
        }
        // Must run while context is still usable, because it calls context.unregisterReceiver.
        unregisterTapReceiver();
        releaseTapListeners();
    }

    /**
     * The base class is informed first; the screen-reader and filter handling below applies only
     * in NORMAL mode.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (mode != DisplayMode.NORMAL) {
            return;
        }
        // Only the first transition to visible after a reset of the static flag starts the
        // accessibility manager; later visibility changes skip this block.
        if (!isVisibleAfterScreenReaderInit && visible) {
            Logger.info("ComplicationBaseItem",
                    "onVisibilityChanged: visible = [" + visible
                            + "], isVisibleAfterScreenReaderInitialization = ["
                            + isVisibleAfterScreenReaderInit + "]");
            isVisibleAfterScreenReaderInit = true;
            initAccessibilityManager(context);
        }
        // Passes every visibility change, true or false, to the one-shot filter when the chain
        // exists.
        if (tapFilter != null) {
            tapFilter.updateHeld(visible);
        }
    }

    /**
     * Builds the chain once with the debounce filter first and the one-shot filter second;
     * isFiltered on the chain is then asked before every launch in performTap.
     */
    public void initTapListeners() {
        if (mode != DisplayMode.NORMAL || tapManager != null) {
            return;
        }
        if (tapManager == null) {
            tapManager = new TapFilterChain();
            tapListener = new TapFilterChain.DebounceTapFilter();
            tapFilter = new TapFilterChain.OneShotTapFilter();
            tapManager.addFilter(tapListener);
            tapManager.addFilter(tapFilter);
        }
    }

    /**
     * Removes the two filters but keeps tapManager, so performTap still asks the now-emptier chain
     * and initTapListeners returns early on its non-null check.
     */
    public void releaseTapListeners() {
        if (tapManager != null) {
            tapManager.removeFilter(tapListener);
            tapManager.removeFilter(tapFilter);
        }
    }

    /**
     * final, so subclasses cannot change how the full-face widget is created; the mode and null
     * guard make repeated calls from setTapAreaRectangleDetect harmless.
     */
    public final void initFillColorWidget() {
        if (mode != DisplayMode.NORMAL || fillColorWidget != null) {
            return;
        }
        fillColorWidget = new FillColorWidget();
        // Spans the whole 360x360 layout space, the same space tapAreaRect and the clamps in
        // setTapAreaRectangleDetect use.
        fillColorWidget.setGeometry(0, 0, 360, 360);
        fillColorWidget.setColor(0);
        getWidget().add(fillColorWidget);
        // Registers this item, a TapFilter, on the full-face widget; onReset removes the same
        // registration.
        fillColorWidget.addTapListener(this);
    }

    /**
     * Appends this object's toString, which makes the action differ from item to item, for example
     * "SOME_ACTION_" followed by the default class-and-hash text.
     */
    public String buildTapReceiverAction(String actionName) {
        return actionName + "_" + this;
    }

    /**
     * Returns null in three cases: nothing to launch, no context, or no Intent from
     * resolveLaunchIntent. updateScreenReaderInfo passes the result on even when it is null.
     */
    public final PendingIntent getComplicationLaunchPendingIntent() {
        if ((complication == ComplicationType.NONE) && (launchIntent == null)) {
            Logger.info("ComplicationBaseItem",
                    "getComplicationLaunchPendingIntent: complication is none and launchIntent is null!");
            return null;
        }

        if (context == null) {
            Logger.error("ComplicationBaseItem",
                    "getComplicationLaunchPendingIntent: mContext is null!");
            return null;
        }

        Intent tapIntent = resolveLaunchIntent();
        if (tapIntent == null) {
            Logger.error("ComplicationBaseItem",
                    "getComplicationLaunchPendingIntent: complication = [" + complication.toString()
                            + "], intent is null!");
            return null;
        }

        // An Intent whose action equals this item's own receiver action is wrapped as a broadcast;
        // launchComplication makes the same test, so the tap and the accessibility action reach
        // the same target.
        if ((tapIntent.getAction() != null) && tapIntent.getAction().equals(buildTapReceiverAction("com.samsung.android.watch.watchface.item.ComplicationBase.OnTapReceiverAction"))) {
            return PendingIntent.getBroadcast(context, 0, tapIntent, 0);
        }
        // The request code is the enum ordinal, so each complication type gets its own
        // PendingIntent; for example CALENDAR is ordinal 10. Reordering or inserting enum entries
        // changes these codes.
        return PendingIntent.getActivity(context, complication.ordinal(), tapIntent, 0);
    }

    /**
     * Rebuilds the info first, so the caller gets null whenever the screen reader is off or there
     * is no description.
     */
    public h getScreenReaderInfo() {
        updateScreenReaderInfo();
        return screenReaderInfo;
    }

    public String getScreenReaderDescription() {
        return screenReaderDescription;
    }

    /**
     * Outside NORMAL mode this is ignored. An equal description returns early, so repeated calls
     * with the same text cause no rebuild and no notification.
     */
    public void setContentDescription(String currentDescription) {
        if (mode != DisplayMode.NORMAL) {
            return;
        }
        if (screenReaderDescription != null && screenReaderDescription.equals(currentDescription)) {
            return;
        }
        Logger.info("ComplicationBaseItem", "setScreenReaderDescription: description = ["
                + currentDescription + "]");
        screenReaderDescription = currentDescription;
        // Marks the cached info stale even though the rectangle is unchanged, because the next
        // updateScreenReaderInfo must rebuild it with the new text.
        tapAreaChanged = true;
        // Notifies only when both the description and a non-empty rectangle exist; a description
        // set before any rectangle stays silent until setTapAreaRectangleDetect notifies.
        if (hasScreenReaderContent()) {
            notifyContentUpdated();
        }
    }

    /**
     * Order of choice: MESSAGE always uses the provider and ignores launchIntent; any other type
     * uses launchIntent when set and otherwise the static table, which returns null for a type
     * with no entry.
     */
    public final Intent resolveLaunchIntent() {
        return this.complication == ComplicationType.MESSAGE ?
                messageIntentProvider.getLaunchIntent() :
                this.launchIntent != null ? launchIntent : complicationIntents.get(complication);
    }

    /**
     * Rect.isEmpty treats a zero-width or zero-height rectangle as empty, so the initial (0,0,0,0)
     * rectangle keeps the item out of the screen reader.
     */
    public final boolean hasScreenReaderContent() {
        return screenReaderDescription != null && !tapAreaRect.isEmpty();
    }

    /**
     * Check if point is inside rectangle area
     *
     * @param x x coordinate
     * @param y y coordinate
     * @return is point inside rectangle area
     */
    public final boolean isPointInTapArea(int x, int y) {
        // Both edges are inclusive; with tapAreaRect (10,10,50,50), the point (50,50) is inside
        // and (51,50) is not. An inverted rectangle matches nothing.
        return (tapAreaRect.left <= tapAreaRect.right
                && tapAreaRect.top <= tapAreaRect.bottom
                && x >= tapAreaRect.left && x <= tapAreaRect.right
                && y >= tapAreaRect.top && y <= tapAreaRect.bottom);
    }

    /**
     * Types with no table entry, such as ALTIMETER, DAY_COUNTER or WORLD_CLOCK without a
     * launchIntent, get a null Intent and return quietly below.
     */
    public final void launchComplication() {
        if ((complication == ComplicationType.NONE) && (launchIntent == null)) {
            return;
        }
        try {
            Intent tapIntent = resolveLaunchIntent();
            if (tapIntent == null) {
                return;
            }

            // Uses the same action test as getComplicationLaunchPendingIntent, so an Intent
            // carrying this item's receiver action is broadcast rather than started as an
            // activity.
            if ((tapIntent.getAction() != null) && tapIntent.getAction().equals(buildTapReceiverAction("com.samsung.android.watch.watchface.item.ComplicationBase.OnTapReceiverAction"))) {
                context.sendBroadcast(tapIntent);
            } else {
                context.startActivity(tapIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only these two types fall back to the install popup for the health-monitor package;
            // the longer list below uses the health app package, and all other types only print
            // the stack trace.
            if (complication == ComplicationType.BLOOD_PRESSURE || complication == ComplicationType.ECG) {
                GalaxyStoreAppInstallPopup.startInstallPopup(context, StringIds.app_name_samsung_health_monitor, "com.samsung.android.shealthmonitor");
            } else if (complication == ComplicationType.BODY_COMPOSITION || complication == ComplicationType.BREATHE || complication == ComplicationType.DAILY_ACTIVITY || complication == ComplicationType.EXERCISE_BIKE || complication == ComplicationType.EXERCISE_CIRCUIT_TRAINING || complication == ComplicationType.EXERCISE_CYCLING || complication == ComplicationType.EXERCISE_ELLIPTICAL || complication == ComplicationType.EXERCISE_HIKING || complication == ComplicationType.EXERCISE_SWIMMING || complication == ComplicationType.EXERCISE_RUNNING || complication == ComplicationType.EXERCISE_RUNNING_COACH || complication == ComplicationType.EXERCISE_SWIMMING_OUTDOOR || complication == ComplicationType.EXERCISE_TREADMILL || complication == ComplicationType.EXERCISE_WALKING || complication == ComplicationType.EXERCISE_WORKOUT || complication == ComplicationType.FLOORS || complication == ComplicationType.FOOD || complication == ComplicationType.HEART_RATE || complication == ComplicationType.OTHER_WORKOUT || complication == ComplicationType.OXYGEN_SATURATION || complication == ComplicationType.SLEEP || complication == ComplicationType.STEPS || complication == ComplicationType.STRESS || complication == ComplicationType.TOGETHER || complication == ComplicationType.WATER || complication == ComplicationType.WEIGHT_MACHINES || complication == ComplicationType.WOMENS_HEALTH) {
                GalaxyStoreAppInstallPopup.startInstallPopup(context, StringIds.app_name_samsung_health, "com.samsung.android.wear.shealth");
            }
        }
    }

    /**
     * The chain is asked with tap type 2, zero coordinates and the current time; if any filter in
     * it reports the tap as filtered, nothing is launched.
     */
    public void performTap() {
        if (tapManager != null) {
            if (tapManager.isFiltered(2, 0, 0, System.currentTimeMillis())) {
                Logger.warn("ComplicationBaseItem", "tap filtered!!");
                return;
            }
        }
        launchComplication();
    }

    /**
     * Creates the message provider once, on the first switch to MESSAGE, and keeps it when the
     * type changes again.
     */
    public void setComplication(ComplicationType complication) {
        Logger.info("ComplicationBaseItem", "setComplication: complication = ["
                + complication.toString() + "]");
        this.complication = complication;
        if ((complication == ComplicationType.MESSAGE) && (messageIntentProvider == null)) {
            messageIntentProvider = new MessageDataSource(context);
        }
    }

    /**
     * Once set, this Intent takes precedence over the static table for every type except MESSAGE,
     * and it also allows launching while the type is NONE.
     */
    public void setLaunchIntent(Intent launchIntent) {
        this.launchIntent = launchIntent;
    }

    /**
     * Same as setTapAreaRectangleDetect with detection turned on.
     */
    public void setTapAreaRectangle(Rect tapAreaRectangle) {
        setTapAreaRectangleDetect(tapAreaRectangle, true);
    }

    /**
     * A null rectangle only logs an error and changes nothing, not even detectTap. Otherwise the
     * padded, clamped copy replaces tapAreaRect, and the fill widget and filter chain are created
     * if still missing.
     */
    public void setTapAreaRectangleDetect(Rect areaRectangle, boolean detectTap) {
        if (areaRectangle == null) {
            Logger.error("ComplicationBaseItem", "setTapAreaRectangle: rect is null!");
        } else {
            // Grow the tap area by a small padding and clamp it to the 360x360 face
            Rect context = new Rect(areaRectangle);
            // Example: (2,100,358,150) grows to (-3,95,363,155) and is clamped to (0,95,360,155).
            int padding = 5;
            context.left -= padding;
            context.top -= padding;
            context.right += padding;
            context.bottom += padding;
            // Only the outer edges are clamped; the input is not checked for right < left or
            // bottom < top.
            if (context.left < 0) {
                context.left = 0;
            }
            if (context.top < 0) {
                context.top = 0;
            }
            if (context.right > 360) {
                context.right = 360;
            }
            if (context.bottom > 360) {
                context.bottom = 360;
            }
            this.detectTap = detectTap;
            // Set even when the rectangle is unchanged, so a call with the same rectangle still
            // forces the next updateScreenReaderInfo to rebuild.
            tapAreaChanged = true;
            // Rect.equals compares the four edges, so the listener is notified only on a real
            // change and only when a description is also present.
            if (!tapAreaRect.equals(context)) {
                tapAreaRect = context;
                if (hasScreenReaderContent()) {
                    notifyContentUpdated();
                }
            }
            Logger.warn("ComplicationBaseItem",
                    "rect = [" + areaRectangle.toString() + "], tapAreaRect = ["
                            + tapAreaRect.toString() + "], detectTap: " + detectTap);
            // Here, rather than only in createWidgets, so an item given a rectangle before
            // createWidgets still gets its widget and filters.
            initFillColorWidget();
            initTapListeners();
        }
    }

    /**
     * A single static instance, so the exact object passed to addAccessibilityStateChangeListener
     * can later be passed to removeAccessibilityStateChangeListener. The enabled argument is only
     * logged; updateScreenReaderEnabled reads the state again from the manager.
     */
    public static final AccessibilityManager.AccessibilityStateChangeListener accessibilityStateListener = enabled -> {
        Logger.debug("ComplicationBaseItem",
                "onAccessibilityStateChanged: enabled = [" + enabled + "]");
        updateScreenReaderEnabled();
    };

    /**
     * Returns true only when the tap was handled here and performTap finished without throwing;
     * every other case returns false.
     */
    @Override
    public boolean isFiltered(int tapType, int x, int y, long timeStamp) {
        if (!detectTap) {
            return false;
        }
        Logger.info("ComplicationBaseItem", " tapType : " + tapType + ", x:" + x + ", y: " + y);
        // Converts screen pixels to layout units; on a 450-pixel display the scale is 1.25, so x =
        // 300 becomes Math.round(240.0) = 240.
        int convertedX = Math.round(x / getDisplayScale());
        int convertedY = Math.round(y / getDisplayScale());
        if (mode == DisplayMode.NORMAL && isPointInTapArea(convertedX, convertedY)) {
            // Only tap type 2 launches; other tap types inside the rectangle fall through and
            // return false.
            if (tapType == 2) {
                Logger.info("ComplicationBaseItem",
                        "onTapCommand => complication: [" + complication.toString()
                                + "], convertedX: [" + convertedX + "], convertedY: ["
                                + convertedY + "], " + "tapType: [" + tapType + "]");
                // Any exception from performTap is caught and reported as not handled.
                try {
                    performTap();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * If unregisterReceiver throws, the exception is printed and tapReceiver keeps its value.
     */
    public final void unregisterTapReceiver() {
        if (tapReceiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(tapReceiver);
            tapReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only rebuilds when the screen reader is enabled, a description exists, the cache is dirty
     * and the mode is NORMAL; a clean cache keeps the existing info.
     */
    public void updateScreenReaderInfo() {
        if (isScreenReaderEnabled && screenReaderDescription != null) {
            if (tapAreaChanged && mode == DisplayMode.NORMAL) {
                // Cleared before the rebuild, so later calls reuse the result until the rectangle
                // or description changes again.
                tapAreaChanged = false;
                Rect rect = new Rect();
                // Converts the rectangle back to screen pixels, the reverse of isFiltered: at
                // scale 1.25, (0,95,360,155) becomes (0,119,450,194).
                float scale = getDisplayScale();
                rect.top = Math.round(tapAreaRect.top * scale);
                rect.bottom = Math.round(tapAreaRect.bottom * scale);
                rect.left = Math.round(tapAreaRect.left * scale);
                rect.right = Math.round(tapAreaRect.right * scale);
                Logger.info("ComplicationBaseItem",
                        "updateContentDescriptionLabel: currentScale = [" + scale
                                + "], rect = [" + rect.toString() + "], tapAreaRect = ["
                                + tapAreaRect.toString() + "]");
                // The screen-pixel rect, the description and the launch PendingIntent, which may
                // be null, are passed together to build the cached info.
                this.screenReaderInfo = new h(
                        new n.a(screenReaderDescription).a(),
                        rect, getComplicationLaunchPendingIntent());
            }
        } else {
            // Dropping the info while the screen reader is off or there is no description means
            // getScreenReaderInfo returns null in those cases.
            screenReaderInfo = null;
        }
    }

    /**
     * True whenever the mode is not NORMAL; in NORMAL mode the result follows isEnabled from the
     * base class.
     */
    public boolean isTapUnavailable() {
        return (mode != DisplayMode.NORMAL) || isEnabled();
    }

    static {
        // Every weather-style entry such as this one uses the same action, flags and externalFrom
        // extra; only the "type" extra differs per complication.
        complicationIntents.put(ComplicationType.AIR_QUALITY,
                (new Intent()).setAction("com.samsung.android.weather.intent.action.DETAIL")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .putExtra("externalFrom", 272)
                        .putExtra("type", "aqi"));
        // Entries like this one carry only FLAG_ACTIVITY_NEW_TASK, without the clear and reset
        // flags used by most other entries.
        complicationIntents.put(ComplicationType.ALARM,
                (new Intent())
                        .setAction("com.samsung.android.watch.alarm.SHOW_ALARMS")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        complicationIntents.put(ComplicationType.BATTERY,
                (new Intent())
                        .setAction("com.samsung.android.watch.ACTION_BATTERY")
                        .setPackage("com.samsung.android.batterysavingsettings")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        complicationIntents.put(ComplicationType.BAROMETER,
                (new Intent())
                        .setComponent(new ComponentName("com.samsung.android.watch.compass", "com.samsung.android.watch.samsungcompass.main.MainActivity"))
                        .setAction("show_barometer")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("complication", true));
        complicationIntents.put(ComplicationType.BIXBY,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse("content://com.samsung.android.watch.watchface.companionhelper.stylizertutorial.provider/bixby_action&method=bixby_launch")));
        // Targets an explicit activity class, so launching fails when that package is missing;
        // launchComplication then shows the install popup for BLOOD_PRESSURE.
        complicationIntents.put(ComplicationType.BLOOD_PRESSURE,
                (new Intent())
                        .setClassName("com.samsung.android.shealthmonitor", "com.samsung.android.shealthmonitor.bp.ui.activity.BpMainActivity")
                        .putExtra("from", "complication")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
        // Each health entry like this one is an ACTION_VIEW deep link whose query selects the
        // tracker and destination; all of them use the same four task flags.
        complicationIntents.put(ComplicationType.BODY_COMPOSITION,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.weight&destination=main")));
        complicationIntents.put(ComplicationType.BREATHE,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.stress&destination=breathe")));
        // MONTH below has an identical Intent, so both types open the default calendar app through
        // CATEGORY_APP_CALENDAR.
        complicationIntents.put(ComplicationType.CALENDAR,
                (new Intent())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setAction(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_APP_CALENDAR));
        // setFlags is called first and replaces all flags with NO_ANIMATION, then NEW_TASK is
        // added; calling them in the other order would lose NEW_TASK.
        complicationIntents.put(ComplicationType.CALL_HISTORY,
                (new Intent())
                        .setAction("com.android.phone.action.RECENT_CALLS")
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        complicationIntents.put(ComplicationType.CHANCE_OF_RAIN,
                (new Intent())
                        .setAction("com.samsung.android.weather.intent.action.DETAIL")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .putExtra("externalFrom", 272)
                        .putExtra("type", "probability"));
        complicationIntents.put(ComplicationType.DAILY_ACTIVITY,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.daily_activity&destination=main")));
        complicationIntents.put(ComplicationType.DETAILED_WEATHER,
                (new Intent())
                        .setAction("com.samsung.android.weather.intent.action.DETAIL")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .putExtra("externalFrom", 272)
                        .putExtra("type", "hourly"));
        // The second explicit health-monitor target; like BLOOD_PRESSURE, a launch failure shows
        // that package's install popup.
        complicationIntents.put(ComplicationType.ECG,
                (new Intent())
                        .setComponent(new ComponentName("com.samsung.android.shealthmonitor", "com.samsung.android.shealthmonitor.ecg.ui.activity.EcgMainActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .putExtra("from", "complication"));
        // Resolved through CATEGORY_APP_EMAIL, so the system picks the default email app rather
        // than a fixed package.
        complicationIntents.put(ComplicationType.EMAIL,
                (new Intent())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setAction(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_APP_EMAIL));
        complicationIntents.put(ComplicationType.EMERGENCY_CALL,
                (new Intent())
                        .setAction("com.samsung.android.app.telephonyui.action.OPEN_EMERGENCY_DIALER")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        complicationIntents.put(ComplicationType.EXERCISE_BIKE,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=exercise_bike")));
        complicationIntents.put(ComplicationType.EXERCISE_CIRCUIT_TRAINING,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=circuit_training")));
        complicationIntents.put(ComplicationType.EXERCISE_CYCLING,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=cycling")));
        complicationIntents.put(ComplicationType.EXERCISE_ELLIPTICAL,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=elliptical")));
        complicationIntents.put(ComplicationType.EXERCISE_HIKING,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=hiking")));
        complicationIntents.put(ComplicationType.EXERCISE_RUNNING,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=running")));
        complicationIntents.put(ComplicationType.EXERCISE_RUNNING_COACH,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=pace_running")));
        complicationIntents.put(ComplicationType.EXERCISE_SWIMMING,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=swimming_inside")));
        complicationIntents.put(ComplicationType.EXERCISE_SWIMMING_OUTDOOR,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=swimming_outside")));
        complicationIntents.put(ComplicationType.EXERCISE_TREADMILL,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=treadmill")));
        complicationIntents.put(ComplicationType.EXERCISE_WALKING,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=walking")));
        complicationIntents.put(ComplicationType.EXERCISE_WORKOUT,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=type")));
        complicationIntents.put(ComplicationType.FEELS_LIKE_TEMP,
                (new Intent())
                        .setAction("com.samsung.android.weather.intent.action.DETAIL")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .putExtra("externalFrom", 272)
                        .putExtra("type", "feelslike"));
        complicationIntents.put(ComplicationType.FLOORS,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.pedometer&destination=floor")));
        complicationIntents.put(ComplicationType.FOOD,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.food&destination=main")));
        complicationIntents.put(ComplicationType.HEART_RATE,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.heartrate&destination=main")));
        complicationIntents.put(ComplicationType.MEDIA_CONTROLLER,
                (new Intent())
                        .setAction(Intent.ACTION_MAIN)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setClassName("com.samsung.android.mediacontroller", "com.samsung.android.mediacontroller.experiences.media.custom.selectdevice.SelectDeviceActivity"));
        // Same action, category and flags as CALENDAR.
        complicationIntents.put(ComplicationType.MONTH,
                (new Intent())
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setAction(Intent.ACTION_MAIN)
                        .addCategory(Intent.CATEGORY_APP_CALENDAR));
        complicationIntents.put(ComplicationType.OTHER_WORKOUT,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=other_workout")));
        complicationIntents.put(ComplicationType.OXYGEN_SATURATION,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.spo2&destination=main")));
        // Same Intent as CALL_HISTORY, including the setFlags-then-addFlags order.
        complicationIntents.put(ComplicationType.PHONE,
                (new Intent())
                        .setAction("com.android.phone.action.RECENT_CALLS")
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        complicationIntents.put(ComplicationType.PPT_CONTROLLER,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setComponent(new ComponentName("com.samsung.android.watch.pptcontroller", "com.samsung.android.watch.pptcontroller.main.MainActivity")));
        complicationIntents.put(ComplicationType.RECENT_ACTIVITY,
                (new Intent())
                        .setComponent(new ComponentName("com.samsung.android.apps.wearable.recent", "com.samsung.android.clockwork.recent.activity.RecentActivity"))
                        .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Only a package is given, so the activity handling ACTION_MAIN inside that package is
        // started.
        complicationIntents.put(ComplicationType.REMINDER,
                (new Intent())
                        .setAction(Intent.ACTION_MAIN)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setPackage("com.samsung.android.app.reminder"));
        complicationIntents.put(ComplicationType.SLEEP,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.sleep&destination=main")));
        complicationIntents.put(ComplicationType.STEPS,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.pedometer&destination=main")));
        complicationIntents.put(ComplicationType.STOPWATCH,
                (new Intent())
                        .setAction(Intent.ACTION_MAIN)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setComponent(new ComponentName("com.samsung.android.watch.stopwatch", "com.samsung.android.watch.stopwatch.activity.StopwatchActivity")));
        complicationIntents.put(ComplicationType.STRESS,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.stress&destination=main")));
        complicationIntents.put(ComplicationType.SUNSET_SUNRISE,
                (new Intent())
                        .setAction("com.samsung.android.weather.intent.action.DETAIL")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .putExtra("externalFrom", 272)
                        .putExtra("type", "sun"));
        // setClassName fixes both package and class, so no action is needed to resolve this
        // target.
        complicationIntents.put(ComplicationType.TIMER,
                (new Intent())
                        .setClassName("com.samsung.android.watch.timer", "com.samsung.android.watch.timer.activity.TimerHomeActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        complicationIntents.put(ComplicationType.TOGETHER,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=social.together&destination=main")));
        complicationIntents.put(ComplicationType.UV_INDEX,
                (new Intent())
                        .setAction("com.samsung.android.weather.intent.action.DETAIL")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .putExtra("externalFrom", 272)
                        .putExtra("type", "uv"));
        complicationIntents.put(ComplicationType.VOICE_MEMO,
                (new Intent())
                        .setClassName("com.samsung.android.wear.voicerecorder", "com.samsung.android.wear.voicerecorder.view.MainActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        complicationIntents.put(ComplicationType.WATER,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.water&destination=main")));
        complicationIntents.put(ComplicationType.WEATHER,
                (new Intent())
                        .setAction("com.samsung.android.weather.intent.action.DETAIL")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .putExtra("externalFrom", 272)
                        .putExtra("type", "weather"));
        complicationIntents.put(ComplicationType.WEIGHT_MACHINES,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.exercise&destination=workout&exercise.type=weight_machine")));
        // Last table entry; types without a line in this block resolve to null unless launchIntent
        // is set or the type is MESSAGE.
        complicationIntents.put(ComplicationType.WOMENS_HEALTH,
                (new Intent())
                        .setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                        .setData(Uri.parse("samsunghealth://shealth.samsung.com/wear/deepLink?sc_id=tracker.cycle&destination=main")));
    }

    /**
     * Implemented by the single object stored in contentUpdateListener; it is called on every
     * notifyContentUpdated that passes the enabled check.
     */
    public interface ContentUpdateListener {
        void onContentUpdated();
    }

    /**
     * Subclasses supply the receiver body; this class only stores one in tapReceiver and
     * unregisters it.
     */
    public abstract static class TapReceiver extends BroadcastReceiver {}

    /**
     * Ordinals are used as PendingIntent request codes in getComplicationLaunchPendingIntent, so
     * entry order matters for existing codes.
     */
    public enum ComplicationType {
        NONE,
        AIR_QUALITY,
        ALARM,
        /**
         * Has no entry in the static table, so it launches only through launchIntent.
         */
        ALTIMETER,
        BATTERY,
        BAROMETER,
        BIXBY,
        BLOOD_PRESSURE,
        BODY_COMPOSITION,
        BREATHE,
        CALENDAR,
        CALL_HISTORY,
        CHANCE_OF_RAIN,
        DAILY_ACTIVITY,
        DAY_COUNTER,
        DETAILED_WEATHER,
        ECG,
        EMAIL,
        EMERGENCY_CALL,
        EXERCISE_BIKE,
        EXERCISE_CIRCUIT_TRAINING,
        EXERCISE_CYCLING,
        EXERCISE_ELLIPTICAL,
        EXERCISE_HIKING,
        EXERCISE_RUNNING,
        EXERCISE_RUNNING_COACH,
        EXERCISE_SWIMMING,
        EXERCISE_SWIMMING_OUTDOOR,
        EXERCISE_TREADMILL,
        EXERCISE_WALKING,
        EXERCISE_WORKOUT,
        FEELS_LIKE_TEMP,
        FLOORS,
        FOOD,
        HEART_RATE,
        MEDIA_CONTROLLER,
        /**
         * The only type resolved through messageIntentProvider rather than launchIntent or the
         * table.
         */
        MESSAGE,
        MONTH,
        OTHER_WORKOUT,
        OXYGEN_SATURATION,
        PHONE,
        PPT_CONTROLLER,
        RECENT_ACTIVITY,
        REMINDER,
        SLEEP,
        STEPS,
        STOPWATCH,
        STRESS,
        SUNSET_SUNRISE,
        TIMER,
        TOGETHER,
        UV_INDEX,
        VOICE_MEMO,
        WATER,
        WEATHER,
        WEIGHT_MACHINES,
        WOMENS_HEALTH,
        /**
         * Also absent from the table, so a tap does nothing unless launchIntent is set.
         */
        WORLD_CLOCK
    }
}
