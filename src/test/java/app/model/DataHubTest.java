/*
 * Walks a battery model and a time model through the hub's lifecycle. A listener alone does not
 * start a model, becoming visible starts both, becoming invisible stops both, and unregisterAll
 * makes the battery type unavailable.
 */
package app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataHubTest {
  @Test
  public void modelsAreSharedStartedWhileVisibleAndReleased() {
    DataHub hub = Models.freshHub();
    DataModel battery = hub.getModel(ComplicationType.BATTERY);
    ChangeListener listener = (key, value) -> { };
    battery.addListener(ItemType.BATTERY_PERCENT, listener);
    assertFalse(battery.isStarted());

    hub.onVisible();
    TimeData time = (TimeData) hub.getModel(ComplicationType.TIME);
    assertTrue(time.isStarted());
    // Time is checked right after onVisible, but the battery only after 250 ms of looper time.
    Models.idle(250);
    assertTrue(battery.isStarted());

    hub.onInvisible();
    assertFalse(battery.isStarted());
    assertFalse(time.isStarted());

    battery.removeListener(ItemType.BATTERY_PERCENT, listener);
    hub.unregisterAll();
    assertFalse(hub.isAvailable(ComplicationType.BATTERY));
  }
}
