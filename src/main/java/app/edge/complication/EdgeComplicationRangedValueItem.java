/*
 * Draws an edge complication through push-style setters instead of a data object. setGraph stores
 * the graph type and bitmaps, builds the widgets and applies colours. After that, setRange,
 * setProgress and setLabel move the curved fill and slide the title along the arc to follow it.
 * setGraph has to come before setProgress, which uses graphWidget without a null check, and
 * setRange supplies the bounds the fraction needs. title, baseBitmap and lastValue are kept so
 * that refresh2, which runs on colour changes, can reapply the image, dot graph, graph options and
 * title. y handles a tap: it asks the tap manager first, then starts tapIntent and runs
 * tapHandler.
 */
package app.edge.complication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import app.colors.names.BitmapTransformer;
import app.colors.names.ColorParser;
import app.colors.names.ComplicationGeometry;
import app.colors.names.IntRect;
import app.colors.names.Logger;
import androidx.core.math.MathUtils;
import app.complication.base.ContextRunnable;
import app.complication2.ComplicationType;
import app.complication2.ScreenCorner;
import edge.widget.base.EdgeWidgetView;
import app.span.layout.Paragraph;
import app.span.layout.Paragraph.Builder;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.complication.color.ComplicationColorUtils;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

public class EdgeComplicationRangedValueItem extends EdgeComplicationCurvedItem implements EdgeWidgetView, c.a0.g.f_2.c_2 {
    public ImageWidget dotImageWidget;
    public CurvedGraphWidget dotGraphWidget;
    public CurvedGraphWidget graphWidget;
    public ImageWidget imageWidget;
    public TextWidget subtitleWidget;
    public TextWidget titleWidget;
    public String title;
    /**
     * Null until setGraph; it decides whether dot widgets exist and which rule places the title.
     */
    public CurvedGraphWidget.GraphType graphType;
    public Bitmap baseBitmap;
    public Bitmap dotBitmap;
    /**
     * Bounds from setRange; every fraction in this class is (value - minValue) / (maxValue -
     * minValue).
     */
    public float minValue;
    public float maxValue;
    /**
     * Last clamped value that was applied, so an exact repeat skips the redraw.
     */
    public float lastValue;
    public float pendingValue;

    public EdgeComplicationRangedValueItem(
            Context context, DisplayMode displayMode, ScreenCorner position, app.complication2.ComplicationType dataType) {
        super(context, "EdgeComplicationRangedValueItem", displayMode, position, dataType);
        this.graphWidget = null;
        this.imageWidget = null;
        this.titleWidget = null;
        this.subtitleWidget = null;
        this.title = null;
    }

    @Override
    public void onColorsChanged() {
        refresh2();
    }

    @Override
    public void createWidgets() {
        // Only tap listeners are set up here; the drawing widgets wait for setGraph, which
        // supplies graphType.
        initTapListeners();
    }

    /**
     * Called from setGraph after graphType and the bitmaps are stored, since createDotWidgets and
     * createGraphWidget read graphType.
     */
    public final void createWidgets2() {
        createImageWidget();
        createDotWidgets();
        createGraphWidget();
        createTitleWidget();
    }

    public final void createTitleWidget() {
        final int index = this.position.index();
        titleWidget = createTextWidget(
                ComplicationGeometry.arcBounds(CENTER.x, CENTER.y, ITEM_SIZES[index],
                    ARC_START_ANGLES[index], ARC_SWEEP_ANGLES[index]), ORIENTATION_OFFSETS[index]);
        getWidget().add(titleWidget);
    }

    public final void createGraphWidget() {
        graphWidget = new CurvedGraphWidget(graphType);
        graphWidget.setGeometry(0, 0, 360, 360);
        getWidget().add(graphWidget);
    }

    public final void createDotWidgets() {
        // Dot widgets exist only for GraphType.DOT; otherwise both stay null and updateDotGraph
        // returns early.
        if (graphType != CurvedGraphWidget.GraphType.DOT) {
            return;
        }

        dotImageWidget = new ImageWidget();
        // The image fills this corner's 180x180 quarter from SECTION_RECTS; index 1 is x 180, y 0.
        dotImageWidget.setGeometry(SECTION_RECTS[position.index()].x, SECTION_RECTS[position.index()].y, SECTION_RECTS[position.index()].width, SECTION_RECTS[position.index()].height);
        getWidget().add(dotImageWidget);

        dotGraphWidget = new CurvedGraphWidget(CurvedGraphWidget.GraphType.NORMAL_FILL);
        // The fill is set to 1.0 once; later only its options change.
        dotGraphWidget.setValue(1.0f);
        getWidget().add(dotGraphWidget);
    }

    public final void createImageWidget() {
        imageWidget = createIconWidget();
        imageWidget.setImage(baseBitmap);
        getWidget().add(imageWidget);
    }

    public final void updateDotGraph() {
        if (graphType != CurvedGraphWidget.GraphType.DOT) {
            return;
        }

        if (dotGraphWidget == null || dotImageWidget == null) {
            return;
        }

        // With the type colour in use and a dot bitmap given, the bitmap is shown. Otherwise a
        // full fill is drawn in the DOT graph colour on a transparent base. Exactly one of the two
        // is visible.
        boolean showAsImage = usesTypeColor() && dotBitmap != null;
        if (showAsImage) {
            dotImageWidget.setImage(dotBitmap);
        } else {
            CurvedGraphWidget.Options options = createDefaultOptions();
            options.baseColor = Color.TRANSPARENT;
            options.activeColor = getGraphColor(CurvedGraphWidget.GraphType.DOT);
            dotGraphWidget.setOptions(options);
        }

        dotGraphWidget.setVisible(!showAsImage);
        dotImageWidget.setVisible(showAsImage);
    }

    public final void refresh2() {
        // setBitmap rebuilds the image from baseBitmap. setLabel(title) rebuilds the paragraph in
        // the current colours, and does nothing while title is null or empty.
        setBitmap(baseBitmap);
        updateDotGraph();
        updateGraphOptions();
        setLabel(title);
    }

    public final void updateTitleOrientation(float value) {
        // degWidth turns the title's width into degrees on a circle of radius ITEM_SIZES: 90 wide
        // at radius 144 gives 360*90/(2π*144), about 35.8.
        final float progress = ( value - minValue ) / (maxValue - minValue);
        final float degWidth = (float) (360f * titleWidget.getTextLimitedBounds().width() /
                (2 * Math.PI * ITEM_SIZES[position.index()]));
        final float degStart = ORIENTATION_RANGES[position.index()] * progress - degWidth / 2.0f;
        final float degEnd = ORIENTATION_RANGES[position.index()] * progress + degWidth / 2.0f;
        // For fill types, while the filled arc is no longer than the title, the title is pinned at
        // offset plus half its width. After that it is set to degStart minus half the range: R 80,
        // progress 0.5 and width 20 give 30 - 40 = -10.
        if (graphType == CurvedGraphWidget.GraphType.NORMAL_FILL
                || graphType == CurvedGraphWidget.GraphType.NORMAL_FILL_W_BUTTCAP) {
            if (ORIENTATION_RANGES[position.index()] * progress <= degWidth) {
                titleWidget.setOrientation(ORIENTATION_OFFSETS[position.index()] + degWidth / 2.0f);
            } else {
                titleWidget.setOrientation(degStart - ORIENTATION_RANGES[position.index()] / 2.0f);
            }
        } else if (graphType == CurvedGraphWidget.GraphType.DASH_FILL
                || graphType == CurvedGraphWidget.GraphType.DOT) {
            if (degEnd <= degWidth) {
                titleWidget.setOrientation(ORIENTATION_OFFSETS[position.index()] + degWidth / 2.0f);
            } else if (degEnd > ORIENTATION_RANGES[position.index()]) {
                titleWidget.setOrientation(ORIENTATION_OFFSETS[position.index()] + ORIENTATION_RANGES[position.index()] - degWidth / 2.0f);
            } else {
                titleWidget.setOrientation(ORIENTATION_RANGES[position.index()] * progress - ORIENTATION_RANGES[position.index()] / 2.0f);
            }
        }
    }

    public final void updateGraphOptions() {
        if (graphWidget == null) {
            return;
        }

        CurvedGraphWidget.Options options = createDefaultOptions();
        if (graphType == CurvedGraphWidget.GraphType.DOT) {
            // Only DOT graphs get a shadow, centred with radius 9; the colour string goes to
            // ColorParser as written.
            options.dotShadowOption = new CurvedGraphWidget.DotShadowOption();
            options.dotShadowOption.radius = 9f;
            options.dotShadowOption.dx = 0.0f;
            options.dotShadowOption.dy = 0.0f;
            options.dotShadowOption.color = ColorParser.parse("#00000050%");
        }
        graphWidget.setOptions(options);
    }

    /**
     * Four 180x180 quarters of a 360x360 square, indexed by position.index(): (0,0), (180,0),
     * (0,180), (180,180).
     */
    public static final IntRect[] SECTION_RECTS = {
        new IntRect(0, 0, 180, 180),
        new IntRect(180, 0, 180, 180),
        new IntRect(0, 180, 180, 180),
        new IntRect(180, 180, 180, 180),
    };

    // Title arc radius per corner
    public static final float[] ITEM_SIZES = {144.0f, 144.0f, 157.0f, 157.0f};

    @Override
    public void setTapHandler(ContextRunnable handler) {
        this.tapHandler = handler;
    }

    @Override
    public void setTapIntent(Intent intent) {
        this.tapIntent = intent;
    }

    @Override
    public void setSubLabel(String text) {
        // Returns early while subtitleWidget is null.
        if (subtitleWidget == null) {
            return;
        }

        Builder builder = new Builder();
        builder.pushTypeface("sec-medium", 16.0f);
        builder.pushColor(getBaseColor(dataType));
        builder.addText(text);
        builder.popColor();
        builder.popTypeface();
        Paragraph paragraph = builder.build();
        subtitleWidget.setTextNodes(paragraph);
    }

    @Override
    public void setProgress(float progress) {
        // The comparison is against the clamped value, so repeating an out-of-range input is
        // processed again: 150 against a stored 100 is not equal.
        if (lastValue == progress) {
            return;
        }

        pendingValue = progress;
        // Clamps into the range: 120 with bounds 0..100 becomes 100, giving a fill of 1.0.
        pendingValue = MathUtils.clamp(pendingValue, minValue, maxValue);
        progress = (pendingValue - minValue) / (maxValue - minValue);
        graphWidget.setValue(progress);
        updateTitleOrientation(pendingValue);
        lastValue = pendingValue;
    }

    @Override
    public void setLabel(String text) {
        // A null or empty label is ignored, and the previous title stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Stored even without titleWidget, so refresh2 can apply it later.
        title = text;
        if (titleWidget != null) {
            Builder builder = new Builder();
            builder.pushTypeface("sec-medium", 19.0f);
            builder.pushColor(getBaseColor(dataType));
            builder.addText(text);
            builder.popColor();
            builder.popTypeface();
            Paragraph paragraph = builder.build();
            titleWidget.setTextNodes(paragraph);
            // Placement is recomputed at lastValue because degWidth depends on the new text's
            // width.
            updateTitleOrientation(lastValue);
        }
    }

    @Override
    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        if (imageWidget == null) {
            return;
        }

        baseBitmap = bitmap;
        // Live data types get the BitmapTransformer output unless the type colour is in use; other
        // types show baseBitmap as is. baseBitmap keeps the untransformed source for refresh2.
        if (ComplicationColorUtils.isLiveDataType(dataType)) {
            if (!usesTypeColor()) {
                bitmap = new BitmapTransformer().transform(baseBitmap);
            } else {
                bitmap = baseBitmap;
            }
        } else {
            bitmap = baseBitmap;
        }
        imageWidget.setImage(bitmap);
        imageWidget.setColor(getIconColor(dataType));
    }

    @Override
    public void setGraph(CurvedGraphWidget.GraphType type, Bitmap baseImage, Bitmap dotImage) {
        // Inputs are stored first, because createWidgets2 reads them; refresh2 then applies
        // colours, the bitmap and any stored title.
        graphType = type;
        baseBitmap = baseImage;
        dotBitmap = dotImage;
        createWidgets2();
        refresh2();
    }

    @Override
    public void y(int x) {
        // Taps that the tap manager filters are dropped before any action is taken.
        if (tapManager != null) {
            if (tapManager.isFiltered(2, 0, 0, System.currentTimeMillis())) {
                Logger.info("EdgeComplicationRangedValueItem", "tap filtered!!");
                return;
            }
        }

        // The intent and the handler are independent; if both are set, both run, intent first.
        if (tapIntent != null) {
            Logger.debug("EdgeComplicationRangedValueItem", "onComplicationTapped# startActivity: " + tapIntent.toString());
            context.startActivity(tapIntent);
        }

        if (tapHandler != null) {
            tapHandler.run(context);
        }
    }
}
