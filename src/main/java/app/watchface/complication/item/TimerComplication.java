/*
 * Shows a countdown timer as a progress bar, with the total time on the right, the remaining time
 * moving along the bar, and a no-timer message otherwise. createWidgets resolves the active color,
 * subscribes to the timer and seconds models and builds the widgets. It then runs updateAll, which
 * refreshes text, bar value and remaining-time position from timerModel or, while tap is
 * unavailable, from previewTimer. isTimerVisible decides visibility from tap availability, lock
 * state and timer status, and updateAll re-applies it every time. Timer-status and per-second
 * notifications and lock, locale, enabled, fade-out and color changes each trigger a refresh, and
 * onReset undoes each subscription.
 */
package app.watchface.complication.item;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.GraphWidget;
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
import app.model.PreviewTimer;
import app.model.TimeData;
import app.model.TimerModel;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;
import app.weather.util.WeatherUtils;
import watchface.digital.items.ColorCustomizer;
import watchface.digital.items.ColorCustomizer.ColorScheme;
import app.watchface.informative.digital.typo.display.DisplayMode;

import java.util.ArrayList;

/**
 * valueWidth and timeWidth are measured when their texts are built and feed updateTimePosition, so
 * the text updates must run before it, as updateAll does.
 */
public class TimerComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {
    private static final String TAG = "DigitalModularTimer";

    public TimerModel timerModel;

    public PreviewTimer previewTimer;

    public TimeData timeData;

    public ImageLoader imageLoader;
    /**
     * Color for the icon, bar fill, remaining time and no-timer text, resolved from the current
     * color scheme.
     */
    public int activeColor;
    public TextWidget titleWidget;
    public TextWidget valueWidget;
    public TextWidget timeWidget;
    public TextWidget noTimerWidget;
    public GraphWidget graph;
    public int valueWidth;
    public int timeWidth;

    public ColorCustomizer colorCustomizer;

    /**
     * Order matters here. activeColor must be set before buildLayout draws colored text, and
     * timerModel must be fetched before buildLayout because isTimerVisible reads its status.
     */
    @Override
    public void createWidgets() {
        super.createWidgets();
        Logger.debug(TAG, "onCreate()");
        initActiveColor();
        subscribeTimer();
        subscribeTime();
        buildLayout();
        // The first markOverdue runs only for live data; updateAll then marks again whenever it
        // runs unlocked.
        markOverdueIfNeeded();
        updateAll();
    }

    @Override
    public void onReset() {
        super.onReset();
        releaseColorCustomizer();
        unsubscribeTimer();
        unsubscribeTime();
    }

    @Override
    public void onLockChanged(boolean isLocked) {
        super.onLockChanged(isLocked);
        updateAll();
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();
        updateAll();
        updateTitleText();
        updateNoTimerText();
    }

    @Override
    public void onEnabledChanged(boolean isEnabled) {
        super.onEnabledChanged(isEnabled);
        updateAll();
    }

    @Override
    public void onValueChanged(ItemKey notifier, DynamicValue value) {
        // Skips refreshes while tap is unavailable and while fading. Only timer status changes and
        // per-second ticks count, so the remaining time is redrawn once a second.
        boolean needsRefresh = (!isTapUnavailable())
                && !isFading()
                && (notifier.matchesType(ItemType.TIMER_STATUS) || notifier.matchesType(ItemType.SECOND));
        if (needsRefresh) {
            updateAll();
        }
    }

    @Override
    public void onColorChanged(ColorScheme currentColors, ColorScheme previousColors) {
        Logger.debug(TAG, "onColorChanged: new color info [" + currentColors.toString() + "]");
        // Recolors every part drawn with activeColor; updateTimeText returns early while the timer
        // is hidden.
        setActiveColor(resolveActiveColor(currentColors));
        updateTitleText();
        updateNoTimerText();
        updateGraphOptions();
        updateTimeText();
    }

    public TimerComplication(Context context, DisplayMode mode, ColorCustomizer colorCustomizer) {
        super(context, TAG, mode);
        this.colorCustomizer = colorCustomizer;
    }

    @Override
    public void animateAlpha(boolean fadein, boolean shouldanimate, ArrayList<Animator> animations) {
        // On fade-out a full refresh runs once, covering ticks that onValueChanged ignores while
        // isFading() is true.
        super.animateAlpha(fadein, shouldanimate, animations);

        if (!fadein) {
            this.updateAll();
        }
    }

    public final void initActiveColor() {
        // A null customizer leaves activeColor at 0 and registers no listener;
        // releaseColorCustomizer has the same guard.
        if (this.colorCustomizer == null) {
            return;
        }
        setActiveColor(resolveActiveColor(this.colorCustomizer.getCurrentColors()));
        this.colorCustomizer.addListener(this);
    }


    public final void subscribeTimer() {
        this.timerModel = (TimerModel) DataHub.getInstance().getModel(app.model.ComplicationType.TIMER);
        DataModel.onNormalRequest(this.timerModel, this.mode);
        this.timerModel.addListener(ItemType.TIMER_STATUS, this);
        // The preview timer is activated regardless of mode and is read by the tap-unavailable
        // branches.
        this.previewTimer = (PreviewTimer) DataHub.getInstance().getModel(app.model.ComplicationType.PREVIEW_TIMER);
        this.previewTimer.activate();
    }

    /**
     * Mirrors subscribeTimer. Afterward timerModel and previewTimer are null, so updateAll must
     * not run again until createWidgets.
     */
    public final void unsubscribeTimer() {
        DataModel.onNormalRelease(this.timerModel, this.mode);
        this.timerModel.removeListener(ItemType.TIMER_STATUS, this);
        this.timerModel = null;
        this.previewTimer.deactivate();
        this.previewTimer = null;
    }


    public final void subscribeTime() {
        this.timeData = (TimeData) DataHub.getInstance().getModel(app.model.ComplicationType.TIME);
        DataModel.onNormalRequest(this.timeData, this.mode);
        this.timeData.addListener(ItemType.SECOND, this);
    }

    public final void unsubscribeTime() {
        DataModel.onNormalRelease(this.timeData, this.mode);
        this.timeData.removeListener(ItemType.SECOND, this);
        this.timeData = null;
    }


    public final void releaseColorCustomizer() {
        if (this.colorCustomizer == null) {
            return;
        }
        this.colorCustomizer.removeListener(this);
        this.colorCustomizer = null;
    }

    public final void buildLayout() {
        // The image loader must exist before createTitleWidget, whose updateTitleText loads the
        // timer icon.
        this.imageLoader = new ImageLoader(this.context);
        createTitleWidget();
        createGraph();
        createValueWidget();
        createTimeWidget();
        createNoTimerWidget();
        // The tap area spans x 87 to 273 and y 235 to 291, covering the bar and both text rows.
        this.setTapAreaRectangle(new Rect(87, 235, 273, 291));
        this.setComplication(ComplicationType.TIMER);
    }

    public final void createTitleWidget() {
        this.titleWidget = new TextWidget();
        this.titleWidget.setAlign(TextWidget.Align.CENTER);
        this.setWidgetGeometry(this.titleWidget, 87, 267, 186, 24);
        this.getWidget().add(this.titleWidget);
        updateTitleText();
    }

    public final void createValueWidget() {
        this.valueWidget = new TextWidget();
        this.valueWidget.setAlign(TextWidget.Align.RIGHT);
        // Right-aligned across x 0 to 273, so the total time ends at the same edge whatever its
        // width.
        this.setWidgetGeometry(this.valueWidget, 0, 235, 273, 20);
        this.valueWidget.setVisible(this.isTimerVisible());
        this.getWidget().add(this.valueWidget);
        updateValueText();
    }

    public final void createTimeWidget() {
        this.timeWidget = new TextWidget();
        this.timeWidget.setAlign(TextWidget.Align.LEFT);
        // No geometry is set here; updateTimePosition sets it on each unlocked updateAll.
        this.timeWidget.setVisible(this.isTimerVisible());
        this.getWidget().add(this.timeWidget);
        updateTimeText();
    }

    public final void createGraph() {
        this.graph = new GraphWidget();
        // The bar starts at x 92 and is 176 pixels wide; updateTimePosition maps progress onto
        // this same span.
        this.setWidgetGeometry(this.graph, 92, 255, 176, 10);
        this.getWidget().add(this.graph);
        updateGraphOptions();
        updateGraphValue();
    }

    public final void createNoTimerWidget() {
        this.noTimerWidget = new TextWidget();
        this.noTimerWidget.setAlign(TextWidget.Align.CENTER);
        this.noTimerWidget.setGeometry(92, 235, 176, 20);
        this.noTimerWidget.setVisible(this.isNoTimerVisible());
        this.getWidget().add(this.noTimerWidget);
        updateNoTimerText();
    }

    public final boolean isNoTimerVisible() {
        // When tap is unavailable and the face is locked, this and isTimerVisible are both true,
        // so both sets of widgets show.
        return isLocked() || !this.isTimerVisible();
    }

    public final boolean isTimerVisible() {
        // The tap-unavailable state always shows the timer; locked hides it before the status is
        // read.
        if (isTapUnavailable()) {
            return true;
        }
        if (isLocked()) {
            return false;
        }
        // status codes 1, 2 and 3 show the timer
        int currentState = this.timerModel.getStatus();
        return currentState == 1 || currentState == 2 || currentState == 3;
    }

    public final void setWidgetGeometry(FaceWidget widget, int x, int y, int width, int height) {
        if (widget != null) {
            widget.setGeometry(x, y, width, height);
        }
    }

    /**
     * When locked, only the active bar is hidden and visibility re-applied, leaving the old text
     * in place. When unlocked, markOverdue runs before the texts and progress are read. The value
     * and time texts are built before updateTimePosition because it uses their measured widths.
     */
    public final void updateAll() {
        if (this.isLocked()) {
            this.graph.hideActiveGraph(true);
        } else {
            this.timerModel.markOverdue();
            this.updateValueText();
            this.updateTimeText();
            this.updateGraphValue();
            this.updateTimePosition();
        }
        this.updateVisibilities();
    }

    public final void markOverdueIfNeeded() {
        if (!isTapUnavailable()) {
            this.timerModel.markOverdue();
        }
    }

    public final void updateNoTimerText() {
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.pushTypeface("sec-medium", 16);
        builder.pushColor(this.activeColor);
        builder.addText(this.context.getString(R.string.compl_data_no_timer_set));
        builder.popColor();
        builder.popTypeface();
        Paragraph p = builder.build();
        this.noTimerWidget.setTextNodes(p);
    }

    public final void updateGraphOptions() {
        GraphWidget.Options options = new GraphWidget.Options();
        // The bar runs from x 176 to x 0 at half its 10-pixel height, drawn in activeColor over
        // graph_base_color.
        options.graphType = GraphWidget.GraphType.NORMAL_FILL;
        options.start = new Point(176, 5);
        options.end = new Point(0, 5);
        options.thickness = 10.0f;
        options.baseColor = this.context.getColor(R.color.graph_base_color);
        options.activeColor = this.activeColor;
        this.graph.setOptions(options);
    }

    public final void updateGraphValue() {
        // While tap is unavailable the bar shows full. The active part is hidden when progress is
        // below 1e-9 or the timer is hidden.
        float progress = isTapUnavailable() ? 1.0f : this.timerModel.getProgress();
        this.graph.setValue(progress);
        this.graph.hideActiveGraph(progress < 1.0E-9d | !isTimerVisible());
    }

    public final void updateTimeText() {
        if (!this.isTimerVisible()) {
            return;
        }
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.pushTypeface("sec-medium", 16);
        builder.pushColor(this.activeColor);
        builder.addText(this.buildTimeText());
        builder.popColor();
        builder.popTypeface();
        Paragraph p = builder.build();
        // The measured width feeds the clamp in updateTimePosition.
        this.timeWidth = WeatherUtils.measureTextWidth(p);
        this.timeWidget.setTextNodes(p);
    }

    /**
     * Gives the preview text while tap is unavailable, empty text when locked, and otherwise the
     * remaining time from timerModel.
     */
    public final String buildTimeText() {
        StringBuilder sb = new StringBuilder();
        if (isTapUnavailable()) {
            sb.append(this.previewTimer.getTimeText());
        } else if (this.isLocked()) {
            sb.append("");
        } else {
            sb.append(this.timerModel.getRemainingTimeText());
        }
        return sb.toString();
    }

    public final void updateTimePosition() {
        float progress = isTapUnavailable() ? 1.0f : this.timerModel.getProgress();
        // Progress 1 puts the remaining time at the bar's left edge, x 92; progress 0.25 gives
        // round(0.75 * 176) + 92 = 224.
        int x = Math.round((1.0f - progress) * 176) + 92;

        // The clamp keeps the time text left of the total time: with valueWidth 40 and timeWidth
        // 30 the limit is 265 - 40 - 30 = 195, so 224 becomes 195.
        if (x > (265 - valueWidth) - this.timeWidth) {
            x = (265 - valueWidth) - this.timeWidth;
        }
        Logger.debug(TAG, "x_coordinate: " + x);
        // The widget width adds 8 pixels of slack to the measured text.
        this.setWidgetGeometry(this.timeWidget, x, 235, this.timeWidth + 8, 20);
    }

    public final void updateVisibilities() {
        this.noTimerWidget.setVisible(isNoTimerVisible());
        this.timeWidget.setVisible(this.isTimerVisible());
        this.valueWidget.setVisible(this.isTimerVisible());
    }

    public final void updateValueText() {
        if (!this.isTimerVisible()) {
            // While the timer is hidden, the description falls back to the timer name and the
            // value widget keeps its last content.
            setContentDescription(this.context.getString(R.string.compl_name_timer));
            return;
        }
        // Uses the preview text while tap is unavailable, empty text if locked, and otherwise the
        // formatted total time; its measured width becomes valueWidth.
        String text = isTapUnavailable() ? this.previewTimer.getTimeText() : (this.isLocked() ? "" : this.timerModel.getFormattedTotalTime());
        Paragraph.Builder builder = new Paragraph.Builder();
        builder.pushTypeface("sec-medium", 16);
        builder.pushColor(this.context.getColor(R.color.timer_text));
        builder.addText(text);
        builder.popColor();
        builder.popTypeface();
        Paragraph p = builder.build();
        this.valueWidth = WeatherUtils.measureTextWidth(p);
        this.valueWidget.setTextNodes(p);
        setContentDescription(this.timerModel.getTitle());
    }

    public final void setActiveColor(int color) {
        this.activeColor = color;
    }

    public final int resolveActiveColor(ColorScheme colors) {
        // Resolves against the scheme, with the timer_various_color resource supplied; the result
        // becomes activeColor.
        return ColorCustomizer.resolveColor(colors, this.context.getColor(R.color.timer_various_color));
    }

    public final void updateTitleText() {
        Paragraph.Builder builder = new Paragraph.Builder();
        // The icon is drawn under activeColor, and the label pushes timer_text on top, so only the
        // icon takes the scheme color.
        builder.pushColor(this.activeColor);
        builder.addNode(new ImageNode(this.imageLoader.loadImage("Box_complications/informative_digital_timer.png"), 24, 24, 18));
        builder.pushTypeface("sec-medium", 16);
        builder.pushColor(this.context.getColor(R.color.timer_text));
        builder.addText(this.context.getString(R.string.compl_name_timer));
        builder.popColor();
        builder.popTypeface();
        Paragraph p = builder.build();
        this.titleWidget.setTextNodes(p);
    }
}
