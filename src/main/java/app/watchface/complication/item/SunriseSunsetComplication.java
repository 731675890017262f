/*
 * Shows sunrise and sunset times side by side, each with an icon above its time text.
 * createWidgets registers for color changes, builds the four widgets, colors the icons, then
 * obtains the weather, preview-weather and time models and fills both texts; onReset reverses
 * those registrations. updateSunTimeText writes the sunrise time and updatePreviewTime writes the
 * sunset time; each chooses preview data, a no-info string, or a live time in 12- or 24-hour form.
 * Color changes only recolor the icons, since both texts are always white.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.complication.item.ComplicationBaseItem;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.model.ChangeListener;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewWeatherData;
import app.model.TimeData;
import app.model.WeatherModel;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.digital.items.ColorCustomizer;
import app.weather.util.WeatherUtils;

public class SunriseSunsetComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    private static final String TAG = "DigitalModularSunriseSunset";

    public TimeData timeSource;
    public WeatherModel weatherSource;
    public PreviewWeatherData weatherData;
    public final ColorCustomizer colorProvider;

    public FaceWidget faceWidget;
    public TextWidget sunriseText;
    public TextWidget sunsetText;
    public ImageWidget sunriseIcon;
    public ImageWidget sunsetIcon;
    public ImageLoader imageLoader;

    /**
     * The last color scheme received, read by updateIcons; it must be set before the first
     * updateIcons call.
     */
    public ColorCustomizer.ColorScheme colorInfo;

    public SunriseSunsetComplication(Context context, DisplayMode mode, ColorCustomizer colorProvider) {
        super(context, TAG, mode);
        this.colorProvider = colorProvider;
    }

    @Override
    public void createWidgets() {
        super.createWidgets();
        Logger.log(TAG, "onCreate()");

        faceWidget = getWidget();
        imageLoader = new ImageLoader(context);
        // Colors are read here because updateIcons, called further down, dereferences colorInfo.
        colorInfo = colorProvider.getCurrentColors();
        colorProvider.addListener(this);

        sunriseIcon = new ImageWidget();
        // Each 32-pixel icon is centred over its 80-pixel text column: the sunrise icon's centre
        // is 124 + 16 = 140, which matches 100 + 40, and the sunset icon's centre is 204 + 16 =
        // 220, which matches 180 + 40.
        sunriseIcon.setGeometry(124, 236, 32, 32);
        // This initial silhouette is replaced when updateIcons runs below.
        sunriseIcon.setImage(WeatherUtils.toWhiteSilhouette(
                imageLoader.load("Sunrise/informative_analog_ic_sunrise.png")));
        faceWidget.add(sunriseIcon);

        sunriseText = new TextWidget();
        sunriseText.setGeometry(100, 270, 80, 20);
        sunriseText.setAlign(TextWidget.Align.CENTER);
        faceWidget.add(sunriseText);

        sunsetIcon = new ImageWidget();
        sunsetIcon.setGeometry(204, 236, 32, 32);
        faceWidget.add(sunsetIcon);

        sunsetText = new TextWidget();
        sunsetText.setGeometry(180, 270, 80, 20);
        sunsetText.setAlign(TextWidget.Align.CENTER);
        faceWidget.add(sunsetText);

        updateIcons();

        // The tap rectangle covers both columns, x 100 to 260 and y 236 to 290.
        setTapAreaRectangle(new Rect(100, 236, 260, 290));
        setComplication(ComplicationBaseItem.ComplicationType.SUNSET_SUNRISE);

        // The models are obtained after the widgets but before the two text updates, which read
        // weatherSource, weatherData and timeSource.
        weatherSource = (WeatherModel) DataHub.getInstance()
                .get(app.model.ComplicationType.WEATHER);
        DataModel.onNormalRequest(weatherSource, mode);
        weatherSource.addListener(ItemType.WEATHER_SUNRISE_TIMESTAMP, this);
        weatherSource.addListener(ItemType.WEATHER_SUNSET_TIMESTAMP, this);

        weatherData = (PreviewWeatherData) DataHub.getInstance()
                .get(app.model.ComplicationType.PREVIEW_WEATHER);
        weatherData.acquire();

        timeSource = (TimeData) DataHub.getInstance()
                .get(app.model.ComplicationType.TIME);
        DataModel.onNormalRequest(timeSource, mode);
        // The 24-hour flag is observed so that switching clock format redraws both times.
        timeSource.addListener(ItemType.IS_24HOUR_MODE, this);

        updateSunTimeText();
        updatePreviewTime();
    }

    @Override
    public void onReset() {
        super.onReset();
        colorProvider.removeListener(this);

        DataModel.onNormalRelease(weatherSource, mode);
        weatherSource.removeListener(ItemType.WEATHER_SUNRISE_TIMESTAMP, this);
        weatherSource.removeListener(ItemType.WEATHER_SUNSET_TIMESTAMP, this);
        weatherSource = null;

        weatherData.release();
        weatherData = null;

        DataModel.onNormalRelease(timeSource, mode);
        timeSource.removeListener(ItemType.IS_24HOUR_MODE, this);
        timeSource = null;
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();

        updateSunTimeText();
        updatePreviewTime();
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);

        updateSunTimeText();
        updatePreviewTime();
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue data) {
        // Redraws happen only in NORMAL mode while not enabled; any of the three registered keys
        // redraws both times, whichever one changed.
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            updateSunTimeText();
            updatePreviewTime();
        }
    }

    @Override
    public void onColorChanged(ColorCustomizer.ColorScheme data, ColorCustomizer.ColorScheme backupData) {
        Logger.log(TAG, "onColorChanged: new color info [" + data.toString() + "]");

        // The scheme is stored so that later updateIcons calls use it.
        colorInfo = data;
        updateIcons();
    }

    public final void updateIcons() {
        // A various-color scheme shows the original images with the tint cleared; any other scheme
        // shows white silhouettes tinted with the primary color, so the shapes stay the same while
        // the color follows the theme.
        if (colorInfo.isVariousColor()) {
            sunriseIcon.setImage(imageLoader.load("Sunrise/informative_analog_ic_sunrise.png"));
            sunriseIcon.resetColor();
            sunsetIcon.setImage(imageLoader.load("Sunrise/informative_analog_ic_sunset.png"));
            sunsetIcon.resetColor();
        } else {
            sunriseIcon.setImage(WeatherUtils.toWhiteSilhouette(
                    imageLoader.load("Sunrise/informative_analog_ic_sunrise.png")));
            sunriseIcon.setColor(colorInfo.getPrimaryColor());
            sunsetIcon.setImage(WeatherUtils.toWhiteSilhouette(
                    imageLoader.load("Sunrise/informative_analog_ic_sunset.png")));
            sunsetIcon.setColor(colorInfo.getPrimaryColor());
        }
    }

    public final void updatePreviewTime() {
        String formatString;

        // Preview always uses the 24-hour "HH:mm" pattern, and an UNSET_VALUE sunset shows the
        // no-info string. In 12-hour form, getAmPm() returning 0 puts the marker before the time
        // ("a hh:mm"); any other value puts it after.
        if (isTapUnavailable()) {
            formatString = weatherData.formatSunset("HH:mm");
        } else if (weatherSource.getSunsetTime() == WeatherModel.UNSET_VALUE) {
            formatString = context.getString(R.string.compl_data_no_info);
        } else {
            if (!timeSource.is24HourMode()) {
                formatString = timeSource.getAmPm() == 0
                        ? weatherSource.formatSunset("a hh:mm")
                        : weatherSource.formatSunset("hh:mm a");
            } else {
                formatString = weatherSource.formatSunset("HH:mm");
            }
        }

        Paragraph.Builder builder = new Paragraph.Builder();

        builder.pushTypeface("sec-medium", 16.0F);
        builder.pushColor(Color.WHITE);
        builder.addText(formatString);
        builder.popColor();
        builder.popTypeface();

        Paragraph timeParagraph = builder.build();

        sunsetText.setTextNodes(timeParagraph);
        // Both updaters set the same combined sunrise-and-sunset description, so the result does
        // not depend on the order they run in.
        setContentDescription(weatherSource.getSunriseDescription(false)
                + " "
                + weatherSource.getSunsetDescription(false));
    }

    public final void updateSunTimeText() {
        String formatString;

        if (isTapUnavailable()) {
            // Same choice as the sunset updater, applied to the sunrise timestamp: preview in
            // "HH:mm", the no-info string when unset, otherwise the live time in the current clock
            // format.
            formatString = weatherData.formatSunrise("HH:mm");
        } else if (weatherSource.getSunriseTime() == WeatherModel.UNSET_VALUE) {
            formatString = context.getString(R.string.compl_data_no_info);
        } else {
            if (!timeSource.is24HourMode()) {
                formatString = timeSource.getAmPm() == 0
                        ? weatherSource.formatSunrise("a hh:mm")
                        : weatherSource.formatSunrise("hh:mm a");
            } else {
                formatString = weatherSource.formatSunrise("HH:mm");
            }
        }

        Paragraph.Builder builder = new Paragraph.Builder();

        builder.pushTypeface("sec-medium", 16.0F);
        builder.pushColor(Color.WHITE);
        builder.addText(formatString);
        builder.popColor();
        builder.popTypeface();

        Paragraph timeParagraph = builder.build();

        sunriseText.setTextNodes(timeParagraph);
        setContentDescription(weatherSource.getSunriseDescription(false)
                + " "
                + weatherSource.getSunsetDescription(false));
    }
}
