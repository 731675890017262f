package app.complication.base;

import android.content.Context;

import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.ChangeListener;

/**
 * Starts in preview, so the complication is limited until setPreviewMode(false) is called.
 */
abstract public class AmbientComplication extends BaseComplication
        implements ChangeListener {
    public boolean preview = true;
    public DisplayMode displayMode;

    public AmbientComplication(Context context, DisplayMode displayMode) {
        super(context);
        this.displayMode = displayMode;
    }

    @Override
    public void setPreviewMode(boolean preview) {
        super.setPreviewMode(preview);
        this.preview = preview;
        // Data is refreshed before the view so the redraw uses the new state.
        updateData();
        updateView();
    }

    @Override
    public void setHost(ComplicationHost host) {
        super.setHost(host);
        updateView();
    }

    public boolean isHostLocked() {
        return host != null && host.isLocked();
    }

    /**
     * Limited whenever not in normal display mode or in preview.
     */
    public boolean isLimited() {
        return displayMode != DisplayMode.NORMAL || preview;
    }

    public abstract void updateData();
}
