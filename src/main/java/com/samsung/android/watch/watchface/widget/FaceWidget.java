/*
 * Keeps a tree of watch-face drawing nodes and computes each node's world matrix and world color
 * by combining its own position, size, pivot, scale, rotation, alpha and tint with its parent's
 * results. Setters mark a node and all of its descendants dirty, queue the node with the shared
 * UpdateHelper, and propagate invalidation up the tree. The helper's Handler later recomputes each
 * queued subtree on its looper, and draw also recomputes dirty values on demand before calling
 * onDraw2 and then drawing the children in list order. Taps travel the opposite way, from the last
 * child to the first, before the node's own TapFilters are tried. A child that is waiting for
 * resources registers with its parent, so readiness rolls up the tree. Removed children and
 * listeners leave null slots that are compacted later.
 */
package com.samsung.android.watch.watchface.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;

import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import app.watchface.DebugConfig;
import app.tap.filter.TapFilter;
import app.colors.names.ColorParser;
import app.watchface.lib.core.common.util.ListItems;
import app.colors.names.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceWidget {
    private static final String CLASSNAME = "FaceWidget";

    /**
     * Set only through setParent, which also moves this widget's not-ready registration and
     * dirties its matrix and color; add and remove keep it in step with the parent's children
     * list.
     */
    public FaceWidget parent;

    /**
     * Taken from idCounter in the constructor; UpdateHelper uses it as the map key, so ids must
     * stay distinct among widgets with pending updates.
     */
    public int id = 0;

    public Point position = new Point();
    public Size size = new Size(0, 0);
    /**
     * Mirrors position (left and top) and size (width and height); updateMatrix2 reads only left
     * and top, while containsPoint and drawDebug read the width and height.
     */
    public Rect geometry = new Rect();
    /**
     * Given in local coordinates, before the translation to geometry.left and geometry.top, and
     * used as the centre of both the rotation and the scale.
     */
    public Point pivot = new Point();

    public float scale = 1.f;
    /**
     * The product of this scale and every ancestor's scale, recomputed in updateMatrix2; for
     * example, 2 under a parent whose world scale is 1.5 gives 3.
     */
    public float worldScale = 1.f;
    /**
     * Passed to Matrix.setRotate, so it is in degrees.
     */
    public float orientation = 0.f;

    /**
     * Set by markMatrixDirty and by an ancestor's markMatrixDirtyRecursive; it is cleared only by
     * applyMatrix, not by updateMatrix2.
     */
    public boolean matrixDirty = false;
    public Matrix matrix = new Matrix();
    public Matrix worldMatrix = new Matrix();

    /**
     * Drawing subclasses are expected to use colorFilter, which multiplies by worldColor, the ARGB
     * tint with the combined alpha folded in.
     */
    public int color = 0xFFFFFFFF;
    public ColorFilter colorFilter = null;
    public boolean colorDirty = false;
    public int worldColor = 0xFFFFFFFF;

    /**
     * Kept as a 0..1 factor; worldAlpha is this value times the parent's worldAlpha, clamped to
     * 0..1.
     */
    public float alpha = 1;
    public float worldAlpha = 1;

    public boolean visible = true;

    /**
     * Set by invalidate and cleared at the start of draw; while it is set, later invalidate calls
     * stop here instead of walking up again.
     */
    public boolean invalidated = false;

    public ArrayList<FaceWidget> children = new ArrayList<>();
    /**
     * True when remove has left a null slot in children; purgeChildren uses it to skip compaction
     * when nothing was removed.
     */
    public boolean childrenDirty = false;

    public ArrayList<TapFilter> tapListeners = new ArrayList<>();
    public boolean tapListenersDirty = false;

    public boolean isResourceReady = true;
    /**
     * Holds the direct children that are not ready; a non-empty list makes isReady false for this
     * widget.
     */
    public ArrayList<FaceWidget> notReadyChildren = new ArrayList<>();
    public ArrayList<ResourceReadyListener> mResourceReadyListeners
                                    = new ArrayList<>();
    /**
     * While true, deleteResourceReadyListener nulls the entry instead of removing it, so the list
     * being iterated does not change size.
     */
    public boolean notifyingResourceReady = false;

    public boolean notifyingWorldScale = false;
    public List<WorldScaleChangeListener> mWorldScaleChangeListener
                                    = new ArrayList<>();

    public interface ResourceReadyListener {
        void onResourceReady(FaceWidget widget);
    }

    public interface WorldScaleChangeListener {
        void onWorldScaleChanged(float worldScale);
    }

    /**
     * Batches matrix and color recomputation: each widget is queued at most once per map, and a
     * single Handler message later flushes the whole map.
     */
    public static class UpdateHelper {
        /**
         * Created when FaceWidget.UpdateHelper is first initialised; its Handler binds to the
         * looper of that thread through Looper.myLooper().
         */
        public static final UpdateHelper instance = new UpdateHelper();

        public Handler handler = null;

        /**
         * Weak references let a widget with a pending update be garbage-collected; a collected
         * entry is skipped when the map is flushed.
         */
        public Map<Integer, WeakReference<FaceWidget>> matrixUpdates = new HashMap<>();
        public Map<Integer, WeakReference<FaceWidget>> alphaUpdates = new HashMap<>();

        public UpdateHelper() {
            handler = new Handler(Looper.myLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Message 1 flushes matrixUpdates and message 2 flushes alphaUpdates;
                    // returning false for any other code lets the Handler treat it as unhandled.
                    switch(msg.what) {
                    case 1:
                        dispatchMatrixUpdates(UpdateHelper.this);
                        return true;
                    case 2:
                        dispatchAlphaUpdates(UpdateHelper.this);
                        return true;
                    }

                    return false;
                }
            });
        }

        public static UpdateHelper getInstance() {
            return instance;
        }

        public final void scheduleUpdate(
                    Map<Integer, WeakReference<FaceWidget>> updates,
                    FaceWidget widget,
                    int msgTag) {
            int id = idOf(widget);
            // A widget already queued is not queued again, and no extra message is sent, because
            // the pending message will flush it anyway.
            if (updates.containsKey(id)) return;

            updates.put(id, new WeakReference<>(widget));
            handler.sendEmptyMessage(msgTag);
        }

        public void updateMatrix(FaceWidget widget) {
            scheduleUpdate(matrixUpdates, widget, 1);
        }

        public void updateAlpha(FaceWidget widget) {
            scheduleUpdate(alphaUpdates, widget, 2);
        }

        public final void cancelUpdate(
                    Map<Integer, WeakReference<FaceWidget>> updates,
                    FaceWidget widget,
                    int msgTag) {
            updates.remove(idOf(widget));

            // Messages are removed only when nothing is left, because the single pending message
            // flushes every remaining entry in the map.
            if (updates.isEmpty()) {
                handler.removeMessages(msgTag);
            }
        }

        public void cancelUpdateMatrix(FaceWidget widget) {
            cancelUpdate(matrixUpdates, widget, 1);
        }

        public void cancelUpdateAlpha(FaceWidget widget) {
            cancelUpdate(alphaUpdates, widget, 2);
        }

        public static void dispatchMatrixUpdates(UpdateHelper updater) {
            updater.flushMatrixUpdates();
        }

        public static void dispatchAlphaUpdates(UpdateHelper updater) {
            updater.flushAlphaUpdates();
        }

        public final void flushMatrixUpdates() {
            // The map is swapped out before the loop, so updates scheduled while applying go into
            // a fresh map and are flushed by the new message that scheduleUpdate sends.
            Map<Integer, WeakReference<FaceWidget>> updates = matrixUpdates;
            matrixUpdates = new HashMap<>();
            for (WeakReference<FaceWidget> w : updates.values()) {
                FaceWidget widget = w.get();
                if (widget != null) {
                    // applyMatrix recurses into children and clears their dirty flags, so
                    // descendants never need their own entry in the map.
                    FaceWidget.applyMatrixUpdate(widget);
                }
            }
        }

        public final void flushAlphaUpdates() {
            Map<Integer, WeakReference<FaceWidget>> updates = alphaUpdates;
            alphaUpdates = new HashMap<>();
            for (WeakReference<FaceWidget> w : updates.values()) {
                FaceWidget widget = w.get();
                if (widget != null) {
                    FaceWidget.applyAlphaUpdate(widget);
                }
            }
        }
    }

    /**
     * A shared, unsynchronised counter starting at 0; each new widget takes the current value and
     * then increments it.
     */
    public static int idCounter;

    public static final int nextId() {
        return idCounter++;
    }

    public FaceWidget() {
        // The debug field already holds false here, because field initialisers run before the
        // constructor body, so setDebug builds the paints when DebugConfig.DEBUG is true; an
        // override of onDebugChanged then runs before the subclass's own fields are initialised.
        id = nextId();
        setDebug(DebugConfig.DEBUG);
    }

    public static int idOf(FaceWidget widget) {
        return widget.id;
    }

    public int getId() {
        return id;
    }

    public FaceWidget getParent() {
        return parent;
    }

    public final void setParent(FaceWidget parent) {
        // Reassigning the same parent is a no-op, which avoids scheduling needless matrix and
        // color work.
        if (this.parent != parent) {
            if (this.parent != null) {
                // A not-ready widget is unregistered from the old parent first, so the old
                // parent's readiness can recover.
                if (!isReady()) {
                    this.parent.removeNotReadyChild(this);
                }
            }

            this.parent = parent;

            if (parent != null) {
                // The world matrix and color depend on the parent, so both must be recomputed;
                // detaching (parent null) leaves the old world values as they are.
                markMatrixDirty();
                markColorDirty();

                if (!isReady()) {
                    parent.addNotReadyChild(this);
                }
            }
        }
    }

    public final Point getPosition() {
        return position;
    }

    public final void setPosition(int x, int y) {
        if (position.x != x
            || position.y != y) {
            position.x = x;
            position.y = y;
            // offsetTo keeps the width and height, so only the translation in the matrix changes.
            geometry.offsetTo(x, y);
            markMatrixDirty();
        }
    }

    public final void setPositionX(int x) {
        setPosition(x, position.y);
    }

    public final void setPositionY(int y) {
        setPosition(position.x, y);
    }

    public final Size getSize() {
        return size;
    }

    public final void setSize(Size size) {
        this.size = size;
        // Right and bottom are rebuilt from the current left and top; the matrix does not depend
        // on size, so no matrix update is queued.
        geometry.right = geometry.left + this.size.getWidth();
        geometry.bottom = geometry.top + this.size.getHeight();

        onSizeChanged();
    }

    public final void setSize(int width, int height) {
        setSize(new Size(width, height));
    }

    public Rect getGeometry() {
        return geometry;
    }

    public void setGeometry(int x, int y, int width, int height) {
        setPosition(x, y);
        setSize(width, height);
    }

    public Point getPivot() {
        return pivot;
    }

    public void setPivot(int x, int y) {
        if (pivot.x != x || pivot.y != y) {
            pivot.set(x, y);
            markMatrixDirty();
        }
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Unlike setPosition, this queues an update even when the value has not changed.
        this.scale = scale;
        markMatrixDirty();
    }

    public float getOrientation() {
        return orientation;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
        markMatrixDirty();
    }

    public float getWorldScale() { return worldScale; }

    public final boolean getVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            // Only invalidation is needed, because draw checks visible every frame and the matrix
            // and color do not depend on it.
            invalidate();
        }
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        markColorDirty();
    }

    public float getWorldAlpha() {
        return worldAlpha;
    }

    public int getColor() {
        return color;
    }

    public int getWorldColor() {
        return worldColor;
    }

    public void setColor(int color) {
        this.color = color;
        // Recomputes immediately instead of marking the color dirty, so the result uses the
        // parent's current world alpha (refreshed first if that is dirty), and descendants are not
        // refreshed here.
        updateColor();
        invalidate();
    }

    public void setColor(Color color) {
        setColor(color.toArgb());
    }

    public void setColor(String color) {
        // The string format accepted is whatever ColorParser.parse supports; its int result goes
        // through the int overload.
        setColor(ColorParser.parse(color));
    }

    public void resetColor() {
        // Restores an opaque white tint and clears the filter directly, without invalidating or
        // touching descendants.
        color = 0xFFFFFFFF;
        worldColor = 0xFFFFFFFF;
        colorFilter = null;
    }

    public final boolean isDebugSet() {
        return debug;
    }

    public final void setDebug(boolean debug) {
        // Toggling to the same value does nothing, so the paints are created once per switch-on
        // and dropped on switch-off.
        if (this.debug != debug) {
            Logger.log(CLASSNAME,
                    "mDebug[" + this.debug + "]->[" + debug + "]");
            this.debug = debug;

            if (debug) {
                debugBorderPaint = new Paint();
                // The border paint is a 2-pixel stroke; its color comes from ColorParser.
                debugBorderPaint.setColor(ColorParser.parse("#FF000030%"));
                debugBorderPaint.setStyle(Paint.Style.STROKE);
                debugBorderPaint.setStrokeWidth(2);

                debugFillPaint = new Paint();
                debugFillPaint.setColor(0xFFFFFF00);
                debugFillPaint.setStyle(Paint.Style.FILL);

                debugTextPaint = new Paint();
                debugTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                debugTextPaint.setAntiAlias(true);
                debugTextPaint.setTextSize(20);
                debugTextPaint.setStrokeWidth(1);
            } else {
                debugBorderPaint = null;
                debugFillPaint = null;
                debugTextPaint = null;
            }

            onDebugChanged(debug);
        }
    }

    public Matrix getWorldMatrix() {
        return worldMatrix;
    }

    /**
     * Goes through the parent's remove, so the child slot is nulled and setParent(null) runs
     * there.
     */
    public void unparent() {
        if (parent != null) {
            parent.remove(this);
        }
    }

    public final void updateColor() {
        float alphaFactor = 1.0f;
        if(parent != null) {
            // The parent is refreshed first, so a stale parent worldAlpha is never combined into
            // this widget's value.
            parent.updateColorIfDirty();
            alphaFactor = parent.getWorldAlpha();
        }

        worldAlpha = MathUtils.clamp(alpha * alphaFactor, 0.0f, 1.0f);

        // For example, a color with alpha 128, an own alpha of 0.5 and a parent worldAlpha of 0.5
        // give a worldAlpha of 0.25 and a color alpha of (int)(128 * 0.25) = 32, so worldColor
        // keeps the RGB with alpha 32.
        int colorAlpha = (int)(Color.alpha(color) * worldAlpha);
        worldColor = ColorUtils.setAlphaComponent(color, colorAlpha);

        // A new filter object is created on every recompute, so callers should read colorFilter
        // again after an update instead of keeping the old one.
        colorFilter = new PorterDuffColorFilter(worldColor, PorterDuff.Mode.MULTIPLY);
    }

    public final void updateColorIfDirty() {
        if (colorDirty) {
            updateColor();
        }
    }

    public final void updateMatrix2() {
        float oldWorldScale = worldScale;

        // The order is rotate about the pivot, then scale about the same pivot, then move to the
        // top-left of geometry, giving the widget's local-to-parent transform.
        matrix.setRotate(orientation, pivot.x, pivot.y);
        matrix.postScale(scale, scale, pivot.x, pivot.y);
        matrix.postTranslate(geometry.left, geometry.top);
        worldMatrix.set(matrix);

        worldScale = scale;

        if (parent != null) {
            // The parent's world matrix is refreshed first when dirty, so the concatenation never
            // uses a stale ancestor transform.
            parent.updateMatrixIfDirty();
            worldMatrix.postConcat(parent.getWorldMatrix());

            worldScale *= parent.getWorldScale();
        }

        onMatrixUpdated();

        // Listeners fire only when the combined scale actually changes; a pure move or rotation
        // does not notify them.
        if (Float.compare(worldScale, oldWorldScale) != 0) {
            notifyWorldScaleChanged(worldScale);
        }
    }

    public final void updateMatrixIfDirty() {
        if (matrixDirty) {
            updateMatrix2();
        }
    }

    public void invalidate() {
        // Propagation stops at the first widget already invalidated, so the cost of repeated calls
        // stays small until the next draw clears the flags.
        if (invalidated) return;

        invalidated = true;

        if (parent != null) {
            parent.invalidate();
        }
    }

    public final boolean containsPoint(int x, int y) {
        // The rectangle is built in local coordinates at the origin, because worldMatrix already
        // includes the translation to geometry's top-left.
        RectF r = new RectF(0, 0, geometry.width(), geometry.height());

        Path pathOfRect = new Path();
        pathOfRect.addRect(r, Path.Direction.CW);
        pathOfRect.transform(worldMatrix);

        Path pathOfPoint = new Path();
        pathOfPoint.moveTo(x, y);
        pathOfPoint.addRect(new RectF(x-1, y-1, x+1, y+1),
                            Path.Direction.CW);
        // Subtracting the widget's area from a 2x2 square around the tap leaves nothing only when
        // the whole square lies inside; for example, with an unrotated 20x20 widget at (10,10) and
        // scale 1, a tap at (15,15) gives true, while (30,15) leaves a sliver at x 30..31 and
        // gives false.
        pathOfPoint.op(pathOfRect, Path.Op.DIFFERENCE);

        return pathOfPoint.isEmpty();
    }

    public boolean onTapCommand(int tapType, int x, int y, long timeStamp) {
        boolean consumed = false;

        // Children are tried from last to first, matching draw, which paints later children on
        // top, so the top-most child gets the first chance to consume the tap.
        for (int i = children.size()-1; i >= 0; --i) {
            FaceWidget child = children.get(i);
            if (child != null && child.onTapCommand(tapType, x, y, timeStamp)) {
                consumed = true;
                break;
            }
        }

        // Child handlers may have removed children, leaving null slots; they are compacted only
        // after the loop so the indices above stay valid.
        purgeChildren();

        // A widget's own listeners are tried only when no child consumed the tap and the tap
        // square lies within its transformed bounds.
        if (!consumed && containsPoint(x, y)) {
            for (int i = 0, l = tapListeners.size(); i < l; ++i) {
                TapFilter tapFilter = tapListeners.get(i);
                if (tapFilter != null && tapFilter.isFiltered(tapType, x, y, timeStamp)) {
                    consumed = true;
                    Logger.log(CLASSNAME,
                            "consumed tapType:" + tapType + " at (" + x + "," + y + ")");
                    break;
                }
            }

            purgeTapListeners();
        }

        return consumed;
    }

    /**
     * Subclasses can return false to draw themselves without their children.
     */
    public boolean shouldDrawChildren() {
        return true;
    }

    public final void draw(Canvas canvas) {
        boolean drawChildren = false;

        // The flag is cleared before drawing, so an invalidate raised while drawing propagates up
        // again.
        invalidated = false;

        if (visible) {
            updateColorIfDirty();

            // A widget whose own alpha is 0 skips onDraw2 and its children; worldAlpha is not
            // tested, so a transparent parent alone does not stop this widget from drawing.
            if (alpha > 0) {
                // Dirty values are computed on demand here, in case the Handler flush has not run
                // yet; the matrix flag stays set until applyMatrix clears it.
                updateMatrixIfDirty();

                onDraw2(canvas);

                drawChildren = shouldDrawChildren();
            }
        }

        // The debug overlay is drawn even when the widget is hidden or fully transparent, and it
        // is drawn before the children, so they paint over it.
        if (debug) {
            drawDebug(canvas);
        }

        if (drawChildren) {
            for (int i = 0, l = children.size();
                 i < l;
                 ++i) {
                FaceWidget child = children.get(i);
                if (child != null) {
                    child.draw(canvas);
                }
            }
        }
    }

    public final void drawDebug(Canvas canvas) {
        if (!debug) return;

        RectF r = new RectF(0, 0, geometry.width(), geometry.height());
        Path pathOfRect = new Path();
        pathOfRect.addRect(r, Path.Direction.CW);
        pathOfRect.transform(worldMatrix);

        // Outlines the same transformed rectangle that containsPoint tests, so the border shows
        // the tap area.
        canvas.drawPath(pathOfRect, debugBorderPaint);

        if (DebugConfig.DEBUG) {
            String text = this.getClass().getSimpleName() + "[" + id + "]";
            Rect textBounds = new Rect();
            debugTextPaint.getTextBounds(text,
                                        0,
                                        text.length(),
                                        textBounds);

            // strip the effect of worldScale
            float factorForFixedScale = 1.f / getWorldScale();
            Matrix matrixToFixScale = new Matrix(worldMatrix);
            // Scaling by 1/worldScale about the local origin cancels the accumulated scale but
            // keeps the rotation and translation; for example, a worldScale of 3 gives a factor of
            // 1/3.
            matrixToFixScale.preScale(factorForFixedScale, factorForFixedScale, 0, 0);

            Path pathOfText = new Path();
            pathOfText.moveTo(0, textBounds.height());
            pathOfText.lineTo(textBounds.width(), textBounds.height());
            pathOfText.transform(matrixToFixScale);

            // The text is drawn twice, first as a white 2-pixel stroke and then as a black fill,
            // so the label stays readable on both light and dark faces.
            debugTextPaint.setColor(Color.WHITE);
            debugTextPaint.setStyle(Paint.Style.STROKE);
            debugTextPaint.setStrokeWidth(2);
            canvas.drawTextOnPath(text, pathOfText, 0, 0, debugTextPaint);

            debugTextPaint.setColor(Color.BLACK);
            debugTextPaint.setStyle(Paint.Style.FILL);
            debugTextPaint.setStrokeWidth(0);
            canvas.drawTextOnPath(text, pathOfText, 0, 0, debugTextPaint);
        }
    }

    public int getSiblingOrder() {
        int order = -1;

        if (parent != null) {
            // Returns the index in the parent's children list, where 0 is drawn first and so is
            // lowest; null slots left by remove still count until they are purged.
            order = parent.children.indexOf(this);
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }

        return order;
    }

    public void raise() {
        if (parent != null) {
            ArrayList<FaceWidget> siblings = parent.children;
            // The top-most widget cannot move higher, which also keeps i + 1 within the list
            // below.
            if (ListItems.last(siblings) != this) {
                for (int i = 0; i < siblings.size(); ++i) {
                    if (siblings.get(i) == this) {
                        // Swaps with the next sibling only; for example, [A,B,C] becomes [A,C,B]
                        // when B is raised.
                        FaceWidget above = siblings.get(i + 1);
                        siblings.set(i + 1, this);
                        siblings.set(i, above);

                        invalidate();
                        return;
                    }
                }
            }
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }
    }

    public void raiseToTop() {
        if (parent != null) {
            ArrayList<FaceWidget> siblings = parent.children;
            if (ListItems.last(siblings) != this) {
                int firstIndex = siblings.indexOf(this);
                if (firstIndex >= 0) {
                    int lastIndex = siblings.size() - 1;
                    // This is a swap, not a move, so the old top widget takes this widget's former
                    // slot; for example, [A,B,C,D] becomes [A,D,C,B] when B is raised to the top.
                    Collections.swap(siblings, firstIndex, lastIndex);

                    invalidate();
                }
            }
        }  else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }
    }

    public void raiseAbove(FaceWidget widget) {
        if (parent != null) {
            ArrayList<FaceWidget> siblings = parent.children;
            if (ListItems.last(siblings) != this
                && widget.parent == parent) {
                int firstIndex = siblings.indexOf(this);
                int secondIndex = siblings.indexOf(widget);

                // firstIndex >= 0 requires this widget to be found among the siblings.
                // Inserting after secondIndex before removing keeps both indices valid.
                if (firstIndex >= 0 && firstIndex < secondIndex) {
                    // For example, with [A,B,C,D], A.raiseAbove(C) inserts at 3 to give
                    // [A,B,C,A,D], then removes index 0 to give [B,C,A,D]; the call moves a widget
                    // upward only.
                    siblings.add(secondIndex + 1, this);
                    siblings.remove(firstIndex);

                    invalidate();
                }
            }
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }
    }

    public void lower() {
        if (parent != null) {
            ArrayList<FaceWidget> siblings = parent.children;
            // The bottom-most widget cannot move lower, and the loop starting at index 1 keeps i -
            // 1 within the list.
            if (ListItems.first(siblings) != this) {
                for (int i = 1; i < siblings.size(); ++i) {
                    if (siblings.get(i) == this) {
                        FaceWidget below = siblings.get(i - 1);
                        siblings.set(i - 1, this);
                        siblings.set(i, below);

                        invalidate();
                        return;
                    }
                }
            }
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }
    }

    public void lowerToBottom() {
        if (parent != null) {
            ArrayList<FaceWidget> siblings = parent.children;
            if (ListItems.first(siblings) != this) {
                int firstIndex = siblings.indexOf(this);
                // A swap with index 0, so the old bottom widget takes this widget's former slot;
                // for example, [A,B,C,D] becomes [C,B,A,D] when C is lowered to the bottom.
                if (firstIndex > 0) {
                    Collections.swap(siblings, firstIndex, 0);

                    invalidate();
                }
            }
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }
    }

    public void lowerBelow(FaceWidget widget) {
        if (parent != null) {
            ArrayList<FaceWidget> siblings = parent.children;
            if (ListItems.first(siblings) != this
                && widget.parent == parent) {
                int firstIndex = siblings.indexOf(this);
                int secondIndex = siblings.indexOf(widget);

                // The call moves a widget downward only, and the target must not be at index 0;
                // for example, with [A,B,C,D], D.lowerBelow(B) removes index 3, then inserts at 1
                // to give [A,D,B,C].
                if (secondIndex > 0 && firstIndex > secondIndex) {
                    siblings.remove(firstIndex);
                    siblings.add(secondIndex, this);

                    invalidate();
                }
            }
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }
    }

    public void moveAbove(FaceWidget widget) {
        if (parent != null) {
            if (widget.parent != parent) return;

            ArrayList<FaceWidget> siblings = parent.children;
            int fromIndex = siblings.indexOf(this);
            int toIndex = siblings.indexOf(widget);

            // Nothing moves when the target is this widget or this widget already sits directly
            // above it.
            if (fromIndex == toIndex || fromIndex == toIndex + 1) return;

            siblings.remove(fromIndex);
            // The target's index is looked up again after the removal, because removing a lower
            // slot shifts it; for example, with [A,B,C,D], D.moveAbove(A) gives [A,D,B,C].
            siblings.add(siblings.indexOf(widget) + 1, this);

            invalidate();
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }
    }

    public void moveBelow(FaceWidget widget) {
        if (parent != null) {
            if (widget.parent != parent) return;

            ArrayList<FaceWidget> siblings = parent.children;
            int fromIndex = siblings.indexOf(this);
            int toIndex = siblings.indexOf(widget);

            if (fromIndex == toIndex || fromIndex == toIndex - 1) return;

            siblings.remove(fromIndex);
            // Inserting at the target's index after the removal places this widget just below it;
            // for example, with [A,B,C,D], A.moveBelow(D) gives [B,C,A,D].
            siblings.add(siblings.indexOf(widget), this);

            invalidate();
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                getId()));
        }
    }

    public void setSiblingOrder(int order) {
        if (parent != null) {
            ArrayList<FaceWidget> siblings = parent.children;
            int currentOrder = siblings.indexOf(this);
            if (currentOrder != order) {
                // Order 0 and any order at or past the last index use the swap-based helpers,
                // while middle orders move next to the widget now at that index; for example, with
                // [A,B,C,D], A.setSiblingOrder(2) calls raiseAbove(C) and gives [B,C,A,D].
                if (order == 0) {
                    lowerToBottom();
                } else if (order < siblings.size() - 1) {
                    if (order > currentOrder) {
                        raiseAbove(siblings.get(order));
                    } else {
                        lowerBelow(siblings.get(order));
                    }
                } else {
                    raiseToTop();
                }
            }
        } else {
            Logger.log(CLASSNAME, String.format("Widget[%d] doesn't have a parent, ignored!!",
                                                    getId()));
        }
    }

    public boolean isResourceReady() {
        return isResourceReady;
    }

    public void setResourceReady(boolean value) {
        if (isResourceReady != value) {
            isResourceReady = value;
            // Readiness is pushed to the parent before listeners run; listeners are told only when
            // this widget's own resource becomes ready, not when its children do.
            updateReadyState();

            if (isResourceReady) notifyResourceReady();
        }
    }

    public List<FaceWidget> getChildren() {
        return children;
    }

    public void add(FaceWidget widget) {
        FaceWidget oldParent = widget.parent;

        // Adding an existing child again does not append a duplicate.
        if (oldParent == this) return;

        if (oldParent != null) {
            oldParent.remove(widget);
        }

        // The old parent's remove runs setParent(null), so the widget is appended here only once
        // it is actually detached.
        if (widget.parent == null) {
            children.add(widget);
            widget.setParent(this);
        }

        invalidate();
    }

    public void remove(FaceWidget child) {
        if (child == this) return;

        if (children.isEmpty()) return;

        int index = children.indexOf(child);
        if (index >= 0) {
            // The slot is nulled instead of removed, so loops over children that are still running
            // (draw, tap dispatch, matrix and color recursion) keep valid indices.
            children.set(index, null);
            childrenDirty = true;

            child.setParent(null);

            invalidate();
        }
    }

    public final void purgeChildren() {
        if (childrenDirty) {
            childrenDirty = false;

            // Each remove(null) call drops one null, so the loop runs until no null slots are
            // left.
            while(children.remove(null)) {}
        }
    }

    public final void addTapListener(TapFilter tapFilter) {
        if (!tapListeners.contains(tapFilter)) {
            tapListeners.add(tapFilter);
        }
    }

    public final void removeTapListener(TapFilter tapFilter) {
        int index = tapListeners.indexOf(tapFilter);
        if (index >= 0) {
            // As with children, the slot is nulled so that the listener loop in onTapCommand is
            // not disturbed; purgeTapListeners compacts it later.
            tapListeners.set(index, null);
            tapListenersDirty = true;
        }
    }

    public final void purgeTapListeners() {
        if (tapListenersDirty) {
            tapListenersDirty = false;

            while(tapListeners.remove(null)) {}
        }
    }

    public void addWorldScaleChangeListener(
            final WorldScaleChangeListener listener) {
        if (mWorldScaleChangeListener.indexOf(listener) < 0) {
            mWorldScaleChangeListener.add(listener);
        }
    }

    public void deleteWorldScaleChangeListener(
            final WorldScaleChangeListener listener) {
        final int index = mWorldScaleChangeListener.indexOf(listener);
        if (index >= 0) {
            // During notification only the slot is nulled, so the for-each iterator sees no
            // structural change; notifyWorldScaleChanged compacts the list afterwards.
            if (notifyingWorldScale) {
                mWorldScaleChangeListener.set(index, null);
            } else {
                mWorldScaleChangeListener.remove(listener);
            }
        }
    }

    public final void notifyWorldScaleChanged(float worldScale) {
        notifyingWorldScale = true;

        for (WorldScaleChangeListener listener : mWorldScaleChangeListener) {
            // listeners deleted while notifying are left as null
            if (listener != null) {
                listener.onWorldScaleChanged(worldScale);
            }
        }

        notifyingWorldScale = false;

        while (mWorldScaleChangeListener.remove(null)) {}
    }

    public final void markMatrixDirty() {
        if (!matrixDirty) {
            matrixDirty = true;

            // Descendants get only the flag, not their own queue entry or invalidation; the queued
            // ancestor's applyMatrix recomputes them top-down.
            markMatrixDirtyRecursive();

            UpdateHelper.getInstance().updateMatrix(this);

            // The guard above means a widget already marked dirty, for example by an ancestor,
            // neither queues itself nor invalidates again.
            invalidate();
        }
    }

    public static void applyMatrixUpdate(FaceWidget widget) {
        widget.applyMatrix();
    }

    public final void applyMatrix() {
        if (matrixDirty) {
            matrixDirty = false;

            // The parent's result is recomputed before the children's, so each child concatenates
            // an up-to-date world matrix.
            updateMatrix2();

            for (int i = 0, size = children.size(); i < size; ++i) {
                FaceWidget child = children.get(i);
                if (child != null) {
                    child.applyMatrix();
                }
            }
        }
    }

    public final void markMatrixDirtyRecursive() {
        for (int i = 0, size = children.size(); i < size; ++i) {
            FaceWidget child = children.get(i);
            if (child != null) {
                child.matrixDirty = true;

                child.markMatrixDirtyRecursive();
            }
        }
    }

    public final void markColorDirty() {
        if (!colorDirty) {
            // Alpha and color are treated together: a dirty color on one widget dirties every
            // descendant, because worldAlpha is multiplied down the tree.
            colorDirty = true;

            markColorDirtyRecursive();

            UpdateHelper.getInstance().updateAlpha(this);

            invalidate();
        }
    }

    public static void applyAlphaUpdate(FaceWidget widget) {
        widget.applyColor();
    }

    public final void applyColor() {
        if (colorDirty) {
            colorDirty = false;

            // Clearing the flag before updateColor keeps the child's call to
            // parent.updateColorIfDirty from recomputing this widget again.
            updateColor();

            for (int i = 0, size = children.size(); i < size; ++i) {
                FaceWidget child = children.get(i);
                if (child != null) {
                    child.applyColor();
                }
            }
        }
    }

    public final void markColorDirtyRecursive() {
        for (int i = 0, size = children.size(); i < size; ++i) {
            FaceWidget child = children.get(i);
            if (child != null) {
                child.colorDirty = true;

                child.markColorDirtyRecursive();
            }
        }
    }

    public boolean isReady() {
        // A widget is ready only when its own resource is loaded and every registered child
        // reports ready, so one pending leaf keeps all of its ancestors not ready.
        return isResourceReady && notReadyChildren.size() == 0;
    }

    public void addResourceReadyListener(
            final ResourceReadyListener listener) {
        if (mResourceReadyListeners.indexOf(listener) < 0) {
            mResourceReadyListeners.add(listener);
        }
    }

    public void deleteResourceReadyListener(
            final ResourceReadyListener listener) {
        final int index = mResourceReadyListeners.indexOf(listener);
        if (index >= 0) {
            if (notifyingResourceReady) {
                mResourceReadyListeners.set(index, null);
            } else {
                mResourceReadyListeners.remove(listener);
            }
        }
    }

    public void notifyResourceReady() {
        notifyingResourceReady = true;

        // Unlike world-scale notification, this method is public and has no guard against being
        // re-entered while it is already running.
        for (ResourceReadyListener listener : mResourceReadyListeners) {
            // listeners deleted while notifying are left as null
            if (listener != null) {
                listener.onResourceReady(this);
            }
        }

        notifyingResourceReady = false;

        while (mResourceReadyListeners.remove(null)) {}
    }

    public void addNotReadyChild(FaceWidget widget) {
        if (notReadyChildren.indexOf(widget) < 0) {
            boolean wasEmpty = notReadyChildren.isEmpty();
            notReadyChildren.add(widget);
            // The parent is told only when the list goes from empty to non-empty, because only
            // then can this widget's readiness flip to not ready.
            if (wasEmpty) updateReadyState();
        }
    }

    public void removeNotReadyChild(FaceWidget widget) {
        if (notReadyChildren.indexOf(widget) >= 0) {
            notReadyChildren.remove(widget);

            // Likewise, the parent is told only when the last not-ready child leaves, since
            // isReady may now become true.
            if (notReadyChildren.isEmpty()) {
                updateReadyState();
            }
        }
    }

    public void updateReadyState() {
        // A root widget has no one to report to; for any other widget, this adds it to or removes
        // it from the parent's list, which can cascade further up the tree.
        if (parent != null) {
            if (isReady()) {
                parent.removeNotReadyChild(this);
            } else {
                parent.addNotReadyChild(this);
            }
        }
    }

    public void onSizeChanged() {
        // override in subclasses
    }

    public void onMatrixUpdated() {
        // override in subclasses
    }

    public void onDebugChanged(boolean enabled) {
        // override in subclasses
    }

    /**
     * Called by draw only when the widget is visible and its alpha is above 0, after the color and
     * matrix are refreshed and before any children are drawn.
     */
    public void onDraw2(Canvas canvas) {
        // override in subclasses
    }

    // Debug
    public boolean debug = false;
    /**
     * The paint fields are created by setDebug(true) and set to null by setDebug(false); drawDebug
     * relies on them being present whenever debug is true.
     */
    public Paint debugBorderPaint = null;
    public Paint debugFillPaint = null;
    public Paint debugTextPaint = null;

}
