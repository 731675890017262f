/*
 * Shows a weather complication with three upcoming hourly forecasts, each an icon over an hour
 * label, or a weather name line and a no-info line when any forecast is missing. createWidgets
 * fetches live and preview models from DataHub, builds and places the widgets, runs refreshIcons
 * and refreshForecast, and then subscribes to forecast, minute and hour changes. refreshForecast
 * picks the live or preview source and stores icon ids and labels in fields. The update methods
 * turn those fields into bitmaps and text paragraphs. Color changes redraw through onColorChanged,
 * and onReset releases the models and listeners that createWidgets took.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.complication.item.ComplicationBaseItem;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.ChangeListener;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewTime;
import app.model.PreviewWeatherData;
import app.model.TimeData;
import app.model.WeatherModel;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;
import app.span.layout.Paragraph.Builder;
import app.weather.util.WeatherUtils;
import watchface.digital.items.ColorCustomizer;

import java.util.Arrays;
import java.util.List;

/**
 * Weather complication for modular watch faces.
 * Layout: three hourly forecasts, each an icon above its time label; a "no info" text when data is missing.
 */
public class WeatherComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    private static final String TAG = "DigitalModularWeather";

    /**
     * Live forecast model, read only when mode is NORMAL and isEnabled() is false. onReset sets it
     * to null, after which loadIcon cannot run.
     */
    public WeatherModel weatherData;
    public TimeData timeData;
    /**
     * Preview sources used in every other case; both are loaded in createWidgets and released in
     * onReset.
     */
    public PreviewWeatherData previewWeatherData;
    public PreviewTime previewTimeData;
    public final ColorCustomizer colorManager;
    /**
     * Scheme last received from colorManager; isVariousColor() decides between full-color icons
     * and tinted white silhouettes.
     */
    public ColorCustomizer.ColorScheme colorInfo;
    public ImageLoader imageLoader;

    // Widgets
    public FaceWidget faceWidget;
    public TextWidget nameText;
    public TextWidget infoText;

    public ImageWidget mainIcon;
    public ImageWidget secondIcon;
    public ImageWidget thirdIcon;
    /**
     * Icon numbers from the chosen forecasts, or WeatherModel.UNSET_VALUE when a slot has no
     * forecast; any unset slot switches the complication to the no-info layout.
     */
    public int mainIconId;
    public int secondIconId;
    public int thirdIconId;

    public TextWidget firstHourText;
    public TextWidget secondHourText;
    public TextWidget thirdHourText;
    /**
     * Default labels, shown until refreshForecast replaces them; a slot without a forecast keeps
     * its previous label.
     */
    public String firstHourLabel = "12pm";
    public String secondHourLabel = "3pm";
    public String thirdHourLabel = "6pm";

    public WeatherComplication(Context context, DisplayMode mode, ColorCustomizer colorManager) {
        super(context, TAG, mode);
        this.colorManager = colorManager;
    }

    @Override
    public void createWidgets() {
        super.createWidgets();
        Logger.debug(TAG, "onCreate()");

        faceWidget = getWidget();

        // Live models are requested with the display mode and preview models are loaded; onReset
        // releases each of them.
        weatherData = (WeatherModel) DataHub.getInstance().getModel(app.model.ComplicationType.WEATHER);
        DataModel.onNormalRequest(weatherData, mode);

        timeData = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME);
        DataModel.onNormalRequest(timeData, mode);

        previewWeatherData = (PreviewWeatherData) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_WEATHER);
        previewWeatherData.load();

        previewTimeData = (PreviewTime) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_TIME);
        previewTimeData.load();

        imageLoader = new ImageLoader(context);

        // Create widgets
        colorInfo = colorManager.getCurrentColors();
        // Subscribing here sends later scheme changes to onColorChanged. The scheme read just
        // above must be set first, because updateNameText below dereferences colorInfo.
        colorManager.addListener(this);

        nameText = new TextWidget();
        // nameText and infoText sit in the same 186-pixel column as the forecast row, at y 236 and
        // 269, and start hidden; setInfoVisible shows them only in the no-info case.
        nameText.setGeometry(87, 236, 186, 29);
        nameText.setAlign(TextWidget.Align.CENTER);
        nameText.setVisible(false);
        nameText.setEllipsis(true);
        updateNameText();

        infoText = new TextWidget();
        infoText.setGeometry(87, 269, 186, 20);
        infoText.setAlign(TextWidget.Align.CENTER);
        infoText.setVisible(false);
        updateNoInfoText();

        // Icons sit 62 pixels apart, and each 32-pixel icon is centered over its label: the first
        // label spans 83..154 with center 118.5, and the icon spans 102..134 with center 118.
        mainIcon = new ImageWidget();
        mainIcon.setGeometry(102, 236, 32, 32);
        mainIcon.setColor(Color.WHITE);
        mainIcon.setVisible(true);

        firstHourText = new TextWidget();
        firstHourText.setGeometry(83, 270, 71, 20);
        firstHourText.setAlign(TextWidget.Align.CENTER);
        firstHourText.setVisible(true);
        updateFirstHourText();

        secondIcon = new ImageWidget();
        secondIcon.setGeometry(164, 236, 32, 32);
        secondIcon.setColor(Color.WHITE);
        secondIcon.setVisible(true);

        secondHourText = new TextWidget();
        secondHourText.setGeometry(145, 270, 70, 20);
        secondHourText.setAlign(TextWidget.Align.CENTER);
        secondHourText.setVisible(true);
        updateSecondHourText();

        thirdIcon = new ImageWidget();
        thirdIcon.setGeometry(226, 236, 32, 32);
        thirdIcon.setColor(Color.WHITE);
        thirdIcon.setVisible(true);

        thirdHourText = new TextWidget();
        thirdHourText.setGeometry(207, 270, 70, 20);
        thirdHourText.setAlign(TextWidget.Align.CENTER);
        thirdHourText.setVisible(true);
        updateThirdHourText();

        // The tap area spans the whole row: from the first label's left edge at 83 to the third
        // label's right edge at 207+70=277, and from the icon top at 236 to the label bottom at
        // 270+20=290.
        setTapAreaRectangle(new Rect(83, 236, 277, 290));

        setComplication(ComplicationBaseItem.ComplicationType.WEATHER);

        faceWidget.add(infoText);
        faceWidget.add(nameText);
        faceWidget.add(mainIcon);
        faceWidget.add(firstHourText);
        faceWidget.add(secondIcon);
        faceWidget.add(secondHourText);
        faceWidget.add(thirdIcon);
        faceWidget.add(thirdHourText);

        // refreshIcons first loads images for icon ids still at their default of 0 and applies the
        // tint. refreshForecast then sets the real ids and chooses the visible layout.
        refreshIcons();
        refreshForecast();

        // Listeners are added last, so no change event reaches refreshForecast before every widget
        // exists.
        weatherData.addListener(ItemType.WEATHER_HOURLY_FORECAST_UPDATED, this);
        timeData.addListener(ItemType.MINUTE, this);
        timeData.addListener(ItemType.HOUR_0_23, this);
    }

    @Override
    public void onReset() {
        super.onReset();
        // Undoes createWidgets: the color listener, both preview models, the live requests and the
        // three data listeners. The fields end null, which onColorChanged checks.
        colorManager.removeListener(this);

        previewWeatherData.release();
        previewWeatherData = null;
        previewTimeData.release();
        previewTimeData = null;

        DataModel.onNormalRelease(weatherData, mode);
        DataModel.onNormalRelease(timeData, mode);
        weatherData.removeListener(ItemType.WEATHER_HOURLY_FORECAST_UPDATED, this);
        timeData.removeListener(ItemType.MINUTE, this);
        timeData.removeListener(ItemType.HOUR_0_23, this);

        weatherData = null;
        timeData = null;
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        // Forecast labels are formatted in English regardless of locale, but the no-info and name
        // strings come from resources and must be rebuilt for the new locale.
        refreshForecast();
        updateNoInfoText();
        updateNameText();
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        // The enabled state decides between live and preview data, so the forecast is re-read.
        refreshForecast();
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        // Events are acted on only while live data is in use; otherwise refreshForecast reads
        // preview data, which these events do not change.
        if ((mode == DisplayMode.NORMAL) && (!isEnabled())) {
            Logger.info(TAG, "notify source:" + key.getType() + ", value: " + value.toInt());
            if (key.matchesType(ItemType.WEATHER_HOURLY_FORECAST_UPDATED)
                    || key.matchesType(ItemType.MINUTE)
                    || key.matchesType(ItemType.HOUR_0_23)) {
                refreshForecast();
            }
        }
    }

    @Override
    public void onColorChanged(ColorCustomizer.ColorScheme newColorInfo, ColorCustomizer.ColorScheme oldColorInfo) {
        Logger.debug(TAG, "onColorChanged: new color info ["+ newColorInfo.toString() +"]");

        colorInfo = newColorInfo;
        // After onReset, weatherData is null and loadIcon would dereference it, so only the new
        // scheme is stored.
        if(weatherData == null) return;

        refreshIcons();
        updateNameText();
    }

    public final void updateMainIcon() {
        // Various-color schemes show the bitmap as is; other schemes use a white silhouette that
        // refreshIcons tints with the primary color.
        if (colorInfo.isVariousColor()) {
            mainIcon.setImage(loadIcon(mainIconId));
        } else {
            mainIcon.setImage(WeatherUtils.toWhiteSilhouette(loadIcon(mainIconId)));
        }
    }

    public final void refreshIcons() {
        updateMainIcon();
        updateSecondIcon();
        updateThirdIcon();

        // resetColor drops any tint so that full-color bitmaps show unchanged.
        if (colorInfo.isVariousColor()) {
            mainIcon.resetColor();
            secondIcon.resetColor();
            thirdIcon.resetColor();
        } else {
            mainIcon.setColor(colorInfo.getPrimaryColor());
            secondIcon.setColor(colorInfo.getPrimaryColor());
            thirdIcon.setColor(colorInfo.getPrimaryColor());
        }
    }

    public final Bitmap loadIcon(int resId) {
        // The path depends on the live model's daytime flag, so preview forecasts also use the
        // live day or night variant.
        String path = WeatherUtils.getWeatherIconPath(weatherData.isDaytime(), resId);
        return imageLoader.loadBitmap(path);
    }

    public final void refreshForecast() {
        List<WeatherModel.HourlyForecast> hourlyForecasts;
        long currentTime;
        // Same source test as onValueChanged: live data only for NORMAL mode with isEnabled()
        // false.
        if ((mode == DisplayMode.NORMAL) && (!isEnabled())) {
            hourlyForecasts = weatherData.getHourlyForecasts();
            currentTime = timeData.getTimeMillis();
        } else {
            hourlyForecasts = previewWeatherData.getHourlyForecasts();
            currentTime = previewTimeData.getTimeMillis();
        }
        // Asks for three forecasts from the current time. Fewer may come back, and each missing
        // slot is left null below.
        List<WeatherModel.HourlyForecast> forecasts = WeatherUtils.getRequiredHourlyForecasts(3, hourlyForecasts, currentTime, true);

        WeatherModel.HourlyForecast mainForecast = null;
        WeatherModel.HourlyForecast secondForecast = null;
        WeatherModel.HourlyForecast thirdForecast = null;

        if (forecasts.size() >= 1) mainForecast = forecasts.get(0);
        if (forecasts.size() >= 2) secondForecast = forecasts.get(1);
        if (forecasts.size() >= 3) thirdForecast = forecasts.get(2);

        if (mainForecast != null) {
            mainIconId = mainForecast.iconNumber;
            // Pattern haa gives the hour 1-12 plus the English marker. A forecast whose hour is 15
            // formats as 3PM, and toUpperCase keeps the marker in capitals.
            firstHourLabel = WeatherUtils.formatDateInLocale("haa", mainForecast.timestamp, ULocale.ENGLISH).toUpperCase();
        } else {
            mainIconId = WeatherModel.UNSET_VALUE;
        }

        if (secondForecast != null) {
            secondIconId = secondForecast.iconNumber;
            secondHourLabel = WeatherUtils.formatDateInLocale("haa", secondForecast.timestamp, ULocale.ENGLISH).toUpperCase();
        } else {
            secondIconId = WeatherModel.UNSET_VALUE;
        }

        if (thirdForecast != null) {
            thirdIconId = thirdForecast.iconNumber;
            thirdHourLabel = WeatherUtils.formatDateInLocale("haa", thirdForecast.timestamp, ULocale.ENGLISH).toUpperCase();
        } else {
            thirdIconId = WeatherModel.UNSET_VALUE;
        }

        // The info layout appears only when all three slots hold an icon number. One missing
        // forecast, or one whose iconNumber equals UNSET_VALUE, shows the no-info layout instead.
        if (mainIconId != WeatherModel.UNSET_VALUE && secondIconId != WeatherModel.UNSET_VALUE && thirdIconId != WeatherModel.UNSET_VALUE) {
            Logger.info(TAG, "info case");
            setInfoVisible(true);

            // Only images are replaced here; the tint set by the last refreshIcons stays in
            // effect.
            updateMainIcon();
            updateSecondIcon();
            updateThirdIcon();
            updateFirstHourText();
            updateSecondHourText();
            updateThirdHourText();
            // Hours are read as HOUR_OF_DAY 0-23 from Calendar.getInstance() in the default zone.
            // For example, forecasts at 15, 18 and 21 pass [15, 18, 21] to build the spoken
            // description.
            Calendar utcCal = Calendar.getInstance();
            utcCal.setTimeInMillis(mainForecast.timestamp);
            int firstHr = utcCal.get(Calendar.HOUR_OF_DAY);
            utcCal.setTimeInMillis(secondForecast.timestamp);
            int secondHr = utcCal.get(Calendar.HOUR_OF_DAY);
            utcCal.setTimeInMillis(thirdForecast.timestamp);
            int thirdHr = utcCal.get(Calendar.HOUR_OF_DAY);

            String contentDescription = weatherData.getDetailedWeatherDescription(Arrays.asList(firstHr, secondHr, thirdHr));
            setContentDescription(contentDescription);
        } else {
            Logger.info(TAG, "No info case");
            setInfoVisible(false);
            // The name line is rebuilt so its icon follows the current color scheme.
            updateNameText();
            setContentDescription(context.getString(R.string.compl_data_no_info));
        }
    }

    public final void setInfoVisible(boolean flag) {
        Logger.info(TAG, "Toggle No Info " + flag);
        // The two groups are always opposite: true shows the six forecast widgets and hides the
        // name and no-info texts, and false does the reverse.
        infoText.setVisible(!flag);
        nameText.setVisible(!flag);
        mainIcon.setVisible(flag);
        secondIcon.setVisible(flag);
        thirdIcon.setVisible(flag);
        firstHourText.setVisible(flag);
        secondHourText.setVisible(flag);
        thirdHourText.setVisible(flag);
    }

    public final void updateSecondIcon() {
        if (colorInfo.isVariousColor()) {
            secondIcon.setImage(loadIcon(secondIconId));
        } else {
            secondIcon.setImage(WeatherUtils.toWhiteSilhouette(loadIcon(secondIconId)));
        }
    }

    public final void updateThirdIcon() {
        if (colorInfo.isVariousColor()) {
            thirdIcon.setImage(loadIcon(thirdIconId));
        } else {
            thirdIcon.setImage(WeatherUtils.toWhiteSilhouette(loadIcon(thirdIconId)));
        }
    }

    /**
     * Rebuilt on locale change because the string comes from resources.
     */
    public final void updateNoInfoText() {
        Builder textBuilder;
        textBuilder = new Builder();
        textBuilder.pushTypeface("sec-medium", 16.0f);
        textBuilder.pushColor(Color.WHITE);
        textBuilder.addText(context.getString(R.string.compl_data_no_info));
        textBuilder.popColor();
        textBuilder.popTypeface();
        Paragraph paragraph = textBuilder.build();
        infoText.setTextNodes(paragraph);
    }

    /**
     * Draws firstHourLabel as 16-point white text; the three hour updaters differ only in label
     * and widget.
     */
    public final void updateFirstHourText() {
        Builder textBuilder;
        textBuilder = new Builder();
        textBuilder.pushTypeface("sec-medium", 16.0f);
        textBuilder.pushColor(Color.WHITE);
        textBuilder.addText(firstHourLabel);
        textBuilder.popColor();
        textBuilder.popTypeface();
        Paragraph paragraph = textBuilder.build();
        firstHourText.setTextNodes(paragraph);
    }

    public final void updateSecondHourText() {
        Builder textBuilder;
        textBuilder = new Builder();
        textBuilder.pushTypeface("sec-medium", 16.0f);
        textBuilder.pushColor(Color.WHITE);
        textBuilder.addText(secondHourLabel);
        textBuilder.popColor();
        textBuilder.popTypeface();
        Paragraph paragraph = textBuilder.build();
        secondHourText.setTextNodes(paragraph);
    }

    public final void updateThirdHourText() {
        Builder textBuilder;
        textBuilder = new Builder();
        textBuilder.pushTypeface("sec-medium", 16.0f);
        textBuilder.pushColor(Color.WHITE);
        textBuilder.addText(thirdHourLabel);
        textBuilder.popColor();
        textBuilder.popTypeface();
        Paragraph paragraph = textBuilder.build();
        thirdHourText.setTextNodes(paragraph);
    }

    /**
     * Builds one line: weather icon 1 (full color, or a silhouette wrapped in the primary color),
     * addSpace(2), the localized name at 25 points, then addSpace(8).
     */
    public final void updateNameText() {
        Builder textBuilder;
        textBuilder = new Builder();
        if (colorInfo.isVariousColor()) {
            textBuilder.addNode(new ImageNode(loadIcon(1), 32, 32, 25));
        } else {
            textBuilder.pushColor(colorInfo.getPrimaryColor());
            textBuilder.addNode(new ImageNode(WeatherUtils.toWhiteSilhouette(loadIcon(1)), 32, 32, 25));
            textBuilder.popColor();
        }
        textBuilder.addSpace(2);
        textBuilder.pushTypeface("sec-medium", 25.0f);
        textBuilder.pushColor(Color.WHITE);
        textBuilder.addText(context.getString(R.string.compl_name_weather));
        textBuilder.popColor();
        textBuilder.popTypeface();
        textBuilder.addSpace(8);
        Paragraph paragraph = textBuilder.build();
        nameText.setTextNodes(paragraph);
    }
}
