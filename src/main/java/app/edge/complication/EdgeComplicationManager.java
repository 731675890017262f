/*
 * Manages four curved corner complications of a watch face, one for each ScreenCorner. Each corner
 * has a content type, a display item, a data feeder, and either a ComplicationView renderer or an
 * EdgeWidget that draws into the item. Static tables map picker id strings to content types and
 * list the private providers and hidden public components that go into the picker intent. A caller
 * sets content and style, calls start() to create feeders and items, then swaps corners with
 * setContent, pushes data with updateComplicationData and forwards taps through y(), where ids 101
 * to 104 name the corners.
 */
package app.edge.complication;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import app.complication.ComplicationIntents;
import app.complication.ComplicationProviderData;
import app.complication.ComplicationProviders;
import app.complication.ComplicationProviders2;
import app.complication.DrawableResources;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.complication.edge.BixbyComplication;
import app.complication.edge.BloodPressureComplication;
import app.complication.edge.CalendarComplication;
import app.complication.edge.CallHistoryComplication;
import app.complication.edge.DDayComplication;
import app.complication.edge.EcgComplication;
import app.complication.edge.MediaControllerComplication;
import app.complication.edge.MessageComplication;
import app.complication.edge.MonogramComplication;
import app.complication.edge.PhoneComplication;
import app.complication.edge.PptControllerComplication;
import app.complication.edge.RecentAppsComplication;
import app.complication.edge.RemindersComplication;
import app.complication.edge.SleepComplication;
import app.complication.edge.StopwatchComplication;
import app.complication.edge.VoiceMemoComplication;
import app.complication.edge.WeatherFeelsLikeComplication;
import app.complication.edge.WorldClockComplication;
import app.complication.base.ComplicationView;
import app.complication.health.BodyCompositionComplication;
import app.complication.health.BreatheComplication;
import app.complication.health.CircuitTrainingComplication;
import app.complication.health.CyclingComplication;
import app.complication.health.DailyActivityComplication;
import app.complication.health.EllipticalComplication;
import app.complication.health.ExerciseBikeComplication;
import app.complication.health.FoodComplication;
import app.complication.health.HikingComplication;
import app.complication.health.OtherWorkoutComplication;
import app.complication.health.OutdoorSwimmingComplication;
import app.complication.health.OxygenComplication;
import app.complication.health.RunningCoachComplication;
import app.complication.health.RunningComplication;
import app.complication.health.StressComplication;
import app.complication.health.SwimmingPoolComplication;
import app.complication.health.TogetherComplication;
import app.complication.health.TreadmillComplication;
import app.complication.health.WalkingComplication;
import app.complication.health.WaterComplication;
import app.complication.health.WeightMachineComplication;
import app.complication.health.WomensHealthComplication;
import app.complication.health.WorkoutListComplication;
import complication.weather.DateComplication;
import complication.weather.WeatherComplication;
import app.complication2.ComplicationType;
import app.complication2.ScreenCorner;
import watchface.complication.color.ComplicationColorUtils;
import edge.widget.AlarmComplication;
import edge.widget.AltimeterComplication;
import edge.widget.BatteryComplication;
import edge.widget.FineDustEdgeWidget;
import edge.widget.FineDustWidget;
import edge.widget.HeartRateWidget;
import edge.widget.RainChanceWidget;
import edge.widget.StepsWidget;
import edge.widget.SunriseWidget;
import edge.widget.TimerEdgeWidget;
import edge.widget.UvEdgeWidget;
import edge.widget.base.EdgeWidget;
import app.complication.item.ComplicationBaseItem;
import app.colors.names.Logger;
import app.widget.WatchElement;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-corner state is kept in parallel arrays that the constructor sizes to four. Every method
 * reaches a corner through pos.index(), so that index must stay below four. The same index is used
 * for items, contents, renderers, labelRenderers, slots and the four style arrays, so entries at
 * one index always describe the same corner.
 */
public class EdgeComplicationManager implements c.a0.g.f_2.c_2 {
    /**
     * The context, display mode and listener are kept for the life of the manager. Every item,
     * renderer and widget that the create methods build receives the context and display mode
     * unchanged.
     */
    public Context context;
    public DisplayMode displayMode;
    /**
     * Told about each item just after it is built, styled and given its state, and told again in
     * destroyItem before the item is reset.
     */
    public ItemListener listener;

    /**
     * The item currently shown at each corner, or null. A none item is stored as soon as it is
     * built. An icon or label item is stored only after a renderer or widget was found for its
     * type, so any stored item of those kinds has a matching entry in renderers or labelRenderers
     * at the same index.
     */
    public EdgeComplicationCurvedItem[] items;
    /**
     * The content each corner should show. Every corner starts as NONE_OR_PUBLIC and setContent
     * changes it. createItem reads it to choose the item kind, and y reads it to decide whether a
     * tap is passed on to the item.
     */
    public ComplicationType[] contents;
    /**
     * Holds a renderer only for corners whose stored item is an EdgeComplicationCurvedTextItem.
     * Other entries stay null, and stop, refresh and setPreviewMode skip those entries.
     */
    public ComplicationView[] renderers;
    /**
     * Holds a widget only for corners whose stored item is an EdgeComplicationRangedValueItem. The
     * loops in stop, refresh, setDimmed and setPreviewMode skip null entries.
     */
    public EdgeWidget[] labelRenderers;
    /**
     * One feeder per corner. The constructor leaves this null and start() fills it.
     * getComplications hands each feeder to the builder for its corner id, and
     * updateComplicationData passes incoming data to it.
     */
    public EdgeComplicationDataFeeder[] slots;

    /**
     * Style per corner, applied to every new item through setColors. setItemStyle writes these
     * values and destroyItem does not clear them, so a corner rebuilt by setContent returns with
     * the same offset and colors. Until setItemStyle is called, the constructor defaults apply.
     */
    public int[] offsets, colors, shadowColors, highlightColors;

    /**
     * Set by start(). While it is true, setContent tears a corner down and rebuilds it at once.
     * Before that, setContent only records the type, and start() builds it later.
     */
    public boolean started = false;
    /**
     * visible, dimmed and isPreview are passed to each new item through setState. A value changed
     * before an item is built is therefore picked up when that item is created.
     */
    public boolean visible = false;
    public boolean dimmed = false;
    /**
     * Starts true, so items, renderers and widgets built before any call to setPreviewMode(false)
     * begin in preview mode.
     */
    public boolean isPreview = true;



    /**
     * Only fills the per-corner arrays with defaults. No item, renderer, widget or feeder exists
     * yet, and slots stays null until start() runs.
     */
    public EdgeComplicationManager(Context context, DisplayMode displayMode, ItemListener listener){
        this.context = context;
        this.displayMode = displayMode;
        this.listener = listener;

        // All four corners start with no item; createItem fills these entries once start() runs.
        items = new EdgeComplicationCurvedItem[] {null, null, null, null};

        // Every corner defaults to NONE_OR_PUBLIC, which createItem turns into an
        // EdgeComplicationNoneItem unless setContent changes it first.
        contents = new ComplicationType[] {
                ComplicationType.NONE_OR_PUBLIC, ComplicationType.NONE_OR_PUBLIC,
                ComplicationType.NONE_OR_PUBLIC, ComplicationType.NONE_OR_PUBLIC
        };

        // No renderer or widget exists for any corner until createIconItem or createLabelItem
        // finds one for the corner's type.
        renderers = new ComplicationView[] { null, null, null, null };
        labelRenderers = new EdgeWidget[] { null, null, null, null };
        // Default offset for each corner, kept until setItemStyle replaces it for that corner.
        offsets = new int[] { -1, -1, -1, -1 };
        // The default color, shadow color and highlight color start the same at all four corners.
        // setItemStyle replaces them one corner at a time.
        colors = new int[] { 0x99FFFFFF, 0x99FFFFFF, 0x99FFFFFF, 0x99FFFFFF, };
        shadowColors = new int[] { 0x59FFFFFF, 0x59FFFFFF, 0x59FFFFFF, 0x59FFFFFF, };
        highlightColors = new int[] { 0x59FFFFFF, 0x59FFFFFF, 0x59FFFFFF, 0x59FFFFFF, };
    }

    // creates and returns an intent that can be used to select
    // private complication for corner complications.
    public static Intent buildPickerIntent(Context context) {
        // The provider table is built lazily, so it must be filled here before the intent reads it
        // on the next step. The Intent is new on every call, but the provider and component arrays
        // placed into it are the same static objects each time.
        initComplicationInfos(context);
        Intent intent = new Intent();
        ComplicationIntents.putPrivateProviders(intent, complicationInfos);
        // Besides the private providers, the intent carries a label and an icon for the empty
        // choice, and finally the public components the picker should hide. The label is paired
        // with the package name of the context passed in.
        ComplicationIntents.putEmptyProviderString(intent,
                StringResources.compl_name_none, context.getPackageName());
        ComplicationIntents.putEmptyProviderIcon(intent,
                Icon.createWithResource(context,
                        DrawableResources.ic_none));
        // complicationComponents is a static array that is initialised with the class, so it needs
        // no setup call before it is placed into the intent.
        ComplicationIntents.putHiddenPublicProviders(intent, complicationComponents);
        return intent;
    }

    // list of public complications to be hidden in complication setting app.
    public static ComponentName[] complicationComponents={
            // date complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.DATE),

            // day_and_date complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.DAY_AND_DATE),

            // day_of_week complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.DAY_OF_WEEK),

            // time_and_date complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.TIME_AND_DATE),

            // sunrise_sunset complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.SYSTEM_SUNRISE_SUNSET),

            // worldclock complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.SYSTEM_WORLDCLOCK),

            // apps_shortcut compliation
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.APPS_SHORTCUT),

            // steps complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.SYSTEM_STEPS),

            // watch_battery complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.WATCH_BATTERY),

            // recent_apps complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.RECENT_APPS),

            // altimeter complication
            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.ALTIMETER),

            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.CALL_HISTORY),

            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.CALENDAR),

            ComplicationProviders2.getComponentName(
                    ComplicationProviders2.ComplicationType.UNREAD_NOTIFICATION_COUNT),
    };

    /**
     * Maps the id strings used in complicationInfos, plus "none", to content types. The static
     * block below fills it once when the class loads. Every id in complicationInfos has a key
     * here, so any provider chosen in the picker can be resolved to a type.
     */
    public static final Map<String, ComplicationType> complicationTypes = new HashMap<>();
    /**
     * Turns a picker id into a content type. An id without a key falls back to NONE_OR_PUBLIC
     * instead of null, so the result can go straight to setContent. For example "edge_hr" gives
     * HEART_RATE, while an id not in the map gives NONE_OR_PUBLIC and leads createItem to build a
     * none item.
     */
    public static ComplicationType resolveContentType(String id) {
        ComplicationType type = complicationTypes.getOrDefault(id, ComplicationType.NONE_OR_PUBLIC);
        // Every lookup is logged with the id and the resolved type, whether or not the id matched
        // a key.
        Logger.debug("EdgeComplication", "name:"+id+" content:"+type);
        return type;
    }
    static {
        // Each key must equal the first argument of the matching ComplicationProviderData entry. A
        // key spelled differently would silently resolve to NONE_OR_PUBLIC. ALARMS and BATTERY
        // have branches in createLabelItem.
        complicationTypes.put("edge_alarm", ComplicationType.ALARMS);
        complicationTypes.put("edge_battery", ComplicationType.BATTERY);

        complicationTypes.put("edge_barometer", ComplicationType.BAROMETER);

        complicationTypes.put("edge_calendar", ComplicationType.CALENDAR);

        // This id maps to PHONE, not CALL_HISTORY, so createIconItem builds a PhoneComplication
        // for it. CALL_HISTORY has its own renderer branch, but no id in this map leads to it.
        complicationTypes.put("edge_call_history", ComplicationType.PHONE);
        complicationTypes.put("edge_messages", ComplicationType.MESSAGES);
        // Keys are case sensitive. This one contains a capital A, and it is spelled the same way
        // in complicationInfos.
        complicationTypes.put("edge_recentApp", ComplicationType.RECENT_APPS);
        complicationTypes.put("edge_reminder", ComplicationType.REMINDERS);

        complicationTypes.put("edge_bixby", ComplicationType.BIXBY);
        complicationTypes.put("edge_media_controller", ComplicationType.MEDIA_CONTROLLER);

        // The health ids follow. Several of them resolve to enum constants with different names,
        // such as edge_food to CONSUMED, edge_bike to EXERCISE_BIKE and edge_other_workout to
        // OTHER_WORKING. The map decides the type, not the text of the id.
        complicationTypes.put("edge_blood_oxygen", ComplicationType.BLOOD_OXYGEN);
        complicationTypes.put("edge_blood_pressure", ComplicationType.BLOOD_PRESSURE);
        complicationTypes.put("edge_body_composition", ComplicationType.BODY_COMPOSITION);
        complicationTypes.put("edge_breathe", ComplicationType.BREATHE);
        complicationTypes.put("edge_circuit_training", ComplicationType.CIRCUIT_TRAINING);
        complicationTypes.put("edge_food", ComplicationType.CONSUMED);
        complicationTypes.put("edge_cycling", ComplicationType.CYCLING);
        complicationTypes.put("edge_daily", ComplicationType.DAILY_ACTIVITY);
        complicationTypes.put("edge_ecg", ComplicationType.ECG);
        complicationTypes.put("edge_elliptical", ComplicationType.ELLIPTICAL_TRAINER);
        complicationTypes.put("edge_bike", ComplicationType.EXERCISE_BIKE);
        // HEART_RATE and STEPS have branches only in createLabelItem, and createItem reaches
        // createLabelItem only when ComplicationColorUtils.isSimpleType accepts the type.
        complicationTypes.put("edge_hr", ComplicationType.HEART_RATE);
        complicationTypes.put("edge_hiking", ComplicationType.HIKING);
        complicationTypes.put("edge_other_workout", ComplicationType.OTHER_WORKING);
        complicationTypes.put("edge_running", ComplicationType.RUNNING);
        complicationTypes.put("edge_running_coach", ComplicationType.RUNNING_COACH);
        complicationTypes.put("edge_sleep", ComplicationType.SLEEP);
        complicationTypes.put("edge_steps", ComplicationType.STEPS);
        complicationTypes.put("edge_stress", ComplicationType.STRESS);
        complicationTypes.put("edge_swimming_outside", ComplicationType.SWIMMING_OUTDOOR);
        complicationTypes.put("edge_swimming", ComplicationType.SWIMMING);
        complicationTypes.put("edge_together", ComplicationType.TOGETHER);
        complicationTypes.put("edge_treadmill", ComplicationType.TREADMILL);
        complicationTypes.put("edge_walking", ComplicationType.WALKING);
        complicationTypes.put("edge_water", ComplicationType.WATER);
        complicationTypes.put("edge_weight_machine", ComplicationType.WEIGHT_MACHINES);
        complicationTypes.put("edge_women_health", ComplicationType.WOMENS_HEALTH);
        complicationTypes.put("edge_workout", ComplicationType.WORK_OUT);

        // STOPWATCH has a branch in createIconItem and TIMER has one in createLabelItem, so these
        // two resolve to different item kinds.
        complicationTypes.put("edge_stopwatch", ComplicationType.STOPWATCH);
        complicationTypes.put("edge_timer", ComplicationType.TIMER);

        // The weather ids follow. CHANCE_OF_RAIN, FINE_DUST, SUNRISE_SUNSET, ULTRA_FINE_DUST and
        // UV_INDEX have branches in createLabelItem. DATE_AND_WEATHER, FEEL_LIKE_TEMP, WEATHER and
        // WORLDCLOCK have branches in createIconItem.
        complicationTypes.put("edge_chance_of_rain", ComplicationType.CHANCE_OF_RAIN);
        complicationTypes.put("edge_date_weather", ComplicationType.DATE_AND_WEATHER);
        complicationTypes.put("edge_feel_like_temp", ComplicationType.FEEL_LIKE_TEMP);
        complicationTypes.put("edge_finedust", ComplicationType.FINE_DUST);
        complicationTypes.put("edge_sunrise", ComplicationType.SUNRISE_SUNSET);
        complicationTypes.put("edge_ultra_finedust", ComplicationType.ULTRA_FINE_DUST);
        complicationTypes.put("edge_uv_index", ComplicationType.UV_INDEX);
        complicationTypes.put("edge_weather", ComplicationType.WEATHER);
        complicationTypes.put("edge_worldclock", ComplicationType.WORLDCLOCK);

        // The empty choice. Resolving it gives the same type as any unknown id, so both lead to a
        // none item.
        complicationTypes.put("none", ComplicationType.NONE_OR_PUBLIC);
    }

    /**
     * Shared by all instances and null until initComplicationInfos runs. buildPickerIntent fills
     * it immediately before reading it.
     */
    public static ComplicationProviderData[] complicationInfos = null;
    public static void initComplicationInfos(Context context) {
        // Filled only on the first call. Later calls keep the existing array, so every icon and
        // package name in it comes from the context passed the first time, even when a different
        // context is passed later.
        if (complicationInfos == null) {
            // Each entry gets an id, the provider's package and class name from
            // ComplicationProviders or ComplicationProviders2, two string resources, a list icon,
            // a launcher icon, a null argument and this context's package name. Some entries add a
            // trailing getValue() from app.complication.ComplicationType. Each id equals a key of
            // complicationTypes.
            complicationInfos = new ComplicationProviderData[]{
                    new ComplicationProviderData(
                            "edge_alarm",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.ALARMS),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.ALARMS),
                            StringResources.compl_name_alarms,
                            StringResources.compl_name_alarms,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_alarm),
                            Icon.createWithResource(context, DrawableResources.app_icon_watchface),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_battery",
                            ComplicationProviders.getProviderPackageName(
                                    ComplicationProviders.ProviderType.BATTERY),
                            ComplicationProviders.getProviderClassName(
                                    ComplicationProviders.ProviderType.BATTERY),
                            StringResources.compl_name_battery,
                            StringResources.compl_name_battery,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_battery),
                            Icon.createWithResource(context,DrawableResources.ic_battery),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_recentApp",
                            ComplicationProviders.getProviderPackageName(
                                    ComplicationProviders.ProviderType.RECENT_APPS),
                            ComplicationProviders.getProviderClassName(
                                    ComplicationProviders.ProviderType.RECENT_APPS),
                            StringResources.compl_name_recent_apps,
                            StringResources.compl_name_recent_apps,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_recent_apps),
                            Icon.createWithResource(context, LauncherIconIds.recent_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_bixby",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.BIXBY),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.BIXBY),
                            StringResources.compl_name_bixby,
                            StringResources.compl_name_bixby,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_bixby),
                            Icon.createWithResource(context, DrawableResources.app_icon_watchface),
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.BIXBY.getValue()),

                    new ComplicationProviderData(
                            "edge_calendar",
                            ComplicationProviders.getProviderPackageName(
                                    ComplicationProviders.ProviderType.CALENDAR),
                            ComplicationProviders.getProviderClassName(
                                    ComplicationProviders.ProviderType.CALENDAR),
                            StringResources.compl_name_calendar,
                            StringResources.compl_name_calendar,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_calendar),
                            Icon.createWithResource(context, LauncherIconIds.calendar_launcher_icon),
                            null,
                            context.getPackageName()),

                    new ComplicationProviderData(
                            "edge_barometer",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.BAROMETER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.BAROMETER),
                            StringResources.compl_name_barometer,
                            StringResources.compl_name_barometer,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_barometer),
                            Icon.createWithResource(context, DrawableResources.app_icon_watchface),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_media_controller",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.MEDIA_CONTROLLER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.MEDIA_CONTROLLER),
                            StringResources.compl_name_media_controller,
                            StringResources.compl_name_media_controller,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_media_controller),
                            Icon.createWithResource(context, DrawableResources.app_icon_watchface),
                            null,
                            context.getPackageName()),

                    new ComplicationProviderData(
                            "edge_messages",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.MESSAGES),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.MESSAGES),
                            StringResources.compl_name_messages,
                            StringResources.compl_name_messages,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_messages),
                            Icon.createWithResource(context, DrawableResources.app_icon_watchface),
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.MESSAGES.getValue()),
                   new ComplicationProviderData(
                            "edge_call_history",
                            ComplicationProviders.getProviderPackageName(
                                    ComplicationProviders.ProviderType.PHONE),
                            ComplicationProviders.getProviderClassName(
                                    ComplicationProviders.ProviderType.PHONE),
                            StringResources.compl_name_phone,
                            StringResources.compl_name_phone,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_phone),
                            Icon.createWithResource(context, LauncherIconIds.phone_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_reminder",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.REMINDER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.REMINDER),
                            StringResources.compl_name_reminders,
                            StringResources.compl_name_reminders,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_reminder),
                            Icon.createWithResource(context, DrawableResources.app_icon_watchface),
                            null,
                            context.getPackageName()),

                    // health complications
                    new ComplicationProviderData(
                            "edge_blood_oxygen",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.BLOOD_OXYGEN),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.BLOOD_OXYGEN),
                            StringResources.compl_name_oxygen,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_blood_oxygen),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.SPO2.getValue()),
                    new ComplicationProviderData(
                            "edge_blood_pressure",
                            ComplicationProviders.getProviderPackageName(
                                    ComplicationProviders.ProviderType.BLOOD_PRESSURE),
                            ComplicationProviders.getProviderClassName(
                                    ComplicationProviders.ProviderType.BLOOD_PRESSURE),
                            StringResources.compl_name_blood_pressure,
                            StringResources.app_name_samsung_health_monitor,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_blood_presure),
                            Icon.createWithResource(context, LauncherIconIds.health_monitor_launcher_icon), // blood pressure
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.BP.getValue()),
                    new ComplicationProviderData(
                            "edge_ecg",
                            ComplicationProviders.getProviderPackageName(
                                    ComplicationProviders.ProviderType.ECG),
                            ComplicationProviders.getProviderClassName(
                                    ComplicationProviders.ProviderType.ECG),
                            StringResources.compl_name_ecg,
                            StringResources.app_name_samsung_health_monitor,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_ecg),
                            Icon.createWithResource(context, LauncherIconIds.health_monitor_launcher_icon), // ecg
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.ECG.getValue()),
                    new ComplicationProviderData(
                            "edge_body_composition",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.BIA),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.BIA),
                            StringResources.compl_name_body_composition,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_bia),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon), // body composition
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.BIA.getValue()),
                    new ComplicationProviderData(
                            "edge_breathe",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.BREATHE),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.BREATHE),
                            StringResources.compl_name_breathe,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_breath),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_circuit_training",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.CIRCUIT_TRAINING),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.CIRCUIT_TRAINING),
                            StringResources.compl_name_circuit_training,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_circuit_training),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_food",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.FOOD),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.FOOD),
                            StringResources.compl_name_consumed,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_food),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_cycling",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.CYCLING),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.CYCLING),
                            StringResources.compl_name_cycling,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_cycling),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_daily",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.DAILY_ACTIVITY),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.DAILY_ACTIVITY),
                            StringResources.compl_name_daily_activity,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_daily_activity),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_elliptical",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.ELLIPTICAL_TRAINER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.ELLIPTICAL_TRAINER),
                            StringResources.compl_name_elliptical_trainer,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_elliptical),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_bike",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.EXERCISE_BIKE),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.EXERCISE_BIKE),
                            StringResources.compl_name_exercise_bike,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_bike),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_hr",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.HEART_RATE),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.HEART_RATE),
                            StringResources.compl_name_heart_rate,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_hr),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_hiking",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.HIKING),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.HIKING),
                            StringResources.compl_name_hiking,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_hiking),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_other_workout",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.OTHER_WORKOUT),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.OTHER_WORKOUT),
                            StringResources.compl_name_other_workout,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_other_workout),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon), // other
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_running",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.RUNNING),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.RUNNING),
                            StringResources.compl_name_running,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_running),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_running_coach",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.RUNNING_COACH),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.RUNNING_COACH),
                            StringResources.compl_name_running_coach,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_running_coach),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_sleep",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.SLEEP),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.SLEEP),
                            StringResources.compl_name_sleep,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_sleep),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_steps",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.STEPS),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.STEPS),
                            StringResources.compl_name_steps,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_step),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_stress",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.STRESS),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.STRESS),
                            StringResources.compl_name_stress,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_stress),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.STRESS.getValue()),
                    new ComplicationProviderData(
                            "edge_swimming_outside",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.SWIMMING_OUTDOOR),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.SWIMMING_OUTDOOR),
                            StringResources.compl_name_swimming_outdoor,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_swimming_outside),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_swimming",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.SWIMMING_POOL),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.SWIMMING_POOL),
                            StringResources.compl_name_swimming_pool,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_swimming),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_together",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.TOGETHER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.TOGETHER),
                            StringResources.compl_name_together,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_steps_challenge),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_treadmill",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.TREADMILL),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.TREADMILL),
                            StringResources.compl_name_treadmill,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_treadmill),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_walking",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.WALKING),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.WALKING),
                            StringResources.compl_name_walking,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_walking),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_water",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.WATER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.WATER),
                            StringResources.compl_name_water,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_water),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_weight_machine",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.WEIGHT_MACHINE),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.WEIGHT_MACHINE),
                            StringResources.compl_name_weight_machine,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_weight_machines),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_women_health",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.WOMENS_HEALTH),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.WOMENS_HEALTH),
                            StringResources.compl_name_womens_health,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_womens_health),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_workout",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.WORK_OUT),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.WORK_OUT),
                            StringResources.compl_name_work_out,
                            StringResources.app_name_samsung_health,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_workout),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_stopwatch",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.STOPWATCH),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.STOPWATCH),
                            StringResources.compl_name_stopwatch,
                            StringResources.app_name_stopwatch,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_stopwatch),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon),
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_timer",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.TIMER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.TIMER),
                            StringResources.compl_name_timer,
                            StringResources.compl_name_timer,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_timer),
                            Icon.createWithResource(context, LauncherIconIds.samsung_health_launcher_icon), // launcher icon
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_chance_of_rain",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.CHANCE_OF_RAIN),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.CHANCE_OF_RAIN),
                            StringResources.compl_name_chance_of_rain,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_rainfall_probability),
                            Icon.createWithResource(context, LauncherIconIds.weather_launcher_icon), // launcher icon
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_date_weather",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.DATE_AND_WEATHER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.DATE_AND_WEATHER),
                            StringResources.compl_name_date_and_weather,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_dateandweather),
                            Icon.createWithResource(context, LauncherIconIds.weather_launcher_icon), // launcher icon
                            null,
                            context.getPackageName()),
                    new ComplicationProviderData(
                            "edge_feel_like_temp",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.FEEL_LIKE_TEMP),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.FEEL_LIKE_TEMP),
                            StringResources.compl_name_feels_like_temp,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_feels_like),
                            Icon.createWithResource(context, LauncherIconIds.weather_launcher_icon), // launcher icon
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.FEELING_TEMPERATURE.getValue()),
                    new ComplicationProviderData(
                            "edge_finedust",
                            ComplicationProviders.getProviderPackageName(
                                    ComplicationProviders.ProviderType.FINEDUST),
                            ComplicationProviders.getProviderClassName(
                                    ComplicationProviders.ProviderType.FINEDUST),
                            StringResources.compl_name_fine_dust,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_finedust),
                            Icon.createWithResource(context, LauncherIconIds.weather_launcher_icon), // launcher icon
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.FINEDUST.getValue()),
                    // sunrise
                    new ComplicationProviderData(
                            "edge_sunrise",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.SUNRISE_SUNSET),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.SUNRISE_SUNSET),
                            StringResources.compl_name_sunrise_sunset,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_sunset),
                            Icon.createWithResource(context, LauncherIconIds.weather_launcher_icon), // launcher icon
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.SUNRISE_SUNSET.getValue()),
                    new ComplicationProviderData(
                            "edge_ultra_finedust",
                            ComplicationProviders.getProviderPackageName(
                                    ComplicationProviders.ProviderType.ULTRA_FINEDUST),
                            ComplicationProviders.getProviderClassName(
                                    ComplicationProviders.ProviderType.ULTRA_FINEDUST),
                            StringResources.compl_name_ultra_fine_dust,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_ultra_finedust),
                            Icon.createWithResource(context, LauncherIconIds.weather_launcher_icon), // launcher icon
                            null,
                            context.getPackageName(),
                            app.complication.ComplicationType.ULTRA_FINEDUST.getValue()),
                    new ComplicationProviderData(
                            "edge_uv_index",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.UV_INDEX),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.UV_INDEX),
                            StringResources.compl_name_uv_index,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_uv),
                            Icon.createWithResource(context, LauncherIconIds.weather_launcher_icon), // launcher icon
                            null,
                            context.getPackageName()),

                    new ComplicationProviderData(
                            "edge_weather",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.WEATHER),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.WEATHER),
                            StringResources.compl_name_weather,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_weather),
                            Icon.createWithResource(context, LauncherIconIds.weather_launcher_icon), // launcher icon
                            null,
                            context.getPackageName()),
                    // world_clock
                    new ComplicationProviderData(
                            "edge_worldclock",
                            ComplicationProviders2.getServicePackageName(
                                    ComplicationProviders2.ComplicationType.WORLDCLOCK),
                            ComplicationProviders2.getServiceClassName(
                                    ComplicationProviders2.ComplicationType.WORLDCLOCK),
                            StringResources.compl_name_world_clock,
                            StringResources.compl_name_weather,
                            Icon.createWithResource(context, DrawableResources.setting_list_ic_worldclock),
                            Icon.createWithResource(context, DrawableResources.app_icon_watchface),
                            null,
                            context.getPackageName()),
            };
        }
    }


    /**
     * Creates the feeders and then an item for each corner from the current contents. Content and
     * style set before start() are therefore applied straight away.
     */
    public void start(){
        started = true;
        // The feeders are only created here. createItem, destroyItem, getComplications and
        // updateComplicationData all index into slots, so they must not run before start(). Each
        // call to start() replaces the feeders with fresh ones.
        slots = new EdgeComplicationDataFeeder[] {
                new EdgeComplicationDataFeeder(), new EdgeComplicationDataFeeder(),
                new EdgeComplicationDataFeeder(), new EdgeComplicationDataFeeder()
        };

        // ScreenCorner values are walked in declaration order and the loop stops at MAX, so only
        // values declared before MAX get an item. createItem runs only after slots is assigned,
        // because its none path writes the feeder listener.
        for(ScreenCorner pos : ScreenCorner.values()) {
            if (pos == ScreenCorner.MAX)
                break;
            createItem(pos);
        }
    }

    /**
     * Chooses the item kind from contents. NONE_OR_PUBLIC gives a none item, types that
     * ComplicationColorUtils.isSimpleType accepts go to createLabelItem, and all others go to
     * createIconItem. The method overwrites items[index] without tearing down the old entry, which
     * is why setContent calls destroyItem first.
     */
    public final void createItem(ScreenCorner pos) {
        int index = pos.index();
        ComplicationType type = contents[index];

        Logger.info("EdgeComplication", "create pos:"+pos+" content:"+type+ " isPreview: " + isPreview);

        // The none item is the only kind registered here as listener on the corner's feeder. Data
        // that arrives through updateComplicationData for an empty corner therefore reaches it,
        // and destroyItem removes that listener again.
        if (type == ComplicationType.NONE_OR_PUBLIC) {
            EdgeComplicationNoneItem item = new EdgeComplicationNoneItem(context, displayMode, pos);
            // Colors and state are applied before the listener is told, so the listener receives
            // an item that is already styled and already has the current visible, dimmed and
            // preview flags.
            item.setColors(offsets[index], colors[index], shadowColors[index], highlightColors[index]);
            items[index] = item;
            item.setState(visible, dimmed, isPreview);
            listener.onItemAdded(pos, item);
            slots[index].setListener(item);
        } else if (ComplicationColorUtils.isSimpleType(type)) {
            createLabelItem(pos);
        } else {
            createIconItem(pos);
        }
    }

    /**
     * Builds the curved text item and then picks a ComplicationView for the type through a chain
     * of equality checks. For a type with no branch, items and renderers stay unchanged for that
     * corner.
     */
    public final void createIconItem(ScreenCorner pos) {
        int index = pos.index();
        ComplicationType type = contents[index];

        // The item is created, styled, given its state and reported to the listener before the
        // renderer is chosen, the same order createLabelItem uses.
        EdgeComplicationCurvedTextItem item = new EdgeComplicationCurvedTextItem(context, displayMode, pos, type);
        item.setColors(offsets[index], colors[index], shadowColors[index], highlightColors[index]);
        item.setState(visible, dimmed, isPreview);
        listener.onItemAdded(pos, item);

        ComplicationView r = null;
        // Every branch passes the context and display mode, and only WorldClockComplication also
        // takes the corner. A new type needs a branch here. For it to be choosable in the picker,
        // it also needs an id in complicationTypes and an entry in complicationInfos.
        if (type == ComplicationType.EXERCISE_BIKE) {
            r = new ExerciseBikeComplication(context, displayMode);
        } else if (type == ComplicationType.BIXBY) {
            r = new BixbyComplication(context, displayMode);
        } else if (type == ComplicationType.BLOOD_OXYGEN) {
            r = new OxygenComplication(context, displayMode);
        } else if (type == ComplicationType.BLOOD_PRESSURE) {
            r = new BloodPressureComplication(context, displayMode);
        } else if (type == ComplicationType.BODY_COMPOSITION) {
            r = new BodyCompositionComplication(context, displayMode);
        } else if (type == ComplicationType.BREATHE) {
            r = new BreatheComplication(context, displayMode);
        } else if (type == ComplicationType.CALENDAR) {
            r = new CalendarComplication(context, displayMode);
        } else if (type == ComplicationType.PHONE) {
            // PHONE is the type that the "edge_call_history" id resolves to, so this branch serves
            // that picker entry.
            r = new PhoneComplication(context, displayMode);
        } else if (type == ComplicationType.CALL_HISTORY) {
            r = new CallHistoryComplication(context, displayMode);
        } else if (type == ComplicationType.CIRCUIT_TRAINING) {
            r = new CircuitTrainingComplication(context, displayMode);
        } else if (type == ComplicationType.CYCLING) {
            r = new CyclingComplication(context, displayMode);
        } else if (type == ComplicationType.DAILY_ACTIVITY) {
            r = new DailyActivityComplication(context, displayMode);
        } else if (type == ComplicationType.DATE_AND_WEATHER) {
            r = new DateComplication(context, displayMode);
        } else if (type == ComplicationType.DAY_COUNTER) {
            // DAY_COUNTER, MONOGRAM, PPT_CONTROLLER, VOICE_MEMO and CALL_HISTORY have branches
            // here, but no id in complicationTypes maps to them. resolveContentType never returns
            // these types; they are reached by passing the type to setContent directly.
            r = new DDayComplication(context, displayMode);
        } else if (type == ComplicationType.ECG) {
            r = new EcgComplication(context, displayMode);
        } else if (type == ComplicationType.ELLIPTICAL_TRAINER) {
            r = new EllipticalComplication(context, displayMode);
        } else if (type == ComplicationType.CONSUMED) {
            r = new FoodComplication(context, displayMode);
        } else if (type == ComplicationType.FEEL_LIKE_TEMP) {
            r = new WeatherFeelsLikeComplication(context, displayMode);
        } else if (type == ComplicationType.HIKING) {
            r = new HikingComplication(context, displayMode);
        } else if (type == ComplicationType.MEDIA_CONTROLLER) {
            r = new MediaControllerComplication(context, displayMode);
        } else if (type == ComplicationType.MESSAGES) {
            r = new MessageComplication(context, displayMode);
        } else if (type == ComplicationType.MONOGRAM) {
            r = new MonogramComplication(context, displayMode);
        } else if (type == ComplicationType.OTHER_WORKING) {
            r = new OtherWorkoutComplication(context, displayMode);
        } else if (type == ComplicationType.PPT_CONTROLLER) {
            r = new PptControllerComplication(context, displayMode);
        } else if (type == ComplicationType.RECENT_APPS) {
            r = new RecentAppsComplication(context, displayMode);
        } else if (type == ComplicationType.REMINDERS) {
            r = new RemindersComplication(context, displayMode);
        } else if (type == ComplicationType.RUNNING) {
            r = new RunningComplication(context, displayMode);
        } else if (type == ComplicationType.RUNNING_COACH) {
            r = new RunningCoachComplication(context, displayMode);
        } else if (type == ComplicationType.SLEEP) {
            r = new SleepComplication(context, displayMode);
        } else if (type == ComplicationType.STOPWATCH) {
            r = new StopwatchComplication(context, displayMode);
        } else if (type == ComplicationType.STRESS) {
            r = new StressComplication(context, displayMode);
        } else if (type == ComplicationType.SWIMMING) {
            r = new SwimmingPoolComplication(context, displayMode);
        } else if (type == ComplicationType.SWIMMING_OUTDOOR) {
            r = new OutdoorSwimmingComplication(context, displayMode);
        } else if (type == ComplicationType.TOGETHER) {
            r = new TogetherComplication(context, displayMode);
        } else if (type == ComplicationType.TREADMILL) {
            r = new TreadmillComplication(context, displayMode);
        } else if (type == ComplicationType.VOICE_MEMO) {
            r = new VoiceMemoComplication(context, displayMode);
        } else if (type == ComplicationType.WALKING) {
            r = new WalkingComplication(context, displayMode);
        } else if (type == ComplicationType.WATER) {
            r = new WaterComplication(context, displayMode);
        } else if (type == ComplicationType.WEATHER) {
            r = new WeatherComplication(context, displayMode);
        } else if (type == ComplicationType.WEIGHT_MACHINES) {
            r = new WeightMachineComplication(context, displayMode);
        } else if (type == ComplicationType.WOMENS_HEALTH) {
            r = new WomensHealthComplication(context, displayMode);
        } else if (type == ComplicationType.WORK_OUT) {
            r = new WorkoutListComplication(context, displayMode);
        } else if (type == ComplicationType.WORLDCLOCK) {
            // The world clock renderer is the only one in this chain that also receives the
            // corner.
            r = new WorldClockComplication(context, displayMode, pos);
        }

        // With no renderer, the corner is left without a stored item, so a later destroyItem at
        // this corner returns straight away.
        if (r == null) {
            return;
        }

        // The item is stored only now that a renderer exists, which keeps items and renderers in
        // step for destroyItem.
        items[index] = item;
        // The renderer is started and given the preview flag before setHost connects it to the
        // item, and only then is it recorded in renderers.
        r.onStart();
        r.setPreviewMode(isPreview);
        r.setHost(item);
        renderers[index] = r;

        // The content description comes from the renderer and is read after onStart and setHost
        // have run.
        applyContentDescription(item, r.getContentDescription());
    }

    /**
     * Works like createIconItem for types drawn by an EdgeWidget inside an
     * EdgeComplicationRangedValueItem. A type without a branch leaves items and labelRenderers
     * unchanged for that corner.
     */
    public final void createLabelItem(ScreenCorner pos) {
        int index = pos.index();
        ComplicationType type = contents[index];

        EdgeComplicationRangedValueItem item = new EdgeComplicationRangedValueItem(context, displayMode, pos, type);
        item.setColors(offsets[index], colors[index], shadowColors[index], highlightColors[index]);
        item.setState(visible, dimmed, isPreview);
        listener.onItemAdded(pos, item);

        EdgeWidget r = null;
        // FineDustWidget, HeartRateWidget, SunriseWidget, FineDustEdgeWidget and UvEdgeWidget also
        // take the corner, and the others take only context and display mode. FINE_DUST and
        // ULTRA_FINE_DUST are handled by different widget classes.
        if (type == ComplicationType.ALARMS) {
            r = new AlarmComplication(context, displayMode);
        } else if (type == ComplicationType.BAROMETER) {
            r = new AltimeterComplication(context, displayMode);
        } else if (type == ComplicationType.BATTERY) {
            r = new BatteryComplication(context, displayMode);
        } else if (type == ComplicationType.CHANCE_OF_RAIN) {
            r = new RainChanceWidget(context, displayMode);
        } else if (type == ComplicationType.FINE_DUST) {
            r = new FineDustWidget(context, displayMode, pos);
        } else if (type == ComplicationType.HEART_RATE) {
            r = new HeartRateWidget(context, displayMode, pos);
        } else if (type == ComplicationType.STEPS) {
            r = new StepsWidget(context, displayMode);
        } else if (type == ComplicationType.SUNRISE_SUNSET) {
            r = new SunriseWidget(context, displayMode, pos);
        } else if (type == ComplicationType.TIMER) {
            r = new TimerEdgeWidget(context, displayMode);
        } else if (type == ComplicationType.ULTRA_FINE_DUST) {
            r = new FineDustEdgeWidget(context, displayMode, pos);
        } else if (type == ComplicationType.UV_INDEX) {
            r = new UvEdgeWidget(context, displayMode, pos);
        }

        // Returning here skips storing the item, so destroyItem later treats the corner as empty.
        if (r == null) {
            return;
        }

        // The widget is attached before it is given the preview flag and its view. The flag is
        // isPreview, the same value setPreviewMode passes later.
        items[index] = item;
        r.attach();
        r.setPreview(isPreview);
        r.attachView(item);
        labelRenderers[index] = r;

        // As in createIconItem, the description comes from the widget once it has been attached
        // and given its view.
        applyContentDescription(item, r.getContentDescription());
    }

    /**
     * Disconnects and ends every live renderer and widget, in the same order destroyItem uses for
     * one corner: detach from the item first, then destroy or detach. It does not touch items, the
     * per-corner arrays, the feeders or started, and it does not call the listener.
     */
    public void stop() {
        for (ComplicationView r : renderers) {
            if (r != null) {
                r.setHost(null);
                r.onDestroy();
            }
        }

        for (EdgeWidget r : labelRenderers) {
            if (r != null) {
                r.attachView(null);
                r.detach();
            }
        }
    }

    /**
     * Undoes createItem for one corner, choosing the steps by the runtime class of the stored
     * item. An empty corner returns at once, which also covers corners whose type had no renderer
     * or widget. For each kind the listener hears of the removal before the item is reset and its
     * slot cleared.
     */
    public final void destroyItem(ScreenCorner pos) {
        int index = pos.index();

        if (items[index] == null)
            return;

        WatchElement item = items[index];
        Logger.info("EdgeComplication", "destroy pos:"+pos+" item:"+item);

        // The none item is removed as the feeder's listener so later data for this corner does not
        // reach a discarded item. The feeder itself is kept for whatever item comes next.
        if (item instanceof EdgeComplicationNoneItem) {
            listener.onItemRemoved(pos, item);
            item.reset();
            items[index] = null;
            slots[index].setListener(null);
        } else if (item instanceof EdgeComplicationCurvedTextItem) {
            listener.onItemRemoved(pos, item);
            item.reset();
            items[index] = null;

            // renderers[index] is non-null here because createIconItem stores the item only
            // together with its renderer.
            ComplicationView r = renderers[index];
            // setHost(null) runs before onDestroy, the same order stop() uses.
            r.setHost(null);
            r.onDestroy();
            renderers[index] = null;
        } else if (item instanceof EdgeComplicationRangedValueItem) {
            listener.onItemRemoved(pos, item);
            item.reset();
            items[index] = null;

            // labelRenderers[index] is non-null here because createLabelItem stored it together
            // with this item.
            EdgeWidget r = labelRenderers[index];
            r.attachView(null);
            r.detach();
            labelRenderers[index] = null;
        }

    }


    /**
     * Describes the four corner slots, ids 101 to 104. Each builder receives the id, the corner's
     * feeder, one shared data type list, a new c.a0.d.c_2(-1), a rectangle and an
     * EdgeComplicationTapFilter for the corner, then the same value through c and the same extras
     * through b. This needs start() to have run, because slots is read.
     */
    public List<c.a0.g.d_2> getComplications() {
        // All four builders receive this same value.
        c.a0.d.i.c_2 complicationType = c.a0.d.i.c_2.EMPTY;

        // RANGED_VALUE, SHORT_TEXT, EMPTY is the one list, in this order, passed unchanged to
        // every slot.
        List<c.a0.d.i.c_2> dataTypes = Arrays.asList(
                c.a0.d.i.c_2.RANGED_VALUE,
                c.a0.d.i.c_2.SHORT_TEXT,
                c.a0.d.i.c_2.EMPTY);

        // A fresh picker intent is built on every call, which also fills complicationInfos if
        // needed, and only its extras are kept. That one Bundle is passed to all four builders, so
        // they share the same object.
        Bundle bundle = buildPickerIntent(context).getExtras();

        // The rectangles split a unit square into four quarters. Top left spans 0 to 0.5 on both
        // axes, top right spans 0.5 to 1 across and 0 to 0.5 down, and the bottom pair take the
        // lower half in the same way. Within each builder the id, feeder, rectangle and tap filter
        // must name the same corner.
        c.a0.g.d_2.a topLeftBuilder = c.a0.g.d_2.b(101, slots[ScreenCorner.TOP_LEFT.index()], dataTypes,
                new c.a0.d.c_2(-1), new c.a0.d.a(new RectF(0, 0, 0.5f, 0.5f)),
                new EdgeComplicationTapFilter(ScreenCorner.TOP_LEFT));
        topLeftBuilder.c(complicationType);
        topLeftBuilder.b(bundle);
        c.a0.g.d_2 topLeft = topLeftBuilder.a();

        // Id 102 pairs with TOP_RIGHT here and also in updateComplicationData and y.
        c.a0.g.d_2.a topRightBuilder = c.a0.g.d_2.b(102, slots[ScreenCorner.TOP_RIGHT.index()], dataTypes,
                new c.a0.d.c_2(-1), new c.a0.d.a(new RectF(0.5f, 0, 1, 0.5f)),
                new EdgeComplicationTapFilter(ScreenCorner.TOP_RIGHT));
        topRightBuilder.c(complicationType);
        topRightBuilder.b(bundle);
        c.a0.g.d_2 topRight = topRightBuilder.a();

        // Id 103 pairs with BOTTOM_LEFT here and also in updateComplicationData and y.
        c.a0.g.d_2.a bottomLeftBuilder = c.a0.g.d_2.b(103, slots[ScreenCorner.BOTTOM_LEFT.index()], dataTypes,
                new c.a0.d.c_2(-1), new c.a0.d.a(new RectF(0, 0.5f, 0.5f, 1)),
                new EdgeComplicationTapFilter(ScreenCorner.BOTTOM_LEFT));
        bottomLeftBuilder.c(complicationType);
        bottomLeftBuilder.b(bundle);
        c.a0.g.d_2 bottomLeft = bottomLeftBuilder.a();

        // Id 104 pairs with BOTTOM_RIGHT here and also in updateComplicationData and y.
        c.a0.g.d_2.a bottomRightBuilder = c.a0.g.d_2.b(104, slots[ScreenCorner.BOTTOM_RIGHT.index()], dataTypes,
                new c.a0.d.c_2(-1), new c.a0.d.a(new RectF(0.5f, 0.5f, 1, 1)),
                new EdgeComplicationTapFilter(ScreenCorner.BOTTOM_RIGHT));
        bottomRightBuilder.c(complicationType);
        bottomRightBuilder.b(bundle);

        // The list order is top left, top right, bottom left, bottom right, matching ids 101 to
        // 104. The last builder is finished inline. Arrays.asList returns a fixed-size list backed
        // by an array, so callers cannot add or remove entries.
        List<c.a0.g.d_2> infos = Arrays.asList(topLeft, topRight, bottomLeft, bottomRightBuilder.a());
        return infos;
    }

    /**
     * Returns the array itself rather than a copy, so callers see later changes and see null
     * entries for empty corners.
     */
    public EdgeComplicationCurvedItem[] getItems(){
        return items;
    }

    /**
     * Resume and pause both call refresh, so each one asks every live widget to refresh and every
     * live renderer to resume.
     */
    public void onResume(){
        refresh();
    }

    public void onPause(){
        refresh();
    }

    /**
     * Only the EdgeWidgets receive the new dim state here. Items and ComplicationView renderers
     * already built are not updated by this call, while items created later get the flag through
     * setState.
     */
    public void setDimmed(boolean dimmed){
        this.dimmed = dimmed;
        for(EdgeWidget renderer : labelRenderers){
            if(renderer != null)
                renderer.setDimmed(dimmed);
        }
    }

    /**
     * Stores the style so a corner rebuilt later keeps it, and restyles the current item if there
     * is one. For example, setItemStyle(TOP_RIGHT, ...) writes index TOP_RIGHT.index() in all four
     * style arrays and calls setColors on that corner's item only.
     */
    public void setItemStyle(ScreenCorner pos, int offset, int color, int shadowColor, int highlightColor){
        int index = pos.index();
        offsets[index] = offset;
        colors[index] = color;
        shadowColors[index] = shadowColor;
        highlightColors[index] = highlightColor;

        EdgeComplicationCurvedItem item = items[index];
        if(item!=null){
            item.setColors(offset, color, shadowColor ,highlightColor);
        }
    }


    /**
     * Does nothing when the type is unchanged. Before start() it only records the type. After
     * start() the corner is torn down and rebuilt. For example, switching TOP_LEFT from
     * NONE_OR_PUBLIC to WEATHER removes the none item and clears the feeder listener, then
     * createItem sends WEATHER on by isSimpleType, and createIconItem builds a
     * WeatherComplication.
     */
    public void setContent(ScreenCorner pos, ComplicationType type){
        int index = pos.index();
        if(contents[index] != type){
            contents[index] = type;
            if(started){
                destroyItem(pos);
                createItem(pos);
            }
        }
    }

    public void onConfigChanged(ComplicationBaseItem.ContentUpdateListener updateListener){

    }

    /**
     * Records the flag for items built later and pushes it to each live renderer and widget. Items
     * already built do not receive it through setState here.
     */
    public void setPreviewMode(boolean preview){
        this.isPreview = preview;

        for(ComplicationView r : renderers){
            if(r!=null)
                r.setPreviewMode(preview);
        }

        for(EdgeWidget r : labelRenderers){
            if(r!=null)
                r.setPreview(preview);
        }



    }


    /**
     * Sets the description on the item. Both create methods call this right after connecting a
     * renderer or widget.
     */
    public final void applyContentDescription(
            EdgeComplicationCurvedItem complication, String contentDescription) {
        complication.setContentDescription(contentDescription);
    }

    /**
     * The face's visibility is stored here and passed to items created afterwards through
     * setState.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if(visible) {
            for (EdgeComplicationCurvedItem item : items) {
            }
        }
    }


    /**
     * Refreshes widgets before renderers resume. Empty entries are skipped, so calling this before
     * start() or for empty corners does nothing.
     */
    public final void refresh() {
        for (EdgeWidget item : labelRenderers) {
            if (item != null) {
                item.onRefresh();
            }
        }

        for (ComplicationView item : renderers){
            if(item != null){
                item.onResume();
            }

        }
    }


    /**
     * Routes incoming data to a corner's feeder. The ids 101 to 104 must match the ids given to
     * the four builders in getComplications and the ids checked in y(). Changing one place
     * without the others sends data or taps to the wrong corner. Any other id is ignored. This
     * needs start() to have run first, because slots is null until then.
     */
    public void updateComplicationData(int id, c.a0.d.i.a data) {
        if (id == 101) {
            slots[ScreenCorner.TOP_LEFT.index()].b(data, true);
        } else if (id == 102) {
            slots[ScreenCorner.TOP_RIGHT.index()].b(data, true);
        } else if (id == 103) {
            slots[ScreenCorner.BOTTOM_LEFT.index()].b(data, true);
        } else if (id == 104) {
            slots[ScreenCorner.BOTTOM_RIGHT.index()].b(data, true);
        }
    }


    /**
     * Handles a tap reported by slot id, using the same 101 to 104 mapping as
     * getComplications. Unknown ids leave index at -1 and are ignored.
     */
    @Override
    public void y(int widgetId) {
        int index = -1;
        if (widgetId == 101) {
            index = ScreenCorner.TOP_LEFT.index();
        } else if (widgetId == 102) {
            index = ScreenCorner.TOP_RIGHT.index();
        } else if (widgetId == 103) {
            index = ScreenCorner.BOTTOM_LEFT.index();
        } else if (widgetId == 104) {
            index = ScreenCorner.BOTTOM_RIGHT.index();
        }

        if (index >= 0) {
            // Only corners whose content is not NONE_OR_PUBLIC pass the tap on, giving the same id
            // to the item through the interface this class implements. Taps on NONE_OR_PUBLIC
            // corners are only logged.
            if (contents[index] != ComplicationType.NONE_OR_PUBLIC) {
                Logger.info("EdgeComplication", "private complication tapped!! id:" + widgetId);
                ((c.a0.g.f_2.c_2)items[index]).y(widgetId);
            } else {
                Logger.info("EdgeComplication", "public complication tapped!! id:" + widgetId);
            }
        }
    }

    /**
     * Implemented by the host. The create methods call it with each new item, and destroyItem
     * calls it before the item is reset.
     */
    public interface ItemListener {
        void onItemAdded(ScreenCorner pos, WatchElement item);
        void onItemRemoved(ScreenCorner pos, WatchElement item);
    }

}
