/*
 * Shows the UV index as a dot-style arc graph at one screen corner. attach registers with the
 * shared weather model and the preview weather source and loads level and description; after that,
 * live UV changes come through onValueChanged. computePercent stores the level as a percent of the
 * source's min-max range, and that percent is the graph progress. An unset percent, including one
 * from an empty or inverted range, gives zero progress and a no-info label. In preview, values
 * come from the preview source and live events are ignored.
 */
package edge.widget;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewWeatherData;
import app.model.WeatherModel;
import app.edge.complication.StringResources;
import app.complication2.ScreenCorner;
import edge.widget.base.ArcEdgeWidget;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class UvEdgeWidget extends ArcEdgeWidget {
    public String description;
    public int level;
    public WeatherModel weatherData = null;
    public PreviewWeatherData previewWeather = null;

    public UvEdgeWidget(Context context, DisplayMode mode, ScreenCorner corner) {
        super(context, mode, corner, CurvedGraphWidget.GraphType.DOT);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public String getImagePath() {
        return "Edge/informative_digital_edge_uv.png";
    }

    @Override
    public String[] getImagePaths() {
        // ArcEdgeWidget indexes this array by ScreenCorner.index(), so its order must follow that
        // index order.
        return new String[]{"Edge/UV/informative_digital_edge_uv_progress_01.png", "Edge/UV/informative_digital_edge_uv_progress_02.png", "Edge/UV/informative_digital_edge_uv_progress_04.png", "Edge/UV/informative_digital_edge_uv_progress_03.png"};
    }

    @Override
    public void attach() {
        registerWeather();
        updateData();
    }

    @Override
    public void detach() {
        unregisterWeather();
    }

    @Override
    public String getContentDescription() {
        return this.weatherData.getUvDescription();
    }

    @Override
    public float getProgress() {
        // An unset level draws as an empty graph rather than using the marker's own value as
        // progress.
        if (WeatherModel.UNSET_VALUE.intValue() == this.level) {
            return 0f;
        }
        return (float) this.level;
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        if (this.view != null) {
            if (!isPreview()) {
                if (itemKey.matchesType(ItemType.WEATHER_UV_LEVEL)) {
                    int intValue = dynamicValue.toInt();
                    // The live range is the cp type's UV level range, while preview uses the
                    // preview UV max and min.
                    setLevel(computePercent(intValue, this.weatherData.getUvLevelMax(), this.weatherData.getUvLevelMin()));
                } else if (itemKey.matchesType(ItemType.WEATHER_UV_STRING)) {
                    setDescription(dynamicValue.asString());
                }
                // Runs for any event that passes the view and preview checks, including events
                // that match neither UV item.
                pushState();
            }
        }
    }

    @Override
    public String getLabel() {
        // Level and description are set separately, so a known description is still hidden while
        // the level is unset.
        if (WeatherModel.UNSET_VALUE.intValue() == this.level) {
            return this.context.getString(StringResources.compl_data_no_info);
        }
        return this.description;
    }

    @Override
    public void updateData() {
        if (isPreview()) {
            setLevel(computePercent(this.previewWeather.getUvLevel(), this.previewWeather.getUvMax(), this.previewWeather.getUvMin()));
            setDescription(this.previewWeather.getUvString());
            return;
        }
        // Live mode uses the weather model's UV level bounds rather than the preview bounds.
        setLevel(computePercent(this.weatherData.getUvLevel(), this.weatherData.getUvLevelMax(), this.weatherData.getUvLevelMin()));
        setDescription(this.weatherData.getUvString());
    }

    @Override
    public void bindDetailIntent() {
        if (this.view != null) {
            // A tap opens the weather detail action with type "uv" in a new task that clears any
            // existing one.
            this.view.setTapIntent( new Intent().setAction("com.samsung.android.weather.intent.action.DETAIL").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).putExtra("externalFrom", 272).putExtra("type", "uv"));
        }
    }

    /**
     * Maps value onto 0-100 across min to max: value 6 with min 0 and max 11 gives 600/11 = 54 by
     * integer division. A range of zero or less returns the unset marker instead of dividing by
     * it. Values outside the bounds are not clamped, so they give results below 0 or above 100.
     */
    public final int computePercent(int value, int max, int min) {
        int range = max - min;
        if (range <= 0) {
            return WeatherModel.UNSET_VALUE;
        }
        return ((value - min) * 100) / range;
    }

    public final void registerWeather() {
        this.weatherData = (WeatherModel) DataHub.getInstance().get(ComplicationType.WEATHER);
        // Requests normal weather updates for this display mode before subscribing to the level
        // and string items; unregisterWeather undoes each step.
        DataModel.onNormalRequest(this.weatherData, this.mode);
        this.weatherData.addListener(ItemType.WEATHER_UV_LEVEL, this);
        this.weatherData.addListener(ItemType.WEATHER_UV_STRING, this);
        this.previewWeather = (PreviewWeatherData) DataHub.getInstance().get(ComplicationType.PREVIEW_WEATHER);
        this.previewWeather.start();
    }

    public final void unregisterWeather() {
        DataModel.onNormalRelease(this.weatherData, this.mode);
        this.weatherData.removeListener(ItemType.WEATHER_UV_LEVEL, this);
        this.weatherData.removeListener(ItemType.WEATHER_UV_STRING, this);
        this.weatherData = null;
        this.previewWeather.stop();
        this.previewWeather = null;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setDescription(String str) {
        this.description = str;
    }
}
