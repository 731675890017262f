/*
 * Shows a three-column hourly temperature forecast, with a title icon and a no-data message as the
 * fallback. createWidgets fetches the weather, time and preview models from DataHub and builds the
 * title, no-data, three temperature and three hour-label widgets. It then calls updateForecast,
 * which picks the next three hourly forecasts and either fills the columns or switches to the
 * no-data state through toggleNoInfo. Live models are read only in NORMAL mode while isEnabled()
 * is false; otherwise the preview weather and preview time are used. Model notifications and
 * locale, enable and color-scheme changes each re-run the matching update, and onReset releases
 * what createWidgets acquired.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.complication.item.ComplicationBaseItem;
import app.complication.item.ComplicationBaseItem.ComplicationType;
import app.model.ChangeListener;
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
import app.weather.util.WeatherUtils;
import watchface.digital.items.ColorCustomizer;
import watchface.digital.items.ColorCustomizer.ColorScheme;
import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds the widgets and model references created in createWidgets; every update method assumes
 * createWidgets has run and onReset has not, since onReset nulls the models.
 */
public class TemperatureComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    public TextWidget label1Widget;

    public TextWidget label2Widget;

    public TextWidget label3Widget;

    /**
     * Hour label texts start as 12PM, 3PM and 6PM. updateForecast overwrites each one only when
     * the matching forecast exists, so a missing forecast leaves the previous text in place.
     */
    public String label1Text;

    public String label2Text;

    public String label3Text;

    private static final String TAG = "DigitalModularTemperature";

    public static final Point POSITION = new Point(95, 235);

    public static final Point SIZE = new Point(170, 56);

    public static final int LEFT = POSITION.x;

    public static final int TOP = POSITION.y;

    public static final int RIGHT = LEFT + SIZE.x;

    /**
     * With POSITION (95, 235) and SIZE 170x56, these bounds span x 95 to 265 and y 235 to 291, and
     * they form the tap rectangle.
     */
    public static final int BOTTOM = TOP + SIZE.y;

    public WeatherModel weatherModel;

    public TimeData timeData;

    /**
     * The preview sources serve every case except the live one in updateForecast; they are
     * activated in createWidgets, then deactivated and nulled in onReset.
     */
    public PreviewTime previewTime;

    /**
     * updateTitle reads this scheme, so it must be set before the first updateTitle call;
     * onColorChanged replaces it.
     */
    public ColorScheme colorScheme;

    public PreviewWeatherData previewWeather;

    public TextWidget titleWidget;

    public TextWidget temp1Widget;

    public TextWidget temp2Widget;

    public TextWidget temp3Widget;

    public TextWidget noDataWidget;

    public ImageLoader imageLoader;

    public FaceWidget widget;

    public final ColorCustomizer colorCustomizer;

    /**
     * Only stores the default label texts and the customizer; widgets and models stay null until
     * createWidgets runs.
     */
    public TemperatureComplication(Context context, DisplayMode mode, ColorCustomizer colorCustomizer) {
        super(context, TAG, mode);
        this.label1Text = "12PM";
        this.label2Text = "3PM";
        this.label3Text = "6PM";
        this.colorCustomizer = colorCustomizer;
    }

    /**
     * Builds the title as icon, 2-pixel gap, localized name in white, then an 8-pixel trailing
     * gap. In a various-color scheme the icon keeps its own colors. Otherwise it is passed through
     * WeatherUtils.toWhiteSilhouette and drawn under the scheme's primary color.
     */
    public final void updateTitle() {
        Paragraph.Builder htb = new Paragraph.Builder();

        if (colorScheme.isVariousColor()) {
            htb.addNode(new ImageNode(this.imageLoader.loadImage("Weather/informative_digital_weather_ic_cold.png"), 32, 32, 25));
        } else {
            int color = colorScheme.getPrimaryColor();
            htb.pushColor(color);
            htb.addNode(new ImageNode(WeatherUtils.toWhiteSilhouette(this.imageLoader.loadImage("Weather/informative_digital_weather_ic_cold.png")), 32, 32, 25));
            htb.popColor();
        }
        htb.addSpace(2);

        htb.pushTypeface("sec-medium", 25.0f);
        htb.pushColor(Color.WHITE);

        htb.addText(this.context.getString(R.string.compl_name_temperature));

        htb.popColor();
        htb.popTypeface();
        htb.addSpace(8);

        Paragraph spn = htb.build();
        this.titleWidget.setTextNodes(spn);
    }

    /**
     * Picks the data source, extracts up to three forecasts, then either refreshes every column or
     * falls back to the no-data state. It is called from createWidgets, from the locale and
     * enabled callbacks and from model notifications.
     */
    public final void updateForecast() {
        // Get the latest hourly forecasts and current time
        List<WeatherModel.HourlyForecast> forecasts;
        long timestamp;
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            forecasts = this.weatherModel.getHourlyForecasts();
            timestamp = this.timeData.getTimeInMillis();
        } else {
            forecasts = this.previewWeather.getHourlyForecasts();
            timestamp = this.previewTime.getTimeInMillis();
        }
        // Asks for three hourly entries relative to timestamp; the list may come back shorter,
        // which the size checks below handle.
        List<WeatherModel.HourlyForecast> requiredForecasts = WeatherUtils.getRequiredHourlyForecasts(3, forecasts, timestamp, true);

        // Get the specified hourly forecasts
        WeatherModel.HourlyForecast h1 = requiredForecasts.size() >= 1 ? requiredForecasts.get(0) : null;
        WeatherModel.HourlyForecast h2 = requiredForecasts.size() >= 2 ? requiredForecasts.get(1) : null;
        WeatherModel.HourlyForecast h3 = requiredForecasts.size() >= 3 ? requiredForecasts.get(2) : null;


        // Get specified temperatures (rounded)
        int temp1 = WeatherModel.UNSET_VALUE;
        if (h1 != null) {
            // Math.round on the float temperature rounds half up, e.g. 21.5 becomes 22 and -3.5
            // becomes -3.
            temp1 = Math.round(h1.currentTemperature);
            ULocale locale = ULocale.ENGLISH;
            // Pattern haa in English gives the 12-hour hour and the AM/PM marker with no space,
            // e.g. a 15:00 timestamp yields 3PM.
            String hourAmPm = WeatherUtils.formatDateInLocale("haa", h1.timestamp, locale);
            this.label1Text = hourAmPm.toUpperCase();
        }
        int temp2 = WeatherModel.UNSET_VALUE;
        if (h2 != null) {
            temp2 = Math.round(h2.currentTemperature);
            ULocale locale = ULocale.ENGLISH;
            String hourAmPm = WeatherUtils.formatDateInLocale("haa", h2.timestamp, locale);
            this.label2Text = hourAmPm.toUpperCase();
        }
        int temp3 = WeatherModel.UNSET_VALUE;
        if (h3 != null) {
            temp3 = Math.round(h3.currentTemperature);
            ULocale locale = ULocale.ENGLISH;
            String hourAmPm = WeatherUtils.formatDateInLocale("haa", h3.timestamp, locale);
            this.label3Text = hourAmPm.toUpperCase();
        }

        // One missing column blanks the whole row. Returning here leaves the temperature and label
        // widgets with their previous content, hidden by toggleNoInfo(false).
        if (temp1 == WeatherModel.UNSET_VALUE || temp2 == WeatherModel.UNSET_VALUE || temp3 == WeatherModel.UNSET_VALUE) {
            // Show no info message
            toggleNoInfo(false);
            this.setContentDescription(context.getString(R.string.compl_data_no_info));
            return;
        }

        // Update complication
        setTemp1(temp1);
        setTemp2(temp2);
        setTemp3(temp3);
        setLabel1();
        setLabel2();
        setLabel3();

        // Show temperatures and update description
        toggleNoInfo(true);

        // Hours for the description come from a default-zone Calendar as 0 to 23, e.g. 15:00 gives
        // 15. h1 to h3 are non-null here because the unset check above would otherwise have
        // returned.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(h1.timestamp);
        Integer hour1 = cal.get(Calendar.HOUR_OF_DAY);
        cal.setTimeInMillis(h2.timestamp);
        Integer hour2 = cal.get(Calendar.HOUR_OF_DAY);
        cal.setTimeInMillis(h3.timestamp);
        Integer hour3 = cal.get(Calendar.HOUR_OF_DAY);

        // The description text comes from weatherModel for these three hours, even when the
        // columns show preview data.
        this.setContentDescription(this.weatherModel.getTemperatureDescription((Arrays.asList(hour1, hour2, hour3))));
    }

    /**
     * Renders the value in white followed by a degree sign. A transparent degree sign of the same
     * typeface is placed before it, so the digits stay centered with the visible sign trailing.
     * Values of 100 or more drop from 28 to 19 pixels: 105 uses 19 at y 239, while 72 or -12 uses
     * 28 at y 235.
     */
    public final void setTemp1(int temperature) {
        String degree = "\u00B0";
        // Formatted with the default locale, so the digits follow the device locale.
        String value = String.format(Locale.getDefault(), "%d", temperature);
        boolean atLeast100 = temperature >= 100;

        int temperatureFontSize = atLeast100 ? 19 : 28;

        Paragraph.Builder htb = new Paragraph.Builder();

        //draw degree symbol (transparent)
        htb.pushTypeface("sec-medium", temperatureFontSize);
        htb.pushColor(Color.TRANSPARENT);
        htb.addText(degree);
        htb.popColor();

        //draw temp value in white
        htb.pushColor(Color.WHITE);
        htb.addText(value);

        //draw visible degree symbol
        htb.addText(degree);
        htb.popColor();

        htb.popTypeface();

        Paragraph complicationString = htb.build();

        this.temp1Widget.setTextNodes(complicationString);

        // Three-digit values use the smaller font and are shifted down
        this.temp1Widget.setPositionY(atLeast100 ? POSITION.y + 4 : POSITION.y);
    }

    /**
     * Draws label1Text at 16 pixels in white. createWidgets calls it before any forecast, so the
     * widget holds the default text until updateForecast replaces it.
     */
    public final void setLabel1() {
        Paragraph.Builder htb = new Paragraph.Builder();
        htb.pushTypeface("sec-medium", 16);
        htb.pushColor(Color.WHITE);

        htb.addText(this.label1Text);

        htb.popColor();
        htb.popTypeface();

        Paragraph complicationString = htb.build();

        this.label1Widget.setTextNodes(complicationString);
    }

    /**
     * Same layout and size rule as setTemp1, applied to the middle column.
     */
    public final void setTemp2(int temperature) {
        String degree = "\u00B0";
        String value = String.format(Locale.getDefault(), "%d", temperature);
        boolean atLeast100 = temperature >= 100;

        int temperatureFontSize = atLeast100 ? 19 : 28;

        Paragraph.Builder htb = new Paragraph.Builder();

        //draw degree symbol (transparent)
        htb.pushTypeface("sec-medium", temperatureFontSize);
        htb.pushColor(Color.TRANSPARENT);
        htb.addText(degree);
        htb.popColor();

        //draw temp value in white
        htb.pushColor(Color.WHITE);
        htb.addText(value);

        //draw visible degree symbol
        htb.addText(degree);
        htb.popColor();

        htb.popTypeface();

        Paragraph complicationString = htb.build();

        this.temp2Widget.setTextNodes(complicationString);

        // Three-digit values use the smaller font and are shifted down
        this.temp2Widget.setPositionY(atLeast100 ? POSITION.y + 4 : POSITION.y);
    }

    public final void setLabel2() {
        Paragraph.Builder htb = new Paragraph.Builder();
        htb.pushTypeface("sec-medium", 16);
        htb.pushColor(Color.WHITE);

        htb.addText(this.label2Text);

        htb.popColor();
        htb.popTypeface();

        Paragraph complicationString = htb.build();

        this.label2Widget.setTextNodes(complicationString);
    }

    /**
     * Same layout and size rule as setTemp1, applied to the right column.
     */
    public final void setTemp3(int temperature) {
        String degree = "\u00B0";
        String value = String.format(Locale.getDefault(), "%d", temperature);
        boolean atLeast100 = temperature >= 100;

        int temperatureFontSize = atLeast100 ? 19 : 28;

        Paragraph.Builder htb = new Paragraph.Builder();

        //draw degree symbol (transparent)
        htb.pushTypeface("sec-medium", temperatureFontSize);
        htb.pushColor(Color.TRANSPARENT);
        htb.addText(degree);
        htb.popColor();

        //draw temp value in white
        htb.pushColor(Color.WHITE);
        htb.addText(value);

        //draw visible degree symbol
        htb.addText(degree);
        htb.popColor();

        htb.popTypeface();

        Paragraph complicationString = htb.build();

        this.temp3Widget.setTextNodes(complicationString);

        // Three-digit values use the smaller font and are shifted down
        this.temp3Widget.setPositionY(atLeast100 ? POSITION.y + 4 : POSITION.y);
    }

    public final void setLabel3() {
        Paragraph.Builder htb = new Paragraph.Builder();
        htb.pushTypeface("sec-medium", 16);
        htb.pushColor(Color.WHITE);

        htb.addText(this.label3Text);

        htb.popColor();
        htb.popTypeface();

        Paragraph complicationString = htb.build();

        this.label3Widget.setTextNodes(complicationString);
    }

    @Override
    public void createWidgets() {
        super.createWidgets();

        Logger.debug(TAG, "onCreate()");


        this.widget = getWidget();
        this.weatherModel = (WeatherModel) DataHub.getInstance().getModel(app.model.ComplicationType.WEATHER);
        // onNormalRequest takes the display mode; onReset pairs it with onNormalRelease for the
        // same mode.
        DataModel.onNormalRequest(this.weatherModel, this.mode);

        this.timeData = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME);
        DataModel.onNormalRequest(this.timeData, this.mode);

        this.previewWeather = (PreviewWeatherData) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_WEATHER);
        this.previewWeather.activate();

        this.previewTime = (PreviewTime) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_TIME);
        this.previewTime.activate();

        this.imageLoader = new ImageLoader(this.context);

        this.colorScheme = colorCustomizer.getCurrentColors();
        colorCustomizer.addListener(this);

        this.titleWidget = new TextWidget();
        // Title and no-data text share the 186-pixel band starting at x 87. Both start hidden and
        // appear only through toggleNoInfo(false).
        this.titleWidget.setGeometry(87, 236, 186, 29);
        this.titleWidget.setAlign(TextWidget.Align.CENTER);
        this.titleWidget.setVisible(false);
        this.titleWidget.setEllipsis(true);
        updateTitle();

        this.noDataWidget = new TextWidget();
        this.noDataWidget.setGeometry(87, 269, 186, 20);
        this.noDataWidget.setAlign(TextWidget.Align.CENTER);
        this.noDataWidget.setVisible(false);
        updateNoInfoText();

        this.temp1Widget = new TextWidget();
        // Three 56-pixel columns are placed 1 pixel apart, at x 95, 152 and 209; the last ends at
        // 265, which equals RIGHT.
        this.temp1Widget.setGeometry(POSITION.x, POSITION.y, 56, 32);
        this.temp1Widget.setAlign(TextWidget.Align.CENTER);
        this.temp1Widget.setColor(Color.WHITE);

        this.label1Widget = new TextWidget();
        // Labels sit 2 pixels below the 32-pixel temperature row, at y 269.
        this.label1Widget.setGeometry(POSITION.x, POSITION.y + 32 + 2, 56, 20);
        this.label1Widget.setAlign(TextWidget.Align.CENTER);
        setLabel1();

        this.temp2Widget = new TextWidget();
        this.temp2Widget.setGeometry(this.temp1Widget.getGeometry().right + 1, this.temp1Widget.getGeometry().top, 56, 32);
        this.temp2Widget.setAlign(TextWidget.Align.CENTER);
        this.temp2Widget.setColor(Color.WHITE);

        this.label2Widget = new TextWidget();
        this.label2Widget.setGeometry(this.label1Widget.getGeometry().right + 1, this.label1Widget.getGeometry().top, 56, 20);
        this.label2Widget.setAlign(TextWidget.Align.CENTER);
        setLabel2();

        this.temp3Widget = new TextWidget();
        this.temp3Widget.setGeometry(this.temp2Widget.getGeometry().right + 1, this.temp2Widget.getGeometry().top, 56, 32);
        this.temp3Widget.setAlign(TextWidget.Align.CENTER);
        this.temp3Widget.setColor(Color.WHITE);

        this.label3Widget = new TextWidget();
        this.label3Widget.setGeometry(this.label2Widget.getGeometry().right + 1, this.label2Widget.getGeometry().top, 56, 20);
        this.label3Widget.setAlign(TextWidget.Align.CENTER);
        setLabel3();

        // This first forecast pass decides which set of widgets is visible before they are added
        // to the face widget.
        updateForecast();

        // Setup tap area
        Rect rect = new Rect(LEFT, TOP, RIGHT, BOTTOM);
        this.setTapAreaRectangle(rect);
        this.setComplication(ComplicationType.DETAILED_WEATHER);

        this.widget.add(this.titleWidget);
        this.widget.add(this.noDataWidget);
        this.widget.add(this.temp1Widget);
        this.widget.add(this.label1Widget);
        this.widget.add(this.temp2Widget);
        this.widget.add(this.label2Widget);
        this.widget.add(this.temp3Widget);
        this.widget.add(this.label3Widget);

        // Forecast updates and hour changes both reach updateForecast through onValueChanged.
        this.weatherModel.addListener(ItemType.WEATHER_HOURLY_FORECAST_UPDATED, this);
        this.timeData.addListener(ItemType.HOUR_0_23, this);
    }

    @Override
    public void onReset() {
        super.onReset();
        colorCustomizer.removeListener(this);

        this.previewWeather.deactivate();
        this.previewWeather = null;
        this.previewTime.deactivate();
        this.previewTime = null;

        DataModel.onNormalRelease(this.weatherModel, this.mode);
        DataModel.onNormalRelease(this.timeData, this.mode);

        this.weatherModel.removeListener(ItemType.WEATHER_HOURLY_FORECAST_UPDATED, this);
        this.timeData.removeListener(ItemType.HOUR_0_23, this);

        this.weatherModel = null;
        this.timeData = null;
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();

        updateNoInfoText();
        updateTitle();
        updateForecast();
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
        super.onEnabledChanged(isEnabled);
        updateForecast();
    }

    @Override
    public void onValueChanged(ItemKey notifier, DynamicValue value) {
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            Logger.info(TAG, "notify source:" + notifier.getType() + ", value: " + value.toInt());
            if (notifier.matchesType(ItemType.WEATHER_HOURLY_FORECAST_UPDATED) || notifier.matchesType(ItemType.HOUR_0_23)) {
                updateForecast();
            }
        }
    }

    @Override
    public void onColorChanged(ColorScheme currentColors, ColorScheme oldColors) {
        Logger.debug(TAG, "onColorChanged: new color info [" + currentColors.toString() + "]");
        this.colorScheme = currentColors;
        this.updateTitle();
    }

    /**
     * true shows the three temperature and label columns; false hides them and shows the title
     * with the no-data message instead.
     */
    public final void toggleNoInfo(boolean hasInfo) {
        Logger.info(TAG, "Toggle No Info " + hasInfo);

        this.titleWidget.setVisible(!hasInfo);
        this.noDataWidget.setVisible(!hasInfo);
        this.temp1Widget.setVisible(hasInfo);
        this.temp2Widget.setVisible(hasInfo);
        this.temp3Widget.setVisible(hasInfo);
        this.label1Widget.setVisible(hasInfo);
        this.label2Widget.setVisible(hasInfo);
        this.label3Widget.setVisible(hasInfo);
    }

    /**
     * Built in createWidgets and again on locale change, so the message follows the current
     * language.
     */
    public final void updateNoInfoText() {
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.pushTypeface("sec-medium", 16);
        builder.pushColor(Color.WHITE);
        builder.addText(this.context.getString(R.string.compl_data_no_info));
        builder.popColor();
        builder.popTypeface();

        Paragraph noInfoParagraph = builder.build();
        this.noDataWidget.setTextNodes(noInfoParagraph);
    }
}
