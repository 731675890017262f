/*
 * Hosts a watch face made of WatchElement components inside a single root FaceWidget, and forwards
 * lifecycle, visibility, ambient, preview, tap and lock-state changes to those components and to
 * the shared DataHub. A subclass supplies the face through the abstract hooks; onCreate must run
 * before onDestroy, because onDestroy in NORMAL mode tears down the handler, broadcast receiver
 * and hide-information manager that onCreate set up. Ambient changes are animated through one
 * AnimatorSet whose listener routes start, end and cancel back here, so that onAnimationsDone and
 * then onIdle run only after an uncancelled set finishes. Redraw requests reach the host's
 * UpdateListener through the root widget, which coalesces them, and resource readiness fans out to
 * ReadyListeners. When clipping to a circle, drawFace paints the corners outside the inscribed
 * circle with a background colour after the face is drawn.
 */
package app.watchface;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;

import c.a0.g.v;

import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.DataHub;
import app.resultxml.SimpleResultXmlData;
import app.resultxml.XmlText;
import app.colors.names.HideInformationManager;
import app.colors.names.HideInformationManager.HideInfoCallback;
import app.colors.names.HideInformationManager.HideInfoState;
import app.colors.names.Logger;
import app.colors.names.ReadyListener;
import app.widget.WatchElement;

import com.samsung.android.watch.watchface.widget.FaceWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public abstract class AbstractWatchface implements v.e_2 {
    public static final String TAG = "Watchface";
    public Context context;
    /**
     * Chosen at construction; NORMAL enables the lock and locale machinery in onCreate, and
     * ANDROIDX_HEADLESS publishes this instance through the static field.
     */
    public DisplayMode renderMode = DisplayMode.NORMAL;
    /**
     * Design size of the face; the constructor reads its width and height, so it must not be null.
     */
    public Size naturalSize = null;
    /**
     * Actual drawing surface size; null until setNativeSize runs, and updateClipPath builds
     * nothing while it is null.
     */
    public Size nativeSize = null;
    /**
     * Kept in the same order as the widgets added to faceWidget by addLayer; every state change is
     * pushed to each entry by index.
     */
    public ArrayList<WatchElement> components = new ArrayList<WatchElement>();
    public boolean visible = false;
    public boolean ambient = false;
    /**
     * Starts true, so the first setPreview(true) changes nothing and only the lock re-check
     * message is posted.
     */
    public boolean preview = true;
    public boolean clipToCircle = false;
    public Paint backgroundPaint = null;
    public Path clipPath = null;
    public XmlText data = null;
    public AnimatorSet animatorSet = null;
    /**
     * Set only when the current animatorSet is cancelled, and cleared when a set that is current
     * reports its start; onAnimationEnded reads it to suppress onAnimationsDone.
     */
    public boolean animationCancelled = false;
    /**
     * One listener object shared by every AnimatorSet created in startAnimations, so callbacks
     * from an old set still arrive and are filtered by identity against animatorSet.
     */
    public Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationRepeat(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationStart(Animator animator) {
            onAnimationStarted(animator);
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationEnd(Animator animator) {
            onAnimationEnded(animator);
        }

        @Override // android.animation.Animator.AnimatorListener
        public void onAnimationCancel(Animator animator) {
            onAnimationCancelled(animator);
        }
    };
    public LayersListener layersListener;
    public ArrayList<kotlin.Pair<Integer, c.a0.g.h>> layers;
    public c.a0.g.g0.a resourceSet = null;
    public c.a0.g.f_2 renderer = null;
    public WatchfaceWidget faceWidget;
    /**
     * Registered on faceWidget by the constructor and removed in onDestroy; widget readiness
     * therefore triggers runUpdateListeners.
     */
    public FaceWidget.ResourceReadyListener resourceReadyListener = new FaceWidget.ResourceReadyListener() {
        @Override // com.samsung.android.watch.watchface.widget.FaceWidget.ResourceReadyListener
        public void onResourceReady(FaceWidget faceWidget) {
            runUpdateListeners();
        }
    };
    public ArrayList<ReadyListener> updateListeners = new ArrayList<ReadyListener>();
    /**
     * True only while runUpdateListeners iterates, telling removeReadyListener to null a slot
     * instead of changing the list size.
     */
    public boolean notifyingUpdates = false;
    public Handler handler = null;
    public BroadcastReceiver localeReceiver = null;
    public HideInformationManager hideInformationManager = null;
    public boolean deviceLocked;
    /**
     * Static, so at most one headless face is held at a time; a later headless onCreate overwrites
     * it, and any headless onDestroy clears it.
     */
    public static AbstractWatchface androidXHeadlessInstance;

    public abstract int getIntProperty(int i);

    public void onAmbientModeChanged(boolean z) {
    }

    /**
     * Default completion step after an ambient transition; onAnimationEnded, setAmbientMode and
     * updateDeviceLocked all reach onIdle through here.
     */
    public void onAnimationsDone() {
        onIdle();
    }

    public abstract void onFaceCreate();

    public abstract void onInitialize();

    public abstract void onLocaleChangedHook();

    public void onPreviewChanged(boolean z) {
    }

    public abstract void onPropertyChanged(String str, String str2);

    public abstract void onRefresh();

    public abstract void onResourceChanged(int i, c.a0.d.i.a complicationData);

    public void onVisibilityChanged(boolean z) {
    }

    /**
     * Root widget of the face; it turns invalidate calls into at most one onNeedsUpdate per drawn
     * frame and reports readiness to its resource-ready listeners.
     */
    public static final class WatchfaceWidget extends FaceWidget {
        // Set once a redraw has been requested and cleared when drawing happens
        public boolean pending = false;
        public UpdateListener listener;

        public WatchfaceWidget(UpdateListener updateListener) {
            this.listener = updateListener;
        }

        /**
         * A null listener is swapped for a DummyUpdateListener so invalidate never dereferences
         * null; if a redraw was already requested, the new listener is told at once so that
         * request is not lost.
         */
        public void replaceListener(UpdateListener updateListener) {
            if (updateListener == null) {
                updateListener = new DummyUpdateListener();
            }
            this.listener = updateListener;
            if (this.pending) {
                updateListener.onNeedsUpdate();
            }
        }

        @Override // com.samsung.android.watch.watchface.widget.FaceWidget
        public final void invalidate() {
            // Coalesces redraw requests: only the first invalidate after a draw reaches the
            // listener, and later calls are dropped until onDraw2() clears pending.
            if (!this.pending) {
                this.pending = true;
                this.listener.onNeedsUpdate();
            }
        }

        @Override // com.samsung.android.watch.watchface.widget.FaceWidget
        public boolean isResourceReady() {
            return isReady();
        }

        @Override // com.samsung.android.watch.watchface.widget.FaceWidget
        public void onDraw2(Canvas canvas) {
            this.pending = false;
        }

        @Override // com.samsung.android.watch.watchface.widget.FaceWidget
        public void updateReadyState() {
            Logger.log(AbstractWatchface.TAG, "isResourceReadyIncludingChildren: " + isReady());
            if (isReady()) {
                notifyResourceReady();
            }
        }
    }

    /**
     * Placeholder used wherever a null UpdateListener is supplied; it only logs redraw requests.
     */
    public static final class DummyUpdateListener implements UpdateListener {
        @Override
        public void onNeedsUpdate() {
            Logger.log(TAG, "DummyUpdateListener gets onNeedToUpdate!!");
        }
    }

    public interface LayersListener {
        void onLayersReady(ArrayList<kotlin.Pair<Integer, c.a0.g.h>> arrayList);
    }

    /**
     * Replaces a null listener with a DummyUpdateListener, places the root widget at the origin at
     * natural size (setNativeSize later moves and scales it), and initialises DataHub before any
     * updateTime call can reach it.
     */
    public AbstractWatchface(Context context, Size naturalSize, DisplayMode mode, UpdateListener updateListener) {
        Logger.log(TAG, "com.samsung.watchface-1.0(1) Target:" + mode);
        if (updateListener == null) {
            updateListener = new DummyUpdateListener();
        }
        this.context = context;
        this.naturalSize = naturalSize;
        this.renderMode = mode;
        this.faceWidget = new WatchfaceWidget(updateListener);
        this.faceWidget.setGeometry(0, 0, this.naturalSize.getWidth(), this.naturalSize.getHeight());
        this.faceWidget.addResourceReadyListener(this.resourceReadyListener);
        DataHub.init(context);
    }

    public static AbstractWatchface getAndroidXHeadlessInstance() {
        return androidXHeadlessInstance;
    }

    public DisplayMode getRenderMode() {
        return this.renderMode;
    }

    public boolean isResourceReady2() {
        return this.faceWidget.isResourceReady();
    }

    public final void runUpdateListeners() {
        // Marks the list as being iterated, so removeReadyListener nulls entries instead of
        // removing them. The flag is only reset after the loop finishes. An exception thrown by a
        // listener would leave it set.
        this.notifyingUpdates = true;
        Iterator<ReadyListener> it = this.updateListeners.iterator();
        while (it.hasNext()) {
            ReadyListener listener = it.next();
            // Listeners removed while notifying are nulled out and purged afterwards
            if (listener != null) {
                listener.onReady();
            }
        }
        this.notifyingUpdates = false;
        // Drop the slots that removeReadyListener nulled out during the loop. remove(null)
        // deletes one null per call, so it repeats until none is left.
        while (this.updateListeners.remove(null)) {
        }
    }

    /**
     * Only the set currently held in animatorSet can mark the transition as cancelled; cancelling
     * a replaced set does not touch the flag.
     */
    public final void onAnimationCancelled(Animator animator) {
        if (animator == this.animatorSet) {
            this.animationCancelled = true;
        }
    }

    /**
     * Android reports a cancelled animator's end after its cancel callback, so a cancelled set
     * ends with animationCancelled true and onAnimationsDone is skipped; only a set that runs to
     * completion finishes the transition.
     */
    public final void onAnimationEnded(Animator animator) {
        if (animator == this.animatorSet) {
            this.animatorSet = null;
        }
        if (!this.animationCancelled) {
            onAnimationsDone();
        }
    }

    public final void onAnimationStarted(Animator animator) {
        if (animator == this.animatorSet) {
            this.animationCancelled = false;
        }
    }

    public void clearComponents() {
        Iterator<WatchElement> it = this.components.iterator();
        while (it.hasNext()) {
            WatchElement next = it.next();
            // Null entries are skipped. Each remaining widget is detached before it is reset, and
            // the list is cleared afterwards.
            if (next != null) {
                next.getWidget().unparent();
                next.reset();
            }
        }
        this.components.clear();
    }

    /**
     * Forwards the tap to the root widget, which routes it among its children by coordinates.
     */
    public void dispatchTap(int tapType, int x, int y, long time) {
        this.faceWidget.onTapCommand(tapType, x, y, time);
    }

    public final boolean isPreview() {
        return this.preview;
    }

    public void updateTime(long time) {
        updateTime(time, false);
    }

    /**
     * force is passed straight to DataHub; the one-argument overload sends false.
     */
    public void updateTime(long time, boolean force) {
        DataHub.getInstance().updateTime(time, force);
    }

    public void onIdle() {
    }

    /**
     * Unlike clearComponents, this only detaches and unlists the component and does not reset it.
     */
    public final void removeLayer(WatchElement component) {
        component.getWidget().unparent();
        this.components.remove(component);
    }

    /**
     * No-op when the value is unchanged. While visible, each component adds its fade animators to
     * a list that is then played together; while hidden, components get a null list, any running
     * set is cancelled so alpha snaps to its end value, and the transition is completed at once.
     */
    public final void setAmbientMode(boolean ambient) {
        if (this.ambient != ambient) {
            Logger.log(TAG, "ambient mode changed, [" + this.ambient + "]->[" + ambient + "]");
            this.ambient = ambient;
            onAmbientModeChanged(ambient);
            boolean enabled = isVisible();
            ArrayList<Animator> animators = null;
            if (enabled) {
                animators = new ArrayList<>();
            }
            for (int i = 0; i < this.components.size(); i++) {
                this.components.get(i).startFade(ambient, enabled, animators);
            }
            if (isVisible()) {
                startAnimations(animators);
            } else {
                cancelAnimations();
                onAnimationsDone();
            }
        }
    }

    public void setData(XmlText data) {
        setData(data, false);
    }

    /**
     * The data is always stored, but it reaches the editor only when getDataEditor returns
     * non-null, and the editor reloads only when async is true.
     */
    public void setData(XmlText data, boolean async) {
        this.data = data;
        SimpleResultXmlData editor = getDataEditor();
        if (editor != null) {
            editor.setOverrideXml(this.data);
            if (async) {
                editor.reload();
            }
        }
    }

    /**
     * The listener receives the stored list itself, so later changes to that list are visible to
     * it.
     */
    public void setLayers(ArrayList<kotlin.Pair<Integer, c.a0.g.h>> blobs) {
        this.layers = blobs;
        notifyLayersChanged();
    }

    public void setLayersListener(LayersListener listener) {
        this.layersListener = listener;
    }


    @Override
    public void a(int tapType, int x, int y) {
        dispatchTap(tapType, x, y, System.currentTimeMillis());
    }

    /**
     * Rebuilds the paint and clip path only on a real change; the paint is updated first so
     * drawFace never has a clip path without a paint when clipping is on.
     */
    public void setClipToCircle(boolean clipToCircle) {
        if (clipToCircle != this.clipToCircle) {
            this.clipToCircle = clipToCircle;
            updateBackgroundPaint();
            updateClipPath();
        }
    }

    /**
     * Fits the natural size inside the native size keeping aspect ratio and centres it. Example:
     * natural 200x100 and native 600x400 give scale min(3.0, 4.0) = 3.0, x = (600 - 600) / 2 = 0
     * and y = (400 - 300) / 2 = 50.
     */
    public final void setNativeSize(Size nativeSize) {
        this.nativeSize = nativeSize;

        float scale = Math.min((float)nativeSize.getWidth() / naturalSize.getWidth(), (float)nativeSize.getHeight() / naturalSize.getHeight());
        int x = (nativeSize.getWidth() - (int)(naturalSize.getWidth() * scale)) / 2;
        int y = (nativeSize.getHeight() - (int)(naturalSize.getHeight() * scale)) / 2;
        Logger.log(TAG, "mNativeSize:" + nativeSize + " mNaturalSize:" + naturalSize + " scale:" + scale + " moved by:" + x + "," + y);

        // Only the offset changes; width and height stay at natural size because the scale is
        // applied separately by setScale.
        Rect r = faceWidget.getGeometry();
        faceWidget.setGeometry(x, y, r.width(), r.height());

        faceWidget.setScale(scale);
        updateClipPath();
    }

    /**
     * Components are enabled exactly when in preview. The lock re-check message is posted on every
     * call, changed or not, but only in NORMAL mode after onCreate has created the handler.
     */
    public final void setPreview(boolean preview) {
        if (this.preview != preview) {
            Logger.log(TAG, "preview changed, [" + this.preview + "]->[" + preview + "]");
            this.preview = preview;
            onPreviewChanged(preview);
            for (int i = 0; i < this.components.size(); i++) {
                this.components.get(i).setEnabled(preview);
            }
        }
        if (this.handler != null) {
            this.handler.sendEmptyMessage(4);
        }
    }

    /**
     * No-op when unchanged; otherwise components are updated before DataHub learns of the new
     * visibility.
     */
    public final void setVisible2(boolean visible) {
        if (this.visible != visible) {
            Logger.log(TAG, "visibility changed, [" + this.visible + "]->[" + visible + "]");
            this.visible = visible;
            onVisibilityChanged(visible);
            for (int i = 0; i < this.components.size(); i++) {
                this.components.get(i).setVisible(visible);
            }
            if (this.visible) {
                DataHub.getInstance().onVisible();
            } else {
                DataHub.getInstance().onInvisible();
            }
        }
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.faceWidget.replaceListener(updateListener);
    }

    /**
     * Any running set is cancelled first; because it is still held in animatorSet at that moment,
     * its end callback sees the cancel flag and does not complete the transition. The new set's
     * start callback then clears the flag.
     */
    public final void startAnimations(ArrayList<Animator> animations) {
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }
        this.animatorSet = new AnimatorSet();
        this.animatorSet.playTogether(animations);
        this.animatorSet.addListener(this.animatorListener);
        this.animatorSet.start();
    }

    /**
     * Components jump to their final alpha only when a set was really cancelled; with no running
     * set there is nothing to snap.
     */
    public final void cancelAnimations() {
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
            for (int i = 0; i < this.components.size(); i++) {
                this.components.get(i).applyAlphaNow();
            }
        }
    }

    /**
     * The component and its widget are added in step, keeping components aligned with the root
     * widget's children.
     */
    public final void addLayer(WatchElement component) {
        this.components.add(component);
        this.faceWidget.add(component.getWidget());
    }

    /**
     * The paint is created once, anti-aliased (flag 1 is Paint.ANTI_ALIAS_FLAG), and kept while
     * clipping stays on; turning clipping off drops it.
     */
    public final void updateBackgroundPaint() {
        if (this.clipToCircle) {
            if (this.backgroundPaint == null) {
                this.backgroundPaint = new Paint(1);
                this.backgroundPaint.setColor(this.context.getColor(R.color.obtalia_background_color));
                return;
            }
            return;
        }
        this.backgroundPaint = null;
    }

    /**
     * Duplicates by equals are ignored, so a listener is notified at most once per
     * runUpdateListeners pass.
     */
    public void addReadyListener(ReadyListener listener) {
        if (this.updateListeners.indexOf(listener) < 0) {
            this.updateListeners.add(listener);
        }
    }

    /**
     * Builds the region between the native rectangle and its inscribed circle, which drawFace
     * fills to hide the face's corners. For 400x300 the circle is centred at (200, 150) with
     * radius 150. Once built, the path is reused until clipping is turned off.
     */
    public final void updateClipPath() {
        if (!this.clipToCircle) {
            this.clipPath = null;
        } else if (this.nativeSize != null && this.clipPath == null) {
            int w = this.nativeSize.getWidth();
            int h = this.nativeSize.getHeight();
            this.clipPath = new Path();
            this.clipPath.addRect(0.0f, 0.0f, w, h, Path.Direction.CW);
            Path circle = new Path();
            circle.addCircle(w / 2.0f, h / 2.0f, Math.min(w, h) / 2.0f, Path.Direction.CW);
            this.clipPath.op(circle, Path.Op.DIFFERENCE);
        }
    }

    /**
     * Calls the subclass's onFaceCreate before any system wiring, then sets up per-mode state;
     * other modes get neither the handler nor the headless reference.
     */
    public final void onCreate() {
        Logger.log(TAG, "create");
        onFaceCreate();
        final AbstractWatchface watchface = this;
        if (this.renderMode == DisplayMode.NORMAL) {
            // All lock and locale work funnels through this main-looper handler, so
            // updateDeviceLocked and onLocaleChanged run on the main thread whichever thread
            // posted the message. Codes: 1 locale changed, 2 lock, 3 unlock, 4 recompute from
            // keyguard and hide-information state.
            this.handler = new Handler(Looper.getMainLooper()) {

                @Override // android.os.Handler
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        watchface.onLocaleChanged();
                    } else if (msg.what == 2) {
                        AbstractWatchface.this.updateDeviceLocked(true);
                    } else if (msg.what == 3) {
                        AbstractWatchface.this.updateDeviceLocked(false);
                    } else if (msg.what == 4) {
                        boolean deviceLockedNow = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceLocked();
                        HideInfoState hideInformationState = hideInformationManager.getState();
                        Logger.log(TAG, "isDeviceLocked:" + deviceLockedNow + " hideInformationState:" + hideInformationState);
                        boolean locked = false;
                        // The face counts as locked only when the keyguard is locked and the
                        // hide-information state is anything other than SHOW.
                        if (deviceLockedNow && hideInformationState != HideInfoState.SHOW) {
                            locked = true;
                        }
                        AbstractWatchface.this.updateDeviceLocked(locked);
                    }
                }
            };
            // The initial value comes from the keyguard alone, without the hide-information state;
            // the first message 4 reconciles the two.
            final KeyguardManager keyguardManager = (KeyguardManager) this.context.getSystemService(Context.KEYGUARD_SERVICE);
            this.deviceLocked = keyguardManager.isDeviceLocked();
            // Created after the handler because its callback posts message 4 to it.
            this.hideInformationManager = new HideInformationManager(this.context, new HideInfoCallback() {

                @Override
                public void onHideInfoChanged() {
                    AbstractWatchface.this.handler.sendEmptyMessage(4);
                }
            });
            this.hideInformationManager.start();
            this.localeReceiver = new BroadcastReceiver() {

                @Override // android.content.BroadcastReceiver
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                        AbstractWatchface.this.handler.sendEmptyMessage(1);
                    } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                        boolean deviceLockedNow = keyguardManager.isDeviceLocked();
                        HideInfoState hideInformationState = hideInformationManager.getState();
                        Logger.log(TAG, "isDeviceLocked:" + deviceLockedNow + " hideInformationState:" + hideInformationState);
                        // Screen-off posts a lock only under the same rule as message 4, while
                        // user-present always posts an unlock.
                        if (deviceLockedNow && hideInformationState != HideInfoState.SHOW) {
                            AbstractWatchface.this.handler.sendEmptyMessage(2);
                        }
                    } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                        AbstractWatchface.this.handler.sendEmptyMessage(3);
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            this.context.registerReceiver(this.localeReceiver, intentFilter);
            Logger.log(TAG, "registered for locale changed, screen off and user present");
        } else if (this.renderMode == DisplayMode.ANDROIDX_HEADLESS) {
            Logger.log(TAG, "ANDROIDX_HEADLESS!! keep current instance:" + this);
            this.androidXHeadlessInstance = this;
        }
    }

    public final void onLocaleChanged() {
        DataHub.getInstance().onLocaleChanged();
        onLocaleChangedHook();
        // Every component is told after the data hub and the subclass hook have seen the new
        // locale.
        for (int i = 0; i < this.components.size(); i++) {
            this.components.get(i).onLocaleChanged();
        }
        Logger.log(TAG, "localeChanged!!");
    }

    public final void notifyLayersChanged() {
        if (this.layersListener != null) {
            this.layersListener.onLayersReady(this.layers);
        }
    }

    /**
     * Finds the first equal entry. During notification, set keeps the list size so the running
     * iterator stays valid and the loop skips the null; otherwise the entry is removed at once.
     */
    public void removeReadyListener(ReadyListener listener) {
        int index = this.updateListeners.indexOf(listener);
        if (index >= 0) {
            if (this.notifyingUpdates) {
                this.updateListeners.set(index, null);
            } else {
                this.updateListeners.remove(listener);
            }
        }
    }

    /**
     * Reverses onCreate. In NORMAL mode the receiver, hide-information manager and handler must
     * exist, and pending messages 1 to 4 are removed so none runs after the manager has been
     * nulled.
     */
    public final void onDestroy() {
        Logger.log(TAG, "destroy");
        this.layersListener = null;
        this.faceWidget.deleteResourceReadyListener(this.resourceReadyListener);
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }
        if (this.renderMode == DisplayMode.NORMAL) {
            this.context.unregisterReceiver(this.localeReceiver);
            this.localeReceiver = null;
            Logger.log(TAG, "unregistered localeDeviceLockBroadcastReceiver");
            this.hideInformationManager.stop();
            this.hideInformationManager = null;
            this.handler.removeMessages(1);
            this.handler.removeMessages(2);
            this.handler.removeMessages(3);
            this.handler.removeMessages(4);
        }
        clearComponents();
        if (this.renderMode == DisplayMode.ANDROIDX_HEADLESS) {
            Logger.log(TAG, "ANDROIDX_HEADLESS!! reset androidXHeadlessInstance:" + this);
            this.androidXHeadlessInstance = null;
        }
    }

    /**
     * No-op when unchanged. When the face becomes locked while ambient and no animation is
     * running, onAnimationsDone is called directly, since no animation end will call it.
     */
    public final void updateDeviceLocked(boolean deviceLockedNow) {
        if (this.deviceLocked == deviceLockedNow) {
            return;
        }
        Logger.log(TAG, "deviceLocked changed: [" + this.deviceLocked + "] -> [" + deviceLockedNow + "]");
        this.deviceLocked = deviceLockedNow;
        for (int i = 0; i < this.components.size(); i++) {
            this.components.get(i).setLocked(deviceLockedNow);
        }
        onRefresh();
        if (this.deviceLocked && isAmbient() && this.animatorSet == null) {
            Logger.log(TAG, "refresh OffloadLayout!!");
            onAnimationsDone();
        }
    }

    /**
     * The canvas is saved only when clipping so drawing by the widget tree cannot leave clip or
     * transform state behind; the corners are then painted unclipped over the face. Without a
     * native size there is no clip path and nothing extra is drawn.
     */
    public final void drawFace(Canvas canvas) {
        int save = this.clipToCircle ? canvas.save() : -1;
        this.faceWidget.draw(canvas);
        if (this.clipToCircle) {
            canvas.restoreToCount(save);
            if (this.clipPath != null) {
                canvas.drawPath(this.clipPath, this.backgroundPaint);
            }
        }
    }

    public c.a0.g.f_2 getRenderer() {
        // A face that built its complication slots in onCreate has set this already; otherwise an
        // empty manager over the cached layout is created once.
        if (this.renderer == null) {
            this.renderer = new c.a0.g.f_2(new ArrayList<>(), getLayout());
        }
        return this.renderer;
    }

    public FaceWidget getFaceWidget() {
        return this.faceWidget;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean isAmbient() {
        return this.ambient;
    }

    /**
     * Built on first call and cached in resourceSet, so getRenderer and every later caller share
     * the same instance.
     */
    public c.a0.g.g0.a getLayout() {
        if (this.resourceSet == null) {
            c.a0.g.g0.g_2.a baseLayerGroup = new c.a0.g.g0.g_2.a(Arrays.asList(c.a0.g.g0.h.BASE, c.a0.g.g0.h.COMPLICATIONS, c.a0.g.g0.h.COMPLICATIONS_OVERLAY), "{ foo: \"bar\" }".getBytes());
            this.resourceSet = new c.a0.g.g0.a(new c.a0.g.g0.d_2(Arrays.asList(baseLayerGroup)));
        }
        return this.resourceSet;
    }

    public abstract SimpleResultXmlData getDataEditor();

    public abstract String getStringProperty(String name);
}
