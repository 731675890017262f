/*
 * Shows the feels-like temperature on the edge and opens the weather detail screen on tap. onStart
 * binds to the shared weather model, subscribes to feels-like changes, acquires the weather
 * preview and loads the value; onDestroy releases them. The value comes from the preview in
 * limited mode and from the model otherwise, and createView shows it after the feels-like label.
 */
package app.complication.edge;

import android.content.Context;
import android.content.Intent;

import app.complication.base.AmbientComplication;
import app.edge.complication.StringResources;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.ItemKey;
import app.model.DynamicValue;
import app.model.ItemType;
import app.model.PreviewWeatherData;
import app.model.WeatherModel;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class WeatherFeelsLikeComplication
extends AmbientComplication {
    /**
     * Any value other than 999 is shown truncated to whole degrees.
     */
    public float feelsLikeTemp;
    public WeatherModel weatherProvider;
    public PreviewWeatherData weatherPreview;

    public WeatherFeelsLikeComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public void onDestroy() {
        DataModel.onNormalRelease(this.weatherProvider, this.displayMode);
        this.weatherProvider.removeListener(ItemType.WEATHER_FEELSLIKE_TEMPERATURE, this);
        this.weatherProvider = null;
        this.weatherPreview.release();
        this.weatherPreview = null;
    }

    @Override
    public void onStart() {
        this.weatherProvider = (WeatherModel)DataHub.getInstance().get(ComplicationType.WEATHER);
        DataModel.onNormalRequest(this.weatherProvider, this.displayMode);
        this.weatherProvider.addListener(ItemType.WEATHER_FEELSLIKE_TEMPERATURE, this);
        this.weatherPreview = (PreviewWeatherData)DataHub.getInstance().get(ComplicationType.PREVIEW_WEATHER);
        // Acquired here and released in onDestroy, so the two calls stay paired.
        this.weatherPreview.acquire();
        this.updateData();
    }

    @Override
    public Paragraph createView() {
        // 999 marks a temperature that is not available
        String text = Float.compare(this.feelsLikeTemp, 999.0f) == 0 ? this.context.getString(StringResources.compl_data_no_info) : ((int)this.feelsLikeTemp + "\u00b0");
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(this.view);
        // Example: 23.7 renders as the label, a space, then 23°, since the int cast truncates
        // toward zero; −2.5 gives −2°.
        builder.addText(this.context.getString(StringResources.compl_name_feels_like_temp) + " ");
        builder.addText(text);
        return builder.build();
    }

    @Override
    public String getContentDescription() {
        return this.weatherProvider.getFeelsLikeDescription();
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_feeling.png";
    }

    @Override
    public void onValueChanged(ItemKey itemKey, DynamicValue dynamicValue) {
        if (this.host == null) {
            return;
        }
        if (this.isLimited()) {
            return;
        }
        if (itemKey.matchesType(ItemType.WEATHER_FEELSLIKE_TEMPERATURE)) {
            // The pushed value is stored, then updateData reloads from the model, so the model's
            // getter sets the final value.
            this.feelsLikeTemp = dynamicValue.toFloat();
            this.updateData();
            this.updateView();
        }
    }

    @Override
    public void registerTapAction() {
        if (this.host == null) {
            return;
        }
        // Action-based intent with no component; the externalFrom and type extras go to the screen
        // that handles the action.
        this.host.setTapIntent(new Intent().setAction("com.samsung.android.weather.intent.action.DETAIL").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).putExtra("externalFrom", 272).putExtra("type", "feelslike"));
    }

    @Override
    public void updateData() {
        if (this.isLimited()) {
            // The preview temperature stands in for live data in limited mode.
            this.feelsLikeTemp = this.weatherPreview.getFeelsLikeTemperature();
        } else {
            this.feelsLikeTemp = this.weatherProvider.getFeelsLikeTemperature();
        }
    }
}
