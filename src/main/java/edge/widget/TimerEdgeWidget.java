/*
 * Shows a countdown timer as a filled curved graph whose label is the remaining time. attach
 * subscribes to timer status changes and to the clock's per-second ticks, so while the timer runs,
 * each second refreshes label and progress and rebinds the tap intent. updateData does nothing,
 * because every value is read straight from the timer model when state is pushed. While dimmed,
 * change events are ignored, and leaving the dimmed state pushes state once to catch up. In
 * preview the graph is full and the label comes from the preview timer.
 */
package edge.widget;

import android.content.Context;
import android.util.Log;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewTimer;
import app.model.TimeData;
import app.model.TimerModel;
import app.edge.complication.StringResources;
import edge.widget.base.BaseEdgeWidget;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class TimerEdgeWidget extends BaseEdgeWidget {
    public TimeData timeData;
    public TimerModel timerData;
    public PreviewTimer previewTimer;
    /**
     * Kept in step by setDimmed; onValueChanged reads it to skip updates.
     */
    public boolean dimmed = false;

    public TimerEdgeWidget(Context context, DisplayMode mode) {
        super(context, mode, CurvedGraphWidget.GraphType.NORMAL_FILL);
    }

    @Override
    public String getImagePath() {
        return "Edge/informative_digital_edge_timer.png";
    }

    @Override
    public void attach() {
        registerTimer();
        // Timer registration comes first; registerTime adds the per-second listener that drives
        // the countdown display.
        registerTime();
        updateData();
    }

    @Override
    public void detach() {
        unregisterTimer();
        unregisterTime();
    }

    @Override
    public void updateData() {
    }

    @Override
    public void setDimmed(boolean dimmed) {
        super.setDimmed(dimmed);
        this.dimmed = dimmed;
        // Only un-dimming pushes state, because the change events that arrived while dimmed were
        // dropped.
        if (!this.dimmed) {
            pushState();
        }
    }

    @Override
    public String getContentDescription() {
        return this.timerData.getTitle();
    }

    @Override
    public float getProgress() {
        if (isPreview()) {
            // Preview always shows a full graph whatever the preview timer holds.
            return 100.0f;
        }
        // Progress is 0 when the timer is stopped or the view reports locked; otherwise the
        // model's fraction is scaled to the 0-100 range, so 0.25 gives 25.
        return (!this.timerData.isRunning() || isViewLocked()) ? 0.0f : this.timerData.getProgress() * 100.0f;
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        if (this.view != null) {
            if (isPreview()) {
                return;
            }
            // While dimmed is true, change events are ignored entirely, so no state is
            // pushed from them.
            if (this.dimmed) {
                return;
            }
            if (itemKey.matchesType(ItemType.TIMER_STATUS) || itemKey.matchesType(ItemType.SECOND)) {
                // Any TIMER_STATUS or per-second tick marks a timer past its end overdue, hands the
                // view the detail intent for the current status and then refreshes it, in that
                // order.
                this.timerData.markOverdue();
                bindDetailIntent();
                pushState();
            }
        }
    }

    @Override
    public String getLabel() {
        if (isPreview()) {
            Log.d("Timer", "previewMode");
            return this.previewTimer.getRemainingTimeText();
        }
        // A stopped timer or a locked view shows the timer's name instead of the remaining time,
        // matching the 0 progress that getProgress reports in the same cases.
        return (!this.timerData.isRunning() || isViewLocked()) ? this.context.getString(StringResources.compl_name_timer) : this.timerData.getRemainingTimeText();
    }

    @Override
    public void bindDetailIntent() {
        if (this.view != null) {
            // The intent is taken from the timer model on each call, which is why onValueChanged
            // rebinds it on every status change and tick.
            this.view.setTapIntent(this.timerData.createLaunchIntent());
        }
    }

    public final void registerTime() {
        this.timeData = (TimeData) DataHub.getInstance().get(ComplicationType.TIME);
        // Requests normal updates from the time model for this display mode; unregisterTime
        // releases the model before removing the listener.
        DataModel.onNormalRequest(this.timeData, this.mode);
        this.timeData.addListener(ItemType.SECOND, this);
    }

    public final void registerTimer() {
        this.timerData = (TimerModel) DataHub.getInstance().get(ComplicationType.TIMER);
        DataModel.onNormalRequest(this.timerData, this.mode);
        this.timerData.addListener(ItemType.TIMER_STATUS, this);
        // The preview timer starts together with the live model and stops in unregisterTimer, so
        // preview text is available whenever the widget is attached.
        this.previewTimer = (PreviewTimer) DataHub.getInstance().get(ComplicationType.PREVIEW_TIMER);
        this.previewTimer.start();
    }

    public final void unregisterTime() {
        DataModel.onNormalRelease(this.timeData, this.mode);
        this.timeData.removeListener(ItemType.SECOND, this);
        this.timeData = null;
    }

    public final void unregisterTimer() {
        DataModel.onNormalRelease(this.timerData, this.mode);
        this.timerData.removeListener(ItemType.TIMER_STATUS, this);
        this.timerData = null;
        this.previewTimer.stop();
        this.previewTimer = null;
    }
}
