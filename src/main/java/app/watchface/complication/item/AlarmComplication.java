/*
 * Shows the next alarm when it is less than 24 hours away: the remaining time, the alarm clock
 * time, and a progress bar. The bar's fill and the remaining-time label's position both follow the
 * fraction of a day left. createWidgets binds color, the alarm models and the time models first,
 * then builds the widgets and calls refreshAlarm. Alarm target changes, minute ticks, lock
 * changes, enable changes, locale changes and fade-outs all route through refreshAlarm.
 * refreshAlarm rebuilds the texts, measures them, and then positions the label. When the alarm is
 * not upcoming, or the watch is locked, a "no alarms" line replaces the label and the time.
 */
package app.watchface.complication.item;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.GraphWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.complication.item.ComplicationBaseItem;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.model.AlarmData;
import app.model.AlarmPreviewModel;
import app.model.ChangeListener;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.PreviewTime;
import app.model.TimeData;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import watchface.digital.items.ColorCustomizer;
import app.weather.util.WeatherUtils;

import java.util.ArrayList;

/**
 * activeColor is shared by the alarm icon, the remaining-time label, the "no alarms" text and the
 * graph fill; the alarm time text uses a fixed resource color.
 */
public class AlarmComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    private static final String TAG = "DigitalModularAlarm";
    public ImageLoader imageLoader;

    public AlarmData alarmData;
    public AlarmPreviewModel previewAlarm;

    public TimeData timeData;
    public PreviewTime previewTime;

    public GraphWidget progressGraph;
    public TextWidget alarmTimeText;
    public TextWidget alarmLabelWidget;
    public TextWidget noAlarmText;
    /**
     * Measured pixel widths of the time text and the remaining-time label, stored by updateTime
     * and updateLabel and read by updateLabelPosition to keep the label clear of the time.
     */
    public int timeWidth;
    public int labelWidth;
    /**
     * Stays 0 if no color manager was given, because bindColorManager then returns before setting
     * it.
     */
    public int activeColor;
    public TextWidget alarmLabelText;

    public ColorCustomizer colorManager;

    public AlarmComplication(Context context, DisplayMode mode, ColorCustomizer colorManager) {
        super(context, "DigitalModularAlarm", mode);
        this.colorManager = colorManager;
    }

    /**
     * Binding must come before widget creation. The widget setup reads activeColor, and it calls
     * isAlarmUpcoming and the alarm model, which need the bound data. refreshAlarm at the end
     * computes the label position, which no setup method does.
     */
    @Override
    public void createWidgets() {
        Logger.log(TAG, "onCreate()");
        bindColorManager();
        bindAlarmData();
        bindTimeData();
        onCreateWidgets();
        requestAlarmData();
        refreshAlarm();
    }

    public final void bindColorManager() {
        // A null manager leaves activeColor at its default and registers no listener.
        if (this.colorManager == null) return;
        setActiveColor(toActiveColor(this.colorManager.getCurrentColors()));
        this.colorManager.addListener(this);
    }

    /**
     * Requests live alarm data for this mode and listens for target changes. It also acquires the
     * preview alarm used when isTapUnavailable is true.
     */
    public final void bindAlarmData() {
        this.alarmData = (AlarmData) DataHub.getInstance().getModel(app.model.ComplicationType.ALARM);
        DataModel.onNormalRequest(this.alarmData, this.mode);
        this.alarmData.addListener(ItemType.ALARM_TARGET, this);

        this.previewAlarm = (AlarmPreviewModel) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_ALARM);
        this.previewAlarm.acquire();
    }

    public final void bindTimeData() {
        this.timeData = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME);
        DataModel.onNormalRequest(this.timeData, mode);
        this.timeData.addListener(ItemType.MINUTE, this);

        this.previewTime = (PreviewTime) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_TIME);
        this.previewTime.acquire();
    }

    /**
     * The "no alarms" text is created last, on top of the band where the graph sits.
     */
    public final void onCreateWidgets() {
        this.imageLoader = new ImageLoader(context);

        setupLabelText();
        setupGraph();
        setupTime();
        setupLabel();
        setupNoAlarmText();

        // One tap rectangle covers the time row, the graph and the label row below, from y 235 to
        // 291.
        setTapAreaRectangle(new Rect(87, 235, 273, 235 + 56));

        setComplication(ComplicationType.ALARM);
    }

    /**
     * Releases color, alarm and time bindings in the same groups that createWidgets bound them.
     */
    @Override
    public void onReset() {
        super.onReset();

        unbindColorManager();
        unbindAlarmData();
        unbindTimeData();
    }

    public final void unbindColorManager() {
        if (this.colorManager == null) return;
        this.colorManager.removeListener(this);
        // Clearing the manager means a later createWidgets on this instance skips color binding,
        // because bindColorManager returns on null.
        this.colorManager = null;
    }

    public final void unbindAlarmData() {
        DataModel.onNormalRelease(this.alarmData, this.mode);
        this.alarmData.removeListener(ItemType.ALARM_TARGET, this);
        this.alarmData = null;

        this.previewAlarm.release();
        this.previewAlarm = null;
    }

    /**
     * Besides refreshing, this rebuilds the two texts that hold localized strings: the alarm name
     * label and the "no alarms" line.
     */
    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();

        refreshAlarm();
        setupLabelContent();
        showNoAlarmText();
    }

    public final void unbindTimeData() {
        DataModel.onNormalRelease(this.timeData, this.mode);
        this.timeData.removeListener(ItemType.MINUTE, this);
        this.timeData = null;

        this.previewTime.release();
        this.previewTime = null;
    }

    /**
     * Refreshes on every call, with no check whether the state changed.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);

        this.refreshAlarm();
    }

    /**
     * Refreshes only when fading out; during a fade, onValueChanged ignores updates, so the
     * content is brought up to date here.
     */
    @Override
    public void animateAlpha(boolean fadein, boolean shouldanimate, ArrayList<Animator> animations) {
        super.animateAlpha(fadein, shouldanimate, animations);

        if (!fadein) {
            this.refreshAlarm();
        }
    }

    @Override
    public void onLockChanged(boolean showOnLocked) {
        super.onLockChanged(showOnLocked);

        this.refreshAlarm();
    }

    /**
     * Rebuilds everything drawn in activeColor: the icon label, the "no alarms" text, the graph
     * options and the remaining-time label. The time text keeps its resource color, so it is left
     * alone.
     */
    @Override // Color Listener
    public void onColorChanged(ColorCustomizer.ColorScheme newColors, ColorCustomizer.ColorScheme previousColors) {
        Logger.log(TAG, "onColorChanged: new color info [" + newColors.toString() + "]");
        setActiveColor(toActiveColor(newColors));
        setupLabelContent();
        showNoAlarmText();
        this.configureGraph();
        this.updateLabel();
    }

    @Override // ChangeListener
    public void onValueChanged(ItemKey key, DynamicValue value) {
        // Live updates are skipped while tap is unavailable, because preview data is shown, and
        // while a fade is running.
        if (isTapUnavailable() || this.isFading()) return;

        // A minute tick matters because the remaining time, the graph fill and the label position
        // all move with the clock.
        if (key.matchesType(ItemType.ALARM_TARGET) ||
                key.matchesType(ItemType.MINUTE)) {
            this.refreshAlarm();
        }
    }

    /**
     * True whenever isTapUnavailable is true, false when locked, and otherwise true only for a
     * target that is positive and between 0 and 86,400,000 ms (24 h) in the future. A target 30
     * minutes ahead gives 1,800,000 and passes; one 25 hours ahead, or one already past, fails.
     */
    public final boolean isAlarmUpcoming() {
        if (isTapUnavailable()) return true;

        if (isLocked()) {
            return false;
        }

        long currentTarget = 0;
        long untilTrigger = alarmData.getTargetTime() - System.currentTimeMillis();

        return currentTarget < alarmData.getTargetTime()
                && currentTarget < untilTrigger
                && untilTrigger < 86400000;
    }

    /**
     * Locked always shows "no alarms". Otherwise this is the complement of isAlarmUpcoming, so it
     * is false whenever isTapUnavailable is true and not locked.
     */
    public final boolean shouldShowNoAlarm() {
        if (isLocked()) return true;
        return !isAlarmUpcoming();
    }

    /**
     * Skips null widgets, so callers may pass a widget that is not built yet.
     */
    public final void setWidgetGeometry(FaceWidget widget, int x, int y, int width, int height) {
        if (widget != null) {
            widget.setGeometry(x, y, width, height);
        }
    }

    public final void setActiveColor(int color) {
        this.activeColor = color;
    }
    /**
     * Occupies the same horizontal span as the graph, from x 92 to 268, on the time row.
     */
    public final void setupNoAlarmText() {
        this.noAlarmText = new TextWidget();
        this.noAlarmText.setAlign(TextWidget.Align.CENTER);
        this.noAlarmText.setGeometry(92, 235, 176, 20);
        this.noAlarmText.setVisible(shouldShowNoAlarm());
        getWidget().add(this.noAlarmText);
        this.showNoAlarmText();
    }

    public final void showNoAlarmText() {
        Paragraph.Builder paragraphBuilder = new Paragraph.Builder();
        paragraphBuilder.pushTypeface("sec-medium", 16.0F);
        paragraphBuilder.pushColor(activeColor);
        paragraphBuilder.addText(context.getString(R.string.compl_data_no_alarms));
        paragraphBuilder.popColor();
        paragraphBuilder.popTypeface();

        Paragraph paragraph = paragraphBuilder.build();
        this.noAlarmText.setTextNodes(paragraph);
    }

    /**
     * No geometry is set here; updateLabelPosition places this widget once refreshAlarm runs.
     */
    public final void setupLabel() {
        alarmLabelWidget = new TextWidget();
        alarmLabelWidget.setAlign(TextWidget.Align.LEFT);
        alarmLabelWidget.setVisible(isAlarmUpcoming());
        getWidget().add(this.alarmLabelWidget);
        updateLabel();
    }

    /**
     * Right-aligned in a box from x 0 to 273, so the time always ends at x 273 whatever its width.
     */
    public final void setupTime() {
        this.alarmTimeText = new TextWidget();
        this.alarmTimeText.setAlign(TextWidget.Align.RIGHT);
        setWidgetGeometry(this.alarmTimeText, 0, 235, 273, 20);
        this.alarmTimeText.setVisible(isAlarmUpcoming());
        getWidget().add(this.alarmTimeText);
        updateTime();
    }

    /**
     * The graph is 176 px wide and 10 px tall at x 92, directly under the time row.
     */
    public final void setupGraph() {
        this.progressGraph = new GraphWidget();
        setWidgetGeometry(this.progressGraph, 92, 255, 176, 10);
        getWidget().add(this.progressGraph);
        this.configureGraph();
        this.updateGraph();
    }

    /**
     * The line runs from x 176 back to 0 at mid-height 5, so it is drawn right to left across the
     * full widget width, with a thickness equal to the widget height.
     */
    public final void configureGraph() {
        GraphWidget.Options graphOptions = new GraphWidget.Options();
        graphOptions.graphType = GraphWidget.GraphType.NORMAL_FILL;
        graphOptions.start = new Point(176, 5);
        graphOptions.end = new Point(0, 5);
        graphOptions.thickness = 10;
        graphOptions.baseColor = context.getColor(R.color.graph_base_color);
        graphOptions.activeColor = activeColor;
        progressGraph.setOptions(graphOptions);
    }

    /**
     * Fill is the fraction of a day left, capped at 1; with preview data it is always 1. For
     * example, 6 hours left gives 21,600,000 / 86,400,000 = 0.25.
     */
    public final void updateGraph() {
        float progress = isTapUnavailable() ? 1 : Math.min((float) (alarmData.getTargetTime() - System.currentTimeMillis()) / 86400000, 1);

        this.progressGraph.setValue(progress);

        long until = alarmData.getTargetTime() - System.currentTimeMillis();
        float allMillis = 86400000f;
        float percentage = Math.min((float) until / allMillis, 1.0f);

        // The active part is hidden once the fraction drops below 1e-9, which covers a target at
        // or before now (a negative fraction), and whenever the alarm is not upcoming.
        progressGraph.hideActiveGraph(percentage < 1.0E-9 | !isAlarmUpcoming());
    }

    /**
     * Does nothing when no alarm is upcoming, so labelWidth keeps its last measured value.
     */
    public final void updateLabel() {
        if (!isAlarmUpcoming()) return;
        Paragraph.Builder paragraphBuilder = new Paragraph.Builder();
        paragraphBuilder.pushTypeface("sec-medium", 16.0F);
        paragraphBuilder.pushColor(activeColor);
        paragraphBuilder.addText(buildTimeText());
        paragraphBuilder.popColor();
        paragraphBuilder.popTypeface();

        Paragraph paragraph = paragraphBuilder.build();
        // The measured width is kept for updateLabelPosition, which must run after this method to
        // use the current value.
        labelWidth = WeatherUtils.measureTextWidth(paragraph);
        alarmLabelWidget.setTextNodes(paragraph);
    }

    /**
     * With no upcoming alarm, only the content description is set, to the alarm name; the text and
     * timeWidth keep their previous values.
     */
    public final void updateTime() {
        if (!isAlarmUpcoming()) {
            setContentDescription(context.getString(R.string.compl_name_alarms));
            return;
        }

        // Chooses the preview trigger time, 0 when locked, or the live target; the result is
        // formatted by the live alarm model in each case.
        long target = isTapUnavailable() ?
                previewAlarm.getAlarmTriggerMillis() :
                isLocked() ? 0 : alarmData.getTargetTime();

        Paragraph.Builder paragraphBuilder = new Paragraph.Builder();
        paragraphBuilder.pushTypeface("sec-medium", 16.0F);
        paragraphBuilder.pushColor(context.getColor(R.color.alarm_text));
        paragraphBuilder.addText(alarmData.formatTime(target));
        paragraphBuilder.popColor();
        paragraphBuilder.popTypeface();

        Paragraph paragraph = paragraphBuilder.build();
        timeWidth =  WeatherUtils.measureTextWidth(paragraph);
        alarmTimeText.setTextNodes(paragraph);
        setContentDescription(alarmData.getDescription());
    }

    /**
     * Moves the remaining-time label along the time row so that it tracks the graph fill. Preview
     * data uses a fraction of 1, which puts the label at the graph's left edge, x 92.
     */
    public final void updateLabelPosition() {
        float until = alarmData.getTargetTime() - System.currentTimeMillis();
        float allMillis = 86400000f;
        float percentage = isTapUnavailable() ? 1 : Math.min(until / allMillis, 1);

        // With 6 hours left the fraction is 0.25, so x = round(0.75 x 176) + 92 = 224. A past
        // target gives a fraction below 0 and an x beyond 268, which the clamp below pulls back.
        int desiredX = Math.round((1 - percentage) * 176.0F) + 92;
        // Keeps the label left of the right-aligned time: with timeWidth 60 and labelWidth 50 the
        // limit is 265 - 110 = 155, so an x of 224 becomes 155.
        int x = desiredX > 265 - timeWidth - labelWidth ? 265 - timeWidth - labelWidth : desiredX;

        Logger.log(TAG, "x_coordinate: " + x);
        // Width uses labelWidth plus 8 px padding.
        setWidgetGeometry(alarmLabelWidget, x, 235, labelWidth + 8, 20);
    }

    /**
     * The "no alarms" text and the label with the time are driven by complementary checks, except
     * when locked, where all three reduce to "no alarms" only.
     */
    public final void updateVisibility() {
        noAlarmText.setVisible(shouldShowNoAlarm());
        alarmLabelWidget.setVisible(isAlarmUpcoming());
        alarmTimeText.setVisible(isAlarmUpcoming());
    }

    /**
     * While locked, only the graph's active part is hidden and the alarm data is not refreshed.
     * Otherwise the data is refreshed, then both texts are rebuilt and measured, then the graph is
     * updated, and only then is the label positioned using the new widths. Visibility is applied
     * in both cases.
     */
    public final void refreshAlarm() {
        if (isLocked()) {
            progressGraph.hideActiveGraph(true);
        } else {
            alarmData.refresh();
            updateTime();
            updateLabel();
            updateGraph();
            updateLabelPosition();
        }

        updateVisibility();
    }

    /**
     * Only live data is refreshed; the preview alarm model is left untouched.
     */
    public final void requestAlarmData() {
        if (!isTapUnavailable()) {
            alarmData.refresh();
        }
    }

    /**
     * The alarm icon sits inside the outer activeColor push, so it is tinted with activeColor. The
     * name text pushes the alarm text color over it.
     */
    public final void setupLabelContent() {
        Paragraph.Builder paragraphBuilder = new Paragraph.Builder();
        paragraphBuilder.pushColor(activeColor);

        Bitmap bitmap = imageLoader.load("Box_complications/informative_digital_alarm.png");
        paragraphBuilder.addNode(
                new ImageNode(bitmap, 24, 24, 18)
        );

        paragraphBuilder.pushTypeface("sec-medium", 16.0F);
        paragraphBuilder.pushColor(context.getColor(R.color.alarm_text));
        paragraphBuilder.addText(context.getString(R.string.compl_name_alarms));
        paragraphBuilder.popColor();
        paragraphBuilder.popTypeface();

        Paragraph paragraph = paragraphBuilder.build();
        alarmLabelText.setTextNodes(paragraph);
    }

    /**
     * A centered row from y 267 to 291 under the graph, holding the alarm icon and the alarm name.
     */
    public final void setupLabelText() {
        this.alarmLabelText = new TextWidget();
        this.alarmLabelText.setAlign(TextWidget.Align.CENTER);
        setWidgetGeometry(this.alarmLabelText, 87, 267, 186, 24);
        getWidget().add(this.alarmLabelText);
        this.setupLabelContent();
    }

    /**
     * Falls back to the alarm color resource when the scheme gives no color.
     */
    public final int toActiveColor(ColorCustomizer.ColorScheme colorScheme) {
        int color = ColorCustomizer.resolveColor(colorScheme, context.getColor(R.color.alarm_various_color));

        return color;
    }

    /**
     * The remaining time is measured against preview time when tap is unavailable, is empty when
     * locked, and is measured against the system clock otherwise; each case is formatted by the
     * live alarm model.
     */
    public final String buildTimeText() {
        StringBuilder scrollTimeContent = new StringBuilder();

        if (isTapUnavailable()) {
            long progress = previewAlarm.getAlarmTriggerMillis() - previewTime.getTimeMillis();
            scrollTimeContent.append(alarmData.formatRemaining(progress));
        } else  if (isLocked()) {
            scrollTimeContent.append("");
        } else {
            scrollTimeContent.append(alarmData.formatRemaining(alarmData.getTargetTime() - System.currentTimeMillis()));
        }

        return scrollTimeContent.toString();
    }
}
