/*
 * Draws a step-progress complication: a title with an icon, a horizontal bar filled by steps
 * divided by goal, the goal right-aligned above the bar, and the current step count placed so that
 * it ends near the fill point. createWidgets runs loadColor, bindHealthData, initWidgets and
 * refreshLayout in that order, because the widget builders read activeColor and the health models.
 * refreshLayout is the shared redraw path for lock, enable, locale, fade and data changes. It
 * measures the goal and step texts into titleWidth and valueWidth, and updateIndicatorPosition
 * then uses those widths to place the step count. While isTapUnavailable() is true, the preview
 * min and max values replace the live steps and goal.
 */
package app.watchface.complication.item;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.samsung.android.watch.watchface.data.ModelHealth;
import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.GraphWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.complication.item.ComplicationBaseItem;
import app.colors.names.ImageLoader;
import app.colors.names.Logger;
import app.model.ChangeListener;
import app.model.ComplicationType;
import app.model.DataHub;
import app.model.DataModel;
import app.model.DynamicValue;
import app.model.HealthPreviewModel;
import app.model.ItemKey;
import app.model.ItemType;
import app.span.layout.ImageNode;
import app.span.layout.Paragraph;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.digital.items.ColorCustomizer;
import app.weather.util.WeatherUtils;

import java.util.ArrayList;

public class StepsComplication extends ComplicationBaseItem implements ChangeListener, ColorCustomizer.ColorListener {

    private static final String TAG = "DigitalModularSteps";

    /**
     * Layout: the number texts sit on y 235 to 255, the bar on y 255 to 265 and the title on y 267
     * to 291, all inside the tap rectangle from x 87 to 273.
     */
    private static final int TAP_AREA_X = 87;
    private static final int TAP_AREA_Y = 235;
    private static final int TAP_AREA_WIDTH = 186;
    private static final int TAP_AREA_HEIGHT = 56;
    private static final int GRAPH_X = 92;
    private static final int GRAPH_Y = 255;
    private static final int GRAPH_WIDTH = 176;
    private static final int GRAPH_HEIGHT = 10;
    private static final int VALUE_WIDGET_Y = TAP_AREA_Y;
    private static final int VALUE_HEIGHT = 20;
    private static final int TITLE_WIDGET_Y = 267;
    private static final int TITLE_HEIGHT = 24;

    private static final float NORMAL_FONT_SIZE = 16;

    private static final String MEDIUM_FONT_FAMILY = "sec-medium";

    public ColorCustomizer colorProvider;
    public ModelHealth healthData;
    public TextWidget percentWidget;
    public GraphWidget stepsGraph;
    public TextWidget titleWidget;
    public TextWidget valueWidget;
    public ImageLoader imageLoader;

    /**
     * Tints the title icon, the bar fill and the step count; it stays 0 when colorProvider is
     * null, because loadColor then returns early.
     */
    public int activeColor;
    public HealthPreviewModel healthPreview;
    /**
     * valueWidth is the measured width of the step-count text (from updateValueText) and
     * titleWidth that of the goal text (from updateStepsText); updateIndicatorPosition uses both.
     */
    public int valueWidth;
    public int titleWidth;

    public StepsComplication(Context context, DisplayMode mode, ColorCustomizer colorProvider) {
        super(context, TAG, mode);
        this.colorProvider = colorProvider;
    }

    public final void loadColor() {
        // A null provider leaves activeColor unset and registers no listener; releaseColorProvider
        // tolerates the same case.
        if (colorProvider == null) {
            return;
        }

        setActiveColor(resolveActiveColor(colorProvider.getCurrentColors()));
        colorProvider.addListener(this);
    }

    public final void bindHealthData() {
        // This must run before initWidgets, because the bar and text builders read healthData and
        // healthPreview.
        healthData = (ModelHealth) DataHub.getInstance()
                .get(app.model.ComplicationType.HEALTH);
        DataModel.onNormalRequest(healthData, mode);
        // Exactly these two keys are registered, and onValueChanged filters on the same two.
        healthData.addListener(ItemType.HEALTH_STEPS_VALUE, this);
        healthData.addListener(ItemType.HEALTH_STEPS_GOAL, this);

        healthPreview = (HealthPreviewModel) DataHub.getInstance()
                .get(app.model.ComplicationType.PREVIEW_HEALTH);
        healthPreview.acquire();
    }

    public final void initWidgets() {
        imageLoader = new ImageLoader(context);

        // The title, graph, value and percent widgets are created in that order. The value builder
        // measures the goal into titleWidth, and the percent builder renders the step count into
        // percentWidget right after creating it.
        createTitleWidget();
        createGraphWidget();
        createValueWidget();
        createPercentWidget();

        setTapAreaRectangle(new Rect(TAP_AREA_X,
                TAP_AREA_Y,
                TAP_AREA_X + TAP_AREA_WIDTH,
                TAP_AREA_Y + TAP_AREA_HEIGHT));
        setComplication(ComplicationBaseItem.ComplicationType.STEPS);
    }

    public final void setWidgetGeometry(FaceWidget widget, int x, int y, int width, int height) {
        // The null guard lets callers pass a widget that has not been created yet.
        if (widget == null) {
            return;
        }

        widget.setGeometry(x, y, width, height);
    }

    public final void createPercentWidget() {
        percentWidget = new TextWidget();
        percentWidget.setAlign(TextWidget.Align.LEFT);
        // No geometry is set here; updateIndicatorPosition positions this widget during
        // refreshLayout.
        percentWidget.setVisible(hasSteps());
        getWidget().add(percentWidget);

        updateValueText();
    }

    public final void createValueWidget() {
        valueWidget = new TextWidget();
        valueWidget.setAlign(TextWidget.Align.RIGHT);
        // The widget spans x 0 to 273 and is right-aligned, so the goal text ends at the right
        // edge of the tap area whatever its width.
        setWidgetGeometry(valueWidget, 0, VALUE_WIDGET_Y, TAP_AREA_X + TAP_AREA_WIDTH, VALUE_HEIGHT);
        valueWidget.setVisible(hasSteps());
        getWidget().add(valueWidget);

        updateStepsText();
    }

    public final void createGraphWidget() {
        stepsGraph = new GraphWidget();
        setWidgetGeometry(stepsGraph,
                GRAPH_X,
                GRAPH_Y, GRAPH_WIDTH, GRAPH_HEIGHT);
        getWidget().add(stepsGraph);

        configureGraph();
        updateGraphValue();
    }

    public final void createTitleWidget() {
        titleWidget = new TextWidget();
        titleWidget.setAlign(TextWidget.Align.CENTER);
        setWidgetGeometry(titleWidget,
                TAP_AREA_X,
                TITLE_WIDGET_Y,
                TAP_AREA_WIDTH,
                TITLE_HEIGHT);
        getWidget().add(titleWidget);

        updateTitle();
    }

    @Override
    public void createWidgets() {
        super.createWidgets();
        Logger.log(TAG, "onCreate()");

        loadColor();
        bindHealthData();
        initWidgets();
        // refreshLayout runs after every widget exists, so the step count is placed using freshly
        // measured widths.
        refreshLayout();
    }

    public final void releaseColorProvider() {
        if (colorProvider == null) {
            return;
        }

        colorProvider.removeListener(this);
        // Nulling the field makes a later loadColor or releaseColorProvider call a no-op.
        colorProvider = null;
    }

    public final void releaseHealthData() {
        // Mirrors bindHealthData; both model fields are null afterwards, so each bind needs
        // exactly one matching release.
        DataModel.onNormalRelease(healthData, mode);
        healthData.removeListener(ItemType.HEALTH_STEPS_VALUE, this);
        healthData.removeListener(ItemType.HEALTH_STEPS_GOAL, this);
        healthData = null;

        healthPreview.release();
        healthPreview = null;
    }

    @Override
    public void onReset() {
        super.onReset();
        releaseColorProvider();
        releaseHealthData();
    }

    @Override
    public void onLockChanged(boolean lock) {
        super.onLockChanged(lock);

        refreshLayout();
    }

    @Override
    public void onLocaleChanged() {
        super.onLocaleChanged();

        refreshLayout();
        // The title is re-rendered as well, because its label is a localized string resource that
        // refreshLayout never touches.
        updateTitle();
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        refreshLayout();
    }

    @Override
    public void animateAlpha(boolean fadein, boolean shouldanimate, ArrayList<Animator> animations) {
        super.animateAlpha(fadein, shouldanimate, animations);
        // After a fade-out the layout is refreshed, because onValueChanged skips updates while
        // isFading() is true.
        if (!fadein) {
            refreshLayout();
        }
    }

    @Override
    public void onValueChanged(ItemKey what, DynamicValue data) {
        // Updates are ignored while isTapUnavailable() is true (preview values shown), while
        // fading, and for any key other than the steps value or goal.
        if (!isTapUnavailable() && !isFading()
                && (what.matchesType(ItemType.HEALTH_STEPS_VALUE) || what.matchesType(ItemType.HEALTH_STEPS_GOAL))) {
            refreshLayout();
        }
    }

    @Override
    public void onColorChanged(ColorCustomizer.ColorScheme data, ColorCustomizer.ColorScheme backupData) {
        Logger.log(TAG, "onColorChanged: new color info [" + data.toString() + "]");

        // A color change redraws the three parts that use activeColor (title icon, bar options and
        // step count); the goal text keeps the fixed steps_text color.
        setActiveColor(resolveActiveColor(data));

        updateTitle();
        configureGraph();
        updateValueText();
    }

    public final void refreshLayout() {
        // When locked, only the bar fill is hidden, and the number widgets are then hidden by
        // updateVisibility because hasSteps() is false. When unlocked, both texts are rendered
        // before updateIndicatorPosition so that it reads current widths.
        if (isLocked()) {
            stepsGraph.hideActiveGraph(true);
        } else {
            updateStepsText();
            updateValueText();
            updateGraphValue();
            updateIndicatorPosition();
        }

        updateVisibility();
    }

    public final void setActiveColor(int color) {
        activeColor = color;
    }

    public final int resolveActiveColor(ColorCustomizer.ColorScheme colors) {
        return ColorCustomizer.resolveColor(colors,
                context.getColor(R.color.steps_various_color));
    }

    public final String getValueString() {
        StringBuilder steps = new StringBuilder();

        if (isTapUnavailable()) {
            // In preview the minimum value stands in for the step count, matching the min/max
            // ratio the bar uses.
            steps.append((int) healthPreview.getPreviewMinValue());
        } else if (isLocked()) {
            steps.append("");
        } else {
            steps.append((int) healthData.getStepsValue());
        }

        return steps.toString();
    }

    public final void updateIndicatorPosition() {
        // Example: 5000 steps of a 10000 goal with valueWidth 40 gives round(0.5 × 176) + 92 − 40
        // = 140; since 140 ≥ 92, the result is min(140, 265 − titleWidth − 40), which with
        // titleWidth 50 is min(140, 175) = 140. A small ratio giving x below 92 leaves the offset
        // at 92, and a zero goal leaves the ratio at 0.
        float currentValue = 0.0F;
        if (isTapUnavailable()) {
            currentValue = healthPreview.getPreviewMinValue() / healthPreview.getPreviewMaxValue();
        } else if (healthData.getStepsGoal() != 0.0F) {
            currentValue = healthData.getStepsValue() / healthData.getStepsGoal();
        }
        // The step count ends at the progress point, clamped between the graph start and the goal label
        int x = Math.round(currentValue * GRAPH_WIDTH) + GRAPH_X - valueWidth;
        int xOffset = GRAPH_X;
        if (x >= GRAPH_X) {
            xOffset = Math.min(x, 265 - titleWidth - valueWidth);
        }

        Logger.log(TAG, "x_coordinate: " + xOffset);
        // The width is valueWidth plus 8, leaving slack beyond the measured text.
        setWidgetGeometry(percentWidget, xOffset, VALUE_WIDGET_Y, valueWidth + 8, VALUE_HEIGHT);
    }

    public final void updateVisibility() {
        percentWidget.setVisible(hasSteps());
        valueWidget.setVisible(hasSteps());
    }

    public final void updateValueText() {
        // Without steps nothing is drawn, and valueWidth keeps its previous value.
        if (!hasSteps()) {
            return;
        }
        Paragraph.Builder builder = new Paragraph.Builder();

        builder.pushTypeface(MEDIUM_FONT_FAMILY, NORMAL_FONT_SIZE);
        builder.pushColor(activeColor);
        builder.addText(getValueString());
        builder.popColor();
        builder.popTypeface();

        Paragraph stepsParagraph = builder.build();
        valueWidth = WeatherUtils.measureTextWidth(stepsParagraph);
        percentWidget.setTextNodes(stepsParagraph);
    }

    public final boolean hasSteps() {
        // Preview always counts as having steps and the locked state never does; live data
        // qualifies only when the goal is above 0, so a zero goal hides both number widgets and
        // the bar fill.
        if (isTapUnavailable()) {
            return true;
        } else if (isLocked()) {
            return false;
        } else {
            return 0 < healthData.getStepsGoal();
        }
    }

    public final void updateStepsText() {
        String steps;

        if (hasSteps()) {
            Paragraph.Builder builder = new Paragraph.Builder();

            if (isTapUnavailable()) {
                steps = String.valueOf(((int) healthPreview.getPreviewMaxValue()));
            } else if (isLocked()) {
                steps = "";
            } else {
                // The goal is truncated to an int before display.
                steps = String.valueOf((int) healthData.getStepsGoal());
            }

            builder.pushTypeface(MEDIUM_FONT_FAMILY, NORMAL_FONT_SIZE);
            builder.pushColor(context.getColor(R.color.steps_text));
            builder.addText(steps);
            builder.popColor();
            builder.popTypeface();

            Paragraph stepsParagraph = builder.build();
            titleWidth = WeatherUtils.measureTextWidth(stepsParagraph);
            valueWidget.setTextNodes(stepsParagraph);
        } else {
            // The content description is set only in this branch, to the complication's name.
            setContentDescription(context.getString(R.string.compl_name_steps));
        }
    }

    public final void configureGraph() {
        // The bar is drawn in widget-local coordinates from (0, 5) to (176, 5) with thickness 10,
        // so it is centred vertically in the 10-pixel-high widget.
        GraphWidget.Options obj = new GraphWidget.Options();

        obj.graphType = GraphWidget.GraphType.NORMAL_FILL;
        obj.start = new Point(0, 5);
        obj.end = new Point(GRAPH_WIDTH, 5);
        obj.thickness = GRAPH_HEIGHT;
        obj.activeColor = activeColor;
        obj.baseColor = context.getColor(R.color.graph_base_color);
        stepsGraph.setOptions(obj);
    }

    public final void updateGraphValue() {
        float currentValue = 0.0F;
        if (isTapUnavailable()) {
            currentValue = healthPreview.getPreviewMinValue() / healthPreview.getPreviewMaxValue();
        } else if (healthData.getStepsGoal() != 0.0F) {
            currentValue = healthData.getStepsValue() / healthData.getStepsGoal();
        }

        stepsGraph.setValue(currentValue);
        // The fill is hidden for a ratio below 1e-9 (for example zero steps) or when hasSteps() is
        // false.
        stepsGraph.hideActiveGraph(currentValue < 1.0E-9d || !hasSteps());
    }

    public final void updateTitle() {
        Paragraph.Builder builder = new Paragraph.Builder();

        // The icon takes activeColor, and the label then pushes the steps_text color over it.
        builder.pushColor(activeColor);
        builder.addNode(new ImageNode(imageLoader.load(
                "Box_complications/informative_digital_steps.png"), 24, 24, 18));
        builder.pushTypeface(MEDIUM_FONT_FAMILY, NORMAL_FONT_SIZE);
        builder.pushColor(context.getColor(R.color.steps_text));
        builder.addText(context.getString(R.string.compl_name_steps));
        builder.popColor();
        builder.popTypeface();

        Paragraph titleParagraph = builder.build();
        titleWidget.setTextNodes(titleParagraph);
    }
}
