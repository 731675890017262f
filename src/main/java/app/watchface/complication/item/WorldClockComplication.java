/*
 * Shows the time in a chosen city, with a tinted icon on one line and the city name beneath, and
 * opens a city chooser on tap. createWidgets binds the world-clock model first, then a time model
 * requested for the city's zone, and then computes state and draws. updateTimeState copies the
 * city name, zone and current millis into fields, which refreshDisplay turns into two paragraphs
 * and a content description. A city change unbinds and rebinds the time model for the new zone,
 * while time, format and color events only recompute and redraw.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.icu.util.TimeZone;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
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
import app.model.TimeData;
import app.model.WorldClockModel;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;
import app.span.layout.Paragraph.Builder;
import app.tap.filter.TapFilterChain;
import app.weather.util.WeatherUtils;
import watchface.digital.items.ColorCustomizer;

/**
 * World clock complication for modular watch faces.
 * Layout: icon and time in the chosen city (top) + city name (bottom); a tap opens the city chooser.
 */
public class WorldClockComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    private static final String TAG = "DigitalModularWorldClock";

    public WorldClockModel worldClockData;
    public TimeData timeData;
    public PreviewTime previewTimeData;
    public final ColorCustomizer colorManager;

    public ImageLoader imageLoader;
    /**
     * Zone of the chosen city, refreshed from the model's city info; bindTimeData reads it, so it
     * must be set first.
     */
    public TimeZone timeZone;
    public String cityName;
    /**
     * Time shown, taken from live or preview time by updateTimeState.
     */
    public long currentTimeMillis;

    // Widgets
    public FaceWidget faceWidget;
    /**
     * complicationText carries the icon and the formatted time; timeText carries the city name
     * (see refreshDisplay).
     */
    public TextWidget complicationText;
    public TextWidget timeText;

    // Color management
    public int textColor;
    /**
     * Resource color passed to ColorCustomizer.resolveColor when computing textColor.
     */
    public final int defaultColor;

    public WorldClockComplication(Context context, DisplayMode mode, ColorCustomizer colorManager) {
        super(context, TAG, mode);
        this.colorManager = colorManager;
        defaultColor = context.getColor(R.color.world_clock_various_color);
    }

    @Override
    public void createWidgets() {
        super.createWidgets();
        Logger.debug(TAG, "onCreate()");

        faceWidget = getWidget();
        imageLoader = new ImageLoader(context);

        textColor = ColorCustomizer.resolveColor(colorManager.getCurrentColors(), defaultColor);
        colorManager.addListener(this);

        complicationText = new TextWidget();
        complicationText.setGeometry(79, 236, 186, 29);
        complicationText.setAlign(TextWidget.Align.CENTER);
        complicationText.setEllipsis(true);
        faceWidget.add(complicationText);

        timeText = new TextWidget();
        timeText.setGeometry(87, 269, 186, 20);
        timeText.setAlign(TextWidget.Align.CENTER);
        timeText.setEllipsis(true);
        faceWidget.add(timeText);

        // Preview time is fixed to Europe/London, both in the DataHub request and in the zone set
        // on the model.
        previewTimeData = (PreviewTime) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_TIME, "Europe/London");
        previewTimeData.load();
        previewTimeData.setTimeZone(TimeZone.getTimeZone("Europe/London"));

        // Order matters: bindCityInfo sets timeZone, which bindTimeData needs for its request.
        // Both models must exist before updateTimeState and refreshDisplay read them, and
        // setLaunchIntent also needs worldClockData.
        bindCityInfo();
        bindTimeData();
        updateTimeState();
        refreshDisplay();

        setLaunchIntent(worldClockData.buildCityChooserIntent());
        setTapAreaRectangle(new Rect(79, 236, 265, 289));
    }

    @Override
    public void onReset() {
        super.onReset();

        colorManager.removeListener(this);
        // Releases what createWidgets and bindTimeData took, then clears the model fields.
        unbindTimeData();
        worldClockData.removeListener(ItemType.WORLDCLOCK_CITYINFO, this);
        worldClockData = null;
        previewTimeData.release();
        previewTimeData = null;
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        // Only asks the model to rebind its service; nothing is redrawn in this method.
        worldClockData.rebindComplicationService(context);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        updateTimeState();
        refreshDisplay();
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        if (key.matchesType(ItemType.WORLDCLOCK_CITYINFO)) {
            Logger.debug(TAG, "notify: cityInfo [" + this.worldClockData.copyCityInfo().toString() + "]");
            // timeZone is updated before bindTimeData, so the new time model is requested and set
            // for the new city's zone.
            cityName = this.worldClockData.copyCityInfo().getCityName();
            timeZone = TimeZone.getTimeZone(this.worldClockData.copyCityInfo().getTimeZoneId());
            unbindTimeData();
            bindTimeData();
            updateTimeState();
            refreshDisplay();
        } else if (key.matchesType(ItemType.HOUR_0_23) || key.matchesType(ItemType.MINUTE) || key.matchesType(ItemType.IS_24HOUR_MODE)) {
            updateTimeState();
            refreshDisplay();
        }
    }

    @Override
    public void performTap() {
        TapFilterChain tapFilter = this.tapManager;
        // A tap that the filter rejects returns without launching the chooser; with no tapManager,
        // every tap launches it.
        if (tapFilter != null && tapFilter.isFiltered(2, 0, 0, System.currentTimeMillis())) {
            Logger.info(TAG, "tap filtered!!");
            return;
        }
        worldClockData.launchCityChooser();
    }

    @Override
    public void onColorChanged(ColorCustomizer.ColorScheme newColorInfo, ColorCustomizer.ColorScheme oldColorInfo) {
        int newTextColor = ColorCustomizer.resolveColor(newColorInfo, defaultColor);

        // Redraws only when the resolved color actually changes, so repeated notifications with
        // the same color skip the work.
        if (textColor != newTextColor) {
            Logger.debug(TAG, "onColorChanged: new color info [" + newColorInfo.toString() + "]");

            textColor = newTextColor;
            updateTimeState();
            refreshDisplay();
        }
    }

    public final void refreshDisplay() {
        Builder textBuilder;
        Paragraph cityNameParagraph;
        Paragraph timeParagraph;

        textBuilder = new Builder();
        textBuilder.pushTypeface("sec-medium", 16.0f);
        textBuilder.pushColor(Color.WHITE);
        textBuilder.addText(cityName);
        textBuilder.popColor();
        textBuilder.popTypeface();
        cityNameParagraph = textBuilder.build();
        // The city name goes into timeText as 16-point white text.
        timeText.setTextNodes(cityNameParagraph);

        String pattern;
        // 24-hour mode gives, for example, 14:05. Otherwise, time format 0 puts the marker first
        // (PM 02:05), and any other value puts it last (02:05 PM).
        if (timeData.is24HourMode()) {
            pattern = "HH:mm";
        } else {
            pattern = timeData.getTimeFormat() == 0 ? "a hh:mm" : "hh:mm a";
        }

        textBuilder = new Builder();
        textBuilder.pushColor(textColor);
        // The world clock icon is always a white silhouette tinted with textColor, while the time
        // text stays white.
        textBuilder.addNode(new ImageNode(WeatherUtils.toWhiteSilhouette(imageLoader.loadBitmap("Box_complications/informative_digital_worldclock.png")), 32, 32, 25));
        textBuilder.popColor();
        textBuilder.addSpace(2);

        textBuilder.pushTypeface("sec-medium", 25.0f);
        textBuilder.pushColor(Color.WHITE);
        textBuilder.addText(WeatherUtils.formatDateInZone(pattern, currentTimeMillis, timeZone));
        textBuilder.popColor();
        textBuilder.popTypeface();
        timeParagraph = textBuilder.build();
        complicationText.setTextNodes(timeParagraph);

        // The spoken description comes from the model's own formatting, not from
        // currentTimeMillis.
        setContentDescription(worldClockData.formatTime(timeData.is24HourMode()));
    }

    public final void bindTimeData() {
        // The time model is requested under the zone's display name and then given the zone
        // itself, so changing cities needs unbindTimeData first.
        timeData = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME, timeZone.getDisplayName());
        DataModel.onNormalRequest(timeData, mode);
        timeData.setTimeZone(timeZone);
        timeData.addListener(ItemType.HOUR_0_23, this);
        timeData.addListener(ItemType.MINUTE, this);
        timeData.addListener(ItemType.IS_24HOUR_MODE, this);
    }

    public final void bindCityInfo() {
        worldClockData = (WorldClockModel) DataHub.getInstance().getModel(app.model.ComplicationType.WORLDCLOCK);
        DataModel.onNormalRequest(worldClockData, mode);
        worldClockData.addListener(ItemType.WORLDCLOCK_CITYINFO, this);
        timeZone = TimeZone.getTimeZone(worldClockData.copyCityInfo().getTimeZoneId());
    }

    public final void unbindTimeData() {
        DataModel.onNormalRelease(timeData, mode);
        timeData.removeListener(ItemType.HOUR_0_23, this);
        timeData.removeListener(ItemType.MINUTE, this);
        timeData.removeListener(ItemType.IS_24HOUR_MODE, this);
        timeData = null;
    }

    public final void updateTimeState() {
        // City name and zone are re-read on every call, so each refresh reflects the model's
        // latest city info.
        cityName = worldClockData.copyCityInfo().getCityName();
        timeZone = TimeZone.getTimeZone(worldClockData.copyCityInfo().getTimeZoneId());
        // Live time is used only for NORMAL mode with isEnabled() false; otherwise the London
        // preview time is used.
        if ((mode == DisplayMode.NORMAL) && (!isEnabled())) {
            currentTimeMillis = timeData.getTimeMillis();
        } else {
            currentTimeMillis = previewTimeData.getTimeMillis();
        }
    }
}
