/*
 * Shows the ultra-fine-dust reading as a dot-style arc graph at one screen corner. attach
 * registers with the shared weather model and the preview weather source, then loads the value and
 * text. Live changes then arrive through onValueChanged, which stores them and pushes label,
 * progress and description to the view. In preview, the data comes from the preview source and
 * live events are ignored. The raw value is kept for the label, while updateProgress turns it into
 * graph progress and carries the unset marker through so the label can show a no-info string.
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

import java.util.Locale;

public class FineDustEdgeWidget extends ArcEdgeWidget {
    public WeatherModel weatherData;
    public PreviewWeatherData previewWeather;
    public String label;
    public int progress;
    public int value;

    public FineDustEdgeWidget(Context context, DisplayMode mode, ScreenCorner screenCorner) {
        super(context, mode, screenCorner, CurvedGraphWidget.GraphType.DOT);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public String getImagePath() {
        return "Edge/informative_digital_typo_ultra_finedust.png";
    }

    @Override
    public String[] getImagePaths() {
        // ArcEdgeWidget indexes this array by ScreenCorner.index(), so its order must follow that
        // index order, not the file numbering.
        return new String[]{"Edge/Fine Dust/informative_digital_edge_finedust_progress_01.png", "Edge/Fine Dust/informative_digital_edge_finedust_progress_02.png", "Edge/Fine Dust/informative_digital_edge_finedust_progress_04.png", "Edge/Fine Dust/informative_digital_edge_finedust_progress_03.png"};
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
        return this.weatherData.getUltraFinedustDescription();
    }

    @Override
    public float getProgress() {
        return (float) this.progress;
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        // Live updates are dropped until a view is attached and while in preview, where the
        // preview source supplies the data instead.
        if (this.view != null && !isPreview()) {
            if (itemKey.matchesType(ItemType.WEATHER_ULTRA_FINEDUST_VALUE)) {
                setValue(dynamicValue.toInt());
                pushState();
            } else if (itemKey.matchesType(ItemType.WEATHER_ULTRA_FINEDUST_STRING)) {
                setLabel(dynamicValue.asString());
                pushState();
            }
        }
    }

    @Override
    public String getLabel() {
        // This tests progress, not value: updateProgress copies the unset marker into progress, so
        // an unset reading shows the no-info string instead of a formatted label.
        if (this.progress == WeatherModel.UNSET_VALUE.intValue()) {
            return this.context.getString(StringResources.compl_data_no_info);
        }
        // Formats the text and then the raw number in the default locale, so label "Good" with
        // value 30 gives "Good (30)".
        return String.format(Locale.getDefault(), "%s (%d)", new Object[]{this.label, Integer.valueOf(this.value)});
    }

    @Override
    public void updateData() {
        if (isPreview()) {
            setValue(this.previewWeather.getUltraFinedustValue());
            setLabel(this.previewWeather.getUltraFinedustString());
            return;
        }
        setValue(this.weatherData.getUltraFinedustValue());
        setLabel(this.weatherData.getUltraFinedustString());
    }

    @Override
    public void bindDetailIntent() {
        if (this.view != null) {
            // A tap opens the weather detail action with type "aqi" in a new task that clears any
            // existing one.
            this.view.setTapIntent( new Intent().setAction("com.samsung.android.weather.intent.action.DETAIL").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).putExtra("externalFrom", 272).putExtra("type", "aqi"));
        }
    }

    public final void registerWeather() {
        this.weatherData = (WeatherModel) DataHub.getInstance().get(ComplicationType.WEATHER);
        // Asks the weather model for normal updates in this display mode and then subscribes to
        // both the value item and the string item; unregisterWeather undoes each step and drops
        // both references.
        DataModel.onNormalRequest(this.weatherData, this.mode);
        this.weatherData.addListener(ItemType.WEATHER_ULTRA_FINEDUST_VALUE, this);
        this.weatherData.addListener(ItemType.WEATHER_ULTRA_FINEDUST_STRING, this);
        this.previewWeather = (PreviewWeatherData) DataHub.getInstance().get(ComplicationType.PREVIEW_WEATHER);
        this.previewWeather.start();
    }

    public final void unregisterWeather() {
        DataModel.onNormalRelease(this.weatherData, this.mode);
        this.weatherData.removeListener(ItemType.WEATHER_ULTRA_FINEDUST_VALUE, this);
        this.weatherData.removeListener(ItemType.WEATHER_ULTRA_FINEDUST_STRING, this);
        this.weatherData = null;
        this.previewWeather.stop();
        this.previewWeather = null;
    }

    public final void setValue(int value) {
        // Every value change recomputes progress, so value and progress stay in step.
        this.value = value;
        updateProgress();
    }

    // Maps the dust value onto the 0-100 graph range
    public final void updateProgress() {
        if (this.value == WeatherModel.UNSET_VALUE.intValue()) {
            this.progress = WeatherModel.UNSET_VALUE;
        } else {
            // Integer division scales by 100/101: value 50 gives 5000/101 = 49, and value 101
            // gives 100, while larger values give more than 100.
            this.progress = ((this.value + 0) * 100) / 101;
        }
    }

    public final void setLabel(String str) {
        this.label = str;
    }
}
