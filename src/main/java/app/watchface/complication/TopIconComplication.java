/*
 * Draws one weather icon near the top of the face, or a "no info" line with a placeholder icon
 * when no icon number is known. createWidgets takes time and weather models plus their preview
 * counterparts, builds an icon widget and a text widget, and then listens for hour, minute, icon
 * number and color changes. Each of those events ends in updateContent. updateContent picks live
 * or preview data through isInactive and shows exactly one of the two widgets. onReset undoes
 * every request, acquire and listener registration made in createWidgets.
 */
package app.watchface.complication;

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
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import watchface.digital.items.ColorCustomizer;
import watchface.digital.items.DigitalModularWatchFace;
import app.weather.util.WeatherUtils;

public class TopIconComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    private static final String TAG = "DigitalModularTopIcon";

    public final ColorCustomizer colorManager;

    public FaceWidget face;
    public WeatherModel weatherData;
    public TimeData timeData;
    public PreviewWeatherData previewWeather;
    public PreviewTime previewTime;
    public ImageLoader imageLoader;

    public ImageWidget iconWidget;
    public TextWidget textWidget;
    /**
     * Cached color scheme, replaced on each color change; it is read while the icon or placeholder
     * is rebuilt, so it must be set before either is built.
     */
    public ColorCustomizer.ColorScheme colorInfo;

    /**
     * Last enabled state seen, so onEnabledChanged redraws only when the state really flips.
     */
    public boolean faceActive;

    public TopIconComplication(Context context, DisplayMode mode, ColorCustomizer colorManager) {
        super(context, "DigitalModularTopIcon", mode);
        this.colorManager = colorManager;
    }

    /**
     * Builds the placeholder paragraph: the partly sunny icon, 4 px of space, then the localized
     * "no info" text in white at 16 px. In a multi-color scheme the icon keeps its own colors;
     * otherwise it becomes a white silhouette tinted with the primary color.
     */
    public final void setupNoInfoView() {
        Paragraph.Builder paragraphBuilder = new Paragraph.Builder();

        if (colorInfo.isVariousColor()) {
            Bitmap noInfoIcon = imageLoader.load("Top_icon/informative_digital_top_icon_partlysunny.png");
            paragraphBuilder.addNode(new ImageNode(noInfoIcon, 20, 20, 17));
        } else {
            paragraphBuilder.pushColor(colorInfo.getPrimaryColor());
            Bitmap whiteSilhouette = WeatherUtils.toWhiteSilhouette(imageLoader.load("Top_icon/informative_digital_top_icon_partlysunny.png"));
            paragraphBuilder.addNode(new ImageNode(whiteSilhouette, 20, 20, 17));
            paragraphBuilder.popColor();
        }

        paragraphBuilder.addSpace(4);
        paragraphBuilder.pushColor(Color.WHITE);
        paragraphBuilder.pushTypeface("sec-medium", 16.0F);
        paragraphBuilder.addText(context.getString(R.string.compl_data_no_info));
        paragraphBuilder.popTypeface();
        paragraphBuilder.popColor();
        textWidget.setTextNodes(paragraphBuilder.build());

        // The tap area is resized only when the live icon number is unset. It is centered on the
        // measured text and spans y 64 to 84, matching the text widget. For example, a face width
        // of 360 and a text width of 100 give x from 130 to 230.
        if (weatherData.getIconNumber() == WeatherModel.UNSET_VALUE) {
            int textWidth = WeatherUtils.measureTextWidth(paragraphBuilder.build());
            setTapAreaRectangle(new Rect((DigitalModularWatchFace.faceWidth - textWidth) / 2,
                    64,
                    DigitalModularWatchFace.faceWidth - (DigitalModularWatchFace.faceWidth - textWidth) / 2,
                    20 + 64));
        }
    }

    /**
     * Returns true outside NORMAL mode or when isEnabled() reports true; in that case
     * updateContent and showIcon read the preview models instead of live weather and time.
     */
    public final boolean isInactive() {
        return mode != DisplayMode.NORMAL || isEnabled();
    }

    /**
     * The order of steps matters here. colorInfo must be loaded before setupNoInfoView and the
     * icon tint, and the models must be fetched before updateContent. Listeners are added last, so
     * no callback can arrive before both widgets exist.
     */
    @Override
    public void createWidgets() {
        Logger.log(TAG, "onCreate()");
        this.face = getWidget();
        this.faceActive = isEnabled();
        this.imageLoader = new ImageLoader(context);
        this.colorInfo = this.colorManager.getCurrentColors();
        this.colorManager.addListener(this);

        this.timeData = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME);
        DataModel.onNormalRequest(this.timeData, this.mode);
        this.previewTime = (PreviewTime) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_TIME);
        this.previewTime.acquire();

        this.weatherData = (WeatherModel) DataHub.getInstance().getModel(app.model.ComplicationType.WEATHER);
        DataModel.onNormalRequest(weatherData, this.mode);
        this.previewWeather = (PreviewWeatherData) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_WEATHER);
        this.previewWeather.acquire();

        // setComplication is given the WEATHER constant from ComplicationType in this package, not
        // the app.model one used for the DataHub lookups.
        setComplication(ComplicationType.WEATHER);


        this.iconWidget = new ImageWidget();
        this.iconWidget.setGeometry(159, 50, 42, 42);

        // In a single-color scheme the icon widget is tinted at once; showIcon later sets or
        // resets the tint again for each icon it loads.
        if (!this.colorInfo.isVariousColor()) {
            this.iconWidget.setColor(this.colorInfo.getPrimaryColor());
        }

        this.face.add(this.iconWidget);

        this.textWidget = new TextWidget();
        this.textWidget.setGeometry(0, 64, 360, 20);
        this.textWidget.setAlign(TextWidget.Align.CENTER);
        setupNoInfoView();
        this.face.add(this.textWidget);

        // Picks the initial content; until this runs, both widgets are visible with the
        // placeholder text.
        updateContent();

        // Hour and minute changes are watched as well, because the day or night variant of the
        // icon depends on the current time.
        this.timeData.addListener(ItemType.HOUR_0_23, this);
        this.timeData.addListener(ItemType.MINUTE, this);

        this.weatherData.addListener(ItemType.WEATHER_ICON_NUMBER, this);
        initTapListeners();
    }

    /**
     * Releases in the same pairs that createWidgets acquired: normal release, removal of
     * listeners, then preview release. The fields are cleared afterward, so updateContent must not
     * run again until createWidgets has.
     */
    @Override
    public void onReset() {
        super.onReset();

        this.colorManager.removeListener(this);

        DataModel.onNormalRelease(this.timeData, this.mode);

        this.timeData.removeListener(ItemType.HOUR_0_23, this);
        this.timeData.removeListener(ItemType.MINUTE, this);
        this.timeData = null;

        this.previewTime.release();
        this.previewTime = null;

        DataModel.onNormalRelease(this.weatherData, this.mode);

        this.weatherData.removeListener(ItemType.WEATHER_ICON_NUMBER, this);
        this.weatherData = null;

        this.previewWeather.release();
        this.previewWeather = null;
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        updateContent();
    }

    /**
     * The superclass is always told, but content is rebuilt only on a real change of state.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);

        if (this.faceActive != enabled) {
            this.faceActive = enabled;
            updateContent();
        }
    }

    @Override //ChangeListener
    public void onValueChanged(ItemKey itemKey, DynamicValue value) {
        // Updates are dropped in exactly the cases where isInactive is true, because preview data
        // is shown then and live changes must not redraw it.
        if (this.mode != DisplayMode.NORMAL || isEnabled())
            return;

        switch (itemKey.getType()) {
            case HOUR_0_23:
            case MINUTE:
            case WEATHER_ICON_NUMBER:
                updateContent();
                break;
        }
    }

    /**
     * Only the scheme is stored; updateContent reloads the icon or placeholder so that the new
     * tint or multi-color art is applied.
     */
    @Override //ColorListener
    public void onColorChanged(ColorCustomizer.ColorScheme newColorInfo, ColorCustomizer.ColorScheme oldColorInfo) {
        Logger.log(TAG, "onColorChanged: new color info ["+ newColorInfo.toString() +"]");
        this.colorInfo = newColorInfo;
        updateContent();
    }

    /**
     * Chooses the icon number from the preview model when isInactive is true, otherwise from live
     * weather. A known number goes to showIcon; UNSET_VALUE rebuilds the placeholder.
     */
    public final void updateContent() {
        int iconNumber = isInactive() ?
                this.previewWeather.getIconNumber() :
                this.weatherData.getIconNumber();

        Logger.log(TAG, "update: iconNumber [" + iconNumber + "]");

        if (iconNumber != WeatherModel.UNSET_VALUE) {
            showIcon(iconNumber);
        } else {
            setupNoInfoView();
        }

        // The two widgets are toggled as a pair, so exactly one of icon and text is visible.
        this.iconWidget.setVisible(iconNumber != WeatherModel.UNSET_VALUE);
        this.textWidget.setVisible(iconNumber == WeatherModel.UNSET_VALUE);

        // The spoken description always comes from the live weather model, even when the preview
        // icon is shown.
        setContentDescription(
                this.weatherData.getWeatherTextDescription());
    }

    /**
     * Decides whether to use the day or night art. Preview data works it out from the preview time
     * and the sunrise and sunset times, where state 1 means day; live data asks the weather model
     * directly.
     */
    public final void showIcon(int iconNumber) {
        boolean daytime = isInactive() ?
                WeatherModel.getDayOrNightState(
                        this.previewTime.getTimeMillis(),
                        this.previewWeather.getSunriseTime(),
                        this.previewWeather.getSunsetTime()) == 1 :
                this.weatherData.isDaytime();

        String iconPath = WeatherUtils.getWeatherIconPath(daytime, iconNumber);

        // A failed image load is printed and skipped; the widget keeps its previous image, and the
        // tap area below is still set.
        try {
            if (this.colorInfo.isVariousColor()) {
                this.iconWidget.setImage(imageLoader.load(iconPath));
                this.iconWidget.resetColor();
            } else {
                this.iconWidget.setImage(
                        WeatherUtils.toWhiteSilhouette(imageLoader.load(iconPath))
                );
                this.iconWidget.setColor(this.colorInfo.getPrimaryColor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The tap area matches the icon widget geometry: 159 + 42 = 201 and 50 + 42 = 92.
        setTapAreaRectangle(new Rect(159, 50, 159 + 42, 50 + 42));
    }
}
