/*
 * Shows the time left until the next sunrise or sunset on an arc edge widget. attach registers for
 * sunrise and sunset timestamps from the weather model and for the minute tick from the time
 * model; updateData then loads both timestamps and calls updateProgress. updateProgress derives
 * progress and timeText from the cached times and the current minute, so each change or tick must
 * be followed by it before pushState. pushState is overridden to reload the bitmap, because
 * getImagePath picks a sunrise or sunset icon from the current time. detach releases all three
 * models and expects attach to have run.
 */
package edge.widget;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.complication2.ScreenCorner;
import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewWeatherData;
import app.model.TimeData;
import app.model.WeatherModel;
import app.watchface.informative.digital.typo.display.DisplayMode;
import edge.widget.base.ArcEdgeWidget;

import java.util.Locale;

public class SunriseWidget extends ArcEdgeWidget {
    
    /**
     * Countdown text or the "no info" string; only updateProgress sets it.
     */
    public String timeText;
    public float progress;
    public WeatherModel weather = null;
    public PreviewWeatherData previewWeather = null;
    public TimeData timeModel;
    /**
     * Epoch millis from the weather model, or UNSET_VALUE when unknown.
     */
    public long sunsetTime = 0;
    public long sunriseTime = 0;
    
    public SunriseWidget(Context context, DisplayMode mode, ScreenCorner corner) {
        super(context, mode, corner, CurvedGraphWidget.GraphType.DOT);
    }
    
    @Override public void detach() {
        DataModel.onNormalRelease(weather, mode);
        weather.removeListener(ItemType.WEATHER_SUNRISE_TIMESTAMP, this);
        weather.removeListener(ItemType.WEATHER_SUNSET_TIMESTAMP, this);
        weather = null;
        
        DataModel.onNormalRelease(timeModel, mode);
        // Removes the minute listener added in attach, after releasing the time model's request.
        timeModel.removeListener(ItemType.HOUR_0_23_MINUTE, this);
        timeModel = null;
        
        previewWeather.release();
        previewWeather = null;
    }
    
    @Override public void attach() {
        weather = (WeatherModel) DataHub.getInstance().getModel(ComplicationType.WEATHER);
        DataModel.onNormalRequest(weather, mode);
        weather.addListener(ItemType.WEATHER_SUNRISE_TIMESTAMP, this);
        weather.addListener(ItemType.WEATHER_SUNSET_TIMESTAMP, this);
        
        timeModel = (TimeData) DataHub.getInstance().getModel(ComplicationType.TIME);
        DataModel.onNormalRequest(timeModel, mode);
        // Minute ticks trigger a new countdown even when no weather data changes.
        timeModel.addListener(ItemType.HOUR_0_23_MINUTE, this);
        
        previewWeather = (PreviewWeatherData) DataHub.getInstance().getModel(ComplicationType.PREVIEW_WEATHER);
        previewWeather.acquire();
        
        updateData();
    }
    
    @Override public String getImagePath() {
        final long now = truncateToMinute(System.currentTimeMillis());
        // Compares the stored times without truncating them, unlike updateProgress; whichever
        // event comes next picks the icon.
        final long toSunrise = dayWrappedDelta(now, sunriseTime), toSunset = dayWrappedDelta(now,
                sunsetTime);
        return toSunrise < toSunset ? "Edge/Sunrise/informative_digital_typo_sunrise.png"
                : "Edge/Sunrise/informative_digital_typo_sunset.png";
    }
    
    @Override public String getContentDescription() {
        return weather.getSunriseDescription(true) + " " + weather.getSunsetDescription(true);
    }
    
    @Override public float getProgress() {
        return progress;
    }
    
    @Override public void onValueChanged(ItemKey key, DynamicValue value) {
        if (view == null) return;
        if (isPreview()) return; // we dont change during preview
        
        boolean update = false;
        if (key.matchesType(ItemType.WEATHER_SUNRISE_TIMESTAMP)) {
            setSunrise(value.toLong());
            update = true;
        } else if (key.matchesType(ItemType.WEATHER_SUNSET_TIMESTAMP)) {
            setSunset(value.toLong());
            update = true;
        } else if (key.matchesType(ItemType.HOUR_0_23_MINUTE)) {
            // A minute tick carries no cached value; it only flags a recompute against the new
            // current time.
            update = true;
        }
        if (update) {
            // Progress must be recomputed before pushState so the label and arc use fresh values.
            updateProgress();
            pushState();
        }
    }
    
    @Override public String getLabel() {
        return timeText;
    }
    
    @Override public void updateData() {
        if (isPreview()) {
            setSunrise(previewWeather.getSunriseTime());
            setSunset(previewWeather.getSunsetTime());
        } else {
            setSunrise(weather.getSunriseTime());
            setSunset(weather.getSunsetTime());
        }
        // Recomputed here too, because attach relies on updateData for the first countdown.
        updateProgress();
    }
    
    @Override public void bindDetailIntent() {
        if (view == null) return;
        view.setTapIntent(new Intent()
                .setAction("com.samsung.android.weather.intent.action.DETAIL")
                .addFlags(0x8000)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .putExtra("externalFrom", 272)
                .putExtra("type", "sun"));
    }
    
    @Override public void pushState() {
        super.pushState();
        if (view != null) {
            // Refreshes the bitmap on every push, since the icon chosen by getImagePath can switch
            // between sunrise and sunset as time passes.
            loadImage(true);
            view.setBitmap(image);
        }
    }
    
    @Override public String[] getImagePaths() {
        return new String[] {"Edge/Sunrise/informative_digital_edge_sunrise_progress_01.png",
                "Edge/Sunrise/informative_digital_edge_sunrise_progress_02.png",
                "Edge/Sunrise/informative_digital_edge_sunrise_progress_04.png",
                "Edge/Sunrise/informative_digital_edge_sunrise_progress_03.png"};
    }
    
    /*****
     * Helper methods
     *****/
    
    public final long dayWrappedDelta(final long from, final long to) {
        // Forward distance from from to to, wrapped into the next day when it is negative.
        long result = to - from;
        if (result < 0) {
            // Adds enough whole days to make the result positive: -1 ms gives 86,399,999 ms, and
            // exactly -1 day gives 1 day, not 0. Positive deltas are returned unchanged, even
            // beyond one day.
            final int extraDays = (int) (-result / 86400000L);
            result += (1 + extraDays) * 86400000L;
        }
        return result;
    }
    
    public final String formatClock(long millis) {
        // Formats a duration, not a clock time: 5 h 30 min gives "05:30", and hours wrap at 24, so
        // 25 hours gives "01:00".
        final int mins = (int) (millis / 60000L % 60);
        final int hrs = (int) (millis / 3600000L % 24);
        return String.format(Locale.getDefault(), "%02d:%02d", hrs, mins);
    }
    
    public final long truncateToMinute(long millis) {
        // Drops seconds and millis, e.g. 90,500 ms gives 60,000.
        return millis - (millis % 60000L);
    }
    
    public final void setSunrise(long val) { sunriseTime = val; }
    
    public final void setSunset(long val) { sunsetTime = val; }
    
    public final void updateProgress() {
        // "No info" needs both times unset; if only one is unset, the other still takes part in
        // the math.
        if (sunriseTime == WeatherModel.UNSET_VALUE && sunsetTime == WeatherModel.UNSET_VALUE) {
            progress = 0;
            timeText = context.getString(StringResources.compl_data_no_info);
        } else {
            final long sunrise = truncateToMinute(sunriseTime), sunset = truncateToMinute(
                    sunsetTime);
            final long now = truncateToMinute(System.currentTimeMillis());
            final long toSunrise = dayWrappedDelta(now, sunrise), toSunset = dayWrappedDelta(now,
                    sunset);
            boolean before = toSunrise < toSunset;
            long elapsed = before ? toSunrise : toSunset; // time until the nearest upcoming event
            // Length of the stretch between the two upcoming events. Example: with now 18:00,
            // sunrise 06:00 and sunset 19:00 of the same day, toSunrise is 12 h after wrapping and
            // toSunset is 1 h. So elapsed is 1 h, duration is 11 h, progress is about 9.1 and
            // timeText is "01:00".
            long duration = before ? toSunset - toSunrise : toSunrise - toSunset;
            if (duration == 0) duration = DateUtils.DAY_IN_MILLIS / 2; // 12 hours by default
            // The cap covers elapsed exceeding duration: toSunrise 5 h and toSunset 6 h give 100 *
            // 5 / 1 = 500, shown as 100.
            progress = Math.min(100 * ((float) elapsed / duration), 100);
            // now calculate time till sunrise/sunset
            timeText = formatClock(elapsed);
        }
    }
}
