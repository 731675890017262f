/*
 * Draws an edge arc that counts down to the next alarm over a one-day window, labelled with the
 * remaining time. attach subscribes to the live alarm and time models and acquires their preview
 * models, then loads the alarm time; detach releases all four and clears the fields. In preview
 * mode, times come from the preview models and change events are ignored. Otherwise an alarm
 * change stores the new trigger time and each minute tick redraws while an alarm is set.
 */
package edge.widget;

import android.content.Context;
import android.content.Intent;

import app.edge.complication.StringResources;
import edge.widget.base.BaseEdgeWidget;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.AlarmData;
import app.model.AlarmPreviewModel;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewTime;
import app.model.TimeData;
import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

public class AlarmComplication extends BaseEdgeWidget {
    public AlarmData alarmProvider;
    public AlarmPreviewModel previewAlarmProvider;
    public TimeData timeProvider;
    public PreviewTime previewTimeProvider;
    /**
     * Trigger time in epoch milliseconds; 0 means no alarm, and the arc then stays full and minute
     * ticks cause no redraw.
     */
    public long nextAlarmTime;

    public AlarmComplication(Context context, DisplayMode mode) {
        super(context, mode, CurvedGraphWidget.GraphType.NORMAL_FILL);
        this.nextAlarmTime = 0L;
    }

    @Override
    public void detach() {
        // Releases the normal-update requests made in attach, before the listeners are removed and
        // the fields cleared.
        DataModel.onNormalRelease(alarmProvider, mode);
        DataModel.onNormalRelease(timeProvider, mode);

        alarmProvider.removeListener(ItemType.ALARM_TARGET, this);
        alarmProvider = null;
        previewAlarmProvider.release();
        previewAlarmProvider = null;

        timeProvider.removeListener(ItemType.MINUTE, this);
        timeProvider = null;
        previewTimeProvider.release();
        previewTimeProvider = null;
    }

    @Override
    public void attach() {
        alarmProvider = (AlarmData) DataHub.getInstance().getModel(ComplicationType.ALARM);
        DataModel.onNormalRequest(alarmProvider, mode);
        alarmProvider.addListener(ItemType.ALARM_TARGET, this);
        previewAlarmProvider = (AlarmPreviewModel) DataHub.getInstance().getModel(ComplicationType.PREVIEW_ALARM);
        previewAlarmProvider.acquire();

        timeProvider = (TimeData) DataHub.getInstance().getModel(ComplicationType.TIME);
        DataModel.onNormalRequest(timeProvider, mode);
        timeProvider.addListener(ItemType.MINUTE, this);
        previewTimeProvider = (PreviewTime) DataHub.getInstance().getModel(ComplicationType.PREVIEW_TIME);
        previewTimeProvider.acquire();

        // Loads the initial alarm time only after every provider field is set, because updateData
        // reads one of them depending on preview mode.
        updateData();
    }

    @Override
    public String getContentDescription() {
        return alarmProvider.getDescription();
    }

    @Override
    public String getImagePath() {
        return "Edge/informative_digital_edge_alarm.png";
    }

    @Override
    public float getProgress() {
        // Reads the clock before the lock check, so the provider for the current mode must be
        // attached even when the view is locked.
        long currentTimeInMillis;
        if (isPreview())
            currentTimeInMillis = previewTimeProvider.getCurrentTimeMillis();
        else
            currentTimeInMillis = timeProvider.getCurrentTimeMillis();

        if (isViewLocked())
            return 0.0f;

        // 86400000 ms is one day
        if (nextAlarmTime > 0L && nextAlarmTime - currentTimeInMillis < 86400000L) {
            long diff = (nextAlarmTime - currentTimeInMillis);
            if (diff < 0L)
                diff = 0L;
            // Gives the remaining share of a day as a whole percent, truncated by the long
            // arithmetic and int cast. Six hours left is 21600000 × 100 / 86400000 = 25; an alarm
            // already past clamps to 0.
            return (int)(diff * 100L / 86400000L);
        }
        // Shows a full arc both with no alarm and with an alarm a day or more away.
        return 100.0f;
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        if (view == null)
            return;

        if(isPreview()) return;

        if (key.matchesType(ItemType.ALARM_TARGET)) {
            setNextAlarmTime(value.toLong());
            pushState();
        } else if (key.matchesType(ItemType.MINUTE)) {
            // Redraws once a minute only while an alarm exists, so the countdown label and arc
            // advance.
            if (nextAlarmTime != 0L)
                pushState();
        }
    }

    @Override
    public String getLabel() {
        long currentTimeInMillis;
        if (isPreview())
            currentTimeInMillis = previewTimeProvider.getCurrentTimeMillis();
        else
            currentTimeInMillis = timeProvider.getCurrentTimeMillis();

        if (isViewLocked())
            return context.getResources().getString(StringResources.compl_name_alarms);
        // The alarm model decides from the clock and trigger time whether a countdown applies; if
        // not, the no-alarms text is shown.
        if (!alarmProvider.isAlarmUpcoming(currentTimeInMillis, nextAlarmTime))
            return context.getString(StringResources.compl_data_no_alarms);

        long timeDiffInMill = (nextAlarmTime - currentTimeInMillis);
        // Clamps a trigger just passed to zero, so the formatter never gets a negative duration.
        if (timeDiffInMill < 0L)
            timeDiffInMill = 0L;

        return alarmProvider.formatRemainingTime(timeDiffInMill);
    }

    @Override
    public void updateData() {
        if (isPreview())
            setNextAlarmTime(previewAlarmProvider.getAlarmTriggerMillis());
        else
            setNextAlarmTime(alarmProvider.getNextAlarmTime());
    }

    @Override
    public void bindDetailIntent() {
        if (view == null)
            return;

        // Opens the alarm list in a new task, since the tap starts from outside any activity.
        view.setTapIntent(new Intent()
                .setAction("com.samsung.android.watch.alarm.SHOW_ALARMS")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public final void setNextAlarmTime(long nextAlarmTime) {
        this.nextAlarmTime = nextAlarmTime;
    }
}
