/*
 * Shows the stopwatch's elapsed time on the edge, or the stopwatch name when no time is shown, and
 * opens the stopwatch app on tap. bindStopwatch, called from onStart, subscribes to status and
 * elapsed-time changes on the shared stopwatch model and acquires the preview; unbindStopwatch,
 * called from onDestroy, undoes both. elapsedTime is filled by updateData from the preview or the
 * model and by onValueChanged from pushed values, and formatTime decides the text that createView
 * shows.
 */
package app.complication.edge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.complication.base.AmbientComplication;
import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.StopwatchPreviewModel;
import app.model.StopwatchProvider;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class StopwatchComplication
extends AmbientComplication {
    /**
     * Zero makes formatTime show the name instead of a time.
     */
    public long elapsedTime;
    public StopwatchProvider stopwatchProvider;
    public StopwatchPreviewModel stopwatchPreview;

    public StopwatchComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
        this.elapsedTime = 0L;
    }

    public final void bindStopwatch() {
        this.stopwatchProvider = (StopwatchProvider)DataHub.getInstance().get(ComplicationType.STOPWATCH);
        DataModel.onNormalRequest(this.stopwatchProvider, this.displayMode);
        this.stopwatchProvider.addListener(ItemType.STOPWATCH_STATUS, this);
        this.stopwatchProvider.addListener(ItemType.STOPWATCH_ELAPSE_TIME, this);
        this.stopwatchPreview = (StopwatchPreviewModel)DataHub.getInstance().get(ComplicationType.PREVIEW_STOPWATCH);
        this.stopwatchPreview.acquire();
    }

    public final String formatTime() {
        // The name is shown when the host is locked, the model reports not started, or nothing has
        // elapsed; isStarted is read from the live model even in limited mode.
        if (this.isHostLocked() || !this.stopwatchProvider.isStarted() || this.elapsedTime == 0L) {
            return this.context.getString(StringResources.compl_name_stopwatch);
        }
        // Turning milliseconds into text is left to the model.
        return this.stopwatchProvider.formatTime(this.elapsedTime);
    }

    public final void setElapsed(long elapsed) {
        this.elapsedTime = elapsed;
    }

    /**
     * Release and listener removal use stopwatchProvider, so they must come before it is set to
     * null.
     */
    public final void unbindStopwatch() {
        DataModel.onNormalRelease(this.stopwatchProvider, this.displayMode);
        this.stopwatchProvider.removeListener(ItemType.STOPWATCH_STATUS, this);
        this.stopwatchProvider.removeListener(ItemType.STOPWATCH_ELAPSE_TIME, this);
        this.stopwatchProvider = null;
        this.stopwatchPreview.release();
        this.stopwatchPreview = null;
    }

    @Override
    public void onDestroy() {
        this.unbindStopwatch();
    }

    @Override
    public void onStart() {
        this.bindStopwatch();
        // Loads a first value so the view has data before any change is pushed.
        this.updateData();
    }

    @Override
    public Paragraph createView() {
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(this.view);
        builder.addText(this.formatTime());
        return builder.build();
    }

    @Override
    public String getContentDescription() {
        return this.context.getString(StringResources.compl_name_stopwatch);
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_stopwatch.png";
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        if (this.host == null) {
            return;
        }
        if (this.isLimited()) {
            return;
        }
        if (itemKey.matchesType(ItemType.STOPWATCH_STATUS) || itemKey.matchesType(ItemType.STOPWATCH_ELAPSE_TIME)) {
            // Both STATUS and ELAPSE_TIME pushes are read with toLong and stored as elapsed time.
            this.setElapsed(dynamicValue.toLong());
            this.updateView();
        }
    }

    @Override
    public void registerTapAction() {
        if (this.host == null) {
            return;
        }
        // Explicit MAIN intent for the stopwatch activity, started in a new task.
        this.host.setTapIntent(new Intent().setAction("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setComponent(new ComponentName("com.samsung.android.watch.stopwatch", "com.samsung.android.watch.stopwatch.activity.StopwatchActivity")));
    }

    @Override
    public void updateData() {
        if (this.isLimited()) {
            // The preview value stands in for a running stopwatch in limited mode.
            this.setElapsed(this.stopwatchPreview.getPreviewValue());
        } else {
            this.setElapsed(this.stopwatchProvider.getElapsed());
        }
    }

}
