/*
 * Base for a watch-face complication drawn along one of four curved edge segments of a 360 by 360
 * face centred at (180, 180). The constructor picks the corner through position.index(), which
 * selects one entry from each of the parallel four-entry tables below. It also sets the tap area
 * to that corner's quadrant and registers the mapped complication type. Subclasses build widgets
 * through the create helpers, whose colors come from colorMode together with the active, base and
 * dot fields. setColors updates those fields and then calls the abstract onColorsChanged so the
 * subclass can redraw.
 */
package app.edge.complication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;
import com.samsung.android.watch.watchface.widget.ImageWidget;
import com.samsung.android.watch.watchface.widget.TextWidget;

import app.colors.names.IntRect;
import app.complication.item.ComplicationBaseItem;
import app.watchface.informative.digital.typo.display.DisplayMode;
import watchface.complication.color.ComplicationColorUtils;
import app.complication2.ScreenCorner;
import app.complication.base.ContextRunnable;

import java.util.concurrent.Callable;

public abstract class EdgeComplicationCurvedItem extends ComplicationBaseItem {
        /**
         * Start angles in degrees for the curved graph, one per corner; each graph sweeps 72
         * degrees from here (see createCurvedGraphOptions), so entry 0 covers 189 to 261.
         */
        public static final float[] START_ANGLES = { 189f, 279f, 99f, 9f };
        /**
         * Tap areas are four 160 by 160 squares in the corners of the 360 by 360 face, leaving a
         * 40-pixel band through the middle that belongs to no corner.
         */
        public static final Rect[] POSITION_RECTS = { new Rect(0, 0, 160, 160), new Rect(200, 0, 360, 160),
                    new Rect(0, 200, 160, 360), new Rect(200, 200, 360, 360), };
        /**
         * Icon boxes are read by createIconWidget through their x, y, width and height fields;
         * since 169 + 22 / 2 = 180, each 22-pixel box is centred on the face's middle line at one
         * edge.
         */
        public static final IntRect[] ICON_BOUNDS = { new IntRect(0, 169, 22, 22), new IntRect(169, 0, 22, 22),
                    new IntRect(169, 338, 22, 22), new IntRect(338, 169, 22, 22), };
        /**
         * Start angles of the text arc used by EdgeComplicationCurvedTextItem, paired index by
         * index with ARC_SWEEP_ANGLES.
         */
        public static final float[] ARC_START_ANGLES = { 187f, 277f, 173f, 83f };
        /**
         * Entries 2 and 3 are negative, so their arcs are traced in the opposite direction from
         * entries 0 and 1; entry 2, for example, runs from 173 back to 97 degrees.
         */
        public static final float[] ARC_SWEEP_ANGLES = { 77f, 77f, -76f, -76f };
        /**
         * Added to half of TEXT_ARC_ANGLES to give the text orientation: -38 + 77 * 0.5 = 0.5
         * degrees for entries 0 and 1, and -38 + 76 * 0.5 = 0 for entries 2 and 3.
         */
        public static final float[] ORIENTATION_OFFSETS = { -38f, -38f, -38f, -38f };
        /**
         * Unsigned arc lengths matching ARC_SWEEP_ANGLES.
         */
        public static final float[] TEXT_ARC_ANGLES = { 77f, 77f, 76f, 76f };
        /**
         * Same array object as TEXT_ARC_ANGLES, not a copy, so writing an element through either
         * name changes both.
         */
        public static final float[] ORIENTATION_RANGES = TEXT_ARC_ANGLES;
        /**
         * Centre of the 360 by 360 face; graph arcs, text paths and the text widget pivot all use
         * it.
         */
        public static final Point CENTER = new Point(180, 180);
        public final ScreenCorner position;
        public final app.complication2.ComplicationType dataType;
        /**
         * EdgeComplicationCurvedTextItem consults this factory only when tapIntent is null.
         */
        public Callable<Intent> tapIntentFactory;
        public Intent tapIntent;
        /**
         * Runs on a tap in addition to any intent that is started.
         */
        public ContextRunnable tapHandler;
        // -1: unset, 0: per-type colors, otherwise used as the color itself
        public int colorMode = -1;
        /**
         * The defaults are translucent white (alpha 0x99 here, 0x59 for base and dot) until
         * setColors replaces them.
         */
        public int activeColor = 0x99FFFFFF;
        public int baseColor = 0x59FFFFFF;
        public int dotColor = 0x59FFFFFF;

        /**
         * position and dataType must be non-null: position.index() picks the tap rectangle, and
         * the switch inside toComplicationType throws NullPointerException on a null dataType.
         */
        public EdgeComplicationCurvedItem(Context context, String tag, DisplayMode mode, ScreenCorner position,
                    app.complication2.ComplicationType dataType) {
                    super(context, tag, mode);
                    this.position = position;
                    this.dataType = dataType;
                    setTapAreaRectangleDetect(POSITION_RECTS[position.index()], false);
                    setComplication(toComplicationType(dataType));
        }

        /**
         * Builds options for a 72-degree ring of radius 170 and width 16 starting at this corner's
         * START_ANGLES entry; corner 1, for example, spans 279 to 351 degrees. The base color
         * comes from the argument, while the active color is resolved from colorMode through
         * getActiveColor.
         */
        public CurvedGraphWidget.Options createCurvedGraphOptions(int baseColor) {
                    CurvedGraphWidget.Options options = new CurvedGraphWidget.Options();
                    options.center = CENTER;
                    options.radius = 170f;
                    options.startAngle = START_ANGLES[position.index()];
                    options.sweepAngle = 72f;
                    options.width = 16f;
                    options.dotRadius = 8f;
                    options.activeColor = getActiveColor(dataType);
                    options.baseColor = baseColor;
                    return options;
        }

        /**
         * Places an image widget in this corner's ICON_BOUNDS box and tints it with getIconColor,
         * so it shows white while colorMode is unset.
         */
        public ImageWidget createIconWidget() {
                    ImageWidget icon = new ImageWidget();
                    icon.setGeometry(ICON_BOUNDS[position.index()].x, ICON_BOUNDS[position.index()].y,
                                ICON_BOUNDS[position.index()].width, ICON_BOUNDS[position.index()].height);
                    icon.setColor(getIconColor(dataType));
                    return icon;
        }

        /**
         * The widget covers the whole face and its pivot is the face centre, so the orientation
         * angle is applied about (180, 180) to text laid along the given path.
         */
        public TextWidget createTextWidget(Path path, float angle) {
                    TextWidget textWidget = new TextWidget();
                    textWidget.setGeometry(0, 0, 360, 360);
                    textWidget.setAlign(TextWidget.Align.CENTER);
                    textWidget.setPath(path);
                    textWidget.setDebug(false);
                    textWidget.setPivot(180, 180);
                    textWidget.setOrientation(angle);
                    return textWidget;
        }

        /**
         * Uses the baseColor field directly, not getBaseColor, so colorMode has no effect on the
         * ring's base color here.
         */
        public CurvedGraphWidget.Options createDefaultOptions() {
                    return createCurvedGraphOptions(baseColor);
        }

        /**
         * Only mode 0 switches to the per-type default color; both unset (-1) and an explicit
         * color fall back to the activeColor field.
         */
        public int getActiveColor(app.complication2.ComplicationType dataType) {
                    return (usesTypeColor()) ? ComplicationColorUtils.getDefaultColor(dataType) : activeColor;
        }

        /**
         * Only DOT uses dotColor; every other graph type gets baseColor.
         */
        public int getGraphColor(CurvedGraphWidget.GraphType graphType) {
                    if (graphType == CurvedGraphWidget.GraphType.DOT) {
                                return dotColor;
                    }
                    return baseColor;
        }

        /**
         * Unlike getActiveColor, this method handles the unset case first and returns opaque
         * white. Mode 0 uses the type's editor color, and any other value is used as the color
         * itself.
         */
        public int getIconColor(app.complication2.ComplicationType dataType) {
                    if (isColorUnset()) {
                                return Color.WHITE;
                    }

                    return (usesTypeColor()) ? ComplicationColorUtils.getEditorColor(dataType) : colorMode;
        }

        /**
         * There is no unset check here: with colorMode -1 the result is -1, which as an ARGB int
         * is 0xFFFFFFFF, the same opaque white that getIconColor returns for unset.
         */
        public int getBaseColor(app.complication2.ComplicationType dataType) {
                    return (usesTypeColor()) ? ComplicationColorUtils.getPreviewColor(dataType) : colorMode;
        }

        /**
         * Because -1 equals Color.WHITE as an ARGB int, passing opaque white as an explicit
         * colorMode is read as unset; the icon still comes out white.
         */
        public boolean isColorUnset() {
                    return colorMode == -1;
        }

        /**
         * Likewise, 0 (fully transparent black) always means per-type colors and cannot serve as
         * an explicit color.
         */
        public boolean usesTypeColor() {
                    return colorMode == 0;
        }

        /**
         * All four fields are written before the hook runs, so onColorsChanged sees the complete
         * new set.
         */
        public void setColors(int colorMode, int active, int base, int dot) {
                    this.colorMode = colorMode;
                    activeColor = active;
                    baseColor = base;
                    dotColor = dot;
                    onColorsChanged();
        }

        /**
         * Called after every setColors; EdgeComplicationCurvedTextItem uses it to refresh its
         * redraw listener.
         */
        public abstract void onColorsChanged();

        /**
         * FINE_DUST and ULTRA_FINE_DUST both become AIR_QUALITY, and WEATHER and DATE_AND_WEATHER
         * both become WEATHER. Any type without a case gives NONE. Because the method is final, a
         * subclass cannot redirect the constructor's call.
         */
        public final ComplicationBaseItem.ComplicationType toComplicationType(app.complication2.ComplicationType dataType) {
                    switch (dataType) {
                    case ALARMS:
                                return ComplicationBaseItem.ComplicationType.ALARM;
                    case ALTIMETER:
                                return ComplicationBaseItem.ComplicationType.ALTIMETER;
                    case BAROMETER:
                                return ComplicationBaseItem.ComplicationType.BAROMETER;
                    case BIXBY:
                                return ComplicationBaseItem.ComplicationType.BIXBY;
                    case BATTERY:
                                return ComplicationBaseItem.ComplicationType.BATTERY;
                    case BLOOD_PRESSURE:
                                return ComplicationBaseItem.ComplicationType.BLOOD_PRESSURE;
                    case BODY_COMPOSITION:
                                return ComplicationBaseItem.ComplicationType.BODY_COMPOSITION;
                    case BREATHE:
                                return ComplicationBaseItem.ComplicationType.BREATHE;
                    case CALENDAR:
                                return ComplicationBaseItem.ComplicationType.CALENDAR;
                    case PHONE:
                                return ComplicationBaseItem.ComplicationType.PHONE;
                    case CALL_HISTORY:
                                return ComplicationBaseItem.ComplicationType.CALL_HISTORY;
                    case CHANCE_OF_RAIN:
                                return ComplicationBaseItem.ComplicationType.CHANCE_OF_RAIN;
                    case DAILY_ACTIVITY:
                                return ComplicationBaseItem.ComplicationType.DAILY_ACTIVITY;
                    case DAY_COUNTER:
                                return ComplicationBaseItem.ComplicationType.DAY_COUNTER;
                    case ECG:
                                return ComplicationBaseItem.ComplicationType.ECG;
                    case EXERCISE_BIKE:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_BIKE;
                    case CIRCUIT_TRAINING:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_CIRCUIT_TRAINING;
                    case CYCLING:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_CYCLING;
                    case ELLIPTICAL_TRAINER:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_ELLIPTICAL;
                    case HIKING:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_HIKING;
                    case RUNNING:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_RUNNING;
                    case SWIMMING:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_SWIMMING;
                    case SWIMMING_OUTDOOR:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_SWIMMING_OUTDOOR;
                    case WALKING:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_WALKING;
                    case RUNNING_COACH:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_RUNNING_COACH;
                    case TREADMILL:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_TREADMILL;
                    case FEEL_LIKE_TEMP:
                                return ComplicationBaseItem.ComplicationType.FEELS_LIKE_TEMP;
                    case CONSUMED:
                                return ComplicationBaseItem.ComplicationType.FOOD;
                    case FINE_DUST:
                                return ComplicationBaseItem.ComplicationType.AIR_QUALITY;
                    case HEART_RATE:
                                return ComplicationBaseItem.ComplicationType.HEART_RATE;
                    case MEDIA_CONTROLLER:
                                return ComplicationBaseItem.ComplicationType.MEDIA_CONTROLLER;
                    case MESSAGES:
                                return ComplicationBaseItem.ComplicationType.MESSAGE;
                    case OTHER_WORKING:
                                return ComplicationBaseItem.ComplicationType.OTHER_WORKOUT;
                    case PPT_CONTROLLER:
                                return ComplicationBaseItem.ComplicationType.PPT_CONTROLLER;
                    case RECENT_APPS:
                                return ComplicationBaseItem.ComplicationType.RECENT_ACTIVITY;
                    case REMINDERS:
                                return ComplicationBaseItem.ComplicationType.REMINDER;
                    case SLEEP:
                                return ComplicationBaseItem.ComplicationType.SLEEP;
                    case STEPS:
                                return ComplicationBaseItem.ComplicationType.STEPS;
                    case STOPWATCH:
                                return ComplicationBaseItem.ComplicationType.STOPWATCH;
                    case STRESS:
                                return ComplicationBaseItem.ComplicationType.STRESS;
                    case SUNRISE_SUNSET:
                                return ComplicationBaseItem.ComplicationType.SUNSET_SUNRISE;
                    case TIMER:
                                return ComplicationBaseItem.ComplicationType.TIMER;
                    case TOGETHER:
                                return ComplicationBaseItem.ComplicationType.TOGETHER;
                    case UV_INDEX:
                                return ComplicationBaseItem.ComplicationType.UV_INDEX;
                    case ULTRA_FINE_DUST:
                                return ComplicationBaseItem.ComplicationType.AIR_QUALITY;
                    case VOICE_MEMO:
                                return ComplicationBaseItem.ComplicationType.VOICE_MEMO;
                    case WATER:
                                return ComplicationBaseItem.ComplicationType.WATER;
                    case WEATHER:
                                return ComplicationBaseItem.ComplicationType.WEATHER;
                    case WEIGHT_MACHINES:
                                return ComplicationBaseItem.ComplicationType.WEIGHT_MACHINES;
                    case DATE_AND_WEATHER:
                                return ComplicationBaseItem.ComplicationType.WEATHER;
                    case WOMENS_HEALTH:
                                return ComplicationBaseItem.ComplicationType.WOMENS_HEALTH;
                    case WORK_OUT:
                                return ComplicationBaseItem.ComplicationType.EXERCISE_WORKOUT;
                    case WORLDCLOCK:
                                return ComplicationBaseItem.ComplicationType.WORLD_CLOCK;
                    default:
                                return ComplicationBaseItem.ComplicationType.NONE;
                    }
        }
}
