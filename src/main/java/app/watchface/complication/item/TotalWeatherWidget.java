/*
 * Drives a watch-face weather complication that shows three columns: a condition icon over the
 * current temperature, a feels-like icon over the feels-like temperature, and a rain icon over the
 * chance of rain. When live values are missing, it shows a title row and a "no info" line instead.
 * createWidgets fetches the time, weather and preview-weather models from DataHub, places every
 * widget at fixed coordinates, fills them and registers listeners, and onReset releases all of
 * that. Each update method reads live weatherSource only when mode is NORMAL and isEnabled() is
 * false, and reads previewWeatherSource otherwise. Value and time notifications arrive through
 * onValueChanged, and colour-scheme changes through onColorChanged.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.complication.item.ComplicationBaseItem;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.digital.items.ColorCustomizer;
import watchface.digital.items.ColorCustomizer.ColorListener;
import watchface.digital.items.ColorCustomizer.ColorScheme;
import app.weather.util.WeatherUtils;
import app.model.ChangeListener;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewWeatherData;
import app.model.TimeData;
import app.model.WeatherModel;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;

import java.util.Locale;

public class TotalWeatherWidget extends ComplicationBaseItem implements ColorListener, ChangeListener {

    private static final String TAG = "DigitalModularTotalWeather";
    
    /**
     * Root widget returned by getWidget() in createWidgets; every child widget is added to it.
     */
    public FaceWidget face;
    public ImageLoader assetLoader;
    
    /**
     * Live weather data; set in createWidgets and nulled in onReset, so the update methods must
     * not run between onReset and the next createWidgets.
     */
    public WeatherModel weatherSource;
    public TimeData timeSource;
    /**
     * Used for every value whenever the live-data condition (NORMAL mode and not enabled) does not
     * hold.
     */
    public PreviewWeatherData previewWeatherSource;

    public ImageWidget weatherIcon;
    public ImageWidget feelsLikeIcon;
    public ImageWidget rainIcon;
    /**
     * One instance is added to both the temperature and feels-like paragraphs as the unit glyph,
     * so it must exist before either update method runs.
     */
    public ImageNode tempUnitImage;

    /**
     * Shown only while the data widgets are hidden, together with noDataText.
     */
    public TextWidget detailedText;
    public TextWidget noDataText;
    public TextWidget dayTempText;
    public TextWidget nightTempText;
    public TextWidget rainChanceText;

    /**
     * Current scheme, replaced on each onColorChanged; decides between original-colour icons and
     * tinted silhouettes.
     */
    public ColorScheme colorInfo;
    public final ColorCustomizer colorProvider;

    public TotalWeatherWidget(Context context, DisplayMode mode, ColorCustomizer colorProvider) {
        super(context, TAG, mode);
        this.colorProvider = colorProvider;
    }

    /**
     * The true flag asks for filtered scaling; every icon in this class goes through here at
     * 32x32.
     */
    public final Bitmap scaleBitmap(Bitmap bmp, int width, int height) {
        return Bitmap.createScaledBitmap(bmp, width, height, true);
    }

    /**
     * The icon path depends on both the day/night flag and the icon number, so a time change alone
     * can swap the picture.
     */
    public final Bitmap weatherIconBitmap() {
        Bitmap bmp;
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            bmp = assetLoader.load(WeatherUtils.getWeatherIconPath(weatherSource.isDaytime(), weatherSource.getIconNumber()));
        } else {
            bmp = assetLoader.load(WeatherUtils.getWeatherIconPath(previewWeatherSource.isDaytime(),
                    previewWeatherSource.getIconNumber()));
        }
        return scaleBitmap(bmp, 32, 32);
    }

    public final Bitmap feelsLikeIconBitmap() {
        Bitmap bmp = assetLoader.load("Box_complications/informative_digital_feels_like.png");
        return scaleBitmap(bmp, 32, 32);
    }

    /**
     * Picks one of three rain pictures by the chance that applies now: the day chance in daytime,
     * otherwise the night chance.
     */
    public final Bitmap rainIconBitmap() {
        Bitmap bmp;
        String filename;
        int rainChance;
        
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            rainChance = weatherSource.isDaytime() ? weatherSource.getDayChanceOfRain() :
                    weatherSource.getNightChanceOfRain();
        } else {
            rainChance = previewWeatherSource.isDaytime() ? previewWeatherSource.getDayRainChance() :
                    previewWeatherSource.getNightRainChance();
        }
        
        // Bands are below 20, 20 to 59, and 60 and up; for example, 45 falls through the first
        // test and matches the second, giving the mid picture.
        if (rainChance < 20) {
            filename = "Box_complications/informative_digital_rain_low.png";
        } else if (rainChance < 60) {
            filename = "Box_complications/informative_digital_rain_mid.png";
        } else {
            filename = "Box_complications/informative_digital_rain_high.png";
        }
        bmp = assetLoader.load(filename);

        return scaleBitmap(bmp, 32, 32);
    }
    
    // True when any of the shown weather values has not been received yet.
    public final boolean isAnyValueInvalid() {
        // Checks only live data; callers use it only in their live-data branches, since preview
        // data is always shown.
        return weatherSource.getCurrentTemperature() == WeatherModel.UNSET_VALUE
                || weatherSource.getFeelsLikeTemperature() == WeatherModel.UNSET_VALUE
                || weatherSource.getDayChanceOfRain() == WeatherModel.UNSET_VALUE
                || weatherSource.getNightChanceOfRain() == WeatherModel.UNSET_VALUE;
    }

    // Shows the weather values, or the title and "no info" text instead.
    public final void setDataVisible(boolean visibility) {
        // Both text-only widgets take the inverse flag, so the title/no-data pair and the six
        // value widgets are never visible together.
        detailedText.setVisible(!visibility);
        noDataText.setVisible(!visibility);
        weatherIcon.setVisible(visibility);
        feelsLikeIcon.setVisible(visibility);
        rainIcon.setVisible(visibility);
        dayTempText.setVisible(visibility);
        nightTempText.setVisible(visibility);
        rainChanceText.setVisible(visibility);
    }

    public final void updateIcons() {
        // The various-colour scheme keeps the icons' own colours (resetColor clears any tint);
        // other schemes flatten them to white silhouettes tinted with the primary colour.
        if (colorInfo.isVariousColor()) {
            weatherIcon.setImage(weatherIconBitmap());
            weatherIcon.resetColor();
            feelsLikeIcon.setImage(feelsLikeIconBitmap());
            feelsLikeIcon.resetColor();
            // Unlike the other two icons, the rain icon is always tinted: with a fixed resource
            // colour here, or with the primary colour below.
            rainIcon.setColor(context.getColor(R.color.chance_of_rain_various_color));
        } else {
            weatherIcon.setImage(WeatherUtils.toWhiteSilhouette(weatherIconBitmap()));
            weatherIcon.setColor(colorInfo.getPrimaryColor());
            feelsLikeIcon.setImage(WeatherUtils.toWhiteSilhouette(feelsLikeIconBitmap()));
            feelsLikeIcon.setColor(colorInfo.getPrimaryColor());
            rainIcon.setColor(colorInfo.getPrimaryColor());
        }
        // Set after the branch because the picture choice does not depend on the scheme, only on
        // the rain band.
        rainIcon.setImage(rainIconBitmap());
    }

    /**
     * Each of the three value updates calls setDataVisible, so the one that runs last decides what
     * is visible; createWidgets runs this one last.
     */
    public final void updateRainChance() {
        int rainChance;
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            rainChance = weatherSource.isDaytime() ? weatherSource.getDayChanceOfRain() :
                    weatherSource.getNightChanceOfRain();
            // Besides the shared missing-value check, a live chance above 100 also hides the data;
            // for example, 30 passes and is shown as "30%".
            if (!isAnyValueInvalid() && rainChance <= 100) {
                setDataVisible(true);
                Paragraph.Builder descTextBuilder = new Paragraph.Builder();
                // Push and pop calls stay nested in reverse order, so the colour is popped before
                // the typeface it was pushed inside.
                descTextBuilder.pushTypeface("sec-medium", 16);
                descTextBuilder.pushColor(Color.WHITE);
                descTextBuilder.addText(rainChance + "%");
                descTextBuilder.popColor();
                descTextBuilder.popTypeface();
                Paragraph descText = descTextBuilder.build();
                rainChanceText.setTextNodes(descText);
            } else {
                setDataVisible(false);
            }
        } else {
            rainChance = previewWeatherSource.isDaytime() ? previewWeatherSource.getDayRainChance() :
                    previewWeatherSource.getNightRainChance();
            // Preview data is shown without any validity check.
            setDataVisible(true);
            Paragraph.Builder descTextBuilder = new Paragraph.Builder();
            descTextBuilder.pushTypeface("sec-medium", 16);
            descTextBuilder.pushColor(Color.WHITE);
            descTextBuilder.addText(rainChance + "%");
            descTextBuilder.popColor();
            descTextBuilder.popTypeface();
            Paragraph descText = descTextBuilder.build();
            rainChanceText.setTextNodes(descText);
        }
    }
    
    /**
     * Fills dayTempText with the current temperature followed by the unit glyph.
     */
    public final void updateDayTemperature() {
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            if (isAnyValueInvalid()) {
                setDataVisible(false);
            } else {
                setDataVisible(true);
                Paragraph.Builder descTextBuilder = new Paragraph.Builder();
                descTextBuilder.pushTypeface("sec-medium", 16);
                descTextBuilder.pushColor(Color.WHITE);
                // Math.round rounds half up, so 21.5 becomes "22" and -3.5 becomes "-3";
                // formatting with the default locale follows that locale's digits.
                descTextBuilder.addText(String.format(Locale.getDefault(), "%d", Math.round(weatherSource.getCurrentTemperature())));
                // A one-unit gap separates the number from tempUnitImage.
                descTextBuilder.addSpace(1);
                descTextBuilder.addNode(tempUnitImage);
                descTextBuilder.popColor();
                descTextBuilder.popTypeface();
                Paragraph descText = descTextBuilder.build();
                dayTempText.setTextNodes(descText);
            }
        } else {
            setDataVisible(true);
            Paragraph.Builder descTextBuilder = new Paragraph.Builder();
            descTextBuilder.pushTypeface("sec-medium", 16);
            descTextBuilder.pushColor(Color.WHITE);
            descTextBuilder.addText(String.format(Locale.getDefault(), "%d", Math.round(previewWeatherSource.getCurrentTemperature())));
            descTextBuilder.addSpace(1);
            descTextBuilder.addNode(tempUnitImage);
            descTextBuilder.popColor();
            descTextBuilder.popTypeface();
            Paragraph descText = descTextBuilder.build();
            dayTempText.setTextNodes(descText);
        }
    }

    /**
     * Fills nightTempText with the feels-like temperature, not a night value, in the same number,
     * gap and unit layout as the day column.
     */
    public final void updateNightTemperature() {
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            if (isAnyValueInvalid()) {
                setDataVisible(false);
            } else {
                setDataVisible(true);
                Paragraph.Builder descTextBuilder = new Paragraph.Builder();
                descTextBuilder.pushTypeface("sec-medium", 16);
                descTextBuilder.pushColor(Color.WHITE);
                descTextBuilder.addText(String.format(Locale.getDefault(), "%d", Math.round(weatherSource.getFeelsLikeTemperature())));
                descTextBuilder.addSpace(1);
                descTextBuilder.addNode(tempUnitImage);
                descTextBuilder.popColor();
                descTextBuilder.popTypeface();
                Paragraph descText = descTextBuilder.build();
                nightTempText.setTextNodes(descText);
            }
        } else {
            setDataVisible(true);
            Paragraph.Builder descTextBuilder = new Paragraph.Builder();
            descTextBuilder.pushTypeface("sec-medium", 16);
            descTextBuilder.pushColor(Color.WHITE);
            descTextBuilder.addText(String.format(Locale.getDefault(), "%d", Math.round(previewWeatherSource.getFeelsLikeTemperature())));
            descTextBuilder.addSpace(1);
            descTextBuilder.addNode(tempUnitImage);
            descTextBuilder.popColor();
            descTextBuilder.popTypeface();
            Paragraph descText = descTextBuilder.build();
            nightTempText.setTextNodes(descText);
        }
    }

    /**
     * Rebuilt on locale and enabled changes so the resource string follows the current language.
     */
    public final void updateNoDataText() {
        Paragraph.Builder descTextBuilder = new Paragraph.Builder();
        descTextBuilder.pushTypeface("sec-medium", 16);
        descTextBuilder.pushColor(Color.WHITE);
        descTextBuilder.addText(context.getString(R.string.compl_data_no_info));
        descTextBuilder.popColor();
        descTextBuilder.popTypeface();
        Paragraph descText = descTextBuilder.build();
        noDataText.setTextNodes(descText);
    }

    /**
     * Builds the title row: a partly-sunny icon, a two-unit gap, then the localized complication
     * name in white at size 25.
     */
    public final void updateDetailedText() {
        Paragraph.Builder descTextBuilder = new Paragraph.Builder();
        if (colorInfo.isVariousColor()) {
            descTextBuilder.addNode(new ImageNode(assetLoader.load("Weather/informative_digital_weather_ic_partlysunny.png"),
                    32, 32, 25));
        } else {
            // Wrapping the silhouette node in a colour push is what tints it; in the
            // various-colour branch the image keeps its own colours.
            descTextBuilder.pushColor(colorInfo.getPrimaryColor());
            descTextBuilder.addNode(new ImageNode(WeatherUtils.toWhiteSilhouette(assetLoader.load(
                    "Weather/informative_digital_weather_ic_partlysunny.png")), 32, 32, 25));
            descTextBuilder.popColor();
        }
        descTextBuilder.addSpace(2);
        descTextBuilder.pushTypeface("sec-medium", 25);
        descTextBuilder.pushColor(Color.WHITE);
        descTextBuilder.addText(context.getString(R.string.compl_name_detailed_weather));
        descTextBuilder.popColor();
        descTextBuilder.popTypeface();
        Paragraph descText = descTextBuilder.build();
        detailedText.setTextNodes(descText);
    }

    /**
     * Always reads the live model for the accessibility description, even while preview data is on
     * screen.
     */
    public final void refreshComplication() {
        setContentDescription(weatherSource.getWeatherDescription());
    }
    
    /**
     * Order matters: the data sources, assetLoader and colorInfo must be ready before any update
     * runs, and tempUnitImage must exist before the temperature updates run.
     */
    @Override
    public void createWidgets() {
        super.createWidgets();
        Logger.debug(TAG, "onCreate()");
        
        face = getWidget();
        
        timeSource = (TimeData) DataHub.getInstance().get(app.model.ComplicationType.TIME);
        // Paired with onNormalRelease in onReset; the same pairing applies to weatherSource below.
        DataModel.onNormalRequest(timeSource, mode);
        
        weatherSource = (WeatherModel) DataHub.getInstance().get(app.model.ComplicationType.WEATHER);
        DataModel.onNormalRequest(weatherSource, mode);

        previewWeatherSource = (PreviewWeatherData) DataHub.getInstance().get(app.model.ComplicationType.PREVIEW_WEATHER);
        // Paired with onDestroy in onReset.
        previewWeatherSource.onCreate();

        assetLoader = new ImageLoader(context);

        colorInfo = colorProvider.getCurrentColors();
        // From here on, scheme changes arrive through onColorChanged until onReset removes the
        // listener.
        colorProvider.addListener(this);
        
        detailedText = new TextWidget();
        detailedText.setGeometry(87, 236, 186, 29);
        detailedText.setAlign(TextWidget.Align.CENTER);
        detailedText.setEllipsis(true);
        face.add(detailedText);
        updateDetailedText();
        
        noDataText = new TextWidget();
        noDataText.setGeometry(87, 269, 186, 20);
        noDataText.setAlign(TextWidget.Align.CENTER);
        face.add(noDataText);
        updateNoDataText();

        tempUnitImage = new ImageNode(
                assetLoader.load("Weather/informative_digital_weather_small_temp.png"), 5, 20, 15);

        weatherIcon = new ImageWidget();
        // The columns sit at x 102, 164 and 226 with 32-wide icons; each text below starts 4 to
        // the left with width 40, so both are centred on the same line (98 + 20 = 102 + 16 = 118).
        weatherIcon.setGeometry(102, 236, 32, 32);
        face.add(weatherIcon);

        dayTempText = new TextWidget();
        dayTempText.setGeometry(98, 270, 40, 20);
        dayTempText.setAlign(TextWidget.Align.CENTER);
        face.add(dayTempText);

        feelsLikeIcon = new ImageWidget();
        feelsLikeIcon.setGeometry(164, 236, 32, 32);
        face.add(feelsLikeIcon);

        nightTempText = new TextWidget();
        nightTempText.setGeometry(160, 270, 40, 20);
        nightTempText.setAlign(TextWidget.Align.CENTER);
        face.add(nightTempText);

        rainIcon = new ImageWidget();
        rainIcon.setGeometry(226, 236, 32, 32);
        face.add(rainIcon);

        rainChanceText = new TextWidget();
        rainChanceText.setGeometry(222, 270, 40, 20);
        rainChanceText.setAlign(TextWidget.Align.CENTER);
        face.add(rainChanceText);

        // Fills every value widget once, since listeners are only added at the end and would not
        // fire for values that are already present.
        updateIcons();
        updateDayTemperature();
        updateNightTemperature();
        updateRainChance();

        // Spans the whole block: from the title row's left edge 87 to 87 + 186 = 273, and from the
        // icon top 236 to the text bottom 270 + 20 = 290.
        Rect tapRect = new Rect(87, 236, 273, 290);
        setTapAreaRectangle(tapRect);
        setComplication(ComplicationType.WEATHER);
        refreshComplication();

        // Registration comes last, so no notification can reach update code before the widgets
        // exist.
        weatherSource.addListener(ItemType.WEATHER_ICON_NUMBER, this);
        weatherSource.addListener(ItemType.WEATHER_CURRENT_TEMPERATURE, this);
        weatherSource.addListener(ItemType.WEATHER_FEELSLIKE_TEMPERATURE, this);
        weatherSource.addListener(ItemType.WEATHER_DAY_CHANCE_OF_RAIN, this);
        weatherSource.addListener(ItemType.WEATHER_NIGHT_CHANCE_OF_RAIN, this);
        
        // Minute and hour ticks re-evaluate the day/night choice used for the rain value and
        // icons.
        timeSource.addListener(ItemType.MINUTE, this);
        timeSource.addListener(ItemType.HOUR_0_23, this);
    }
    
    @Override
    public void onReset() {
        super.onReset();
        
        colorProvider.removeListener(this);
        
        DataModel.onNormalRelease(weatherSource, mode);
        weatherSource.removeListener(ItemType.WEATHER_ICON_NUMBER, this);
        weatherSource.removeListener(ItemType.WEATHER_CURRENT_TEMPERATURE, this);
        weatherSource.removeListener(ItemType.WEATHER_FEELSLIKE_TEMPERATURE, this);
        weatherSource.removeListener(ItemType.WEATHER_DAY_CHANCE_OF_RAIN, this);
        weatherSource.removeListener(ItemType.WEATHER_NIGHT_CHANCE_OF_RAIN, this);
        weatherSource = null;
        
        DataModel.onNormalRelease(timeSource, mode);
        timeSource.removeListener(ItemType.MINUTE, this);
        timeSource.removeListener(ItemType.HOUR_0_23, this);
        timeSource = null;
        
        previewWeatherSource.onDestroy();
        previewWeatherSource = null;
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        // Rebuilds all text paragraphs with the current state after the base class's update.
        updateRainChance();
        updateDayTemperature();
        updateNightTemperature();
        updateNoDataText();
        updateDetailedText();
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
        super.onEnabledChanged(isEnabled);
        updateRainChance();
        updateDayTemperature();
        updateNightTemperature();
        updateNoDataText();
        updateDetailedText();
    }

    @Override
    public void onValueChanged(ItemKey item, DynamicValue value) {
        // value.toInt() is used only for the log line; the update methods read their values
        // straight from the models.
        Logger.info(TAG, "notify source:" + item.getType() + ", value: " + value.toInt());
        switch (item.getType()) {
	        // Each case refreshes only the widgets that depend on the changed item, then updates
	        // the content description.
	        case WEATHER_ICON_NUMBER: {
	            updateIcons();
	            refreshComplication();
	            break;
	        }
	        case WEATHER_CURRENT_TEMPERATURE: {
	            updateDayTemperature();
	            refreshComplication();
	            break;
	        }
	        case WEATHER_FEELSLIKE_TEMPERATURE: {
	            updateNightTemperature();
	            refreshComplication();
	            break;
	        }
	        // Rain values and clock ticks share one path because the daytime flag picks both the
	        // rain chance and the icons, so the rain icon band and the condition picture can
	        // change together.
	        case WEATHER_DAY_CHANCE_OF_RAIN:
	        case WEATHER_NIGHT_CHANCE_OF_RAIN:
	        case MINUTE:
	        case HOUR_0_23: {
	        	updateIcons();
	            updateRainChance();
	            refreshComplication();
	            break;
	        }
	        default: break;
        }
    }

    /**
     * Value texts are always drawn in white, so only the icons and the title row depend on the
     * scheme and need repainting.
     */
    @Override
    public void onColorChanged(ColorScheme info, ColorScheme old) {
        Logger.debug(TAG, "onColorChanged: new color info [" + info.toString() + "]");
        colorInfo = info;
        updateIcons();
        updateDetailedText();
    }
}
