/*
 * Shows fine dust and ultra fine dust readings side by side, each as a tinted icon above a white
 * text line. createWidgets fetches the live weather model and acquires the preview weather model,
 * builds four widgets, and fills both texts. It then listens for the two dust strings and for
 * color changes. Each reading is redrawn by its own update method, which reads preview data
 * whenever isTapUnavailable is true. onReset releases the models and listeners in matching pairs.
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
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.ChangeListener;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewWeatherData;
import app.model.WeatherModel;
import app.span.layout.Paragraph;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import watchface.digital.items.ColorCustomizer;

/**
 * Two columns share one tap rectangle, and one color value is applied to both icons, while the
 * texts stay white.
 */
public class AirQualityComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    private static final String TAG = "DigitalModularAirQuality";

    public final ColorCustomizer colorManager;
    /**
     * Fallback color resolved from a resource at construction, and handed to resolveColor whenever
     * the scheme supplies no usable color.
     */
    public final int defaultColor;

    public FaceWidget face;
    public WeatherModel weatherData;
    public PreviewWeatherData previewWeather;
    public ImageLoader imageLoader;

    public TextWidget fineDustText;
    public ImageWidget fineDustIcon;
    public TextWidget ultraFineDustText;
    public ImageWidget ultraFineDustIcon;

    /**
     * Color currently applied to both icons; comparing against it lets onColorChanged skip
     * redundant updates.
     */
    public int colorValue;
    /**
     * Last enabled state seen, used so that only real flips trigger a redraw.
     */
    public boolean faceActive;

    public AirQualityComplication(Context context, DisplayMode mode, ColorCustomizer colorManager) {
        super(context, "DigitalModularAirQuality", mode);
        this.colorManager = colorManager;
        this.defaultColor = this.context.getColor(R.color.air_quality_various_color);
    }

    /**
     * The superclass setup runs first, then models and widgets. colorValue is resolved before the
     * icons are created, because each icon is tinted as soon as it is made.
     */
    @Override
    public void createWidgets() {
        super.createWidgets();

        Logger.log(TAG, "onCreate()");

        this.face = getWidget();
        this.faceActive = isEnabled();
        this.imageLoader = new ImageLoader(context);
        this.colorValue = ColorCustomizer.resolveColor(colorManager.getCurrentColors(), defaultColor);
        this.colorManager.addListener(this);

        this.weatherData = (WeatherModel) DataHub.getInstance().getModel(app.model.ComplicationType.WEATHER);
        DataModel.onNormalRequest(this.weatherData, this.mode);
        this.previewWeather = (PreviewWeatherData) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_WEATHER);
        this.previewWeather.acquire();

        // Left column: a 31 x 23 icon at x 126 over an 82-wide text at x 101, so the text runs
        // from 101 to 183.
        this.fineDustIcon = new ImageWidget();
        this.fineDustIcon.setGeometry(126, 240, 31, 23);
        this.fineDustIcon.setImage(imageLoader.load("Box_complications/informative_digital_finedust.png"));
        this.fineDustIcon.setColor(this.colorValue);
        this.face.add(this.fineDustIcon);

        this.fineDustText = new TextWidget();
        this.fineDustText.setGeometry(101, 267, 82, 20);
        this.fineDustText.setAlign(TextWidget.Align.CENTER);
        this.face.add(this.fineDustText);

        // Right column: a 29 x 28 icon at x 203 over an 82-wide text at x 177, so the text runs
        // from 177 to 259; the text boxes overlap the left column by 6 px.
        this.ultraFineDustIcon = new ImageWidget();
        this.ultraFineDustIcon.setGeometry(203, 237, 29, 28);
        this.ultraFineDustIcon.setImage(imageLoader.load("Box_complications/informative_digital_ultra_finedust.png"));
        this.ultraFineDustIcon.setColor(this.colorValue);
        this.face.add(this.ultraFineDustIcon);

        this.ultraFineDustText = new TextWidget();
        this.ultraFineDustText.setGeometry(177, 267, 82, 20);
        this.ultraFineDustText.setAlign(TextWidget.Align.CENTER);
        this.face.add(this.ultraFineDustText);

        // Both texts are filled before the listeners exist, so the first values are drawn even if
        // no change event ever comes.
        updateFineDust();
        updateUltraFineDust();

        // One rectangle covers both columns, from x 101 to 259 and from y 240 down to the bottom
        // of the text rows at 287.
        setTapAreaRectangle(new Rect(101, 240, 259, 240 + 47));
        setComplication(ComplicationType.AIR_QUALITY);

        // Listeners are registered last, after both text widgets exist.
        this.weatherData.addListener(ItemType.WEATHER_FINEDUST_STRING, this);
        this.weatherData.addListener(ItemType.WEATHER_ULTRA_FINEDUST_STRING, this);
    }

    /**
     * Undoes the normal request, both listeners and the preview acquire made in createWidgets; the
     * model fields are cleared afterward.
     */
    @Override
    public void onReset() {
        super.onReset();

        this.colorManager.removeListener(this);

        DataModel.onNormalRelease(this.weatherData, this.mode);

        this.weatherData.removeListener(ItemType.WEATHER_FINEDUST_STRING, this);
        this.weatherData.removeListener(ItemType.WEATHER_ULTRA_FINEDUST_STRING, this);
        this.weatherData = null;

        this.previewWeather.release();
        this.previewWeather = null;
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        updateFineDust();
        updateUltraFineDust();
    }

    /**
     * Both readings are redrawn only when the enabled state actually changes.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        if (faceActive!= enabled) {
            faceActive= enabled;
            updateFineDust();
            updateUltraFineDust();
        }
    }

    @Override //ChangeListener
    public void onValueChanged(ItemKey itemKey, DynamicValue value) {
        // Live updates are ignored outside NORMAL mode or while isEnabled() is true. Each key then
        // refreshes only its own column.
        if (mode != DisplayMode.NORMAL || isEnabled())
            return;

        if (itemKey.matchesType(ItemType.WEATHER_FINEDUST_STRING)) {
            updateFineDust();
        } else {
            if (itemKey.matchesType(ItemType.WEATHER_ULTRA_FINEDUST_STRING)) {
                updateUltraFineDust();
            }
        }
    }

    /**
     * Resolves the new scheme against the default color and returns early if the result matches
     * the current color. Only the two icons are recolored; the texts are always white.
     */
    @Override //ColorListener
    public void onColorChanged(ColorCustomizer.ColorScheme newColorInfo, ColorCustomizer.ColorScheme oldColorInfo) {
        int newColor = ColorCustomizer.resolveColor(newColorInfo, this.defaultColor);

        if (this.colorValue == newColor) {
            return;
        }

        Logger.log(TAG, "onColorChanged: new color info [" + newColorInfo.toString() + "]");

        this.colorValue = newColor;
        this.fineDustIcon.setColor(newColor);
        this.ultraFineDustIcon.setColor(this.colorValue);
    }

    /**
     * Reads preview data when isTapUnavailable is true, and live data otherwise.
     */
    public final void updateFineDust() {
        String fineDustInfo = isTapUnavailable() ?
                this.previewWeather.getFinedustString() :
                this.weatherData.getFinedustString();

        // A null or empty reading is replaced with the localized "no info" string, so the text
        // widget is never left blank.
        if (fineDustInfo == null || fineDustInfo.equals("")) {
            fineDustInfo = context.getString(R.string.compl_data_no_info);
        }

        Paragraph.Builder paragraphBuilder = new Paragraph.Builder();
        paragraphBuilder.pushTypeface("sec-medium", 16.0F);
        paragraphBuilder.pushColor(Color.WHITE);
        paragraphBuilder.addText(fineDustInfo);
        paragraphBuilder.popColor();
        paragraphBuilder.popTypeface();

        Paragraph paragraph = paragraphBuilder.build();
        this.fineDustText.setTextNodes(paragraph);
        // Both update methods set the same live air quality description, so the result does not
        // depend on which one runs last.
        setContentDescription(this.weatherData.getAirQualityDescription());
    }

    /**
     * Same flow as updateFineDust, for the ultra fine dust string and the right column.
     */
    public final void updateUltraFineDust() {
        String ultraFineDustInfo = isTapUnavailable() ?
                this.previewWeather.getUltraFinedustString() :
                this.weatherData.getUltraFinedustString();

        if (ultraFineDustInfo == null || ultraFineDustInfo.equals("")) {
            ultraFineDustInfo = context.getString(R.string.compl_data_no_info);
        }

        Paragraph.Builder paragraphBuilder = new Paragraph.Builder();
        paragraphBuilder.pushTypeface("sec-medium", 16.0F);
        paragraphBuilder.pushColor(Color.WHITE);
        paragraphBuilder.addText(ultraFineDustInfo);
        paragraphBuilder.popColor();
        paragraphBuilder.popTypeface();

        Paragraph paragraph = paragraphBuilder.build();
        this.ultraFineDustText.setTextNodes(paragraph);
        setContentDescription(this.weatherData.getAirQualityDescription());
    }
}
