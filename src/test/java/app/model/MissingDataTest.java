/*
 * Checks two models whose data source is absent or incomplete. With no companion provider the
 * stopwatch reports nothing, and a calendar row that lacks a begin time still yields its title
 * while no alarm is scheduled.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.provider.WatchCalendarProvider;

/** Models whose source app is missing or serves a row they can't read. */
@RunWith(RobolectricTestRunner.class)
public class MissingDataTest {
  @Test
  public void stopwatchWithoutTheCompanionAppStaysStopped() {
    DataHub hub = Models.freshHub();
    StopwatchProvider stopwatch = (StopwatchProvider) hub.getModel(ComplicationType.STOPWATCH);
    // No provider is set up for the stopwatch in this test, so the listener list stays empty even
    // after the hub turns visible.
    List<Object> seen = Models.listen(hub, stopwatch, ItemType.STOPWATCH_STATUS);
    assertEquals(List.of(), seen);
  }

  @Test
  public void calendarRowWithoutBeginSetsNoAlarm() {
    Robolectric.setupContentProvider(WatchCalendarProvider.class, WatchCalendarProvider.AUTHORITY);
    // The row carries an id, a uid and a title, but no begin column.
    Models.put(WatchCalendarProvider.AUTHORITY, "nextEvents", "eventId", 7L, "eventUid", "u7", "title", "Standup");
    DataHub hub = Models.freshHub();
    ModelCalendar calendar = (ModelCalendar) hub.getModel(ComplicationType.CALENDAR);
    Models.listen(hub, calendar, ItemType.CALENDAR);
    assertEquals("Standup", calendar.getTitle());
    // Robolectric's AlarmManager shadow holds no scheduled alarm after the calendar has read the
    // row.
    assertNull(shadowOf(Models.context().getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
  }
}
