/*
 * Maps each ComplicationType constant to the Android ComponentName of the app component that
 * supplies that complication, and offers lookups for the whole component, its class name or its
 * package name. A static initializer fills the single shared map once, when the class is first
 * initialized, so every lookup after that reads a fully built table. The two string getters both
 * go through getComponentName and then pick one half of the result, returning null when the map
 * has no entry. Each enum constant has exactly one entry, and the entries are written in the same
 * order as the enum, which makes a missing or extra one easy to spot.
 */
package app.complication;

import android.content.ComponentName;

import java.util.HashMap;
import java.util.Map;

public class ComplicationProviders2 {

    // Provider component (package and class) for each complication type
    public static final Map<ComplicationType, ComponentName> PROVIDERS;

    static{
        // A plain HashMap, so iterating PROVIDERS does not follow the insertion order below or the
        // enum order. Keys are enum constants, so a second put for the same constant would replace
        // the earlier value rather than add another one.
        PROVIDERS = new HashMap<ComplicationType, ComponentName>();
        // Each entry uses the two-string ComponentName constructor: first the package name, then
        // the fully qualified class name. Both strings are used exactly as written, so a typo here
        // only shows up when something later tries to resolve the component on the device.
        PROVIDERS.put(ComplicationType.RECENT_APPS, new ComponentName("com.samsung.android.apps.wearable.recent", "com.samsung.android.clockwork.recent.complications.RecentsComplicationProviderService"));
        PROVIDERS.put(ComplicationType.ALARMS, new ComponentName("com.samsung.android.watch.alarm", "com.samsung.android.watch.alarm.complications.AlarmComplicationProviderService"));
        PROVIDERS.put(ComplicationType.BIXBY, new ComponentName("com.samsung.android.bixby.agent", "com.samsung.android.bixby.agent.app.BixbyComplicationProviderService"));
        // The class name's prefix need not match the package string given first;
        // getServicePackageName returns only that first argument, so the package cannot be
        // inferred from the class name.
        PROVIDERS.put(ComplicationType.CALENDAR, new ComponentName("com.samsung.android.wearable.sysui", "com.google.android.clockwork.sysui.experiences.calendar.NextEventProviderService"));
        PROVIDERS.put(ComplicationType.ALTIMETER, new ComponentName("com.samsung.android.watch.compass", "com.samsung.android.watch.samsungcompass.complicationprovider.AltimeterComplicationProviderService"));
        PROVIDERS.put(ComplicationType.BAROMETER, new ComponentName("com.samsung.android.watch.compass", "com.samsung.android.watch.samsungcompass.complicationprovider.BarometerComplicationProviderService"));
        PROVIDERS.put(ComplicationType.MEDIA_CONTROLLER, new ComponentName("com.samsung.android.mediacontroller", "com.samsung.android.mediacontroller.experiences.media.custom.complication.MediaComplicationProviderService"));
        PROVIDERS.put(ComplicationType.MESSAGES, new ComponentName("com.samsung.android.messaging", "com.samsung.android.messaging.ui.complication.MessageComplicationProviderService"));
        PROVIDERS.put(ComplicationType.CALL_HISTORY, new ComponentName("com.samsung.android.dialer", "com.samsung.android.dialer.complication.CallHistoryComplicationProviderService"));
        PROVIDERS.put(ComplicationType.PPT_CONTROLLER, new ComponentName("com.samsung.android.watch.pptcontroller", "com.samsung.android.watch.pptcontroller.main.MainActivity"));
        PROVIDERS.put(ComplicationType.REMINDER, new ComponentName("com.samsung.android.app.reminder", "com.samsung.android.app.reminder.data.complication.ComplicationService"));
        // From here on many entries share one package and differ only by class, so
        // getServicePackageName returns the same string for all of them; only the class name or
        // the full ComponentName tells these types apart.
        PROVIDERS.put(ComplicationType.BIA, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.bodycomposition.BodyCompositionComplicationProviderService"));
        PROVIDERS.put(ComplicationType.BLOOD_OXYGEN, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.spo2.BloodOxygenComplicationProviderService"));
        PROVIDERS.put(ComplicationType.BREATHE, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.stress.BreatheComplicationProviderService"));
        PROVIDERS.put(ComplicationType.DAILY_ACTIVITY, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.dailyactivity.DailyActivityComplicationProviderService"));
        PROVIDERS.put(ComplicationType.FOOD, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.food.FoodComplicationProviderService"));
        PROVIDERS.put(ComplicationType.HEART_RATE, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.heartrate.HeartrateComplicationProviderService"));
        PROVIDERS.put(ComplicationType.SLEEP, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.sleep.SleepComplicationProviderService"));
        PROVIDERS.put(ComplicationType.STEPS, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.steps.StepsComplicationProviderService"));
        PROVIDERS.put(ComplicationType.STRESS, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.stress.StressComplicationProviderService"));
        PROVIDERS.put(ComplicationType.TOGETHER, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.together.TogetherComplicationProviderService"));
        PROVIDERS.put(ComplicationType.WATER, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.water.WaterComplicationProviderService"));
        PROVIDERS.put(ComplicationType.WOMENS_HEALTH, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.womenhealth.WomenHealthComplicationProviderService"));
        // Each workout type gets its own class within the same package, so adding a workout type
        // needs both a new enum constant and a new put here, or every getter returns null for it.
        PROVIDERS.put(ComplicationType.CIRCUIT_TRAINING, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseCircuitTrainingComplicationProviderService"));
        PROVIDERS.put(ComplicationType.CYCLING, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseCyclingComplicationProviderService"));
        PROVIDERS.put(ComplicationType.ELLIPTICAL_TRAINER, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseEllipticalComplicationProviderService"));
        PROVIDERS.put(ComplicationType.EXERCISE_BIKE, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseBikeComplicationProviderService"));
        PROVIDERS.put(ComplicationType.HIKING, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseHikingComplicationProviderService"));
        PROVIDERS.put(ComplicationType.OTHER_WORKOUT, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseOtherWorkoutComplicationProviderService"));
        PROVIDERS.put(ComplicationType.RUNNING, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseRunningComplicationProviderService"));
        PROVIDERS.put(ComplicationType.RUNNING_COACH, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseRunningCoachComplicationProviderService"));
        PROVIDERS.put(ComplicationType.SWIMMING_OUTDOOR, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseSwimmingOutDoorComplicationProviderService"));
        PROVIDERS.put(ComplicationType.SWIMMING_POOL, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseSwimmingPoolComplicationProvider"));
        PROVIDERS.put(ComplicationType.TREADMILL, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseTreadmillComplicationProviderService"));
        PROVIDERS.put(ComplicationType.WALKING, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseWalkingComplicationProviderService"));
        PROVIDERS.put(ComplicationType.WEIGHT_MACHINE, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.ExerciseWeightMachineComplicationProviderService"));
        PROVIDERS.put(ComplicationType.WORK_OUT, new ComponentName("com.samsung.android.wear.shealth", "com.samsung.android.wear.shealth.complications.exercise.WorkoutComplicationProviderService"));
        PROVIDERS.put(ComplicationType.STOPWATCH, new ComponentName("com.samsung.android.watch.stopwatch", "com.samsung.android.watch.stopwatch.complications.StopwatchComplicationProviderService"));
        PROVIDERS.put(ComplicationType.TIMER, new ComponentName("com.samsung.android.watch.timer", "com.samsung.android.watch.timer.complications.TimerComplicationProviderService"));
        PROVIDERS.put(ComplicationType.VOICE_MEMO, new ComponentName("com.samsung.android.wear.voicerecorder", "com.samsung.android.wear.voicerecorder.view.MainActivity"));
        // These six weather-related types share one package, so for example CHANCE_OF_RAIN and
        // UV_INDEX report the same package from getServicePackageName but different class names.
        PROVIDERS.put(ComplicationType.CHANCE_OF_RAIN, new ComponentName("com.samsung.android.watch.weather", "com.samsung.android.watch.weather.complication.PrecipitationComplicationService"));
        PROVIDERS.put(ComplicationType.DATE_AND_WEATHER, new ComponentName("com.samsung.android.watch.weather", "com.samsung.android.watch.weather.complication.DateAndWeatherComplicationService"));
        PROVIDERS.put(ComplicationType.FEEL_LIKE_TEMP, new ComponentName("com.samsung.android.watch.weather", "com.samsung.android.watch.weather.complication.FeelsLikeTempComplicationService"));
        PROVIDERS.put(ComplicationType.SUNRISE_SUNSET, new ComponentName("com.samsung.android.watch.weather", "com.samsung.android.watch.weather.complication.SunriseSunsetComplicationService"));
        PROVIDERS.put(ComplicationType.UV_INDEX, new ComponentName("com.samsung.android.watch.weather", "com.samsung.android.watch.weather.complication.UvIndexComplicationService"));
        PROVIDERS.put(ComplicationType.WEATHER, new ComponentName("com.samsung.android.watch.weather", "com.samsung.android.watch.weather.complication.WeatherComplicationService"));
        PROVIDERS.put(ComplicationType.WORLDCLOCK, new ComponentName("com.samsung.android.watch.worldclock", "com.samsung.android.watch.worldclock.complication.WorldClockComplicationProviderService"));
        // The remaining entries all use one package. Several constants here have a twin earlier in
        // the enum (SYSTEM_STEPS and STEPS, SYSTEM_WORLDCLOCK and WORLDCLOCK,
        // SYSTEM_SUNRISE_SUNSET and SUNRISE_SUNSET) that maps to a different package and class, so
        // the two constants of a pair are not interchangeable.
        PROVIDERS.put(ComplicationType.WATCH_BATTERY, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.BatteryProviderService"));
        PROVIDERS.put(ComplicationType.DATE, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.DayOfMonthProviderService"));
        PROVIDERS.put(ComplicationType.DAY_AND_DATE, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.DayAndDateProviderService"));
        PROVIDERS.put(ComplicationType.DAY_OF_WEEK, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.DayOfWeekProviderService"));
        PROVIDERS.put(ComplicationType.TIME_AND_DATE, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.CurrentTimeProvider"));
        PROVIDERS.put(ComplicationType.APPS_SHORTCUT, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.LauncherProviderService"));
        PROVIDERS.put(ComplicationType.SYSTEM_STEPS, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.StepsProviderService"));
        PROVIDERS.put(ComplicationType.SYSTEM_WORLDCLOCK, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.WorldClockProviderService"));
        PROVIDERS.put(ComplicationType.SYSTEM_SUNRISE_SUNSET, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.complications.providers.SunriseSunsetProviderService"));
        // After this last put the map holds one entry per ComplicationType constant, so a lookup
        // with any non-null constant finds a value.
        PROVIDERS.put(ComplicationType.UNREAD_NOTIFICATION_COUNT, new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.complications.providers.UnreadNotificationsProviderService"));
    }

    /**
     * Returns the fully qualified class name of the type's component, or null when no component is
     * found. Example: for STOPWATCH the lookup finds the stopwatch entry and this returns its
     * second constructor argument, the class ending in StopwatchComplicationProviderService.
     */
    public static String getServiceClassName(ComplicationType complicationType) {
        ComponentName serviceComponentName = getComponentName(complicationType);
        // The null check keeps a missing entry from becoming a NullPointerException; with the map
        // filled as above that only happens for a null argument, because HashMap.get(null) finds
        // no null key here.
        return serviceComponentName != null ? serviceComponentName.getClassName() : null;
    }

    /**
     * Returns only the package half of the component, which several types share; for example
     * RUNNING and WALKING give the same string here, so this result cannot be mapped back to a
     * single ComplicationType.
     */
    public static String getServicePackageName(ComplicationType complicationType) {
        ComponentName serviceComponentName = getComponentName(complicationType);
        // Same null guard as getServiceClassName, so both string getters return null in exactly
        // the same cases.
        return serviceComponentName != null ? serviceComponentName.getPackageName() : null;
    }

    /**
     * Single lookup point that both string getters build on; returns the ComponentName stored for
     * the type, or null for an unmapped or null type. The getters read the same public map, so any
     * put or remove made through PROVIDERS shows up in their results.
     */
    public static ComponentName getComponentName(ComplicationType complicationType) {
        return PROVIDERS.get(complicationType);
    }

    /**
     * Keys for PROVIDERS; each constant stands for one complication source and needs a matching
     * put in the static initializer to be resolvable.
     */
    public enum ComplicationType
    {
        RECENT_APPS,
        ALARMS,
        BIXBY,
        CALENDAR,
        ALTIMETER,
        BAROMETER,
        MEDIA_CONTROLLER,
        MESSAGES,
        CALL_HISTORY,
        PPT_CONTROLLER,
        REMINDER,
        BIA,
        BLOOD_OXYGEN,
        BREATHE,
        DAILY_ACTIVITY,
        FOOD,
        HEART_RATE,
        SLEEP,
        STEPS,
        STRESS,
        TOGETHER,
        WATER,
        WOMENS_HEALTH,
        CIRCUIT_TRAINING,
        CYCLING,
        ELLIPTICAL_TRAINER,
        EXERCISE_BIKE,
        HIKING,
        OTHER_WORKOUT,
        RUNNING,
        RUNNING_COACH,
        SWIMMING_OUTDOOR,
        SWIMMING_POOL,
        TREADMILL,
        WALKING,
        WEIGHT_MACHINE,
        WORK_OUT,
        STOPWATCH,
        TIMER,
        VOICE_MEMO,
        CHANCE_OF_RAIN,
        DATE_AND_WEATHER,
        FEEL_LIKE_TEMP,
        SUNRISE_SUNSET,
        UV_INDEX,
        WEATHER,
        WORLDCLOCK,
        WATCH_BATTERY,
        DATE,
        DAY_AND_DATE,
        DAY_OF_WEEK,
        TIME_AND_DATE,
        APPS_SHORTCUT,
        SYSTEM_STEPS,
        SYSTEM_WORLDCLOCK,
        SYSTEM_SUNRISE_SUNSET,
        /**
         * Nothing in the enum itself requires a provider, so a constant added after this one stays
         * unmapped until a put for it is added above.
         */
        UNREAD_NOTIFICATION_COUNT
    }

}
