/*
 * Draws a centered weekday and day-of-month line on the watch face, colored from a shared
 * ColorCustomizer. createWidgets takes the time and preview-time models from DataHub, resolves the
 * starting color, builds the text widget, renders once and then subscribes to day and weekday
 * changes; onReset removes those registrations and releases both models, so it must follow
 * createWidgets. Locale, enabled-state, date and color changes all redraw through updateText,
 * which reads the preview time while isPreviewing is true and the live time otherwise.
 */
package watchface.digital.items;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.format.DateFormat;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.colors.names.Logger;
import app.complication.item.ComplicationBaseItem;
import watchface.digital.items.ColorCustomizer.ColorListener;
import watchface.digital.items.ColorCustomizer.ColorScheme;
import app.weather.util.WeatherUtils;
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
import app.span.layout.Paragraph;

import java.util.Date;

public class DateItem extends ComplicationBaseItem implements ChangeListener, ColorListener {
    private static final String TAG = "DigitalModularDateItem";
    public static final int SCREEN_WIDTH = DigitalModularWatchFace.faceWidth;
    public TextWidget dateText = null;
    public int currentColor;
    public FaceWidget faceWidget;
    public TimeData timeModel = null;
    public boolean ambientMode;
    public PreviewTime previewModel = null;
    public final ColorCustomizer colorCustomizer;
    /**
     * Color used for the weekday whenever the selected scheme is the various-color one, read once
     * from resources.
     */
    public final int variousColor;

    public DateItem(Context context, DisplayMode displayMode, ColorCustomizer customizer) {
        super(context, TAG, displayMode);
        colorCustomizer = customizer;
        variousColor = this.context.getColor(R.color.date_various_color);
    }

    @Override
    public void createWidgets() {
        Logger.debug(TAG, "onCreate()");
        faceWidget = getWidget();
        // Keeps the last seen enabled state so onEnabledChanged can ignore repeats.
        ambientMode = isEnabled();

        timeModel = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME);
        DataModel.onNormalRequest(timeModel, mode);
        previewModel = (PreviewTime) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_TIME);
        previewModel.acquire();
        // The starting color must be resolved before updateText below, which draws with
        // currentColor.
        currentColor = ColorCustomizer.resolveColor(colorCustomizer.getCurrentColors(), variousColor);
        colorCustomizer.addListener(this);

        dateText = new TextWidget();
        dateText.setGeometry(0, 92, SCREEN_WIDTH, 33);
        dateText.setAlign(TextWidget.Align.CENTER);
        faceWidget.add(dateText);

        // Runs after both models and dateText exist, since updateText reads all three.
        updateText();

        timeModel.addListener(ItemType.DAY, this);
        timeModel.addListener(ItemType.DAY_OF_WEEK, this);
    }

    @Override
    public void onReset() {
        super.onReset();
        colorCustomizer.removeListener(this);
        DataModel.onNormalRelease(timeModel, mode);
        timeModel.removeListener(ItemType.DAY, this);
        timeModel.removeListener(ItemType.DAY_OF_WEEK, this);
        timeModel = null;

        previewModel.release();
        previewModel = null;
    }

    @Override
    public void onLocaleChanged() {
       super.onLocaleChanged();
       updateText();
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        // Redraws only when the enabled state really changes.
        if (ambientMode != enabled) {
            ambientMode = enabled;
            updateText();
        }
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        // Live day changes redraw only in normal mode while not enabled; in any other state the
        // text shows preview time and ignores them.
        if (mode == DisplayMode.NORMAL && !isEnabled()) {
            if (key.matchesType(ItemType.DAY) || key.matchesType(ItemType.DAY_OF_WEEK))
                updateText();
        }
    }

    @Override
    public void onColorChanged(ColorScheme newColors, ColorScheme oldColors) {
        final int color = ColorCustomizer.resolveColor(newColors, variousColor);
        // Switching between schemes that resolve to the same color, such as two various-color
        // schemes, causes no redraw.
        if (currentColor != color) {
            Logger.debug(TAG, "onColorChanged: new color info [" + newColors.toString() + "]");
            currentColor = color;
            updateText();
        }
    }

    public final void updateText() {
        final Paragraph.Builder builder = new Paragraph.Builder();
        builder.pushTypeface("sec-medium", 31);
        builder.pushColor(currentColor);
        // Weekday abbreviation in the scheme color, then a 6-unit gap, then the two-digit day of
        // month in white, both upper-cased at size 31.
        builder.addText(WeatherUtils.formatDate("EEE", isPreviewing() ? previewModel.getTimeMillis() : timeModel.getTimeMillis()).toUpperCase());
        builder.popColor();
        builder.addSpace(6);
        builder.pushColor(Color.WHITE);
        builder.addText(WeatherUtils.formatDate("dd", isPreviewing() ? previewModel.getTimeMillis() : timeModel.getTimeMillis()).toUpperCase());
        builder.popColor();
        builder.popTypeface();
        final Paragraph para = builder.build();
        dateText.setTextNodes(para);

        // The tap area spans the measured text width centered on the face, from y 92 to 125, the
        // same band as the widget geometry (92 plus height 33); a width of 101 gives width/2 of
        // 50, so the area runs from faceWidth/2-50 to faceWidth/2+50.
        int width = WeatherUtils.measureTextWidth(para);
        setTapAreaRectangle(new Rect(DigitalModularWatchFace.faceWidth / 2 - (width / 2), 92, DigitalModularWatchFace.faceWidth / 2 + (width / 2), 125));
        // The spoken description always uses the live time, even while the text shows preview
        // time.
        setContentDescription(DateFormat.format("EEEE, d", new Date(timeModel.getTimeMillis())).toString());
    }

    public final boolean isPreviewing() {
       // True in any non-normal display mode, and in normal mode while enabled.
       return mode != DisplayMode.NORMAL || isEnabled();
    }
}
