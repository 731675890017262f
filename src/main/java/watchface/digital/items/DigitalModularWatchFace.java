/*
 * Builds and runs a 360 by 360 digital watch face with a time layer, a date item, a top icon item,
 * one swappable box complication and four corner edge complications. onFaceCreate loads the saved
 * selections from a settings XML store, builds each layer in order, and wires up the complication
 * chooser and the screen reader. Later selection changes arrive through onResultChanged or
 * onPropertyChanged; they swap the box, restyle the edges or change edge content. Taps are scaled
 * back to face coordinates and logged for two fixed regions and for complication ids. In ambient
 * mode onIdle draws the face without the time layer into a bitmap and hands it to the offload
 * layout, and clearComponents undoes the listeners, renderer and edge manager set up at creation.
 */
package watchface.digital.items;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.util.Size;

import com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceConfigActivity;
import com.samsung.android.watch.watchface.digitalmodular.R;
import com.samsung.android.watch.watchface.widget.FaceWidget;
import com.samsung.android.watch.watchface.widget.FillColorWidget;

import kotlin.Pair;
import app.watchface.AbstractWatchface;
import app.watchface.UpdateListener;
import app.analytics.AnalyticsLogUtil;
import app.complication.ComplicationIntents;
import app.complication.ComplicationProviderData;
import app.complication.ComplicationUtil;
import app.watchface.complication.ComplicationStyleHolder;
import app.watchface.complication.TopIconComplication;
import app.watchface.complication.item.AirQualityComplication;
import app.watchface.complication.item.AlarmComplication;
import app.watchface.complication.item.CalendarComplication;
import app.watchface.complication.item.ChanceOfRainComplication;
import app.watchface.complication.item.DayCounterComplication;
import app.watchface.complication.item.ReminderComplication;
import app.watchface.complication.item.StepsComplication;
import app.watchface.complication.item.SunriseSunsetComplication;
import app.watchface.complication.item.TemperatureComplication;
import app.watchface.complication.item.TimerComplication;
import app.watchface.complication.item.TotalWeatherWidget;
import app.watchface.complication.item.WeatherComplication;
import app.watchface.complication.item.WorldClockComplication;
import app.edge.complication.EdgeComplicationManager;
import app.complication2.ScreenCorner;
import app.model.DataHub;
import app.complication.item.ComplicationBaseItem;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.offload.BaseOffloadLayout;
import app.resultxml.SimpleResultXmlData;
import app.colors.names.ColorParser;
import app.colors.names.Logger;
import app.widget.AmbientCover;
import app.widget.WatchElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves both as the listener for reloaded settings results and as the layout updater passed to
 * OffloadLayout. settings, edgeComplications and ambientRenderer stay null until onFaceCreate
 * runs, and most overrides below use them without null checks.
 */
public class DigitalModularWatchFace
extends AbstractWatchface
implements SimpleResultXmlData.ResultListener,
BaseOffloadLayout.LayoutUpdater {
    /**
     * Face size in face pixels. The constructor and the ambient cover read these, but the box
     * bounds, background fill and tap regions use fixed 360-based numbers, so changing these alone
     * would not rescale them.
     */
    public static int faceWidth = 360;
    public static int faceHeight = 360;
    /**
     * Primary tap region in face coordinates covers x 87 to 273 and y 235 to 291 inclusive,
     * because containsPoint adds the size to the origin and compares with <=.
     */
    public static final Point primaryTapOrigin;
    public static final Size primaryTapSize;
    /**
     * Secondary tap region covers x 159 to 201 and y 50 to 92. It does not overlap the primary
     * region, so the order of checks in handleTapAt never changes which event is logged.
     */
    public static final Point secondaryTapOrigin;
    public static final Size secondaryTapSize;
    /**
     * Selection store created in onFaceCreate; every candidate lookup and every stored change goes
     * through it.
     */
    public SimpleResultXmlData settings;
    /**
     * Time layer. edgeListener moves edge items below its widget, and onIdle hides it while
     * drawing the ambient bitmap.
     */
    public TimeItem backgroundLayer;
    public DateItem dateComplication;
    public TopIconComplication iconComplication;
    public ComplicationBaseItem boxComplication;
    public EdgeComplicationManager edgeComplications;
    /**
     * Stays null until the end of onFaceCreate; onAmbientModeChanged, onIdle and clearComponents
     * use it without a null check.
     */
    public OffloadLayout ambientRenderer = null;
    /**
     * Keeps every edge item the edge manager adds or removes in the layer list. When the time
     * layer already exists, the new item's widget is moved below it so the time draws on top;
     * items added before the time layer is built keep the position addLayer gave them.
     */
    public final EdgeComplicationManager.ItemListener edgeListener = new EdgeComplicationManager.ItemListener(){

        @Override
        public void onItemAdded(ScreenCorner screenCorner, WatchElement watchElement) {
            DigitalModularWatchFace.this.addLayer(watchElement);
            if (DigitalModularWatchFace.this.backgroundLayer != null) {
                watchElement.getWidget().moveBelow(DigitalModularWatchFace.this.backgroundLayer.getWidget());
            }
        }

        @Override
        public void onItemRemoved(ScreenCorner screenCorner, WatchElement watchElement) {
            DigitalModularWatchFace.this.removeLayer(watchElement);
        }
    };
    /**
     * Rebuilds the full screen reader list whenever complication content changes. It is handed to
     * the edge manager and to the static screen reader set up at the end of onFaceCreate.
     */
    public final ComplicationBaseItem.ContentUpdateListener complicationListener = new ComplicationBaseItem.ContentUpdateListener(){

        @Override
        public void onContentUpdated() {
            Logger.info("DigitalModularWatchface", "content updated");
            // Screen reader entries in reading order, indexed by their position
            ArrayList arrayList = new ArrayList();
            // index is the next free reading position, so absent items leave no gap. For example,
            // with only the top icon and the box present, they get positions 0 and 1.
            EdgeComplicationManager edgeComplicationManager = DigitalModularWatchFace.this.edgeComplications;
            int index = 0;
            // Top-left is checked first and, when present, always takes position 0. An item counts
            // only when it exists and returns non-null screen reader info.
            if (edgeComplicationManager != null && DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.TOP_LEFT.index()] != null && DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.TOP_LEFT.index()].getScreenReaderInfo() != null) {
                Logger.debug("DigitalModularWatchface", "onContentUpdated: top left edge complication description = [" + DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.TOP_LEFT.index()].getScreenReaderDescription() + "]");
                arrayList.add(new Pair(0, DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.TOP_LEFT.index()].getScreenReaderInfo()));
                index = 1;
            }
            if (DigitalModularWatchFace.this.edgeComplications != null && DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.TOP_RIGHT.index()] != null && DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.TOP_RIGHT.index()].getScreenReaderInfo() != null) {
                Logger.debug("DigitalModularWatchface", "onContentUpdated: top right edge complication description = [" + DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.TOP_RIGHT.index()].getScreenReaderDescription() + "]");
                arrayList.add(new Pair(index, DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.TOP_RIGHT.index()].getScreenReaderInfo()));
                ++index;
            }
            // Reading order continues with the top icon, then the date, then the bottom corners
            // left to right, and the box last.
            if (DigitalModularWatchFace.this.iconComplication != null && DigitalModularWatchFace.this.iconComplication.getScreenReaderInfo() != null) {
                Logger.debug("DigitalModularWatchface", "onContentUpdated: top icon complication description = [" + DigitalModularWatchFace.this.iconComplication.getScreenReaderDescription() + "]");
                arrayList.add(new Pair(index, DigitalModularWatchFace.this.iconComplication.getScreenReaderInfo()));
                ++index;
            }
            if (DigitalModularWatchFace.this.dateComplication != null && DigitalModularWatchFace.this.dateComplication.getScreenReaderInfo() != null) {
                Logger.debug("DigitalModularWatchface", "onContentUpdated: date complication description = [" + DigitalModularWatchFace.this.dateComplication.getScreenReaderDescription() + "]");
                arrayList.add(new Pair(index, DigitalModularWatchFace.this.dateComplication.getScreenReaderInfo()));
                ++index;
            }
            if (DigitalModularWatchFace.this.edgeComplications != null && DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.BOTTOM_LEFT.index()] != null && DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.BOTTOM_LEFT.index()].getScreenReaderInfo() != null) {
                Logger.debug("DigitalModularWatchface", "onContentUpdated: bottom left edge complication description = [" + DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.BOTTOM_LEFT.index()].getScreenReaderDescription() + "]");
                arrayList.add(new Pair(index, DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.BOTTOM_LEFT.index()].getScreenReaderInfo()));
                ++index;
            }
            if (DigitalModularWatchFace.this.edgeComplications != null && DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.BOTTOM_RIGHT.index()] != null && DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.BOTTOM_RIGHT.index()].getScreenReaderInfo() != null) {
                Logger.debug("DigitalModularWatchface", "onContentUpdated: bottom right edge complication description = [" + DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.BOTTOM_RIGHT.index()].getScreenReaderDescription() + "]");
                arrayList.add(new Pair(index, DigitalModularWatchFace.this.edgeComplications.getItems()[ScreenCorner.BOTTOM_RIGHT.index()].getScreenReaderInfo()));
                ++index;
            }
            if (DigitalModularWatchFace.this.boxComplication != null && DigitalModularWatchFace.this.boxComplication.getScreenReaderInfo() != null) {
                Logger.debug("DigitalModularWatchface", "onContentUpdated: box complication description = [" + DigitalModularWatchFace.this.boxComplication.getScreenReaderDescription() + "]");
                arrayList.add(new Pair(index, DigitalModularWatchFace.this.boxComplication.getScreenReaderInfo()));
            }
            // The whole list is replaced each time instead of patching one entry, so positions
            // always match the current set of items.
            DigitalModularWatchFace.this.setLayers(arrayList);
        }
    };
    /**
     * Color selection shared with the date, icon and box items and read by applyEdgeColors. It is
     * created in the constructor, so it exists before onFaceCreate sets its key from the color
     * candidate.
     */
    public final ColorCustomizer colorTheme;

    static {
        new Size(faceWidth, faceHeight);
        primaryTapOrigin = new Point(87, 235);
        primaryTapSize = new Size(186, 56);
        secondaryTapOrigin = new Point(159, 50);
        secondaryTapSize = new Size(42, 42);
    }

    /**
     * Passes the static 360 by 360 size to the base class; every layer is built later, in
     * onFaceCreate.
     */
    public DigitalModularWatchFace(Context context, DisplayMode displayMode, UpdateListener updateListener) {
        super(context, new Size(faceWidth, faceHeight), displayMode, updateListener);
        this.colorTheme = new ColorCustomizer(context);
    }

    /**
     * Inclusive on all four edges: for the primary region, a tap at (273, 291) is inside and (274,
     * 291) is outside. Tap coordinates must already be divided by the world scale, as dispatchTap
     * does.
     */
    public final boolean containsPoint(int tapX, int tapY, Point point, Size size) {
        boolean inside = point.x <= tapX && tapX <= point.x + size.getWidth() && point.y <= tapY && tapY <= point.y + size.getHeight();
        return inside;
    }

    /**
     * Describes slot 1001 for the complication chooser. It offers twelve private providers and an
     * empty provider with its own label and icon, and passes the empty provider component as a
     * hidden public provider.
     */
    public final c.a0.g.d_2 createBoxComplicationData() {
        // Each key in this array also has a case in createBoxComponent, so any provider offered
        // here can be built as a box item.
        ComplicationProviderData[] providers = new ComplicationProviderData[]{ComplicationUtil.createProvider(this.context, "box_alarm"), ComplicationUtil.createProvider(this.context, "box_calendar"), ComplicationUtil.createProvider(this.context, "box_reminder"), ComplicationUtil.createProvider(this.context, "box_steps"), ComplicationUtil.createProvider(this.context, "box_timer"), ComplicationUtil.createProvider(this.context, "box_air_quality"), ComplicationUtil.createProvider(this.context, "box_chance_of_rain"), ComplicationUtil.createProvider(this.context, "box_detail_weather"), ComplicationUtil.createProvider(this.context, "box_temperature"), ComplicationUtil.createProvider(this.context, "box_weather"), ComplicationUtil.createProvider(this.context, "box_sunrise"), ComplicationUtil.createProvider(this.context, "box_worldclock")};
        ComponentName[] componentNameArray = new ComponentName[]{ComplicationIntents.EMPTY_PROVIDER};
        Intent intent = new Intent();
        ComplicationIntents.putPrivateProviders(intent, providers);
        ComplicationIntents.putEmptyProviderString(intent, R.string.compl_name_none, this.context.getPackageName());
        ComplicationIntents.putEmptyProviderIcon(intent, Icon.createWithResource(this.context, R.drawable.ic_none));
        ComplicationIntents.putHiddenPublicProviders(intent, componentNameArray);
        // Pixel bounds for slot 1001 come from the config activity's map, and a missing entry
        // leaves rect null, which fails on the next line. The bounds are divided by 360, so for
        // example a left edge at 90 becomes 0.25.
        Rect rect = DigitalModularWatchFaceConfigActivity.complicationIdToRect.get(1001);
        // bounds are given as fractions of the 360px face
        c.a0.g.d_2.a builder = c.a0.g.d_2.b(1001, new ComplicationStyleHolder(), Arrays.asList(new c.a0.d.i.c_2[]{c.a0.d.i.c_2.EMPTY}), new c.a0.d.c_2(-1), new c.a0.d.a(new RectF(rect.left / 360.0f, rect.top / 360.0f, rect.right / 360.0f, rect.bottom / 360.0f)));
        // The builder gets the empty type and the intent's extras, so the provider lists set above
        // travel with the slot.
        builder.c(c.a0.d.i.c_2.EMPTY);
        builder.b(intent.getExtras());
        return builder.a();
    }

    /**
     * Maps a stored box candidate key to a new box item that shares the face's render mode and
     * colorTheme. Unknown keys are logged and return null; onFaceCreate then falls back to a
     * weather item, and onPropertyChanged keeps the old box. A null key throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public final ComplicationBaseItem createBoxComponent(String candidate) {
        switch (candidate) {
            case "box_air_quality": {
                return new AirQualityComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_alarm": {
                return new AlarmComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_calendar": {
                return new CalendarComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_chance_of_rain": {
                return new ChanceOfRainComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_d_day": {
                return new DayCounterComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_detail_weather": {
                return new TotalWeatherWidget(this.context, this.renderMode, this.colorTheme);
            }
            case "box_reminder": {
                return new ReminderComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_steps": {
                return new StepsComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_sunrise": {
                return new SunriseSunsetComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_temperature": {
                return new TemperatureComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_timer": {
                return new TimerComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_weather": {
                return new WeatherComplication(this.context, this.renderMode, this.colorTheme);
            }
            case "box_worldclock": {
                return new WorldClockComplication(this.context, this.renderMode, this.colorTheme);
            }
            default: {
                Logger.error("DigitalModularWatchface", "setStylizeSelectionCandidate: unknown xmlCandidate [" + candidate + "]!");
                return null;
            }
        }
    }

    /**
     * Logs one analytics event when a tap in face coordinates falls in the primary region,
     * otherwise one when it falls in the secondary region, and nothing for taps elsewhere.
     */
    public final void handleTapAt(int tapX, int tapY) {
        if (this.containsPoint(tapX, tapY, primaryTapOrigin, primaryTapSize)) {
            AnalyticsLogUtil.insertEvent("WF2015", "WF201", this.renderMode);
        } else if (this.containsPoint(tapX, tapY, secondaryTapOrigin, secondaryTapSize)) {
            AnalyticsLogUtil.insertEvent("WF2016", "WF201", this.renderMode);
        }
    }

    /**
     * Must run after edgeComplications exists, because the chooser list starts with the edge
     * manager's complications and adds the box slot last. The new renderer is stored in the
     * inherited renderer field, which clearComponents later releases with the same edge manager.
     */
    public final void setupComplicationChooser(c.a0.g.d_2 boxSlot) {
        ArrayList arrayList = new ArrayList(this.edgeComplications.getComplications());
        arrayList.add(boxSlot);
        this.renderer = new c.a0.g.f_2(arrayList, this.getLayout());
        this.renderer.setup(this.edgeComplications);
        this.renderer.setup(new c.a0.g.f_2.c_2(){

            @Override
            public void y(int complicationId) {
                Logger.debug("DigitalModularWatchface", "onComplicationTapped: i = [" + complicationId + "]");
                // Id 1001 is the box slot built in createBoxComplicationData. Its taps go to
                // whichever box item is current, so they follow box swaps. Ids 101 to 104 each log
                // their own event, and any other id is ignored.
                if (complicationId != 1001) {
                    switch (complicationId) {
                        case 101: {
                            AnalyticsLogUtil.insertEvent("WF2011", "WF201", DigitalModularWatchFace.this.renderMode);
                            break;
                        }
                        case 102: {
                            AnalyticsLogUtil.insertEvent("WF2012", "WF201", DigitalModularWatchFace.this.renderMode);
                            break;
                        }
                        case 103: {
                            AnalyticsLogUtil.insertEvent("WF2013", "WF201", DigitalModularWatchFace.this.renderMode);
                            break;
                        }
                        case 104: {
                            AnalyticsLogUtil.insertEvent("WF2014", "WF201", DigitalModularWatchFace.this.renderMode);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                } else {
                    DigitalModularWatchFace.this.boxComplication.performTap();
                }
            }

        });
    }

    /**
     * Reads the candidate back from settings instead of taking it as a parameter, so it logs
     * whatever setSelectedCandidate stored. Nothing is logged outside NORMAL mode.
     */
    public final void logSelectionEvent(String key, String eventId) {
        if (this.renderMode == DisplayMode.NORMAL) {
            AnalyticsLogUtil.insertStatusLog(eventId, this.settings.getSelectedCandidate(key), this.renderMode);
        }
    }

    /**
     * With the various-colors scheme, all four corners get the same fixed colors. Otherwise the
     * primary color goes to top-left and bottom-right and the secondary color to top-right and
     * bottom-left, a diagonal pattern. The third color value is the same in both branches. Called
     * at creation and after each color change.
     */
    public final void applyEdgeColors() {
        ColorCustomizer.ColorScheme colorScheme = this.colorTheme.getCurrentColors();
        if (colorScheme.isVariousColor()) {
            this.edgeComplications.setItemStyle(ScreenCorner.TOP_LEFT, 0, -1711276033, -14277082, -1711276033);
            this.edgeComplications.setItemStyle(ScreenCorner.TOP_RIGHT, 0, -1711276033, -14277082, -1711276033);
            this.edgeComplications.setItemStyle(ScreenCorner.BOTTOM_LEFT, 0, -1711276033, -14277082, -1711276033);
            this.edgeComplications.setItemStyle(ScreenCorner.BOTTOM_RIGHT, 0, -1711276033, -14277082, -1711276033);
        } else {
            this.edgeComplications.setItemStyle(ScreenCorner.TOP_LEFT, colorScheme.getPrimaryColor(), colorScheme.getPrimaryColor(), -14277082, colorScheme.getPrimaryColor());
            this.edgeComplications.setItemStyle(ScreenCorner.TOP_RIGHT, colorScheme.getSecondaryColor(), colorScheme.getSecondaryColor(), -14277082, colorScheme.getSecondaryColor());
            this.edgeComplications.setItemStyle(ScreenCorner.BOTTOM_LEFT, colorScheme.getSecondaryColor(), colorScheme.getSecondaryColor(), -14277082, colorScheme.getSecondaryColor());
            this.edgeComplications.setItemStyle(ScreenCorner.BOTTOM_RIGHT, colorScheme.getPrimaryColor(), colorScheme.getPrimaryColor(), -14277082, colorScheme.getPrimaryColor());
        }
    }

    @Override
    public void onAmbientModeChanged(boolean ambient) {
        // Dims the edges while ambient. The layout reset checks isAmbient() after super has run,
        // not the argument, and happens only when not ambient.
        super.onAmbientModeChanged(ambient);
        this.edgeComplications.setDimmed(ambient);
        if (!this.isAmbient()) {
            this.ambientRenderer.resetWatchFaceLayout();
        }
    }

    @Override
    public void onFaceCreate() {
        AnalyticsLogUtil.insertScreenView("WF201", this.renderMode);
        try {
            // With injected data the store is built from it and does not listen for reloads.
            // Otherwise it reads the settings and result XML files, listens for reloads and
            // registers this face as its result listener.
            if (this.data != null) {
                this.settings = new SimpleResultXmlData(this.context, "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_settings.xml", this.data);
            } else {
                this.settings = new SimpleResultXmlData(this.context, "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_settings.xml", "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml");
                this.settings.setReloadListening(true);
                this.settings.addListener(this);
            }
            this.settings.loadResultDocument();
        }
        catch (Exception exception) {
            Logger.error("DigitalModularWatchface", "setStylizeSelectionCandidate: e.getMessage [" + exception.getMessage() + "]");
        }
        String colorCandidate = this.settings.getSelectedCandidate("color");
        Logger.info("DigitalModularWatchface", "colorCandidate: [" + colorCandidate + "]");
        this.colorTheme.setSelectedKey(colorCandidate);
        String boxCandidate = this.settings.getSelectedCandidate("complication-box");
        Logger.info("DigitalModularWatchface", "boxComplicationCandidate: [" + boxCandidate + "]");
        this.boxComplication = this.createBoxComponent(boxCandidate);
        // A full 360 by 360 fill in opaque black (-16777216 is 0xFF000000), added straight to the
        // face widget before any layer.
        FaceWidget background = new FillColorWidget();
        background.setGeometry(0, 0, 360, 360);
        background.setColor(-16777216);
        this.getFaceWidget().add(background);
        this.dateComplication = new DateItem(this.context, this.renderMode, this.colorTheme);
        this.dateComplication.rebuild();
        this.addLayer(this.dateComplication);
        this.iconComplication = new TopIconComplication(this.context, this.renderMode, this.colorTheme);
        this.iconComplication.rebuild();
        this.addLayer(this.iconComplication);
        // An unknown box candidate falls back to a weather item, so the box slot always has an
        // item after creation.
        if (this.boxComplication == null) {
            this.boxComplication = new WeatherComplication(this.context, this.renderMode, this.colorTheme);
        }
        this.boxComplication.rebuild();
        this.addLayer(this.boxComplication);
        // The edge manager reports the items it adds and removes through edgeListener, which keeps
        // them in the layer list.
        this.edgeComplications = new EdgeComplicationManager(this.context, this.renderMode, this.edgeListener);
        this.edgeComplications.setContent(ScreenCorner.TOP_LEFT, EdgeComplicationManager.resolveContentType(this.settings.getSelectedCandidate("complication-tl-edge")));
        this.edgeComplications.setContent(ScreenCorner.TOP_RIGHT, EdgeComplicationManager.resolveContentType(this.settings.getSelectedCandidate("complication-tr-edge")));
        this.edgeComplications.setContent(ScreenCorner.BOTTOM_LEFT, EdgeComplicationManager.resolveContentType(this.settings.getSelectedCandidate("complication-bl-edge")));
        this.edgeComplications.setContent(ScreenCorner.BOTTOM_RIGHT, EdgeComplicationManager.resolveContentType(this.settings.getSelectedCandidate("complication-br-edge")));
        this.edgeComplications.onConfigChanged(this.complicationListener);
        this.applyEdgeColors();
        this.edgeComplications.start();
        // The chooser is set up only after both the edge manager and the box exist, and before the
        // time layer is added.
        this.setupComplicationChooser(this.createBoxComplicationData());
        // The time layer is added after the date, icon and box, and edge items added from now on
        // are moved below it by edgeListener.
        this.backgroundLayer = new TimeItem(this.context, this.renderMode);
        this.backgroundLayer.rebuild();
        this.addLayer(this.backgroundLayer);
        // The ambient cover is the last layer added, on top of the time layer.
        WatchElement ambientCover = new AmbientCover(this.context, this.renderMode, faceWidth, faceHeight, ColorParser.parseColor("#00000017%"));
        ambientCover.rebuild();
        this.addLayer(ambientCover);
        // This face is passed as the layout updater; its update() calls onAnimationsDone. The
        // layout is reset once right after it is built.
        this.ambientRenderer = new OffloadLayout(this.context, this.renderMode, this);
        this.ambientRenderer.resetWatchFaceLayout();
        ComplicationBaseItem.initializeScreenReader(this.context, this.complicationListener, this.renderMode);
    }

    @Override
    public void clearComponents() {
        // Tears down in roughly the reverse order of onFaceCreate: screen reader, chooser
        // renderer, settings listening, edge manager, offload layout, and then every DataHub
        // registration.
        super.clearComponents();
        ComplicationBaseItem.terminateScreenReader(this.renderMode);
        // The renderer is released together with the same edge manager it was set up with in
        // setupComplicationChooser.
        if (this.renderer != null) {
            this.renderer.release(this.edgeComplications);
        }
        this.settings.removeListener(this);
        this.settings.setReloadListening(false);
        if (this.edgeComplications != null) {
            this.edgeComplications.stop();
        }
        this.ambientRenderer.releaseWatchFaceLayout();
        DataHub.getInstance().unregisterAll();
    }

    @Override
    public void onRefresh() {
        // A refresh and a locale change (below) both only refresh the edge complications.
        this.edgeComplications.refresh();
    }

    @Override
    public void onLocaleChangedHook() {
        this.edgeComplications.refresh();
    }

    @Override
    public void onPreviewChanged(boolean preview) {
        // The base class handles the preview change first; then the preview state is forwarded to
        // the edges.
        super.onPreviewChanged(preview);
        this.edgeComplications.setPreviewMode(preview);
    }

    @Override
    public void dispatchTap(int tapType, int x, int y, long eventTime) {
        super.dispatchTap(tapType, x, y, eventTime);
        // Converts screen pixels to 360-pixel face coordinates by dividing by the face widget's
        // world scale and rounding. For example, with a scale of 1.25, x = 250 becomes 200. Only
        // tap type 0 in NORMAL mode reaches handleTapAt.
        int faceX = Math.round((float)x / this.getFaceWidget().getWorldScale());
        int faceY = Math.round((float)y / this.getFaceWidget().getWorldScale());
        if (tapType == 0 && this.renderMode == DisplayMode.NORMAL) {
            this.handleTapAt(faceX, faceY);
        }
    }

    @Override
    public void onIdle() {
        super.onIdle();
        // While ambient, draws the whole face except the time layer into the offload bitmap, then
        // shows the time layer again. If it were not restored, it would stay hidden on screen. A
        // null bitmap skips the frame.
        if (this.isAmbient()) {
            Bitmap bitmap = this.ambientRenderer.createLayoutBitmap();
            if (bitmap != null) {
                this.backgroundLayer.getWidget().setVisible(false);
                this.drawFace(new Canvas(bitmap));
                this.ambientRenderer.render(bitmap);
                this.backgroundLayer.getWidget().setVisible(true);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        Logger.debug("DigitalModularWatchface", "onVisibilityChanged: visible = [" + visible + "]");
        super.onVisibilityChanged(visible);
        // The base class handles the change first; then the edges get the new visibility.
        this.edgeComplications.setVisible(visible);
    }

    @Override
    public void onInitialize() {
        // Writes the current selections out to the result XML.
        this.settings.saveResultXml();
    }

    @Override
    public void update() {
        // LayoutUpdater callback; it only calls onAnimationsDone.
        this.onAnimationsDone();
    }

    @Override
    public void onResultChanged(List<String> list) {
        // For each changed key, the stored candidate is read back and passed through
        // onPropertyChanged, which stores it again and applies it. An empty list does nothing.
        for (String key : list) {
            this.onPropertyChanged(key, this.settings.getSelectedCandidate(key));
        }
    }

    @Override
    public void onPropertyChanged(String key, String candidate) {
        // Stores the candidate first, then applies it even when storing threw or returned false;
        // result is only logged. Keys other than the six handled below are stored but change
        // nothing on screen.
        boolean result;
        try {
            result = this.settings.setSelectedCandidate(key, candidate);
        }
        catch (Exception exception) {
            Logger.error("DigitalModularWatchface", "setStylizeSelectionCandidate: e.getMessage [" + exception.getMessage() + "]");
            result = false;
        }
        Logger.debug("DigitalModularWatchface", "selection: [" + key + "], candidate: [" + candidate + "], result: [" + result + "]");
        if (key.equals("color")) {
            // A color change restyles only the edges here; the other items hold the same
            // colorTheme object.
            this.colorTheme.setSelectedKey(candidate);
            this.applyEdgeColors();
        } else if (key.equals("complication-box")) {
            // Logged in every mode, unlike edge changes, which are logged only in NORMAL mode
            // through logSelectionEvent.
            AnalyticsLogUtil.insertStatusLog("WFS2015", candidate, this.renderMode);
            ComplicationBaseItem newBox = this.createBoxComponent(candidate);
            // An unknown candidate keeps the current box on screen, even though the candidate was
            // already stored above.
            if (newBox == null) {
                return;
            }
            WatchElement oldBox = this.boxComplication;
            if (oldBox != null) {
                // The old box is reset and removed before the new one replaces it.
                oldBox.reset();
                this.removeLayer(this.boxComplication);
            }
            this.boxComplication = newBox;
            // The new box is created after the face's visibility, ambient and preview flags were
            // set, so it is given them here before it is added as a layer.
            newBox.setState(this.isVisible(), this.isAmbient(), this.isPreview());
            this.addLayer(this.boxComplication);
        } else if (key.compareTo("complication-tl-edge") == 0) {
            this.edgeComplications.setContent(ScreenCorner.TOP_LEFT, EdgeComplicationManager.resolveContentType(candidate));
            this.logSelectionEvent(key, "WFS2011");
        } else if (key.compareTo("complication-tr-edge") == 0) {
            this.edgeComplications.setContent(ScreenCorner.TOP_RIGHT, EdgeComplicationManager.resolveContentType(candidate));
            this.logSelectionEvent(key, "WFS2012");
        } else if (key.compareTo("complication-bl-edge") == 0) {
            this.edgeComplications.setContent(ScreenCorner.BOTTOM_LEFT, EdgeComplicationManager.resolveContentType(candidate));
            this.logSelectionEvent(key, "WFS2013");
        } else if (key.compareTo("complication-br-edge") == 0) {
            this.edgeComplications.setContent(ScreenCorner.BOTTOM_RIGHT, EdgeComplicationManager.resolveContentType(candidate));
            this.logSelectionEvent(key, "WFS2014");
        }
    }

    @Override
    public void onResourceChanged(int complicationId, c.a0.d.i.a complicationData) {
        // Complication data goes only to the edge manager, keyed by complication id.
        this.edgeComplications.updateComplicationData(complicationId, complicationData);
    }

    @Override
    public int getIntProperty(int id) {
        // Delegates to the settings store's index lookup for the given id.
        return this.settings.findSelectionIndex(id);
    }

    @Override
    public String getStringProperty(String key) {
        // Returns the stored candidate for a key, the same lookup onFaceCreate and
        // logSelectionEvent use.
        return this.settings.getSelectedCandidate(key);
    }

    @Override
    public SimpleResultXmlData getDataEditor() {
        // Exposes the same settings instance the face reads and writes, so edits made through it
        // show up in the lookups here.
        return this.settings;
    }
}
