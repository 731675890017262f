/*
 * Shows the weather condition icon and current temperature, falling back to the high/low range
 * when no current value exists. onStart takes the weather, preview-weather and time models from
 * DataHub, subscribes this object to them and loads the initial values; onDestroy undoes all of
 * it. Limited mode reads the preview model only and ignores live change events. Normal mode takes
 * live values and redraws on each weather change and each hour or minute tick.
 */
package complication.weather;

import android.content.Context;
import android.content.Intent;

import app.edge.complication.StringResources;
import app.complication.base.AmbientComplication;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewWeatherData;
import app.model.TimeData;
import app.model.WeatherModel;
import app.colors.names.Logger;

public class WeatherComplication extends AmbientComplication {
    /**
     * Non-null only between registerTimeListener and unregisterTimeListener; subclasses read it
     * for the current time.
     */
    public TimeData timeProvider;
    public WeatherModel weatherProvider;
    /**
     * Feeds every value while isLimited() is true, in place of weatherProvider.
     */
    public PreviewWeatherData previewWeatherProvider;
    /**
     * Always within 0..23, because setIconNumber maps anything else to 0.
     */
    public int iconNumber;
    public float currentTemperature;
    public float highTemperature;
    public float lowTemperature;

    public WeatherComplication(Context context, DisplayMode mode) {
        super(context, mode);
    }

    @Override
    public Paragraph createView() {
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.addParagraph(super.view);
        builder.addText(getCurrentTemperatureText());

        return builder.build();
    }

    @Override
    public void onDestroy() {
        // Weather is released before time, the reverse of registration in onStart; each unregister
        // method dereferences fields that only the matching register call sets.
        unregisterWeatherListener();
        unregisterTimeListener();
    }

    @Override
    public void onStart() {
        registerWeatherListener();
        registerTimeListener();
        // Runs after both registrations, because updateData reads weatherProvider or
        // previewWeatherProvider, which are null until then.
        updateData();
    }

    @Override
    public String getImageName() {
        Logger.debug("Weather", "getIconPath from convertedIconNum: " + this.iconNumber);
        // The provider maps the clamped icon number to the name part of the asset file.
        return "Edge/Weather_ic/weather_ic_" + weatherProvider.getWeatherIconName(this.iconNumber) + ".png";
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        // Ignores events when there is no host to redraw, and in limited mode, where updateData
        // has already loaded the preview values.
        if (this.host == null) return;
        if(isLimited()) return;

        if (key.matchesType(ItemType.WEATHER_ICON_NUMBER)) {
            setIconNumber(value.toInt());
            updateView();
        } else if (key.matchesType(ItemType.WEATHER_CURRENT_TEMPERATURE)) {
            setCurrentTemperature(value.toFloat());
            updateView();
        } else if (key.matchesType(ItemType.WEATHER_HIGH_TEMPERATURE)) {
            setHighTemperature(value.toFloat());
            updateView();
        } else if (key.matchesType(ItemType.WEATHER_LOW_TEMPERATURE)) {
            setLowTemperature(value.toFloat());
            updateView();
        } else if (key.matchesType(ItemType.HOUR_0_23) || key.matchesType(ItemType.MINUTE)) {
            updateView();
        }
    }

    @Override
    public String getContentDescription() {
        return weatherProvider.getTemperatureRangeDescription();
    }

    @Override
    public void registerTapAction() {
        if (host == null) return;
        // The flags start the detail screen in a fresh task that replaces any existing one; the
        // extras tell the receiver where the request came from and what kind it is.
        host.setTapIntent(new Intent()
                .setAction("com.samsung.android.weather.intent.action.DETAIL")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                .putExtra("externalFrom", 272)
                .putExtra("type", "weather"));
    }

    @Override
    public void updateData() {
        // Limited mode loads all four values from the preview model; otherwise they come from the
        // live weather model. The icon number passes through setIconNumber's range check either
        // way.
        if (isLimited()) {
            setIconNumber(previewWeatherProvider.getIconNumber());
            setCurrentTemperature(previewWeatherProvider.getCurrentTemperature());
            setHighTemperature(previewWeatherProvider.getHighTemperature());
            setLowTemperature(previewWeatherProvider.getLowTemperature());
        } else {
            setIconNumber(weatherProvider.getIconNumber());
            setCurrentTemperature(weatherProvider.getCurrentTemperature());
            setHighTemperature(weatherProvider.getHighTemperature());
            setLowTemperature(weatherProvider.getLowTemperature());
        }
    }

    public String getTemperatureRangeText() {
        // Truncates each float to int before comparing with the unset marker, so either bound
        // being unset yields the no-info string. Otherwise each bound is rounded: high 21.6 and
        // low 12.4 give "22°/12°".
        if ((int)highTemperature == WeatherModel.UNSET_VALUE
                || (int)lowTemperature == WeatherModel.UNSET_VALUE) {
            return context.getString(StringResources.compl_data_no_info);
        }
        return Math.round(highTemperature) + "°/" + Math.round(lowTemperature) + "°";
    }

    public final void registerTimeListener() {
        timeProvider = (TimeData) DataHub.getInstance().getModel(ComplicationType.TIME);
        // Tells the model that a consumer in this display mode now needs normal updates; it is
        // paired with onNormalRelease in unregisterTimeListener.
        DataModel.onNormalRequest(timeProvider, displayMode);
        timeProvider.addListener(ItemType.HOUR_0_23, this);
        timeProvider.addListener(ItemType.MINUTE, this);
    }

    public final void registerWeatherListener() {
        weatherProvider = (WeatherModel) DataHub.getInstance().getModel(ComplicationType.WEATHER);
        DataModel.onNormalRequest(weatherProvider, displayMode);
        weatherProvider.addListener(ItemType.WEATHER_ICON_NUMBER, this);
        weatherProvider.addListener(ItemType.WEATHER_CURRENT_TEMPERATURE, this);
        weatherProvider.addListener(ItemType.WEATHER_HIGH_TEMPERATURE, this);
        weatherProvider.addListener(ItemType.WEATHER_LOW_TEMPERATURE, this);

        previewWeatherProvider = (PreviewWeatherData) DataHub.getInstance().getModel(ComplicationType.PREVIEW_WEATHER);
        // Acquires the preview model as well, so limited mode has data; it is released in
        // unregisterWeatherListener.
        previewWeatherProvider.acquire();
    }

    public final void unregisterTimeListener() {
        DataModel.onNormalRelease(timeProvider, displayMode);
        timeProvider.removeListener(ItemType.HOUR_0_23, this);
        timeProvider.removeListener(ItemType.MINUTE, this);
        timeProvider = null;
    }

    public final void unregisterWeatherListener() {
        DataModel.onNormalRelease(weatherProvider, displayMode);
        weatherProvider.removeListener(ItemType.WEATHER_ICON_NUMBER, this);
        weatherProvider.removeListener(ItemType.WEATHER_CURRENT_TEMPERATURE, this);
        weatherProvider.removeListener(ItemType.WEATHER_HIGH_TEMPERATURE, this);
        weatherProvider.removeListener(ItemType.WEATHER_LOW_TEMPERATURE, this);
        weatherProvider = null;

        previewWeatherProvider.release();
        previewWeatherProvider = null;
    }

    public final void setCurrentTemperature(float currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public final void setHighTemperature(float highTemperature) {
        this.highTemperature = highTemperature;
    }

    public final void setIconNumber(int iconNumber) {
        // Maps out-of-range codes to icon 0: 30 or -1 become 0, while 23 is kept.
        if (iconNumber < 0 || iconNumber >= 24) {
            this.iconNumber = 0;
        } else {
            this.iconNumber = iconNumber;
        }
    }

    public final void setLowTemperature(float lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public final String getCurrentTemperatureText() {
        // Uses the same truncating comparison as the range text. If the current temperature is
        // unset, it falls back to the high/low range, or to no-info when that is unset too.
        if ((int)currentTemperature != WeatherModel.UNSET_VALUE) {
            return Math.round(currentTemperature) + "°";
        }
        return getTemperatureRangeText();
    }

}
