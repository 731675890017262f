package app.model;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.provider.CompanionHelperProvider;

@RunWith(RobolectricTestRunner.class)
public class CompanionModelsTest {
  private static void put(String table, ContentValues values) {
    Models.context().getContentResolver().insert(Uri.parse("content://" + CompanionHelperProvider.AUTHORITY + "/" + table), values);
  }

  @Test
  public void timerStopwatchAndMediaMirrorTheProvider() {
    CompanionHelperProvider provider = Robolectric.setupContentProvider(CompanionHelperProvider.class, CompanionHelperProvider.AUTHORITY);
    ContentValues timer = new ContentValues();
    timer.put("timer_start_status", 1);
    timer.put("time_start_time", 300000L);
    timer.put("timer_remaining_time", 120000L);
    put("timer", timer);
    ContentValues media = new ContentValues();
    media.put("type", 1);
    media.put("status", 1);
    media.put("title", "Song");

    DataHub hub = Models.freshHub();
    TimerModel timerModel = (TimerModel) hub.getModel(ComplicationType.TIMER);
    MediaControllerModel mediaModel = (MediaControllerModel) hub.getModel(ComplicationType.MEDIACONTROLLER);
    StopwatchProvider stopwatch = (StopwatchProvider) hub.getModel(ComplicationType.STOPWATCH);
    Models.listen(hub, timerModel, ItemType.TIMER_STATUS);
    Models.listen(hub, mediaModel, ItemType.MEDIACONTROLLER_TITLE);
    Models.listen(hub, stopwatch, ItemType.STOPWATCH_STATUS);
    ContentValues watch = new ContentValues();
    watch.put("stopwatch_start_status", 2);
    watch.put("stopwatch_start_time", 0L);
    watch.put("stopwatch_elapse_time", 65000L);
    put("stopwatch", watch);
    put("media_controller", media);
    Models.await(() -> "Song".equals(mediaModel.getTitle()));
    Models.await(() -> timerModel.getStatus() == 1);
    Models.await(() -> stopwatch.getElapsed() == 65000L);
    assertEquals(300000L, timerModel.getTotalTime());

    mediaModel.sendCommand("play");
    Models.await(() -> provider.calls.contains("play"));
  }
}
