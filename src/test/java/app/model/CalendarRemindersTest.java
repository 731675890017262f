package app.model;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.provider.CompanionHelperProvider;
import standin.provider.WatchCalendarProvider;

@RunWith(RobolectricTestRunner.class)
public class CalendarRemindersTest {
  @Test
  public void nextEventAndReminderCountComeFromProviders() {
    Robolectric.setupContentProvider(WatchCalendarProvider.class, WatchCalendarProvider.AUTHORITY);
    Robolectric.setupContentProvider(CompanionHelperProvider.class, CompanionHelperProvider.AUTHORITY);
    long begin = System.currentTimeMillis() + 3600000L;
    ContentValues event = new ContentValues();
    event.put("eventId", 7L);
    event.put("eventUid", "u7");
    event.put("title", "Standup");
    event.put("begin", begin);
    event.put("end", begin + 900000L);
    Models.context().getContentResolver().insert(Uri.parse("content://" + WatchCalendarProvider.AUTHORITY + "/nextEvents"), event);
    ContentValues reminder = new ContentValues();
    reminder.put("text", "Laundry");
    reminder.put("alert_time", begin);
    reminder.put("count", 3);
    reminder.put("intent", "");
    Models.context().getContentResolver().insert(Uri.parse("content://" + CompanionHelperProvider.AUTHORITY + "/reminder"), reminder);

    DataHub hub = Models.freshHub();
    ModelCalendar calendar = (ModelCalendar) hub.getModel(ComplicationType.CALENDAR);
    ModelReminders reminders = (ModelReminders) hub.getModel(ComplicationType.REMINDERS);
    Models.listen(hub, calendar, ItemType.CALENDAR);
    Models.listen(hub, reminders, ItemType.REMINDERS);
    Models.await(() -> "Standup".equals(calendar.getTitle()) && reminders.getCount() == 3);
    assertEquals(begin, calendar.getBegin());
  }
}
