/*
 * Shared wiring for edge widgets. It holds the context, the display mode, the graph type and a
 * fixed 0-100 range, and pushState copies a subclass's label, sub-label, progress and content
 * description into the attached view. attachView sets up the graph and range, binds the tap intent
 * and pushes state; subclasses call pushState after their data changes. Preview starts true, so
 * data comes from the preview sources until setPreview(false) is called in NORMAL mode.
 */
package edge.widget.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.model.ChangeListener;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.colors.names.ImageLoader;

public abstract class BaseEdgeWidget implements EdgeWidget, ChangeListener {
    public Bitmap frame;
    public Bitmap image;
    public EdgeWidgetView view = null;
    public boolean preview = true;
    public final Context context;
    public final DisplayMode mode;
    public final CurvedGraphWidget.GraphType graphType;
    public final float minValue;
    public final float maxValue;

    @Override
    public void onRefresh() {
        pushState();
    }

    public abstract String getImagePath();

    public abstract float getProgress();

    public abstract String getLabel();

    public abstract void bindDetailIntent();

    public abstract void updateData();

    public BaseEdgeWidget(Context context, DisplayMode displayMode, CurvedGraphWidget.GraphType graphType) {
        this.context = context;
        this.mode = displayMode;
        this.graphType = graphType;
        this.minValue = 0.0f;
        this.maxValue = 100.0f;
    }

    @Override
    public void setDimmed(boolean dimmed) {
    }

    @Override
    public void setPreview(boolean preview) {
        // The preview flag is read by isPreview, so data is reloaded before it is pushed.
        this.preview = preview;
        updateData();
        pushState();
    }

    @Override
    public void attachView(EdgeWidgetView edgeWidgetView) {
        this.view = edgeWidgetView;
        if (this.view != null) {
            // Passing false reuses an image that is already loaded, so a reattached view does not
            // trigger a reload.
            loadImage(false);
            this.view.setGraph(this.graphType, this.image, this.frame);
            this.view.setRange(this.minValue, this.maxValue);
            // Attaching a non-null view hands it the detail intent that a tap opens, then pushes
            // the current state.
            bindDetailIntent();
            pushState();
        }
    }

    public boolean isViewLocked() {
        // With no view attached, nothing counts as locked.
        return this.view != null && this.view.isLocked();
    }

    public boolean isPreview() {
        // Preview applies in every non-NORMAL mode, and also in NORMAL while preview is true.
        return this.mode != DisplayMode.NORMAL || this.preview;
    }

    public String getSubLabel() {
        return "";
    }

    public void loadImage(boolean z) {
        String imagePath = getImagePath();
        // Loads only when there is a context, the path is non-empty, and either no image is cached
        // yet or the caller forces a reload.
        if (this.context != null && !TextUtils.isEmpty(imagePath) && (this.image == null || z)) {
            this.image = new ImageLoader(this.context).load(imagePath);
        }
    }

    public void pushState() {
        // With no view this does nothing, and attachView pushes the state again once a view
        // arrives.
        if (this.view != null) {
            this.view.setLabel(getLabel());
            this.view.setSubLabel(getSubLabel());
            this.view.setProgress(getProgress());
            this.view.setContentDescription(getContentDescription());
        }
    }
}
