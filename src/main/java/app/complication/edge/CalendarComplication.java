/*
 * Shows the next calendar event as one line, its start time followed by its title. In limited mode
 * the data comes from a preview model. Otherwise it comes from the live calendar model, whose
 * CALENDAR changes reload the title, the start time and the tap intent. onStart acquires the
 * calendar, preview and time models and registers listeners, and onDestroy releases them and nulls
 * the fields, so the two calls must be paired. The time model's 24-hour and AM/PM position
 * settings choose the time pattern.
 */
package app.complication.edge;

import android.content.Context;
import android.content.Intent;

import app.model.CalendarPreviewModel;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.ModelCalendar;
import app.model.ComplicationType;
import app.model.TimeData;
import app.edge.complication.StringResources;
import app.complication.base.AmbientComplication;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.span.layout.Paragraph;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarComplication extends AmbientComplication {
    /**
     * Live source: null before onStart and after onDestroy, so the methods that dereference it
     * only work between those two calls.
     */
    public ModelCalendar calendarProvider;
    /**
     * Event start in epoch milliseconds; 0 means there is no start time, and formatEventText then
     * shows the title alone.
     */
    public long eventStartTime;
    /**
     * Set to the no-upcoming-events text in the constructor, so formatEventText has a value before
     * any data arrives.
     */
    public String eventTitle;
    /**
     * Supplies the title and time while the complication is limited; acquired in onStart and
     * released in onDestroy.
     */
    public CalendarPreviewModel previewCalendarProvider;
    public TimeData timeProvider;
    
    public CalendarComplication(final Context context, final DisplayMode displayMode) {
        super(context, displayMode);
        this.eventTitle = context.getString(StringResources.compl_data_no_upcoming_events);
    }
    
    /**
     * When isHostLocked is true the no-events text is shown no matter what event data is stored.
     */
    public final String formatEventText() {
        if (this.isHostLocked()) {
            return this.appResources.getString(StringResources.compl_data_no_upcoming_events);
        }
        // A zero start time skips formatting and returns the stored title unchanged, which may
        // itself be the no-events or my-event text.
        if (this.eventStartTime == 0L) {
            return this.eventTitle;
        }
        String pattern;
        // 24-hour mode gives "HH:mm"; otherwise AM/PM position 0 puts the marker first. For 14:05
        // this yields "14:05", "PM 02:05" or "02:05 PM" in an English locale.
        if (this.timeProvider.is24HourMode()) {
            pattern = "HH:mm";
        }
        else if (this.timeProvider.getAmPmPosition() == 0) {
            pattern = "aa hh:mm";
        }
        else {
            pattern = "hh:mm aa";
        }
        // A new SimpleDateFormat is built on each call with the default locale and time zone, and
        // the result is the time, a space, then the title, for example "09:30 Standup".
        return String.format("%s %s", new SimpleDateFormat(pattern).format(new Date(this.eventStartTime)), this.eventTitle);
    }
    
    public final void setEventStartTime(final long eventStartTime) {
        this.eventStartTime = eventStartTime;
    }
    
    /**
     * In limited mode the given title is kept as it is. Otherwise the live model can override it:
     * the my-event flag gives the my-event string, and failing that, a no-event state gives the
     * no-upcoming-events string. My-event is tested first, so it wins when both hold.
     */
    public final void setEventTitle(final String eventTitle) {
        String title;
        if (this.isLimited()) {
            title = eventTitle;
        }
        else {
            title = eventTitle;
            if (this.calendarProvider.isMyEvent()) {
                title = this.appResources.getString(StringResources.calendar_my_event);
            }
            else if (this.calendarProvider.hasNoEvent()) {
                title = this.appResources.getString(StringResources.compl_data_no_upcoming_events);
            }
        }
        this.eventTitle = title;
    }
    
    @Override
    public Paragraph createView() {
        final Paragraph.Builder builder = new Paragraph.Builder();
        // The existing view paragraph is nested first and the event line is appended after it.
        builder.addParagraph(this.view);
        builder.addText(this.formatEventText());
        return builder.build();
    }
    
    @Override
    public String getContentDescription() {
        // Always reads the live model, even in limited mode, so calendarProvider must be set.
        return this.calendarProvider.getDisplayText(true);
    }
    
    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_schedule.png";
    }
    
    @Override
    public void onDestroy() {
        // Each live model is released for displayMode, then its listeners are removed and the
        // field is cleared. The preview model uses release, matching its acquire in onStart.
        DataModel.onNormalRelease(this.calendarProvider, this.displayMode);
        this.calendarProvider.removeListener(ItemType.CALENDAR, this);
        this.calendarProvider = null;
        this.previewCalendarProvider.release();
        this.previewCalendarProvider = null;
        DataModel.onNormalRelease(this.timeProvider, this.displayMode);
        this.timeProvider.removeListener(ItemType.IS_24HOUR_MODE, this);
        this.timeProvider.removeListener(ItemType.AMPM_POSITION2, this);
        this.timeProvider = null;
    }
    
    @Override
    public void onResume() {
        // Data is refreshed before super.onResume runs, so the superclass already sees current
        // fields.
        this.updateData();
        super.onResume();
    }
    
    @Override
    public void onStart() {
        // Models come from the shared DataHub instance. Each normal request is tied to displayMode
        // and is undone by the matching onNormalRelease in onDestroy.
        this.calendarProvider = (ModelCalendar) DataHub.getInstance().getModel(ComplicationType.CALENDAR);
        DataModel.onNormalRequest(this.calendarProvider, this.displayMode);
        this.calendarProvider.addListener(ItemType.CALENDAR, this);
        this.previewCalendarProvider = (CalendarPreviewModel) DataHub.getInstance().getModel(ComplicationType.PREVIEW_CALENDAR);
        this.previewCalendarProvider.acquire();
        this.timeProvider = (TimeData) DataHub.getInstance().getModel(ComplicationType.TIME);
        DataModel.onNormalRequest(this.timeProvider, this.displayMode);
        this.timeProvider.addListener(ItemType.IS_24HOUR_MODE, this);
        this.timeProvider.addListener(ItemType.AMPM_POSITION2, this);
        // Fills the fields at once instead of waiting for the first change callback.
        this.updateData();
    }
    
    @Override
    public void onValueChanged(final ItemKey itemKey, final DynamicValue value) {
        // Changes are ignored when there is no host, and also in limited mode, where preview data
        // would otherwise be overwritten by live values.
        if (this.host == null) {
            return;
        }
        if (this.isLimited()) {
            return;
        }
        // Only CALENDAR changes reload the event and the tap intent. 24-hour and AM/PM changes
        // reach updateView alone, and because formatEventText reads the time model on every call,
        // the next text built uses the new setting.
        if (itemKey.matchesType(ItemType.CALENDAR)) {
            this.setEventTitle(this.calendarProvider.getTitle());
            this.setEventStartTime(this.calendarProvider.getBegin());
            this.registerTapAction();
        }
        this.updateView();
    }
    
    @Override
    public void registerTapAction() {
        if (this.host == null) {
            return;
        }
        final Intent intent = new Intent();
        // The detail view needs both values nonzero; for example, id 42 with begin 0 falls back to
        // the calendar app's main screen.
        final long eventId = this.calendarProvider.getEventId();
        final long begin = this.calendarProvider.getBegin();
        // Open the event detail when an event is known, otherwise the calendar app
        if (eventId != 0L && begin != 0L) {
            // The flags make the calendar open in a fresh task.
            intent.setAction("com.samsung.android.intent.action.LAUNCH_DETAIL_VIEW").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).putExtra("eventId", this.calendarProvider.getEventId()).putExtra("begin", begin);
        }
        else {
            // Uses the same four task flags as the detail branch, but addresses the app by the
            // APP_CALENDAR category instead of a specific action.
            intent.setAction("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).addCategory("android.intent.category.APP_CALENDAR");
        }
        this.host.setTapIntent(intent);
    }
    
    @Override
    public void updateData() {
        // Limited mode stores the preview's end millis as eventStartTime, keeps the preview title
        // as given, and registers no tap intent.
        if (this.isLimited()) {
            this.setEventTitle(this.previewCalendarProvider.getMeetingTitle());
            this.setEventStartTime(this.previewCalendarProvider.getEventEndMillis());
        }
        else {
            this.setEventTitle(this.calendarProvider.getTitle());
            this.setEventStartTime(this.calendarProvider.getBegin());
            this.registerTapAction();
        }
    }
}
