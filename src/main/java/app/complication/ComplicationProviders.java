/*
 * Fixed lookup from each ProviderType to the ComponentName of the component that serves it, filled
 * once in a static initializer. getComponentName does the map lookup, and the two string accessors
 * take the class or package name from its result. They return null when a type has no entry. The
 * map is a public, mutable HashMap, so any caller can add or replace entries after class load, and
 * every accessor sees the change.
 */
package app.complication;

import android.content.ComponentName;

import java.util.HashMap;
import java.util.Map;

public class ComplicationProviders {

    /**
     * All sixteen constants have an entry in PROVIDERS; a constant added here without a matching
     * put makes every accessor return null for it.
     */
    public enum ProviderType {
        BATTERY,
        CALENDAR,
        MOONPHASE,
        PHONE,
        BLOOD_PRESSURE,
        ECG,
        TIME,
        FINEDUST,
        ULTRA_FINEDUST,
        AIR_QUILITY,
        DETAILED_WEATHER,
        TEMPERATURE,
        RECENT_APPS,
        CHRONOGRAPH_HOUR,
        CHRONOGRAPH_MINUTE,
        CHRONOGRAPH_SECOND
    }

    /**
     * Keyed by enum in a plain HashMap, so iteration order is unspecified; a second put for the
     * same key would replace the first.
     */
    public static final Map<ProviderType, ComponentName> PROVIDERS = new HashMap<>();
    static {
        // Several entries below share a package and differ only in class name, so a package name
        // alone does not identify a provider; compare whole ComponentNames.
        PROVIDERS.put(ProviderType.BATTERY,
                new ComponentName("com.samsung.android.watch.watchface.complication.basic.battery",
                        "com.samsung.android.watch.watchface.complication.basic.battery.BatteryProvider"));
        PROVIDERS.put(ProviderType.CALENDAR,
                new ComponentName("com.samsung.android.watch.watchface.complication.basic.calendar",
                        "com.samsung.android.watch.watchface.complication.basic.calendar.CalendarProvider"));
        PROVIDERS.put(ProviderType.MOONPHASE,
                new ComponentName("com.samsung.android.watch.watchface.complication.basic.moonphase",
                        "com.samsung.android.watch.watchface.complication.basic.moonphase.MoonPhaseProvider"));
        PROVIDERS.put(ProviderType.PHONE,
                new ComponentName("com.samsung.android.watch.watchface.complication.basic.phone",
                        "com.samsung.android.watch.watchface.complication.basic.phone.PhoneProvider"));
        // BLOOD_PRESSURE and ECG share one package, and their class names sit under a package path
        // different from that package, so the class can't be derived from the package; keep both
        // strings exactly as given.
        PROVIDERS.put(ProviderType.BLOOD_PRESSURE,
                new ComponentName("com.samsung.android.shealthmonitor",
                        "com.samsung.android.watch.watchface.complication.shealthmonitor.BloodPressureProvider"));
        PROVIDERS.put(ProviderType.ECG,
                new ComponentName("com.samsung.android.shealthmonitor",
                        "com.samsung.android.watch.watchface.complication.shealthmonitor.ECGProvider"));
        PROVIDERS.put(ProviderType.TIME,
                new ComponentName("com.samsung.android.watch.watchface.complication.clock.time",
                        "com.samsung.android.watch.watchface.complication.clock.time.TimeProvider"));
        // The three chronograph types share one package and differ only by class.
        PROVIDERS.put(ProviderType.CHRONOGRAPH_HOUR,
                new ComponentName("com.samsung.android.watch.watchface.complication.clock.chronograph",
                        "com.samsung.android.watch.watchface.complication.clock.chronograph.HourProvider"));
        PROVIDERS.put(ProviderType.CHRONOGRAPH_MINUTE,
                new ComponentName("com.samsung.android.watch.watchface.complication.clock.chronograph",
                        "com.samsung.android.watch.watchface.complication.clock.chronograph.MinuteProvider"));
        PROVIDERS.put(ProviderType.CHRONOGRAPH_SECOND,
                new ComponentName("com.samsung.android.watch.watchface.complication.clock.chronograph",
                        "com.samsung.android.watch.watchface.complication.clock.chronograph.SecondProvider"));
        // Five weather types, from FINEDUST to TEMPERATURE, share one package, and their classes
        // again live under a different package path.
        PROVIDERS.put(ProviderType.FINEDUST,
                new ComponentName("com.samsung.android.watch.weather",
                        "com.samsung.android.watch.watchface.complication.weather.FinedustProvider"));
        PROVIDERS.put(ProviderType.ULTRA_FINEDUST,
                new ComponentName("com.samsung.android.watch.weather",
                        "com.samsung.android.watch.watchface.complication.weather.UltraFinedustProvider"));
        PROVIDERS.put(ProviderType.AIR_QUILITY,
                new ComponentName("com.samsung.android.watch.weather",
                        "com.samsung.android.watch.watchface.complication.weather.AirQuilityProvider"));
        PROVIDERS.put(ProviderType.DETAILED_WEATHER,
                new ComponentName("com.samsung.android.watch.weather",
                        "com.samsung.android.watch.watchface.complication.weather.DetailedWeatherProvider"));
        PROVIDERS.put(ProviderType.TEMPERATURE,
                new ComponentName("com.samsung.android.watch.weather",
                        "com.samsung.android.watch.watchface.complication.weather.TemperatureProvider"));
        PROVIDERS.put(ProviderType.RECENT_APPS,
                new ComponentName("com.samsung.android.watch.watchface.complication.basic.recentapps",
                        "com.samsung.android.watch.watchface.complication.basic.recentapps.RecentAppsProvider"));
    }

    /**
     * Example: TIME returns the TimeProvider class name. A type with no entry, or a null type,
     * returns null instead of throwing, because HashMap.get accepts a null key.
     */
    public static String getProviderClassName(ProviderType type) {
        ComponentName name = getComponentName(type);
        return name != null ? name.getClassName() : null;
    }

    public static String getProviderPackageName(ProviderType type) {
        ComponentName name = getComponentName(type);
        return name != null ? name.getPackageName() : null;
    }

    /**
     * Single lookup used by both string accessors; it returns the ComponentName instance held in
     * the map itself.
     */
    public static ComponentName getComponentName(ProviderType type) {
        return PROVIDERS.get(type);
    }
}
