/*
 * Shows the chance of rain for the current part of the day as a filled edge graph with no screen
 * corner. Separate day and night chances are cached; updateData fills them from the live or
 * preview weather source, and listener callbacks keep them current. On every call, getProgress and
 * getLabel pick day or night by passing the current time and the model's sunrise and sunset times
 * to WeatherModel.getDayOrNightState, so a crossing of sunrise or sunset shows on the next push.
 * registerListeners and unregisterListeners pair each listener, request and acquire, and detach
 * relies on attach having run.
 */
package edge.widget;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewWeatherData;
import app.model.WeatherModel;
import edge.widget.base.BaseEdgeWidget;

import app.watchface.informative.digital.typo.display.DisplayMode;

public class RainChanceWidget extends BaseEdgeWidget {
    
    public int dayChance;
    public int nightChance;
    public WeatherModel weather;
    public PreviewWeatherData previewWeather;
    
    public RainChanceWidget(Context context, DisplayMode mode) {
        super(context, mode, CurvedGraphWidget.GraphType.NORMAL_FILL);
    }
    
    @Override public void detach() {
        unregisterListeners();
    }
    
    @Override public void attach() {
        registerListeners();
        updateData();
    }
    
    @Override public String getImagePath() { return "Edge/informative_digital_edge_rain.png"; }
    
    @Override public String getContentDescription() { return weather.getRainChanceDescription(null); }
    
    @Override public float getProgress() {
        // A state of 1 selects dayChance and any other state nightChance; the sunrise and sunset
        // times come from the live model, even in preview.
        int value = (WeatherModel.getDayOrNightState(System.currentTimeMillis(),
                weather.getSunriseTime(), weather.getSunsetTime()) == 1 ? dayChance : nightChance);
        // An unset chance draws an empty graph, e.g. an unset nightChance at night gives 0, while
        // 40 gives 40.
        return value == WeatherModel.UNSET_VALUE ? 0 : value;
    }
    
    @Override public void onValueChanged(ItemKey key, DynamicValue value) {
        if (view == null) return;
        if (isPreview()) return; // we dont change during preview
        
        // Chance keys update a cached field. The sunrise, sunset and zone keys carry nothing that
        // is cached, so they only push state and let getProgress and getLabel decide day or night
        // again.
        if (key.matchesType(ItemType.WEATHER_DAY_CHANCE_OF_RAIN)) {
            setDayChance(value.toInt());
            pushState();
        } else if (key.matchesType(ItemType.WEATHER_NIGHT_CHANCE_OF_RAIN)) {
            setNightChance(value.toInt());
            pushState();
        } else if (key.matchesType(ItemType.TIMEZONE)
                || key.matchesType(ItemType.WEATHER_SUNRISE_TIMESTAMP)
                || key.matchesType(ItemType.WEATHER_SUNSET_TIMESTAMP)) {
            pushState();
        }
    }
    
    @Override public String getLabel() {
        // Makes the same day or night choice as getProgress.
        int value = (WeatherModel.getDayOrNightState(System.currentTimeMillis(),
                weather.getSunriseTime(), weather.getSunsetTime()) == 1 ? dayChance : nightChance);
        // An unset chance shows the "no info" string instead of 0; a chance of 30 shows "30%".
        return value == WeatherModel.UNSET_VALUE ? context.getString(StringResources.compl_data_no_info)
                : value + "%";
    }
    
    @Override public void updateData() {
        // Preview fills both chances from the preview data, and onValueChanged ignores live
        // changes while preview lasts.
        if (isPreview()) {
            setDayChance(previewWeather.getDayChanceOfRain());
            setNightChance(previewWeather.getNightChanceOfRain());
        } else {
            setDayChance(weather.getDayChanceOfRain());
            setNightChance(weather.getNightChanceOfRain());
        }
    }
    
    @Override public void bindDetailIntent() {
        if (view == null) return;
        // A tap opens the weather detail action with the type extra "probability".
        view.setTapIntent(new Intent()
                .setAction("com.samsung.android.weather.intent.action.DETAIL")
                .addFlags(0x8000)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .putExtra("externalFrom", 272)
                .putExtra("type", "probability"));
    }
    
    /*****
     * Helper methods
     *****/
    
    public final void registerListeners() {
        weather = (WeatherModel) DataHub.getInstance().getModel(ComplicationType.WEATHER);
        // Paired with onNormalRelease in unregisterListeners, using the same mode.
        DataModel.onNormalRequest(weather, mode);
        weather.addListener(ItemType.WEATHER_DAY_CHANCE_OF_RAIN, this);
        weather.addListener(ItemType.WEATHER_NIGHT_CHANCE_OF_RAIN, this);
        // Registered on the weather model alongside the sunrise and sunset keys.
        weather.addListener(ItemType.WEATHER_TIMEZONE, this);
        weather.addListener(ItemType.WEATHER_SUNRISE_TIMESTAMP, this);
        weather.addListener(ItemType.WEATHER_SUNSET_TIMESTAMP, this);
        
        previewWeather = (PreviewWeatherData) DataHub.getInstance().getModel(ComplicationType.PREVIEW_WEATHER);
        previewWeather.acquire();
    }
    
    public final void unregisterListeners() {
        DataModel.onNormalRelease(weather, mode);
        weather.removeListener(ItemType.WEATHER_DAY_CHANCE_OF_RAIN, this);
        weather.removeListener(ItemType.WEATHER_NIGHT_CHANCE_OF_RAIN, this);
        weather.removeListener(ItemType.WEATHER_TIMEZONE, this);
        weather.removeListener(ItemType.WEATHER_SUNRISE_TIMESTAMP, this);
        weather.removeListener(ItemType.WEATHER_SUNSET_TIMESTAMP, this);
        // Each listener added in registerListeners is removed before the reference is cleared.
        weather = null;
        
        // Releases the preview data acquired in registerListeners.
        previewWeather.release();
        previewWeather = null;
    }
    
    public final void setDayChance(int chance) { dayChance = chance; }
    
    public final void setNightChance(int chance) { nightChance = chance; }
}
