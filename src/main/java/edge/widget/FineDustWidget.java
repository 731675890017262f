/*
 * Shows a fine-dust reading on an arc edge widget drawn as dots. attach registers for the weather
 * model's fine-dust value and text, then loads both into dustValue and dustLabel from either the
 * live or the preview weather source. Outside preview, each change updates a field and calls
 * pushState, and getLabel and getProgress read the cached fields. setDustValue recomputes
 * dustPercent on every call, so the two stay in step. detach undoes registerListeners and expects
 * it to have run, since it dereferences the models that call stored.
 */
package edge.widget;

import android.content.Context;
import android.content.Intent;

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
import app.model.WeatherModel;
import edge.widget.base.ArcEdgeWidget;

import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.Locale;

public class FineDustWidget extends ArcEdgeWidget {
    
    /**
     * Raw reading, which may be WeatherModel.UNSET_VALUE when no data is available.
     */
    public int dustValue;
    /**
     * Derived from dustValue by updateDustPercent; holds UNSET_VALUE when the reading is unset.
     */
    public int dustPercent;
    public String dustLabel;
    public WeatherModel weather;
    public PreviewWeatherData previewWeather;
    
    public FineDustWidget(Context context, DisplayMode mode, ScreenCorner corner) {
        super(context, mode, corner, CurvedGraphWidget.GraphType.DOT);
    }
    
    @Override public void detach() {
        unregisterListeners();
    }
    
    @Override public void attach() {
        registerListeners();
        // Loads the current values once after registration, since onValueChanged only reacts to
        // later changes.
        updateData();
    }
    
    @Override public String getImagePath() { return "Edge/informative_digital_typo_finedust.png"; }
    
    @Override public String getContentDescription() { return weather.getFinedustDescription(); }
    
    @Override public float getProgress() { return dustPercent; }
    
    @Override public void onValueChanged(ItemKey key, DynamicValue value) {
        if (view == null) return;
        if (isPreview()) return; // we dont change during preview
        
        // Each branch stores only the field its key carries and then pushes the whole state, so
        // the label and arc refresh from both cached fields.
        if (key.matchesType(ItemType.WEATHER_FINEDUST_VALUE)) {
            setDustValue(value.toInt());
            pushState();
        } else if (key.matchesType(ItemType.WEATHER_FINEDUST_STRING)) {
            setDustLabel(value.asString());
            pushState();
        }
    }
    
    @Override public String getLabel() {
        // The unset check uses dustPercent, which updateDustPercent sets to UNSET_VALUE for an
        // unset reading; otherwise the text is shown with the raw reading in brackets, e.g. a
        // label and 35 give "label (35)".
        return dustPercent == WeatherModel.UNSET_VALUE ? context.getString(StringResources.compl_data_no_info)
                : String.format(Locale.getDefault(), "%s (%d)", dustLabel, dustValue);
    }
    
    @Override public String[] getImagePaths() {
        return new String[] {"Edge/Fine Dust/informative_digital_edge_finedust_progress_01.png",
                "Edge/Fine Dust/informative_digital_edge_finedust_progress_02.png",
                "Edge/Fine Dust/informative_digital_edge_finedust_progress_04.png",
                "Edge/Fine Dust/informative_digital_edge_finedust_progress_03.png"};
    }
    
    @Override public void onRefresh() {
    }
    
    @Override public void updateData() {
        // Preview reads from the preview weather data acquired in registerListeners; otherwise
        // values come from the live model.
        if (isPreview()) {
            setDustValue(previewWeather.getFinedustValue());
            setDustLabel(previewWeather.getFinedustString());
        } else {
            setDustValue(weather.getFinedustValue());
            setDustLabel(weather.getFinedustString());
        }
    }
    
    @Override public void bindDetailIntent() {
        if (view == null) return;
        // A tap opens the weather detail action with the type extra "aqi"; the other extras and
        // flags are the same as in the other weather edge widgets in this package.
        view.setTapIntent(new Intent()
                .setAction("com.samsung.android.weather.intent.action.DETAIL")
                .addFlags(0x8000)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .putExtra("externalFrom", 272)
                .putExtra("type", "aqi"));
    }
    
    /*****
     * Helper methods
     *****/
    
    public final void registerListeners() {
        weather = (WeatherModel) DataHub.getInstance().getModel(ComplicationType.WEATHER);
        // Paired with onNormalRelease in unregisterListeners, using the same mode.
        DataModel.onNormalRequest(weather, mode);
        weather.addListener(ItemType.WEATHER_FINEDUST_VALUE, this);
        weather.addListener(ItemType.WEATHER_FINEDUST_STRING, this);
        
        previewWeather = (PreviewWeatherData) DataHub.getInstance().getModel(ComplicationType.PREVIEW_WEATHER);
        // Acquired here and released in unregisterListeners, so each attach must be matched by one
        // detach.
        previewWeather.acquire();
    }
    
    public final void unregisterListeners() {
        DataModel.onNormalRelease(weather, mode);
        weather.removeListener(ItemType.WEATHER_FINEDUST_VALUE, this);
        weather.removeListener(ItemType.WEATHER_FINEDUST_STRING, this);
        // Cleared after the listeners are removed, so the widget holds no model reference while
        // detached.
        weather = null;
        
        previewWeather.release();
        previewWeather = null;
    }
    
    public final void setDustLabel(String label) {
        dustLabel = label;
    }
    
    public final void setDustValue(int value) {
        dustValue = value;
        // Keeps dustPercent derived from the value just set.
        updateDustPercent();
    }
    
    public final void updateDustPercent() {
        if (dustValue == WeatherModel.UNSET_VALUE) {
            dustPercent = WeatherModel.UNSET_VALUE;
            return;
        }

        int value = dustValue;
        int min = 0;
        int max = 151;
        // Integer arithmetic scales 0..151 onto 0..100 with truncation: 75 gives 7500 / 151 = 49
        // and 151 gives 100; readings above 151 give more than 100, because nothing caps the
        // result.
        dustPercent = (100 * (value + min) / max);
    }
}
