/*
 * Shows a reminder complication: a tinted icon with the reminder count (or a "no reminder" string)
 * on a top line, and a localized short date on a line below it. createWidgets fetches the time,
 * reminder, language and preview models from DataHub, registers for their changes and for color
 * changes, builds the two text widgets and fills them; onReset releases the models and removes the
 * listeners. Every refresh runs updateData first, which copies preview or live values into
 * reminderCount and dateText, then updateReminderText and updateDateText, which render those two
 * fields. Color changes re-render only the top line, because the date text is always white.
 */
package app.watchface.complication.item;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.icu.text.DateTimePatternGenerator;
import android.icu.text.SimpleDateFormat;
import android.icu.util.ULocale;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.complication.item.ComplicationBaseItem;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.model.ChangeListener;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.ModelLanguage;
import app.model.ModelReminders;
import app.model.PreviewTime;
import app.model.ReminderPreviewModel;
import app.model.TimeData;
import app.model.ComplicationType;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.digital.items.ColorCustomizer;

import java.util.Date;

public class ReminderComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    private static final String TAG = "DigitalModularReminder";

    private static final int ICON_MARGIN = 2;
    private static final float ICON_TEXT_FONT_SIZE = 25;
    private static final float DATE_TEXT_FONT_SIZE = 16;

    /**
     * The tap rectangle spans x 87 to 273 and y 236 to 290, so it covers both the title line (y
     * 236 to 265) and the date line (y 270 to 290).
     */
    private static final int TAP_AREA_X = 87;
    private static final int TAP_AREA_Y = 236;
    private static final int TAP_AREA_WIDTH = 186;
    private static final int TAP_AREA_HEIGHT = 54;

    public TimeData timeSource;
    public PreviewTime previewTime;
    public ModelReminders reminderSource;
    public ModelLanguage languageSource = null;
    public ReminderPreviewModel previewReminders;
    public final ColorCustomizer colorProvider;

    public FaceWidget faceWidget;
    public TextWidget titleWidget;
    public TextWidget valueWidget;
    public ImageLoader imageLoader;

    /**
     * Cached state written by updateData and read by both render methods; a reminderCount of 0
     * switches both lines to the empty state.
     */
    public int reminderCount;
    public String dateText;
    public int color;
    /**
     * Fallback passed to ColorCustomizer.resolveColor when the current scheme gives no color; it
     * is also the baseline that onColorChanged compares against.
     */
    public final int defaultColor;

    public ReminderComplication(Context context, DisplayMode mode, ColorCustomizer colorProvider) {
        super(context, TAG, mode);
        this.colorProvider = colorProvider;
        defaultColor = this.context.getColor(R.color.reminder_various_color);
    }

    @Override
    public void createWidgets() {
        super.createWidgets();
        Logger.log(TAG, "onCreate()");

        faceWidget = getWidget();
        imageLoader = new ImageLoader(context);
        // The icon tint is resolved before anything renders, because updateReminderText reads
        // color.
        color = ColorCustomizer.resolveColor(colorProvider.getCurrentColors(), defaultColor);
        colorProvider.addListener(this);

        // Each live model is requested and subscribed before the updateData call at the end of
        // this method, which reads it; formatDate in particular needs languageSource to be
        // non-null.
        timeSource = (TimeData) DataHub.getInstance()
                .get(app.model.ComplicationType.TIME);
        DataModel.onNormalRequest(timeSource, mode);
        timeSource.addListener(ItemType.DAY, this);

        previewTime = (PreviewTime) DataHub.getInstance()
                .get(app.model.ComplicationType.PREVIEW_TIME);
        // Preview models are acquired rather than requested; they supply the values shown while
        // isEnabled() is true, and onReset releases them.
        previewTime.acquire();

        reminderSource = (ModelReminders) DataHub.getInstance()
                .get(app.model.ComplicationType.REMINDERS);
        DataModel.onNormalRequest(reminderSource, mode);
        reminderSource.addListener(ItemType.REMINDERS, this);

        previewReminders = (ReminderPreviewModel) DataHub.getInstance()
                .get(app.model.ComplicationType.PREVIEW_REMINDERS);
        previewReminders.acquire();

        languageSource = (ModelLanguage) DataHub.getInstance()
                .get(app.model.ComplicationType.LANGUAGE);
        DataModel.onNormalRequest(languageSource, mode);
        languageSource.addListener(ItemType.LANGUAGE_COUNTRY_CODE, this);

        // Both lines start at x 87 and are 186 wide: the title covers y 236 to 265 and the value y
        // 270 to 290, and both cut long text with an ellipsis.
        titleWidget = new TextWidget();
        titleWidget.setGeometry(87, 236, 186, 29);
        titleWidget.setAlign(TextWidget.Align.CENTER);
        titleWidget.setEllipsis(true);
        faceWidget.add(titleWidget);

        valueWidget = new TextWidget();
        valueWidget.setGeometry(87, 270, 186, 20);
        valueWidget.setAlign(TextWidget.Align.CENTER);
        valueWidget.setEllipsis(true);
        faceWidget.add(valueWidget);

        setTapAreaRectangle(new Rect(TAP_AREA_X, TAP_AREA_Y,
                TAP_AREA_X + TAP_AREA_WIDTH,
                TAP_AREA_Y + TAP_AREA_HEIGHT));

        setComplication(ComplicationBaseItem.ComplicationType.REMINDER);

        // The order matters: updateData fills reminderCount and dateText, and the two render calls
        // only read those fields.
        updateData();
        updateReminderText();
        updateDateText();
    }

    @Override
    public void onReset() {
        // Each model is released with the call that matches how createWidgets obtained it, and the
        // same item keys are unregistered.
        super.onReset();
        colorProvider.removeListener(this);

        DataModel.onNormalRelease(timeSource, mode);
        timeSource.removeListener(ItemType.DAY, this);
        timeSource = null;

        DataModel.onNormalRelease(reminderSource, mode);
        reminderSource.removeListener(ItemType.REMINDERS, this);
        reminderSource = null;

        DataModel.onNormalRelease(languageSource, mode);
        languageSource.removeListener(ItemType.LANGUAGE_COUNTRY_CODE, this);
        languageSource = null;

        previewTime.release();
        previewTime = null;

        previewReminders.release();
        reminderSource = null;

    }

    @Override
    public void onLockChanged(boolean lock) {
        super.onLockChanged(lock);

        updateData();
        updateReminderText();
        updateDateText();
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();

        updateData();
        updateReminderText();
        updateDateText();
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);

        updateData();
        updateReminderText();
        updateDateText();
    }

    @Override
    public void onValueChanged(ItemKey key, DynamicValue value) {
        // Live changes redraw only in NORMAL mode while neither enabled nor locked. The key and
        // value are ignored, so any DAY, REMINDERS or LANGUAGE_COUNTRY_CODE change triggers the
        // full refresh, and a language change reformats the date.
        if (mode == DisplayMode.NORMAL && !isEnabled() && !isLocked()) {
            updateData();
            updateReminderText();
            updateDateText();
        }
    }

    @Override
    public void onColorChanged(ColorCustomizer.ColorScheme data, ColorCustomizer.ColorScheme backupData) {
        // The widget is redrawn only when the resolved color actually differs, and only the top
        // line, since the date line is drawn in white.
        int c = ColorCustomizer.resolveColor(data, defaultColor);

        if (color != c) {
            Logger.log(TAG, "onColorChanged: new color info [" + data.toString() + "]");
            color = c;
            updateReminderText();
        }
    }

    public final void updateData() {
        // While isEnabled() is true the count and timestamp come from the preview models;
        // otherwise they come from the live reminder count and the current time.
        if (isEnabled()) {
            reminderCount = previewReminders.getPreviewValue();
            dateText = formatDate(previewTime.getTime());
        } else {
            reminderCount = reminderSource.getCount();
            dateText = formatDate(timeSource.getCurrentTime());
        }
    }

    public final String formatDate(long timestamp) {
        // Builds an ICU locale from the language tag and asks that locale's pattern generator for
        // its best pattern with abbreviated month, day of month and abbreviated weekday, so field
        // order and punctuation follow the locale. A new generator and formatter are created on
        // every call.
        ULocale locale = new ULocale(languageSource.getLanguageTag());
        DateTimePatternGenerator gen = DateTimePatternGenerator.getInstance(locale);
        String skeleton = "MMMd EEE";

        String format = gen.getBestPattern(skeleton);
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);

        return sdf.format(new Date(timestamp));
    }

    public final void updateReminderText() {
        String reminderString;

        // A zero count and the locked state both show the no_reminder string. Otherwise the count
        // is passed both as the plural quantity and as the format argument; for example, 3 selects
        // the plural form for 3 and substitutes 3 into it.
        if (reminderCount == 0 || isLocked()) {
            reminderString = context.getString(R.string.no_reminder);
        } else {
            Resources resources = context.getResources();
            reminderString = resources.getQuantityString(R.plurals.pd_reminders,
                    reminderCount, reminderCount);
        }

        Paragraph.Builder builder = new Paragraph.Builder();

        // Only the icon sits inside this pushColor/popColor pair, so it takes the theme color,
        // while the label is pushed in white separately.
        builder.pushColor(color);
        builder.addNode(new ImageNode(imageLoader.load(
                "Box_complications/informative_digital_reminders.png"), 32, 32, 24));
        builder.popColor();
        builder.addSpace(ICON_MARGIN);
        builder.pushTypeface("sec-medium", ICON_TEXT_FONT_SIZE);
        builder.pushColor(Color.WHITE);
        builder.addText(reminderString);
        builder.popColor();
        builder.popTypeface();
        builder.addSpace(8);

        Paragraph reminderParagraph = builder.build();

        titleWidget.setTextNodes(reminderParagraph);
        // The content description always comes from reminderSource, even while preview values are
        // on screen.
        setContentDescription(reminderSource.getDisplayText(false, true, true));
    }

    public final void updateDateText() {
        // The date line is blank in exactly the cases where the top line shows no_reminder, so a
        // date never appears without a count.
        String reminderString = (reminderCount == 0 || isLocked()) ? "" : dateText;

        Paragraph.Builder builder = new Paragraph.Builder();

        builder.pushTypeface("sec-medium", DATE_TEXT_FONT_SIZE);
        builder.pushColor(Color.WHITE);
        builder.addText(reminderString);
        builder.popColor();
        builder.popTypeface();

        Paragraph dayParagraph = builder.build();

        valueWidget.setTextNodes(dayParagraph);
    }
}
