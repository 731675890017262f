/*
 * Preview calendar source: a one-hour sample event placed relative to PreviewTime's sample
 * instant, with its title from a string resource.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;
import app.watchface.StringResourceIds;

public class CalendarPreviewModel extends PreviewModel {
  public CalendarPreviewModel(Context context, String name) {
    super(context, name);
  }

  /**
   * Sample event from 2 to 3 hours after the preview time.
   */
  public long getEventStartMillis() {
    // 7,200,000 ms is 2 h, so with a 10:08 sample the event runs from 12:08 to 13:08.
    return PreviewTime.getSampleMillis() + 7200000L;
  }

  public long getEventEndMillis() {
    return getEventStartMillis() + 3600000L;
  }

  public String getMeetingTitle() {
    return context.getString(StringResourceIds.calendar_my_event);
  }

  @Override
  public void onCreate() {
    Logger.debug("ModelPreviewCalendar", "create");
  }
}
