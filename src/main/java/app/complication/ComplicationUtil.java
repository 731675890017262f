/*
 * Turns complication selection ids into two things: a display name, and a ComplicationProviderData
 * descriptor. Both lookups first normalize the id by lowercasing it and dropping everything
 * through the first underscore, so 'W_Battery' and 'slot_battery' resolve alike. Names come from a
 * static map that is built lazily, once, from the string resources of whichever Context first
 * reaches loadNames, and then reused by every later lookup. getComplicationName triggers that
 * build itself, so callers need no set-up order. createProvider reads no shared state: each call
 * switches over the normalized id, builds a fresh descriptor, and returns null for a null or
 * unmatched id.
 */
package app.complication;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, so the class holds no per-instance state. getComplicationName and
 * loadNames are synchronized, so both lock on the class object; a name lookup and the one-time map
 * build therefore cannot interleave. createProvider takes no lock.
 */
public class ComplicationUtil {

    /**
     * Maps a normalized id to display text. It stays null until loadNames runs, and loadNames
     * treats any non-null value as fully built. Setting the field back to null is therefore the
     * only way shown to make the next lookup rebuild it. Its values are resolved at build time, so
     * they keep the text of the Context that built them.
     */
    public static Map<String, String> selectionNames;

    /**
     * Returns the display text for an id, or the literal 'unknown' when the id is null or its
     * normalized form is not a key. Example: 'X_Steps' becomes 'steps' and returns the
     * compl_name_steps text. 'Steps', which has no underscore, also becomes 'steps'.
     * 'slot_compass' returns the literal 'compass' stored by loadNames.
     */
    public static synchronized String getComplicationName(Context context, String selectionId) {
        // This call must come before the map is read, because selectionNames is null until it
        // runs; on later calls it returns at once. Both methods are synchronized on the same class
        // lock, so this nested call re-enters the lock the caller already holds rather than
        // blocking.
        loadNames(context);
        // The same normalization that createProvider uses, so an id that has both a name and a
        // provider resolves to the same key in both places.
        String parsedSelectionId = normalizeSelectionId(selectionId);
        // The null test covers a null input, which normalizeSelectionId passes through.
        // containsKey separates a miss from a hit, so a miss falls through to the fallback below
        // instead of returning the null that get gives for an absent key.
        if (parsedSelectionId != null && selectionNames.containsKey(parsedSelectionId)) {
            return selectionNames.get(parsedSelectionId);
        }
        // The fallback is literal text, not a string resource, so it reads the same in every
        // locale.
        return "unknown";
    }

    // Lowercases the id and drops everything up to and including the first underscore.
    public static String normalizeSelectionId(String selectionId) {
        // Null passes straight through, and both callers check for it. getComplicationName turns
        // it into 'unknown', and createProvider logs it and returns null.
        if (selectionId == null) {
            return null;
        }
        // Lowercasing happens before the underscore search. Every later comparison, against switch
        // labels and against map keys, therefore only has to handle lowercase forms;
        // 'Slot_Battery' becomes 'slot_battery' here.
        selectionId = selectionId.toLowerCase();
        // Only the first underscore counts. 'a_exercise_running' keeps 'exercise_running', while
        // 'exercise_running' with no leading segment loses 'exercise_' and becomes 'running'. An
        // id with no underscore is kept whole after lowercasing.
        if (selectionId.indexOf('_') >= 0) {
            // The substring starts one past the underscore, so the underscore itself is dropped:
            // 'w_hr' gives 'hr'. indexOf runs on the already lowercased string, which has the same
            // length and underscore positions as the input.
            selectionId = selectionId.substring(selectionId.indexOf('_') + 1);
        }
        // The result can still contain underscores from later segments. That is how multi-word
        // labels and keys such as 'ultra_finedust' or 'sunset_sunrise' can be matched, for example
        // from 'x_ultra_finedust'.
        return selectionId;
    }

    /**
     * Builds a descriptor for an id. When the id is null or its normalized form matches no label,
     * it logs and returns null. It does not read selectionNames, so it works before any names are
     * loaded. Each call creates new Icon objects from the given context, so callers that need the
     * same descriptor repeatedly get a new one each time.
     */
    public static ComplicationProviderData createProvider(Context context, String selectionId) {
        // The normalized form only chooses the case. Each descriptor receives the raw selectionId,
        // with its original case and prefix, as its first argument. The locally built cases also
        // use that raw id as their class name.
        String parsedSelectionId = normalizeSelectionId(selectionId);
        if (parsedSelectionId == null) {
            // The raw id is logged because the normalized value is always null in this branch; the
            // log then shows exactly what the caller passed.
            Log.e("ComplicationUtil", "parsedSelectionId is null!! selectionId:"+selectionId);
            return null;
        }

        // Every case passes arguments in one order: raw id, package name, class name, two string
        // resource ids, two icons, null, this app's package name, and, in some cases, a trailing
        // int from ComplicationType. Aliases are stacked labels above one shared return, so an
        // alias is added as another label rather than another constructor call. String switch
        // labels match by exact equality, so two labels that share a prefix never catch each
        // other's ids.
        switch (parsedSelectionId) {
            // Package and class come from the ComplicationProviders helpers for AIR_QUILITY. The
            // trailing int is the FINEDUST value, the same value the 'finedust' case passes.
            case "air_quality":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.AIR_QUILITY),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.AIR_QUILITY),
                        StringIds.compl_name_air_quality, StringIds.app_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_finedust), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName(), ComplicationType.FINEDUST.getValue());
            // Package and class come from the ComplicationProviders2 helpers rather than
            // ComplicationProviders. There is no trailing ComplicationType int, so this call uses
            // the shorter argument list. The same string id is passed twice, and the second icon
            // is the app_icon_watchface drawable, as in the other device-feature cases below.
            case "alarm":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.ALARMS),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.ALARMS),
                        StringIds.compl_name_alarms, StringIds.compl_name_alarms, Icon.createWithResource(context, DrawableResources.setting_list_ic_alarm), Icon.createWithResource(context, DrawableResources.app_icon_watchface), null, context.getPackageName());
            // The second icon is ic_battery from DrawableResources, not a launcher icon from
            // IconResources.
            case "battery":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.BATTERY),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.BATTERY),
                        StringIds.compl_name_battery, StringIds.compl_name_battery, Icon.createWithResource(context, DrawableResources.setting_list_ic_battery), Icon.createWithResource(context, DrawableResources.ic_battery), null, context.getPackageName());
            // Same pattern as 'alarm': a ComplicationProviders2 type, one string id passed twice,
            // and the watchface drawable as the second icon.
            case "barometer":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.BAROMETER),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.BAROMETER),
                        StringIds.compl_name_barometer, StringIds.compl_name_barometer, Icon.createWithResource(context, DrawableResources.setting_list_ic_barometer), Icon.createWithResource(context, DrawableResources.app_icon_watchface), null, context.getPackageName());
            // The label here is 'altibarometer', but loadNames stores this provider's text under
            // 'altimeter'. getComplicationName and createProvider therefore accept different ids
            // for what the ALTIMETER type serves.
            case "altibarometer":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.ALTIMETER),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.ALTIMETER),
                        StringIds.compl_name_altimeter, StringIds.compl_name_altimeter, Icon.createWithResource(context, DrawableResources.setting_list_ic_altibarometer), Icon.createWithResource(context, DrawableResources.app_icon_watchface), null, context.getPackageName());
            // Adds the trailing BIXBY value from ComplicationType, which 'alarm' and 'barometer'
            // above do not pass.
            case "bixby":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.BIXBY),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.BIXBY),
                        StringIds.compl_name_bixby, StringIds.compl_name_bixby, Icon.createWithResource(context, DrawableResources.setting_list_ic_bixby), Icon.createWithResource(context, DrawableResources.app_icon_watchface), null, context.getPackageName(), ComplicationType.BIXBY.getValue());
            // The icons come from the blood-pressure setting drawable and the health_monitor
            // launcher icon, and the trailing value is ComplicationType.BP.
            case "blood_pressure":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.BLOOD_PRESSURE),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.BLOOD_PRESSURE),
                        StringIds.compl_name_blood_pressure, StringIds.app_name_samsung_health_monitor, Icon.createWithResource(context, DrawableResources.setting_list_ic_blood_presure), Icon.createWithResource(context, IconResources.health_monitor_launcher_icon), null, context.getPackageName(), ComplicationType.BP.getValue());
            // Uses the CALENDAR provider type; 'date' and 'day' below reuse the same type and
            // launcher icon with different text and list icons.
            case "calendar":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.CALENDAR),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.CALENDAR),
                        StringIds.compl_name_calendar, StringIds.compl_name_calendar, Icon.createWithResource(context, DrawableResources.setting_list_ic_calendar), Icon.createWithResource(context, IconResources.calendar_launcher_icon), null, context.getPackageName());
            // Both aliases share the PHONE provider type. loadNames maps both of them to
            // compl_name_call_history, while this descriptor carries compl_name_phone.
            case "call":
            case "call_history":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.PHONE),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.PHONE),
                        StringIds.compl_name_phone, StringIds.compl_name_phone, Icon.createWithResource(context, DrawableResources.setting_list_ic_phone), Icon.createWithResource(context, IconResources.phone_launcher_icon), null, context.getPackageName());
            // Three aliases reach one CHANCE_OF_RAIN descriptor. The name map only has
            // 'chance_of_rain' and 'rainfall', so an id normalizing to 'rain' gets a provider here
            // but 'unknown' from getComplicationName.
            case "rain":
            case "chance_of_rain":
            case "rainfall":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.CHANCE_OF_RAIN),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.CHANCE_OF_RAIN),
                        StringIds.compl_name_chance_of_rain, StringIds.compl_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_rainfall_probability), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName());
            // This is the first of the workout cases. Each resolves through ComplicationProviders2
            // and pairs its own list icon with samsung_health_launcher_icon and
            // app_name_samsung_health.
            case "circuit_training":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.CIRCUIT_TRAINING),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.CIRCUIT_TRAINING),
                        StringIds.compl_name_circuit_training, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_circuit_training), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Both the short and the 'exercise_' spellings are labels here because normalization
            // strips only the first segment; an id like 'w_exercise_cycling' keeps its 'exercise_'
            // part.
            case "cycling":
            case "exercise_cycling":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.CYCLING),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.CYCLING),
                        StringIds.compl_name_cycling, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_cycling), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Built locally rather than through a provider helper. The package is this app's
            // package plus '.samsunghealth', and the class is the raw selectionId. For app package
            // P and id 'w_calories', that gives package 'P.samsunghealth' and class 'w_calories'.
            case "calories":
                return new ComplicationProviderData(
                        selectionId,
                        context.getPackageName() + ".samsunghealth", selectionId,
                        StringIds.compl_name_calories, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.gw_watch_complication_ic_calories), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            case "date":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.CALENDAR),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.CALENDAR),
                        StringIds.compl_name_date, StringIds.app_name_calendar, Icon.createWithResource(context, DrawableResources.setting_list_ic_calendar), Icon.createWithResource(context, IconResources.calendar_launcher_icon), null, context.getPackageName());
            // 'date' and 'day' share CALENDAR package and class and differ in their string ids and
            // first icon.
            case "day":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.CALENDAR),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.CALENDAR),
                        StringIds.compl_name_day, StringIds.app_name_calendar, Icon.createWithResource(context, DrawableResources.setting_list_ic_day_of_week), Icon.createWithResource(context, IconResources.calendar_launcher_icon), null, context.getPackageName());
            // Passes FEELING_TEMPERATURE as its ComplicationType value, the same value that
            // 'feel_like_temp' passes below.
            case "detail_weather":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.DETAILED_WEATHER),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.DETAILED_WEATHER),
                        StringIds.compl_name_detailed_weather, StringIds.app_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_total_weather), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName(), ComplicationType.FEELING_TEMPERATURE.getValue());
            // Like 'blood_pressure', it pairs with the health_monitor launcher icon and appends
            // its own ComplicationType value, here ECG.
            case "ecg":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.ECG),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.ECG),
                        StringIds.compl_name_ecg, StringIds.app_name_samsung_health_monitor, Icon.createWithResource(context, DrawableResources.setting_list_ic_ecg), Icon.createWithResource(context, IconResources.health_monitor_launcher_icon), null, context.getPackageName(), ComplicationType.ECG.getValue());
            // Uses ComplicationProviders' FINEDUST type, while 'air_quality' uses AIR_QUILITY;
            // both append the same FINEDUST value.
            case "finedust":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.FINEDUST),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.FINEDUST),
                        StringIds.compl_name_fine_dust, StringIds.compl_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_finedust), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName(), ComplicationType.FINEDUST.getValue());
            // Two spellings share the BREATHE descriptor, and loadNames has keys for both.
            case "breathe":
            case "exercise_breathe":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.BREATHE),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.BREATHE),
                        StringIds.compl_name_breathe, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_breath), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // The trailing value matches 'detail_weather', but package and class come from
            // ComplicationProviders2's FEEL_LIKE_TEMP type.
            case "feel_like_temp":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.FEEL_LIKE_TEMP),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.FEEL_LIKE_TEMP),
                        StringIds.compl_name_feels_like_temp, StringIds.compl_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_feels_like), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName(), ComplicationType.FEELING_TEMPERATURE.getValue());
            // Three spellings reach one DAILY_ACTIVITY descriptor. The name map keys this text
            // under 'daily' and 'daily_activity' instead, so 'dailyactivity' and
            // 'exercise_daily_activity' have a provider but no name.
            case "dailyactivity":
            case "daily_activity":
            case "exercise_daily_activity":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.DAILY_ACTIVITY),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.DAILY_ACTIVITY),
                        StringIds.compl_name_daily_activity, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_daily_activity), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Two label spellings; the name map holds compl_name_elliptical_trainer under both.
            case "exercise_elliptical":
            case "elliptical":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.ELLIPTICAL_TRAINER),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.ELLIPTICAL_TRAINER),
                        StringIds.compl_name_elliptical_trainer, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_elliptical), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // 'bike' and 'exercise_bike' map to EXERCISE_BIKE and its compl_name_exercise_bike
            // text; they are unrelated to the 'cycling' case above.
            case "exercise_bike":
            case "bike":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.EXERCISE_BIKE),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.EXERCISE_BIKE),
                        StringIds.compl_name_exercise_bike, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_bike), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // This descriptor carries compl_name_consumed, while loadNames stores compl_name_food
            // for 'food'. The descriptor's text and getComplicationName's result therefore come
            // from different resources.
            case "food":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.FOOD),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.FOOD),
                        StringIds.compl_name_consumed, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_food), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Hiking follows the same two-spelling pattern as the other workouts.
            case "hiking":
            case "exercise_hiking":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.HIKING),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.HIKING),
                        StringIds.compl_name_hiking, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_hiking), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Three spellings; loadNames keys only 'other_workout' and 'exercise_other_workout',
            // so 'otherworkout' gets a provider but not a name.
            case "otherworkout":
            case "other_workout":
            case "exercise_other_workout":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.OTHER_WORKOUT),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.OTHER_WORKOUT),
                        StringIds.compl_name_other_workout, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_other_workout), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Both spellings are also name-map keys with compl_name_running. They are distinct
            // from 'running_coach', which has its own case.
            case "exercise_running":
            case "running":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.RUNNING),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.RUNNING),
                        StringIds.compl_name_running, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_running), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // 'swimming_outside' and 'swimming' are separate labels. Exact matching keeps outdoor
            // ids from reaching the SWIMMING_POOL case below despite the shared prefix.
            case "exercise_swimming_outside":
            case "swimming_outside":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.SWIMMING_OUTDOOR),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.SWIMMING_OUTDOOR),
                        StringIds.compl_name_swimming_outdoor, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_swimming_outside), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // The pool variant; its name-map keys are 'swimming' and 'exercise_swimming', both
            // resolving to compl_name_swimming_pool.
            case "exercise_swimming":
            case "swimming":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.SWIMMING_POOL),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.SWIMMING_POOL),
                        StringIds.compl_name_swimming_pool, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_swimming), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Treadmill pairs its own list icon with the health launcher icon like the other
            // workouts.
            case "exercise_treadmill":
            case "treadmill":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.TREADMILL),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.TREADMILL),
                        StringIds.compl_name_treadmill, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_treadmill), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Walking is the last of the two-spelling workout cases.
            case "exercise_walking":
            case "walking":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.WALKING),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.WALKING),
                        StringIds.compl_name_walking, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_walking), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // 'exercise' and 'workout' share the WORK_OUT descriptor. loadNames gives them
            // different text, though: compl_name_exercise_list for 'exercise' and
            // compl_name_work_out for 'workout'.
            case "exercise":
            case "workout":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.WORK_OUT),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.WORK_OUT),
                        StringIds.compl_name_work_out, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_workout), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // 'heartrate' is accepted here but has no key in the name map, while 'heart' and 'hr'
            // both do.
            case "heart":
            case "heartrate":
            case "hr":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.HEART_RATE),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.HEART_RATE),
                        StringIds.compl_name_heart_rate, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_hr), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Three labels share MEDIA_CONTROLLER. 'controller' has no name-map key, while 'music'
            // and 'media_controller' both resolve to compl_name_media_controller.
            case "music":
            case "controller":
            case "media_controller":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.MEDIA_CONTROLLER),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.MEDIA_CONTROLLER),
                        StringIds.compl_name_media_controller, StringIds.compl_name_media_controller, Icon.createWithResource(context, DrawableResources.setting_list_ic_media_controller), Icon.createWithResource(context, DrawableResources.app_icon_watchface), null, context.getPackageName());
            // Appends the MESSAGES value and, like the device-feature cases, uses the watchface
            // drawable as its second icon.
            case "messages":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.MESSAGES),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.MESSAGES),
                        StringIds.compl_name_messages, StringIds.compl_name_messages, Icon.createWithResource(context, DrawableResources.setting_list_ic_messages), Icon.createWithResource(context, DrawableResources.app_icon_watchface), null, context.getPackageName(), ComplicationType.MESSAGES.getValue());
            // Uses the TIME provider type rather than CALENDAR, although its second string id and
            // launcher icon are the calendar ones. 'month' has no name-map key.
            case "month":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.TIME),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.TIME),
                        StringIds.compl_name_month, StringIds.app_name_calendar, Icon.createWithResource(context, DrawableResources.setting_list_ic_month), Icon.createWithResource(context, IconResources.calendar_launcher_icon), null, context.getPackageName());
            // Input is lowercased before the switch, so ids reach this case through the lowercase
            // labels. Both 'recent' and 'recentapp' are name-map keys.
            case "recent":
            case "recentapp":
            case "recentApp":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.RECENT_APPS),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.RECENT_APPS),
                        StringIds.compl_name_recent_apps, StringIds.compl_name_recent_apps, Icon.createWithResource(context, DrawableResources.setting_list_ic_recent_apps), Icon.createWithResource(context, IconResources.recent_launcher_icon), null, context.getPackageName());
            // Running coach is a separate ComplicationProviders2 type from 'running', with its own
            // name-map key.
            case "running_coach":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.RUNNING_COACH),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.RUNNING_COACH),
                        StringIds.compl_name_running_coach, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_running_coach), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // 'none' and 'time' build the same local descriptor: package suffix '.none', the raw
            // id as class, and setting_list_ic_none for both icons. Their names still differ,
            // because loadNames maps 'time' to compl_name_time.
            case "none":
            case "time":
                return new ComplicationProviderData(
                        selectionId,
                        context.getPackageName() + ".none", selectionId,
                        StringIds.compl_name_none, StringIds.app_name_none, Icon.createWithResource(context, DrawableResources.setting_list_ic_none), Icon.createWithResource(context, DrawableResources.setting_list_ic_none), null, context.getPackageName());
            // Reminder reuses one string id twice and the watchface drawable, as the other
            // device-feature cases do.
            case "reminder":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.REMINDER),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.REMINDER),
                        StringIds.compl_name_reminders, StringIds.compl_name_reminders, Icon.createWithResource(context, DrawableResources.setting_list_ic_reminder), Icon.createWithResource(context, DrawableResources.app_icon_watchface), null, context.getPackageName());
            // Built locally under the '.chronograph' suffix with the raw id as class. Its two
            // icons are chronograph drawables. The name map stores the matching text under 'sec',
            // not 'seconds'.
            case "seconds":
                return new ComplicationProviderData(
                        selectionId,
                        context.getPackageName() + ".chronograph", selectionId,
                        StringIds.compl_name_second, StringIds.app_name_time, Icon.createWithResource(context, DrawableResources.setting_list_chronograph_sec), Icon.createWithResource(context, DrawableResources.setting_list_chronograph_bg), null, context.getPackageName());
            // The sleep descriptor carries compl_name_sleep, which is also its name-map value.
            case "sleep":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.SLEEP),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.SLEEP),
                        StringIds.compl_name_sleep, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_sleep), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Steps follows the workout pattern; 'steps' is also a name-map key.
            case "steps":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.STEPS),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.STEPS),
                        StringIds.compl_name_steps, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_step), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Stress appends its own ComplicationType value, unlike 'sleep' and 'steps'.
            case "stress":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.STRESS),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.STRESS),
                        StringIds.compl_name_stress, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_stress), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName(), ComplicationType.STRESS.getValue());
            // Three labels share SUNRISE_SUNSET. In the name map, 'sunrise' has its own
            // compl_name_sunrise text, 'sunset_sunrise' has the combined text, and 'sunset' has no
            // key.
            case "sunset":
            case "sunrise":
            case "sunset_sunrise":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.SUNRISE_SUNSET),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.SUNRISE_SUNSET),
                        StringIds.compl_name_sunrise_sunset, StringIds.compl_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_sunset), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName(), ComplicationType.SUNRISE_SUNSET.getValue());
            // Temperature resolves through ComplicationProviders, not ComplicationProviders2, and
            // passes no ComplicationType value.
            case "temperature":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.TEMPERATURE),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.TEMPERATURE),
                        StringIds.compl_name_temperature, StringIds.app_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_weather_temperature), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName());
            // The second icon is the timer launcher icon rather than the watchface drawable.
            case "timer":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.TIMER),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.TIMER),
                        StringIds.compl_name_timer, StringIds.compl_name_timer, Icon.createWithResource(context, DrawableResources.setting_list_ic_timer), Icon.createWithResource(context, IconResources.timer_launcher_icon), null, context.getPackageName());
            // Appends the ULTRA_FINEDUST value; an id reaches this label only if normalization
            // leaves 'ultra_finedust', for example from 'x_ultra_finedust'.
            case "ultra_finedust":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders.getProviderPackageName(ComplicationProviders.ProviderType.ULTRA_FINEDUST),
                        ComplicationProviders.getProviderClassName(ComplicationProviders.ProviderType.ULTRA_FINEDUST),
                        StringIds.compl_name_ultra_fine_dust, StringIds.compl_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_ultra_finedust), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName(), ComplicationType.ULTRA_FINEDUST.getValue());
            // UV index pairs with the weather launcher icon and passes no ComplicationType value.
            case "uv_index":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.UV_INDEX),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.UV_INDEX),
                        StringIds.compl_name_uv_index, StringIds.compl_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_uv), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName());
            // Water uses the health app name and launcher icon like the workouts.
            case "water":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.WATER),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.WATER),
                        StringIds.compl_name_water, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_water), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // The plain 'weather' case; 'weather_and_sun' below is a separate, locally built
            // descriptor.
            case "weather":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.WEATHER),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.WEATHER),
                        StringIds.compl_name_weather, StringIds.compl_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_weather), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName());
            // Built locally under the '.weather' suffix, with the raw id as class name, in the
            // same way as 'calories' and 'seconds'.
            case "weather_and_sun":
                return new ComplicationProviderData(
                        selectionId,
                        context.getPackageName() + ".weather", selectionId,
                        StringIds.compl_name_weather_and_sun, StringIds.app_name_weather, Icon.createWithResource(context, DrawableResources.gw_watch_complication_ic_weatherandsun), Icon.createWithResource(context, IconResources.weather_launcher_icon), null, context.getPackageName());
            // Weight machine follows the workout pattern.
            case "weight_machine":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.WEIGHT_MACHINE),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.WEIGHT_MACHINE),
                        StringIds.compl_name_weight_machine, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_exercise_weight_machines), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // The label and its name-map key are both 'women_health'.
            case "women_health":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.WOMENS_HEALTH),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.WOMENS_HEALTH),
                        StringIds.compl_name_womens_health, StringIds.app_name_samsung_health, Icon.createWithResource(context, DrawableResources.setting_list_ic_womens_health), Icon.createWithResource(context, IconResources.samsung_health_launcher_icon), null, context.getPackageName());
            // Three spellings share WORLDCLOCK. loadNames keys 'worldclock' and 'world_clock' but
            // not 'worldtime'.
            case "worldclock":
            case "worldtime":
            case "world_clock":
                return new ComplicationProviderData(
                        selectionId,
                        ComplicationProviders2.getServicePackageName(ComplicationProviders2.ComplicationType.WORLDCLOCK),
                        ComplicationProviders2.getServiceClassName(ComplicationProviders2.ComplicationType.WORLDCLOCK),
                        StringIds.compl_name_world_clock, StringIds.compl_name_weather, Icon.createWithResource(context, DrawableResources.setting_list_ic_worldclock), Icon.createWithResource(context, DrawableResources.app_icon_watchface), null, context.getPackageName());
            default:
                // Every normalized id without a label ends here. That includes ids only loadNames
                // knows, such as 'compass' or 'blood_oxygen'. The log line carries both the raw
                // and the normalized form, so the normalization step is visible in the output.
                Log.e("ComplicationUtil", "getPrivateComplicationProviderFromXmlSelectionId: selectionId = [" + selectionId + "], parsedSelectionId = [" + parsedSelectionId + "], returning null due to no match!");
                return null;
        }
    }

    /**
     * Fills selectionNames on the first call, using the given context's string resources. Each
     * later call returns at once, whatever context it receives. Because the method is
     * synchronized, two first callers cannot both build the map.
     */
    public static synchronized void loadNames(Context context) {
        // A non-null field counts as fully built. Resources are read again only if the field is
        // set back to null.
        if (selectionNames != null) {
            return;
        }


        // The keys must be in the form getComplicationName looks up: lowercase and already
        // stripped of a leading segment. A key with an uppercase letter could never be found.
        selectionNames = new HashMap<>();

        // Each put resolves its string at once through context.getString, so the map holds text,
        // not resource ids. A HashMap keeps no insertion order, so the order of these puts has no
        // effect unless a key repeats.
        selectionNames.put("alarm", context.getString(StringIds.compl_name_alarms));
        selectionNames.put("air_quality", context.getString(StringIds.compl_name_air_quality));
        selectionNames.put("altimeter", context.getString(StringIds.compl_name_altimeter));
        selectionNames.put("barometer", context.getString(StringIds.compl_name_barometer));
        selectionNames.put("battery", context.getString(StringIds.compl_name_battery));
        selectionNames.put("bike", context.getString(StringIds.compl_name_exercise_bike));
        selectionNames.put("bixby", context.getString(StringIds.compl_name_bixby));
        // 'blood_oxygen' and 'body_composition' have names but no createProvider case. Those ids
        // yield text from getComplicationName and null from createProvider.
        selectionNames.put("blood_oxygen", context.getString(StringIds.compl_name_blood_oxygen));
        selectionNames.put("blood_pressure", context.getString(StringIds.compl_name_blood_pressure));
        selectionNames.put("body_composition", context.getString(StringIds.compl_name_body_composition));
        selectionNames.put("breathe", context.getString(StringIds.compl_name_breathe));
        selectionNames.put("calendar", context.getString(StringIds.compl_name_calendar));
        // Distinct keys can share one resource; 'call_history' and 'call' both resolve to
        // compl_name_call_history.
        selectionNames.put("call_history", context.getString(StringIds.compl_name_call_history));
        selectionNames.put("call", context.getString(StringIds.compl_name_call_history));
        selectionNames.put("calories", context.getString(StringIds.compl_name_calories));
        selectionNames.put("chance_of_rain", context.getString(StringIds.compl_name_chance_of_rain));
        selectionNames.put("circuit_training", context.getString(StringIds.compl_name_circuit_training));
        // 'compass' stores literal text instead of a resource, so its name is the same in every
        // locale, and it has no createProvider case.
        selectionNames.put("compass", "compass");
        selectionNames.put("cycling", context.getString(StringIds.compl_name_cycling));
        // The 'd_day' key is stored here as is; getComplicationName reaches it only when
        // normalization leaves 'd_day', as it does for 'x_d_day'.
        selectionNames.put("d_day", context.getString(StringIds.compl_name_day_counter));
        selectionNames.put("daily", context.getString(StringIds.compl_name_daily_activity));
        selectionNames.put("daily_activity", context.getString(StringIds.compl_name_daily_activity));
        selectionNames.put("date", context.getString(StringIds.compl_name_date));
        // 'date_weather' has a name but no provider case.
        selectionNames.put("date_weather", context.getString(StringIds.compl_name_date_and_weather));
        selectionNames.put("detail_weather", context.getString(StringIds.compl_name_detailed_weather));
        selectionNames.put("ecg", context.getString(StringIds.compl_name_ecg));
        selectionNames.put("elliptical", context.getString(StringIds.compl_name_elliptical_trainer));
        selectionNames.put("exercise_breathe", context.getString(StringIds.compl_name_breathe));
        selectionNames.put("exercise_cycling", context.getString(StringIds.compl_name_cycling));
        selectionNames.put("exercise_elliptical", context.getString(StringIds.compl_name_elliptical_trainer));
        selectionNames.put("exercise_bike", context.getString(StringIds.compl_name_exercise_bike));
        selectionNames.put("exercise_hiking", context.getString(StringIds.compl_name_hiking));
        selectionNames.put("exercise_other_workout", context.getString(StringIds.compl_name_other_workout));
        selectionNames.put("exercise_running", context.getString(StringIds.compl_name_running));
        selectionNames.put("exercise_swimming_outside", context.getString(StringIds.compl_name_swimming_outdoor));
        selectionNames.put("exercise_swimming", context.getString(StringIds.compl_name_swimming_pool));
        selectionNames.put("exercise_treadmill", context.getString(StringIds.compl_name_treadmill));
        selectionNames.put("exercise_walking", context.getString(StringIds.compl_name_walking));
        // 'exercise' gets the exercise-list text here, although createProvider sends it to the
        // WORK_OUT descriptor.
        selectionNames.put("exercise", context.getString(StringIds.compl_name_exercise_list));
        selectionNames.put("feel_like_temp", context.getString(StringIds.compl_name_feels_like_temp));
        selectionNames.put("finedust", context.getString(StringIds.compl_name_fine_dust));
        selectionNames.put("food", context.getString(StringIds.compl_name_food));
        // Literal text again, capitalized, unlike the lowercase 'compass' literal.
        selectionNames.put("floor", "Floor");
        selectionNames.put("heart", context.getString(StringIds.compl_name_heart_rate));
        selectionNames.put("hiking", context.getString(StringIds.compl_name_hiking));
        // The short time-unit keys 'hour', 'min' and 'sec' have names here. Of these,
        // createProvider only covers seconds, and only under the label 'seconds'.
        selectionNames.put("hour", context.getString(StringIds.compl_name_hour));
        selectionNames.put("hr", context.getString(StringIds.compl_name_heart_rate));
        selectionNames.put("media_controller", context.getString(StringIds.compl_name_media_controller));
        selectionNames.put("messages", context.getString(StringIds.compl_name_messages));
        selectionNames.put("min", context.getString(StringIds.compl_name_minute));
        // 'monogram' and 'moonphase' have names but no provider case.
        selectionNames.put("monogram", context.getString(StringIds.compl_name_monogram));
        selectionNames.put("moonphase", context.getString(StringIds.compl_name_moon_phase));
        selectionNames.put("music", context.getString(StringIds.compl_name_media_controller));
        selectionNames.put("none", context.getString(StringIds.compl_name_none));
        selectionNames.put("other_workout", context.getString(StringIds.compl_name_other_workout));
        // Two spellings map to the same ppt_controller text; neither has a provider case.
        selectionNames.put("ppt_controller", context.getString(StringIds.compl_name_ppt_controller));
        selectionNames.put("pptcontroller", context.getString(StringIds.compl_name_ppt_controller));
        selectionNames.put("rainfall", context.getString(StringIds.compl_name_chance_of_rain));
        selectionNames.put("recent", context.getString(StringIds.compl_name_recent_apps));
        selectionNames.put("recentapp", context.getString(StringIds.compl_name_recent_apps));
        selectionNames.put("reminder", context.getString(StringIds.compl_name_reminders));
        selectionNames.put("running", context.getString(StringIds.compl_name_running));
        selectionNames.put("running_coach", context.getString(StringIds.compl_name_running_coach));
        selectionNames.put("sec", context.getString(StringIds.compl_name_second));
        selectionNames.put("sleep", context.getString(StringIds.compl_name_sleep));
        selectionNames.put("steps", context.getString(StringIds.compl_name_steps));
        // 'stopwatch' has a name only.
        selectionNames.put("stopwatch", context.getString(StringIds.compl_name_stopwatch));
        selectionNames.put("stress", context.getString(StringIds.compl_name_stress));
        selectionNames.put("sunrise", context.getString(StringIds.compl_name_sunrise));
        selectionNames.put("sunset_sunrise", context.getString(StringIds.compl_name_sunrise_sunset));
        selectionNames.put("swimming", context.getString(StringIds.compl_name_swimming_pool));
        selectionNames.put("swimming_outside", context.getString(StringIds.compl_name_swimming_outdoor));
        selectionNames.put("temperature", context.getString(StringIds.compl_name_temperature));
        // 'time' gets compl_name_time here, although createProvider treats it the same as 'none'.
        selectionNames.put("time", context.getString(StringIds.compl_name_time));
        selectionNames.put("timer", context.getString(StringIds.compl_name_timer));
        // 'together' has a name only.
        selectionNames.put("together", context.getString(StringIds.compl_name_together));
        selectionNames.put("treadmill", context.getString(StringIds.compl_name_treadmill));
        selectionNames.put("ultra_finedust", context.getString(StringIds.compl_name_ultra_fine_dust));
        selectionNames.put("uv_index", context.getString(StringIds.compl_name_uv_index));
        // Two spellings share the voice_memo text; neither has a provider case.
        selectionNames.put("voice_memo", context.getString(StringIds.compl_name_voice_memo));
        selectionNames.put("voicememo", context.getString(StringIds.compl_name_voice_memo));
        selectionNames.put("walking", context.getString(StringIds.compl_name_walking));
        selectionNames.put("water", context.getString(StringIds.compl_name_water));
        selectionNames.put("weight_machine", context.getString(StringIds.compl_name_weight_machine));
        selectionNames.put("women_health", context.getString(StringIds.compl_name_womens_health));
        selectionNames.put("workout", context.getString(StringIds.compl_name_work_out));
        // 'weather_and_sun' and 'weather' are separate keys with separate texts, matching their
        // separate provider cases.
        selectionNames.put("weather_and_sun", context.getString(StringIds.compl_name_weather_and_sun));
        selectionNames.put("weather", context.getString(StringIds.compl_name_weather));
        selectionNames.put("worldclock", context.getString(StringIds.compl_name_world_clock));
        // This is the last entry; once the method returns, the map is complete and every later
        // lookup reads it without rebuilding.
        selectionNames.put("world_clock", context.getString(StringIds.compl_name_world_clock));
    }
}
