/*
 * Checks models that derive their values without a provider: the moon phase from the hub's time,
 * the device model name from the build, and the tachymeter from elapsed time.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import java.time.Instant;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnrequestedModelsTest {
  @Test
  public void moonPhaseFollowsTheHubTime() {
    DataHub hub = Models.freshHub();
    DataModel moon = hub.getModel(ComplicationType.MOONPHASE);
    // The listener list is compared whole below, so listen itself must record nothing for the moon
    // phase before the first updateTime.
    List<Object> values = Models.listen(hub, moon, ItemType.MOONPHASE_TYPE, ItemType.MOONPHASE_TYPE_STRING);

    // New moon 2024-01-11 11:57 UTC, full moon 2024-01-25 17:54 UTC.
    hub.updateTime(Instant.parse("2024-01-11T14:00:00Z").toEpochMilli(), false);
    // Each update records the type and then its string. The instant 15:00 on the 25th is about
    // three hours before full moon, yet it still expects type 4.
    hub.updateTime(Instant.parse("2024-01-25T15:00:00Z").toEpochMilli(), false);
    assertEquals(List.of("MOONPHASE_TYPE=0", "MOONPHASE_TYPE_STRING=New moon",
        "MOONPHASE_TYPE=4", "MOONPHASE_TYPE_STRING=Full moon"), values);
  }

  @Test
  public void deviceModelTellsItsListener() {
    DataHub hub = Models.freshHub();
    List<Object> values = Models.listen(hub, hub.getModel(ComplicationType.DEVICE), ItemType.DEVICE_MODEL_NAME);
    // Exactly one value is recorded, the Build.MODEL string.
    assertEquals(List.of("DEVICE_MODEL_NAME=" + Build.MODEL), values);
  }

  @Test
  public void tachymeterCountsTheElapsedTime() {
    DataHub hub = Models.freshHub();
    DataModel tachymeter = hub.getModel(ComplicationType.TACHYMETER);
    List<Object> values = Models.listen(hub, tachymeter, ItemType.TACHYMETER_SECOND);
    // The model is destroyed in finally, so it is torn down even if await times out after about
    // five seconds.
    try {
      Models.await(() -> values.contains("TACHYMETER_SECOND=1"));
    } finally {
      tachymeter.onDestroy();
    }
  }
}
