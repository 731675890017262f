package app.watchface.complication.item;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.complication.item.ComplicationBaseItem;
import app.model.Models;

@RunWith(RobolectricTestRunner.class)
public class BoxLockTest {
  @Test
  public void personalKindsHideTheirContentWhileLocked() {
    BoxDataTest.putAllSources();
    String[][] personal = {{"box_alarm", ":"}, {"box_steps", "4200"}, {"box_timer", "02:00"},
        {"box_calendar", "Standup"}, {"box_reminder", "3 reminders"}};
    for (String[] kind : personal) {
      ComplicationBaseItem item = BoxItems.show(kind[0]);
      Models.await(() -> BoxItems.texts(item).contains(kind[1]));
      // What the engine does when the keyguard is up and the lock state hides information.
      item.setLocked(true);
      assertFalse(kind[0] + ": " + BoxItems.texts(item), BoxItems.texts(item).contains(kind[1]));
      item.setLocked(false);
      assertTrue(kind[0], BoxItems.texts(item).contains(kind[1]));
    }
  }
}
