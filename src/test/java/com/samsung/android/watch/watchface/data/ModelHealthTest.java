/*
 * Checks the health model against a provider that answers calls with JSON under a "data" key. The
 * first test seeds steps, heart rate and sleep. It waits for the model to hold them, then serves
 * an identical steps result and checks that no further notification follows. A changed value must
 * still be reported. The second test checks that a null title in the "together" payload does not
 * stop a later real title from being reported.
 */
package com.samsung.android.watch.watchface.data;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.model.ComplicationType;
import app.model.DataHub;
import app.model.ItemType;
import app.model.Models;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.provider.HealthDataProvider;

@RunWith(RobolectricTestRunner.class)
public class ModelHealthTest {
  /**
   * Wraps JSON in the Bundle form the provider returns, under the key "data".
   */
  private static Bundle data(String json) {
    Bundle bundle = new Bundle();
    bundle.putString("data", json);
    return bundle;
  }

  @Test
  public void healthValuesComeFromProviderAndNotifyOnChange() {
    HealthDataProvider provider = Robolectric.setupContentProvider(HealthDataProvider.class, HealthDataProvider.AUTHORITY);
    provider.putCallResult("steps", data("{\"value\":4200,\"goal\":6000}"));
    provider.putCallResult("heart_rate", data("{\"value\":72}"));
    provider.putCallResult("sleep", data("{\"value\":27000000}"));
    DataHub hub = Models.freshHub();
    ModelHealth health = (ModelHealth) hub.getModel(ComplicationType.HEALTH);
    // Notifications for the listed types are recorded as "TYPE=value" strings, the form the
    // contains checks below look for.
    List<Object> seen = Models.listen(hub, health, ItemType.HEALTH_STEPS_VALUE,
        ItemType.HEALTH_HEART_RATE_VALUE, ItemType.HEALTH_SLEEP_VALUE);
    // 27000000 ms of sleep is 7.5 h; all three values must land before the assertions run.
    Models.await(() -> health.getSleepValue() == 27000000L && health.getHeartrateValue() == 72f && health.getStepsValue() == 4200f);
    assertEquals(4200f, health.getStepsValue(), 0f);
    assertEquals(6000f, health.getStepsGoal(), 0f);
    // Notification count before the repeat, compared again once the same result has been read a
    // second time.
    int count = seen.size();

    provider.putCallResult("steps", data("{\"value\":4200,\"goal\":6000}"));
    // A second "steps" call shows the model really re-read the provider before silence is judged.
    Models.await(() -> provider.calls.stream().filter("steps"::equals).count() >= 2);
    // The extra idle gives any notification from that read time to arrive before the count is
    // compared.
    Models.idle(50);
    assertEquals(count, seen.size());
    // A changed value must notify; the float 4300 is recorded as "4300.0".
    provider.putCallResult("steps", data("{\"value\":4300,\"goal\":6000}"));
    Models.await(() -> seen.contains("HEALTH_STEPS_VALUE=4300.0"));
  }

  @Test
  public void nullTextsFromTheProviderAreTakenAsTheyCome() {
    HealthDataProvider provider = Robolectric.setupContentProvider(HealthDataProvider.class, HealthDataProvider.AUTHORITY);
    // The first payload carries a JSON null title.
    provider.putCallResult("together", data("{\"title\":null,\"steps\":10}"));
    DataHub hub = Models.freshHub();
    ModelHealth health = (ModelHealth) hub.getModel(ComplicationType.HEALTH);
    List<Object> seen = Models.listen(hub, health, ItemType.HEALTH_TOGETHER_TITLE);
    // Waiting for the call ensures the null title was read before the provider's answer changes.
    Models.await(() -> provider.calls.contains("together"));
    provider.putCallResult("together", data("{\"title\":\"Walk\",\"steps\":20}"));
    Models.await(() -> seen.contains("HEALTH_TOGETHER_TITLE=Walk"));
  }
}
