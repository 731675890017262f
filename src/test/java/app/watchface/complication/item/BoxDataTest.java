package app.watchface.complication.item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.Models;

@RunWith(RobolectricTestRunner.class)
public class BoxDataTest {
  @Test
  public void dump() {
    Models.freshHub();
    for (String c : new String[] {"box_air_quality", "box_alarm", "box_calendar", "box_chance_of_rain", "box_d_day", "box_detail_weather", "box_reminder", "box_steps", "box_sunrise", "box_temperature", "box_timer", "box_weather", "box_worldclock"}) {
      try {
        System.out.println("DUMP " + c + ": " + BoxItems.texts(BoxItems.show(c)));
      } catch (Throwable t) {
        System.out.println("DUMP " + c + ": FAIL " + t);
        t.printStackTrace(System.out);
      }
    }
  }
}
