/*
 * Keeps a snapshot of weather readings, refreshes it from a content provider on a worker thread,
 * and turns it into readable descriptions. A refresh request arrives as message 2 on
 * WeatherHandler. requestUpdate then queues one WeatherFetchTask on the single-thread executor.
 * The task reads settings, current weather, life indexes and forecasts into a fresh WeatherData
 * and posts it back as message 1, and mergeWeatherData copies the fields that differ into the held
 * weatherData and calls notifyListeners for each change. Requests come from the update manager's
 * callback, the sync broadcast receiver and onChangeNotifyStart; a request made while the model is
 * not started waits in updatePending until onStart.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.icu.text.SimpleDateFormat;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import app.watchface.StringResourceIds;
import app.watchface.Strings;
import app.colors.names.Logger;
import app.colors.names.UpdateManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Lifecycle hooks are inherited from DataModel. onCreate wires the executor, update manager and
 * receiver. onStart drains a deferred refresh. onChangeNotifyStart and onChangeNotifyStop attach
 * and detach the broadcast receiver. The getters and description methods read weatherData and
 * never modify it.
 */
@SuppressWarnings("unused")
public class WeatherModel extends DataModel {

    /**
     * Shared by the instance methods and the static loaders, so log lines from the fetch thread
     * and from the merge on the handler's thread carry the same tag.
     */
    private static final String TAG = "ModelWeather";

    /**
     * Sentinel 999 that marks a reading as missing. It is declared as an Integer, so comparing it
     * with an int, float or long unboxes it and compares numerically; a float 999.0f or a long 999
     * both equal it. Missing sunrise and sunset times are stored as this same 999, which is also a
     * valid epoch value of 999 milliseconds.
     */
    public static final Integer UNSET_VALUE = 999;

    /**
     * The snapshot that every getter and description reads. mergeWeatherData replaces the whole
     * object when a fetch reports state 0, so code that keeps this reference across a merge may be
     * holding a discarded instance.
     */
    public WeatherData weatherData = new WeatherData();
    /**
     * Created in onCreate. Core and maximum size are both 1 and the queue is unbounded, so fetch
     * tasks run one after another and never in parallel, and none of them run on the handler's
     * thread.
     */
    public ExecutorService executor;
    /**
     * Built in the field initializer, so the no-argument Handler constructor binds it to the
     * looper of the thread that constructs the model. Fetch requests and fetched data are
     * therefore both handled on that thread, in the order they were posted.
     */
    public WeatherHandler handler = new WeatherHandler(this);
    /**
     * Non-null from the moment requestUpdate queues a task until mergeWeatherData receives that
     * task's result. While it is set, requestUpdate ignores further requests, so at most one fetch
     * is in flight.
     */
    public WeatherFetchTask fetchTask = null;
    /**
     * Created in onCreate. Its isSetupDone result gates requestUpdate and registerReceiver, and
     * its listener is one of the three sources of refresh requests.
     */
    public UpdateManager updateManager = null;
    /**
     * Guards registerReceiver and unregisterReceiver so the sync receiver is registered at most
     * once at a time and is unregistered only while registered.
     */
    public boolean receiverRegistered = false;
    /**
     * Set when a refresh is wanted while the model is not started. onStart clears it and issues a
     * single refresh, however many requests were deferred.
     */
    public boolean updatePending = false;

    public WeatherModel(Context context, String id){
        super(context, id);
    }

    /**
     * Builds the executor and the update manager before anything can request a fetch, because
     * requestUpdate and the update listener both use them.
     */
    @Override
    public void onCreate() {
        Logger.info(TAG, "create");
        // The 60-second keep-alive applies only to threads above the core size. Core and maximum
        // are both 1, so the single worker thread, once created, stays for the model's lifetime.
        executor = new ThreadPoolExecutor(1,  1, 60, TimeUnit.SECONDS, new LinkedBlockingDeque<>());
        // The listener runs each time the update manager reports a change. It does nothing until
        // setup is done. After that it either posts a fetch request or marks one pending, and then
        // tries to register the sync receiver.
        updateManager = new UpdateManager(context, new UpdateManager.UpdateListener() {
            @Override
            public void onUpdate() {
                // Setup must be done first, because requestUpdate and registerReceiver would each
                // refuse and only log otherwise.
                if (updateManager.isSetupDone()) {
                    if (isStarted()) {
                        // Posting message 2 instead of calling requestUpdate directly moves the
                        // request onto the handler's thread, behind any messages already queued
                        // there, such as a merge that is still waiting.
                        handler.sendEmptyMessage(2);
                    } else {
                        // Deferred requests are picked up by onStart, which calls requestUpdate
                        // once.
                        updatePending = true;
                    }
                    // Registration is attempted on every callback; the flag inside
                    // registerReceiver keeps the receiver from being added twice.
                    registerReceiver();
                }
            }
        });
        // start runs before the request-or-defer step below. Unlike the listener, that step does
        // not check isSetupDone itself, because requestUpdate and registerReceiver both check it
        // before acting.
        updateManager.start();
        // A request posted here is dropped in requestUpdate if setup is not done yet. The update
        // listener then issues another request once setup completes.
        if (isStarted()) {
            handler.sendEmptyMessage(2);
        } else {
            updatePending = true;
        }
        registerReceiver();
        // Shifts the current time by the weather's timezone offset before comparing it with
        // sunrise and sunset. The result is only logged. Example: with an offset of +1 hour, 11:30
        // UTC is compared as 12:30.
        int timeState = getDayOrNightState(applyTimezoneOffset(System.currentTimeMillis(), getTimezone()),
                getSunriseTime(), getSunsetTime());
        Logger.debug(TAG, String.format("checkDayOrNight = [%s]", (timeState == 1) ? "DAY" :
                ((timeState == 2) ? "NIGHT" : "UNSPECIFIED")));
    }

    /**
     * Asks the update manager for setup if it is not done yet, then issues any refresh that was
     * deferred while stopped. updatePending is cleared before requestUpdate runs, so if
     * requestUpdate then drops the request because setup is still pending, only the update
     * listener's later callback will ask again.
     */
    @Override
    public void onStart() {
        if (!updateManager.isSetupDone()) {
            updateManager.requestSetup();
        }
        // Deferred requests from onCreate, the update listener and the sync receiver all collapse
        // into this single call.
        if (updatePending) {
            updatePending = false;
            requestUpdate(true);
        }
    }

    @Override
    public void onStop() {
    }

    /**
     * Tears down in reverse of onCreate: no new tasks are accepted, the update manager stops, and
     * the receiver is removed.
     */
    @Override
    public void onDestroy() {
        Logger.info(TAG, "destroy");
        // shutdown still lets a task that is already queued or running finish and post its
        // message. The handler holds the model only weakly.
        executor.shutdown();
        updateManager.stop();
        unregisterReceiver();
    }

    /**
     * Adding or removing listeners does not start or stop fetching; only the notify start and stop
     * hooks below do.
     */
    @Override
    public void onListenerAdded(ItemType itemType) {
    }

    @Override
    public void onListenerRemoved(ItemType itemType) {
    }

    /**
     * Requests a fetch directly rather than posting it, so the snapshot is refreshed for new
     * listeners at once. The fetch happens only if isNotifying and setup are both true at this
     * point. The receiver is registered first so that a sync broadcast arriving during the fetch
     * is not missed.
     */
    @Override
    public void onChangeNotifyStart() {
        if (!updateManager.isSetupDone()) {
            updateManager.requestSetup();
        }
        registerReceiver();
        requestUpdate(true);
    }

    /**
     * Stops listening for sync broadcasts. A fetch already queued still completes and is merged,
     * and listeners are still called for it.
     */
    @Override
    public void onChangeNotifyStop() {
        unregisterReceiver();
    }

    /**
     * Returns the provider code as stored. It selects the level-string table and the UV range, and
     * an empty value reaches the final fallback in both.
     */
    public String getCpType() {
        return WeatherData.getCpType(weatherData);
    }

    /**
     * Returns the unit read from settings. A value of 0 makes the temperature getters apply the
     * Celsius-to-Fahrenheit formula; any other value, including the unset 999, only rounds.
     */
    public int getTemperatureUnit() {
        return WeatherData.getTemperatureUnit(weatherData);
    }

    public String getWeatherKey() {
        return WeatherData.getWeatherKey(weatherData);
    }

    public String getCityName() {
        return WeatherData.getCityName(weatherData);
    }

    /**
     * Reports state 1 as 0 when the city name is empty, so a provider row without a name counts as
     * no data. Example: state 1 with an empty name yields 0, state 1 with a name yields 1, and the
     * initial -1 passes through unchanged.
     */
    public int getWeatherState() {
        if (WeatherData.getWeatherState(weatherData) == 1 && WeatherData.getCityName(weatherData).isEmpty()) {
            return 0;
        } else {
            return WeatherData.getWeatherState(weatherData);
        }
    }

    public long getForecastTimestamp() {
        return WeatherData.getForecastTimestamp(weatherData);
    }

    public long getUpdateTimestamp() {
        return WeatherData.getUpdateTimestamp(weatherData);
    }

    /**
     * Timezone ID used by applyTimezoneOffset, formatSunrise and formatSunset. It stays at its
     * default until a fetch reads the column.
     */
    public String getTimezone() {
        return WeatherData.getTimezone(weatherData);
    }

    /**
     * Returns the converted icon number, not the raw one. getWeatherIconName and the unset checks
     * in the descriptions expect this converted value.
     */
    public int getIconNumber() {
        return WeatherData.getConvertedIconNumber(weatherData);
    }

    /**
     * Converts on every read. The snapshot keeps the provider's value and the unit is applied
     * here, so a unit change needs no rewrite of stored temperatures. An unset 999 stays 999 in
     * either unit.
     */
    public float getCurrentTemperature() {
        return convertTemperatureForUnit(WeatherData.getCurrentTemperature(weatherData));
    }

    public float getFeelsLikeTemperature() {
        return convertTemperatureForUnit(WeatherData.getFeelsLikeTemperature(weatherData));
    }

    public float getHighTemperature() {
        return convertTemperatureForUnit(WeatherData.getHighTemperature(weatherData));
    }

    public float getLowTemperature() {
        return convertTemperatureForUnit(WeatherData.getLowTemperature(weatherData));
    }

    public String getWeatherText() {
        return WeatherData.getWeatherText(weatherData);
    }

    /**
     * Epoch milliseconds, or 999 when the provider sent 0, the column was missing, or no fetch has
     * completed.
     */
    public long getSunriseTime() {
        return WeatherData.getSunriseTime(weatherData);
    }

    public long getSunsetTime() {
        return WeatherData.getSunsetTime(weatherData);
    }

    public String getUrl() {
        return WeatherData.getUrl(weatherData);
    }

    /**
     * UV range set by mergeWeatherData from the cp type: 0..10 or 111..116. It reads 0 and 0 until
     * a cp type change has been merged.
     */
    public int getUvLevelMax() {
        return WeatherData.getUvLevelMax(weatherData);
    }

    public int getUvLevelMin() {
        return WeatherData.getUvLevelMin(weatherData);
    }

    /**
     * Returns a shallow copy, so callers can reorder or trim the list without touching the
     * snapshot; the HourlyForecast objects themselves are shared. Their temperatures were already
     * converted at load time, unlike the current-weather temperatures.
     */
    public List<HourlyForecast> getHourlyForecasts() {
        return (ArrayList<HourlyForecast>)WeatherData.getHourlyForecasts(weatherData).clone();
    }

    /**
     * Shallow copy, as for hourly forecasts; the high and low values inside were converted when
     * loaded.
     */
    public List<DailyForecast> getDailyForecasts() {
        return (ArrayList<DailyForecast>)WeatherData.getDailyForecasts(weatherData).clone();
    }

    /**
     * A percentage rounded at load time, or 999 when no life-index row of that type arrived.
     */
    public int getDayChanceOfRain() {
        return WeatherData.getDayChanceOfRain(weatherData);
    }

    public int getNightChanceOfRain() {
        return WeatherData.getNightChanceOfRain(weatherData);
    }

    public int getUvValue() {
        return WeatherData.getUvValue(weatherData);
    }

    /**
     * For cp types other than exactly KOR or JPN, loadLifeIndex stores the UV value here instead
     * of a level code.
     */
    public int getUvLevel() {
        return WeatherData.getUvLevel(weatherData);
    }

    public String getUvString() {
        return WeatherData.getUvString(weatherData);
    }

    public int getAqiValue() {
        return WeatherData.getAqiValue(weatherData);
    }

    public int getAqiLevel() {
        return WeatherData.getAqiLevel(weatherData);
    }

    public String getAqiString() {
        return WeatherData.getAqiString(weatherData);
    }

    public int getFinedustValue() {
        return WeatherData.getFinedustValue(weatherData);
    }

    public int getFinedustLevel() {
        return WeatherData.getFinedustLevel(weatherData);
    }

    public String getFinedustString() {
        return WeatherData.getFinedustString(weatherData);
    }

    public int getUltraFinedustValue() {
        return WeatherData.getUltraFinedustValue(weatherData);
    }

    public int getUltraFinedustLevel() {
        return WeatherData.getUltraFinedustLevel(weatherData);
    }

    public String getUltraFinedustString() {
        return WeatherData.getUltraFinedustString(weatherData);
    }

    /**
     * Queues a fetch only when the model is notifying, setup is done, and no fetch is already in
     * flight. Otherwise the request is logged and dropped, and nothing is kept here for a retry;
     * the callers defer or repeat requests themselves.
     */
    public final void requestUpdate(boolean immediate) {
        if (!(isNotifying() && updateManager.isSetupDone())) {
            Logger.info(TAG, "SetupWizard is not done yet!! request it later!!");
        } else if (fetchTask == null) {
            // The task is given the handler, not the model, so the worker thread never touches
            // weatherData. Its result comes back as message 1.
            fetchTask = new WeatherFetchTask(this.context, handler);
            executor.execute(fetchTask);
        } else {
            Logger.info(TAG, "already requested to update!!");
        }
    }

    /**
     * Registers for the sync broadcast only when setup is done and listeners are being notified.
     */
    public final void registerReceiver() {
        if (!receiverRegistered && isNotifying() && updateManager.isSetupDone()) {
            Logger.info(TAG, "registerReceiver");
            // The flag is set before registering, so repeat calls from onCreate, the update
            // listener and onChangeNotifyStart add no second registration.
            receiverRegistered = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.samsung.android.watch.weather.action.WEATHER_DATA_SYNC");
            context.registerReceiver(dataSyncReceiver, filter);
        }
    }

    /**
     * Safe to call repeatedly: after the first call the flag is false and the method returns at
     * once.
     */
    public final void unregisterReceiver() {
        try {
            if (!receiverRegistered) {
                return;
            }
            Logger.info(TAG, "unregisterReceiver");
            // The flag is cleared before the platform call. Any exception from unregistering is
            // caught and printed, so onDestroy and onChangeNotifyStop continue even if the
            // platform call fails.
            receiverRegistered = false;
            context.unregisterReceiver(dataSyncReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each sync broadcast into a refresh: posted as message 2 when started, or deferred
     * through updatePending until onStart. Intents with any other action are ignored.
     */
    public BroadcastReceiver dataSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.samsung.android.watch.weather.action.WEATHER_DATA_SYNC")) {
                Logger.debug(TAG, "onReceive()");
                if (isStarted()) {
                    handler.sendEmptyMessage(2);
                } else {
                    updatePending = true;
                }
            }
        }
    };

    /**
     * Maps a converted icon number to a name. Only 0 and 1 depend on the time of day, through
     * isDaytime. Several numbers share a name: 4 and 21 both give rain, 5 and 6 give shower, 8 and
     * 20 give thunderstorm. Unknown numbers, including the unset 999, are logged and return an
     * empty string.
     */
    public String getWeatherIconName(int iconNumber) {
        String resName;
        boolean daytime = isDaytime();
        switch (iconNumber) {
            case 17:
                resName = "hot";
                break;
            case 18:
                resName = "cold";
                break;
            case 0:
                resName = (daytime) ? "sunny" : "clear";
                break;
            case 1:
                resName = (daytime) ? "partlysunny" : "mostlyclear";
                break;
            case 2:
                resName = "cloudy";
                break;
            case 15:
                resName = "rainandsnowmixed";
                break;
            case 3:
                resName = "fog";
                break;
            case 4:
            case 21:
                resName = "rain";
                break;
            case 7:
                resName = "partlysunnywithshower";
                break;
            case 9:
                resName = "partlysunnywiththundershower";
                break;
            case 5:
            case 6:
                resName = "shower";
                break;
            case 8:
            case 20:
                resName = "thunderstorm";
                break;
            case 10:
            case 11:
                resName = "flurries";
                break;
            case 13:
            case 14:
                resName = "snow";
                break;
            case 16:
                resName = "ice";
                break;
            case 19:
                resName = "windy";
                break;
            case 12:
                resName = "partlysunnywithlightsnow";
                break;
            case 22:
                resName = "sandstorm";
                break;
            case 23:
                resName = "hurricane";
                break;
            default:
                Logger.debug(TAG, "updateIconImage: unknown convertedIconNumber [" + iconNumber + "]");
                resName = "";
                break;
        }
        Logger.info("ModelWeather", "getWeatherIconName: convertedIconNumber [" + iconNumber + "]");
        return resName;
    }

    /**
     * True only for state 1 from getDayOrNightState. A missing sunrise or sunset gives 3, so the
     * result is false, and the night icon names and the night rain chance are chosen. The current
     * time is passed as plain epoch milliseconds.
     */
    public boolean isDaytime() {
        return (getDayOrNightState(System.currentTimeMillis(),
                getSunriseTime(), getSunsetTime()) == 1);
    }

    /**
     * Appends a period to the provider's condition text, or to the no-info string when the text is
     * null or empty. Example: a text of Cloudy becomes Cloudy followed by a period.
     */
    public String getWeatherTextDescription() {
        String description = "";
        if (getWeatherText() != null && !getWeatherText().isEmpty()) {
            description += getWeatherText();
        } else {
            description += context.getString(StringResourceIds.weather_no_info);
        }
        description += ".";

        return description;
    }

    /**
     * With no requested hours, describes the current temperature. Otherwise it builds one clause
     * per requested hour from the nearest hourly forecast. If any hour finds no forecast, the
     * whole result becomes the no-info string and the clauses built so far are dropped.
     */
    public String getTemperatureDescription(List<Integer> reqHours) {
        StringBuilder desc = new StringBuilder();
        if (reqHours == null || reqHours.isEmpty()) {
            // Uses a tiny tolerance to compare with 999. With unit 0 an unset value still comes
            // back from convertTemperature as 999, so the check works in both units.
            if (Math.abs(getCurrentTemperature() - UNSET_VALUE) < 0.0000000001) {
                desc.append(context.getString(StringResourceIds.weather_no_info));
            } else {
                // Math.round rounds half up: 21.5 becomes 22 and -0.5 becomes 0.
                int temperature = Math.round(getCurrentTemperature());
                desc.append(context.getResources().getString(StringResourceIds.pd_degrees, temperature));
                desc.append(". ");
            }
        } else {
            List<HourlyForecast> originalInfos = getHourlyForecasts();
            int foundCount = 0;
            // For each requested hour in 0..23, scans every forecast and keeps the one whose hour
            // of day in the device's default timezone is nearest. Ties keep the earlier forecast
            // because the test is strict. The distance does not wrap around midnight: for a
            // requested 23, forecasts at 0 and 22 score 23 and 1, so 22 wins.
            for (Integer reqHour : reqHours) {
                HourlyForecast currentInfo = null;
                long diff = Long.MAX_VALUE;
                for (HourlyForecast info : originalInfos) {
                    Calendar c = GregorianCalendar.getInstance();
                    c.setTimeInMillis(info.timestamp);
                    if (Math.abs(reqHour - c.get(Calendar.HOUR_OF_DAY)) < diff) {
                        currentInfo = info;
                        diff = Math.abs(reqHour - c.get(Calendar.HOUR_OF_DAY));
                    }
                }
                // Any forecast beats Long.MAX_VALUE, so only an empty forecast list leaves
                // currentInfo null, and the loop then stops at the first requested hour.
                if (currentInfo == null) {
                    Logger.debug("ModelWeather", "getScreenReaderDescriptionWeather: currentHourlyForecastInfo is null!");
                    break;
                } else {
                    ++foundCount;
                }

                Calendar c = GregorianCalendar.getInstance();
                c.setTimeInMillis(currentInfo.timestamp);
                // Converts to a 12-hour clock. Calendar.HOUR runs 0..11 and 0 is shown as 12, so
                // 00:30 reads as 12 AM and 12:15 as 12 PM; AM_PM 0 selects the AM string.
                int amPm = c.get(Calendar.AM_PM);
                int hour = c.get(Calendar.HOUR);
                if (hour == 0) {
                    hour = 12;
                }

                desc.append(" ");
                desc.append(context.getString((amPm == 0) ?
                        StringResourceIds.at_pd_am :
                        StringResourceIds.at_pd_pm, hour));
                desc.append(", ");
                // The hourly temperature was converted to the display unit when it was loaded, so
                // it is only rounded here.
                desc.append(context.getString(StringResourceIds.pd_degrees, (int) Math.round(currentInfo.currentTemperature)));
                desc.append(". ");
            }
            // foundCount falls short only when the loop broke early on an empty forecast list.
            if (foundCount < reqHours.size()) {
                return context.getString(StringResourceIds.weather_no_info);
            }
        }

        return desc.toString();
    }

    /**
     * Needs both a set UV level and a non-empty UV string; otherwise it returns the no-info string
     * without the trailing period that the dust descriptions add.
     */
    public String getUvDescription() {
        String description = "";
        if ((getUvLevel() == UNSET_VALUE) || (getUvString() == null || getUvString().isEmpty())) {
            description += context.getString(StringResourceIds.weather_no_info);
        } else {
            description += context.getString(StringResourceIds.weather_name_uv_index);
            description += ", ";
            description += getUvString();
        }
        return description;
    }

    /**
     * Only the level is checked. The stored string is inserted as it is, giving the dust name, a
     * period, the level text and a final period.
     */
    public String getFinedustDescription() {
        if (getFinedustLevel() == UNSET_VALUE) {
            return context.getString(StringResourceIds.weather_no_info) + ".";
        } else {
            return String.format(Locale.getDefault(), "%s. %s.",
                    context.getString(StringResourceIds.weather_name_fine_dust),
                    getFinedustString());
        }
    }

    public String getUltraFinedustDescription() {
        if (getUltraFinedustLevel() == UNSET_VALUE) {
            return context.getString(StringResourceIds.weather_no_info) + ".";
        } else {
            return String.format(Locale.getDefault(), "%s. %s.",
                    context.getString(StringResourceIds.weather_name_ultra_fine_dust),
                    getUltraFinedustString());
        }
    }

    /**
     * Joins both dust descriptions with a space. Each description ends with a period on either
     * branch, so the result reads as two sentences.
     */
    public String getAirQualityDescription() {
        return getFinedustDescription() + " " + getUltraFinedustDescription();
    }

    /**
     * Same structure as getTemperatureDescription, but each clause also names the condition and
     * uses a plural-aware resource selected by the rounded temperature. The current-weather branch
     * also requires a set icon number.
     */
    public String getDetailedWeatherDescription(List<Integer> reqHours) {
        StringBuilder desc = new StringBuilder();
        if (reqHours == null || reqHours.isEmpty()) {
            // The icon check comes first, so a snapshot without an icon yields no-info even when
            // the temperature is set.
            if (getIconNumber() == UNSET_VALUE) {
                desc.append(context.getString(StringResourceIds.weather_no_info));
            } else if (Math.abs(getCurrentTemperature() - UNSET_VALUE) < 0.0000000001) {
                desc.append(context.getString(StringResourceIds.weather_no_info));
            } else {
                int temperature = Math.round(getCurrentTemperature());
                // The rounded temperature is passed twice: first as the quantity that picks the
                // plural form, then as a format argument after the condition text.
                desc.append(context.getResources().getQuantityString(Strings.weather_p1s_and_p2d_degrees,
                        temperature, getWeatherText(), temperature));
                desc.append(". ");
            }
        } else {
            List<HourlyForecast> originalInfos = getHourlyForecasts();
            int foundCount = 0;
            for (Integer reqHour : reqHours) {
                HourlyForecast currentInfo = null;
                long diff = Long.MAX_VALUE;
                for (HourlyForecast info : originalInfos) {
                    Calendar c = GregorianCalendar.getInstance();
                    c.setTimeInMillis(info.timestamp);
                    if (Math.abs(reqHour - c.get(Calendar.HOUR_OF_DAY)) < diff) {
                        currentInfo = info;
                        diff = Math.abs(reqHour - c.get(Calendar.HOUR_OF_DAY));
                    }
                }
                if (currentInfo == null) {
                    Logger.debug("ModelWeather", "getScreenReaderDescriptionWeather: currentHourlyForecastInfo is null!");
                    break;
                } else {
                    ++foundCount;
                }

                Calendar c = GregorianCalendar.getInstance();
                c.setTimeInMillis(currentInfo.timestamp);
                int amPm = c.get(Calendar.AM_PM);
                int hour = c.get(Calendar.HOUR);
                if (hour == 0) {
                    hour = 12;
                }

                desc.append(" ");
                desc.append(context.getString((amPm == 0) ?
                        StringResourceIds.at_pd_am :
                        StringResourceIds.at_pd_pm, hour));
                desc.append(", ");
                // The hourly clause uses the forecast's own weatherText, which stays null if the
                // provider row had no text column.
                desc.append(context.getResources().getQuantityString(Strings.weather_p1s_and_p2d_degrees,
                        (int) Math.round(currentInfo.currentTemperature), currentInfo.weatherText,
                        (int) Math.round(currentInfo.currentTemperature)));
                desc.append(". ");
            }
            if (foundCount < reqHours.size()) {
                return context.getString(StringResourceIds.weather_no_info);
            }
        }

        return desc.toString();
    }

    /**
     * Rounds before the unset test; against an int, the tolerance comparison reduces to equality
     * with 999. The result ends with a period and a space, so it can be appended straight after
     * the detailed description in getWeatherDescription.
     */
    public String getFeelsLikeDescription() {
        String description = "";
        int temperature = Math.round(getFeelsLikeTemperature());
        if (Math.abs(temperature - UNSET_VALUE) < 0.0000000001) {
            description += context.getString(StringResourceIds.weather_no_info);
        } else {
            description += context.getResources().getQuantityString(Strings.weather_feels_like_pd_degrees,
                    temperature, temperature);
            description += ". ";
        }
        return description;
    }

    /**
     * With no hours, picks the day or night chance through isDaytime, so a missing sunrise or
     * sunset makes it use the night chance. With hours, each clause uses the rain probability of
     * the nearest hourly forecast, found as in getTemperatureDescription, and any hour without a
     * forecast turns the whole result into no-info.
     */
    public String getRainChanceDescription(List<Integer> reqHours) {
        StringBuilder desc = new StringBuilder();
        if (reqHours == null || reqHours.isEmpty()) {
            if (isDaytime()) {
                if (Math.abs(getDayChanceOfRain() - UNSET_VALUE) < 0.0000000001) {
                    desc.append(context.getString(StringResourceIds.weather_no_info));
                } else {
                    desc.append(context.getString(StringResourceIds.weather_pd_percent_chance_of_rain,
                            getDayChanceOfRain()));
                    desc.append(". ");
                }
            } else {
                if (Math.abs(getNightChanceOfRain() - UNSET_VALUE) < 0.0000000001) {
                    desc.append(context.getString(StringResourceIds.weather_no_info));
                } else {
                    desc.append(context.getString(StringResourceIds.weather_pd_percent_chance_of_rain,
                            getNightChanceOfRain()));
                    desc.append(". ");
                }
            }
        } else {
            List<HourlyForecast> originalInfos = getHourlyForecasts();
            int foundCount = 0;
            for (Integer reqHour : reqHours) {
                HourlyForecast currentInfo = null;
                long diff = Long.MAX_VALUE;
                for (HourlyForecast info : originalInfos) {
                    Calendar c = GregorianCalendar.getInstance();
                    c.setTimeInMillis(info.timestamp);
                    if (Math.abs(reqHour - c.get(Calendar.HOUR_OF_DAY)) < diff) {
                        currentInfo = info;
                        diff = Math.abs(reqHour - c.get(Calendar.HOUR_OF_DAY));
                    }
                }
                if (currentInfo == null) {
                    Logger.debug("ModelWeather", "getScreenReaderDescriptionWeather: currentHourlyForecastInfo is null!");
                    break;
                } else {
                    ++foundCount;
                }

                Calendar c = GregorianCalendar.getInstance();
                c.setTimeInMillis(currentInfo.timestamp);
                int amPm = c.get(Calendar.AM_PM);
                int hour = c.get(Calendar.HOUR);
                if (hour == 0) {
                    hour = 12;
                }

                desc.append(" ");
                desc.append(context.getString((amPm == 0) ?
                        StringResourceIds.at_pd_am :
                        StringResourceIds.at_pd_pm, hour));
                desc.append(", ");
                desc.append(context.getString(StringResourceIds.weather_pd_percent_chance_of_rain,
                        (int) Math.round(currentInfo.rainProbability)));
                desc.append(". ");
            }
            if (foundCount < reqHours.size()) {
                return context.getString(StringResourceIds.weather_no_info);
            }
        }

        return desc.toString();
    }

    /**
     * Requires the icon, current, high and low values to all be set. It then nests the
     * condition-and-degrees phrase as the first argument of the high/low resource, followed by the
     * rounded high and low. No trailing period is added.
     */
    public String getTemperatureRangeDescription() {
        String description = "";
        if ((getIconNumber() == UNSET_VALUE) ||
                (Math.abs(getCurrentTemperature() - UNSET_VALUE) < 0.0000000001) ||
                (Math.abs(getHighTemperature() - UNSET_VALUE) < 0.0000000001) ||
                (Math.abs(getLowTemperature() - UNSET_VALUE) < 0.0000000001)) {
            description += context.getString(StringResourceIds.weather_no_info);
        } else {
            int temperature = Math.round(getCurrentTemperature());
            int highTemperature = Math.round(getHighTemperature());
            int lowTemperature = Math.round(getLowTemperature());
            description += context.getString(StringResourceIds.weather_data_with_high_low,
                    context.getResources().getQuantityString(Strings.weather_p1s_and_p2d_degrees,
                            temperature, getWeatherText(), temperature),
                    Math.round(highTemperature), Math.round(lowTemperature));
        }
        return description;
    }

    /**
     * Checks up front every value its three parts use, so it returns a single no-info string
     * rather than a mix of partial sentences. The rain check picks day or night the same way
     * getRainChanceDescription does. Passing null makes each part describe current conditions, and
     * the parts are concatenated in the order condition, feels-like, rain.
     */
    public String getWeatherDescription() {
        String description = "";
        if ((getIconNumber() == UNSET_VALUE) ||
                (Math.abs(getCurrentTemperature() - UNSET_VALUE) < 0.0000000001) ||
                (Math.abs(getFeelsLikeTemperature() - UNSET_VALUE) < 0.0000000001) ||
                ((((isDaytime()) ? getDayChanceOfRain() : getNightChanceOfRain()) == UNSET_VALUE))) {
            description += context.getString(StringResourceIds.weather_no_info);
        } else {
            description += getDetailedWeatherDescription(null); // temper & condition
            description += getFeelsLikeDescription(); // feels like
            description += getRainChanceDescription(null); // rain
        }
        return description;
    }

    /**
     * toFitScreenMode picks a 24-hour pattern; otherwise it uses a 12-hour pattern with no AM or
     * PM marker. The time is formatted in the device's default timezone, unlike formatSunrise,
     * which uses the weather's timezone. A sunrise stored as 999 yields the no-info text.
     */
    public String getSunriseDescription(boolean toFitScreenMode) {
        String description = "";
        if (getSunriseTime() == UNSET_VALUE) {
            description += context.getString(StringResourceIds.weather_no_info);
        } else {
            // A new formatter is created on each call with the default locale, so nothing is
            // shared between threads.
            SimpleDateFormat format = new SimpleDateFormat((toFitScreenMode) ? "HH:mm" : "hh:mm", Locale.getDefault());
            description += context.getString(StringResourceIds.compl_data_format_name_data,
                    context.getString(StringResourceIds.weather_name_sunrise),
                    format.format(new Date(getSunriseTime())));
        }
        description += ".";
        return description;
    }

    public String getSunsetDescription(boolean toFitScreenMode) {
        String description = "";
        if (getSunsetTime() == UNSET_VALUE) {
            description += context.getString(StringResourceIds.weather_no_info);
        } else {
            SimpleDateFormat format = new SimpleDateFormat((toFitScreenMode) ? "HH:mm" : "hh:mm", Locale.getDefault());
            description += context.getString(StringResourceIds.compl_data_format_name_data,
                    context.getString(StringResourceIds.weather_name_sunset),
                    format.format(new Date(getSunsetTime())));
        }
        description += ".";
        return description;
    }

    /**
     * Unit 0 multiplies by 9/5, rounds, then adds 32; any other unit only rounds. Example: 21.4
     * with unit 0 gives round(38.52) = 39, then 71; with unit 1 it gives 21. The unset 999 is
     * returned unchanged, so missing values stay recognizable after conversion.
     */
    public static float convertTemperature(float temperature, int unit) {
        if (temperature == UNSET_VALUE) {
            return UNSET_VALUE;
        }

        return (unit == 0 ?
                Math.round(temperature * 9 / 5) + 32 : Math.round(temperature));
    }

    /**
     * Uses the unit in the current snapshot, so the same stored value reads differently after a
     * merge that changes the unit.
     */
    public final float convertTemperatureForUnit(float temperature) {
        return convertTemperature(temperature, getTemperatureUnit());
    }

    /**
     * Formats the sunrise in the weather's own timezone rather than the device's, using the
     * caller's pattern and the default locale.
     */
    public String formatSunrise(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(WeatherData.getTimezone(weatherData)));
        return format.format(new Date(WeatherData.getSunriseTime(weatherData)));
    }

    public String formatSunset(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(WeatherData.getTimezone(weatherData)));
        return format.format(new Date(WeatherData.getSunsetTime(weatherData)));
    }

    /**
     * Holds the model through a WeakReference, so pending messages do not keep it alive; a message
     * handled after the model is collected is dropped.
     */
    public static class WeatherHandler extends Handler{
        public final WeakReference<WeatherModel> ownerRef;
        public WeatherHandler(WeatherModel owner){
            ownerRef = new WeakReference<>(owner);
        }
        @Override
        public void handleMessage(Message msg) {
            WeatherModel owner = ownerRef.get();
            if(owner == null) return;
            // 1: fetched data arrived, 2: fetch requested
            switch(msg.what){
                // Merging happens here on the handler's thread, and this is the only caller of
                // mergeWeatherData, so weatherData is written on one thread only.
                case 1:
                    owner.mergeWeatherData((WeatherData)msg.obj);
                    break;
                case 2:
                    owner.requestUpdate(true);
                    break;
            }
        }
    }

    /**
     * Runs on the executor thread. It builds a fresh WeatherData and never reads or writes the
     * model's snapshot, handing the result back through the handler.
     */
    public static class WeatherFetchTask implements Runnable {
        public Context context;
        public WeatherHandler handler;

        public WeatherFetchTask(Context context, WeatherHandler handler) {
            this.context = context;
            this.handler = handler;
        }

        @Override
        public void run() {
            Logger.info(TAG, "Begin fetching weather data!!");
            ContentResolver resolver = context.getContentResolver();
            WeatherData data = new WeatherData();
            // Settings load first because the temperature unit they set converts the forecast
            // temperatures, and the cp type steers the life-index level strings. Current weather
            // loads next because its weather key filters the life-index and forecast queries.
            fetchSettings(resolver, data);
            fetchWeather(resolver, data);
            fetchLifeIndex(context, resolver, data);
            fetchHourlyForecasts(resolver, data);
            fetchDailyForecasts(resolver, data);
            Logger.info(TAG, "End fetching weather data!!");

            // obtainMessage(1, data) sets what to 1 and obj to the data; WeatherHandler casts obj
            // back before merging.
            Message msg = handler.obtainMessage(1, data);
            handler.sendMessage(msg);
            Logger.info(TAG, "Send weather data to main thread!!");
        }
    }

    /**
     * A plain record of one fetch. Defaults mark fields as missing: 999 for most numbers, empty
     * strings and lists, and -1 for weatherState, so the first merge of any fetched state counts
     * as a change. The static helpers take the instance as an argument, and each setter returns
     * the value it wrote.
     */
    public static class WeatherData {
        public int weatherState = -1;
        public String cpType = "";
        public int temperatureUnit = WeatherModel.UNSET_VALUE;
        public String weatherKey = "";
        public String cityName = "";
        /**
         * Unlike most numeric fields, both timestamps default to 0 rather than 999.
         */
        public long forecastTimestamp;
        public long updateTimestamp;
        public String timezone = "";
        public int iconNumber = WeatherModel.UNSET_VALUE;
        public int convertedIconNumber = WeatherModel.UNSET_VALUE;
        public float currentTemperature = WeatherModel.UNSET_VALUE;
        public float feelsLikeTemperature = WeatherModel.UNSET_VALUE;
        public float highTemperature = WeatherModel.UNSET_VALUE;
        public float lowTemperature = WeatherModel.UNSET_VALUE;
        public String weatherText = "";
        public long sunriseTime = WeatherModel.UNSET_VALUE;
        public long sunsetTime = WeatherModel.UNSET_VALUE;
        public String url = "";
        /**
         * Never read from the provider; mergeWeatherData sets both from the cp type.
         */
        public int uvLevelMax;
        public int uvLevelMin;
        public ArrayList<HourlyForecast> hourlyForecasts = new ArrayList<>();
        public ArrayList<DailyForecast> dailyForecasts = new ArrayList<>();
        public int dayChanceOfRain = WeatherModel.UNSET_VALUE;
        public int nightChanceOfRain = WeatherModel.UNSET_VALUE;
        public int uvValue = WeatherModel.UNSET_VALUE;
        public int uvLevel = WeatherModel.UNSET_VALUE;
        public String uvString = "";

        public int aqiValue = WeatherModel.UNSET_VALUE;
        public int aqiLevel = WeatherModel.UNSET_VALUE;
        public String aqiString = "";
        public int finedustValue = WeatherModel.UNSET_VALUE;
        public int finedustLevel = WeatherModel.UNSET_VALUE;
        public String finedustString = "";
        public int ultraFinedustValue = WeatherModel.UNSET_VALUE;
        public int ultraFinedustLevel = WeatherModel.UNSET_VALUE;
        public String ultraFinedustString = "";
        /**
         * The reserved fields have setters but no getters here. mergeWeatherData writes three 121
         * and 126 pairs into them for cp type KOR.
         */
        public int reserved1;
        public int reserved2;
        public int reserved3;
        public int reserved4;
        public int reserved5;
        public int reserved6;

        public WeatherData(){}

        public static int getWeatherState(WeatherData data) {
            return data.weatherState;
        }

        public static int setWeatherState(WeatherData data, int weatherState) {
            data.weatherState = weatherState;
            return weatherState;
        }

        public static String getCpType(WeatherData data) {
            return data.cpType;
        }

        public static String setCpType(WeatherData data, String cpType) {
            data.cpType = cpType;
            return cpType;
        }

        public static int getTemperatureUnit(WeatherData data) {
            return data.temperatureUnit;
        }

        public static int setTemperatureUnit(WeatherData data, int temperatureUnit) {
            data.temperatureUnit = temperatureUnit;
            return temperatureUnit;
        }

        public static String getWeatherKey(WeatherData data) {
            return data.weatherKey;
        }

        public static String setWeatherKey(WeatherData data, String weatherKey) {
            data.weatherKey = weatherKey;
            return weatherKey;
        }

        public static String getCityName(WeatherData data) {
            return data.cityName;
        }

        public static String setCityName(WeatherData data, String cityName) {
            data.cityName = cityName;
            return cityName;
        }

        public static long getForecastTimestamp(WeatherData data) {
            return data.forecastTimestamp;
        }

        public static long setForecastTimestamp(WeatherData data, long forecastTimestamp) {
            data.forecastTimestamp = forecastTimestamp;
            return forecastTimestamp;
        }

        public static long getUpdateTimestamp(WeatherData data) {
            return data.updateTimestamp;
        }

        public static long setUpdateTimestamp(WeatherData data, long updateTimestamp) {
            data.updateTimestamp = updateTimestamp;
            return updateTimestamp;
        }

        public static String getTimezone(WeatherData data) {
            return data.timezone;
        }

        public static String setTimezone(WeatherData data, String timezone) {
            data.timezone = timezone;
            return timezone;
        }

        public static int getIconNumber(WeatherData data) {
            return data.iconNumber;
        }

        public static int setIconNumber(WeatherData data, int iconNumber) {
            data.iconNumber = iconNumber;
            return iconNumber;
        }

        public static int getConvertedIconNumber(WeatherData data) {
            return data.convertedIconNumber;
        }

        public static int setConvertedIconNumber(WeatherData data, int convertedIconNumber) {
            data.convertedIconNumber = convertedIconNumber;
            return convertedIconNumber;
        }

        public static float getCurrentTemperature(WeatherData data) {
            return data.currentTemperature;
        }

        public static float setCurrentTemperature(WeatherData data, float currentTemperature) {
            data.currentTemperature = currentTemperature;
            return currentTemperature;
        }

        public static float getFeelsLikeTemperature(WeatherData data) {
            return data.feelsLikeTemperature;
        }

        public static float setFeelsLikeTemperature(WeatherData data, float feelsLikeTemperature) {
            data.feelsLikeTemperature = feelsLikeTemperature;
            return feelsLikeTemperature;
        }

        public static float getHighTemperature(WeatherData data) {
            return data.highTemperature;
        }

        public static float setHighTemperature(WeatherData data, float highTemperature) {
            data.highTemperature = highTemperature;
            return highTemperature;
        }

        public static float getLowTemperature(WeatherData data) {
            return data.lowTemperature;
        }

        public static float setLowTemperature(WeatherData data, float lowTemperature) {
            data.lowTemperature = lowTemperature;
            return lowTemperature;
        }

        public static String getWeatherText(WeatherData data) {
            return data.weatherText;
        }

        public static String setWeatherText(WeatherData data, String weatherText) {
            data.weatherText = weatherText;
            return weatherText;
        }

        public static long getSunriseTime(WeatherData data) {
            return data.sunriseTime;
        }

        public static long setSunriseTime(WeatherData data, long sunriseTime) {
            data.sunriseTime = sunriseTime;
            return sunriseTime;
        }

        public static long getSunsetTime(WeatherData data) {
            return data.sunsetTime;
        }

        public static long setSunsetTime(WeatherData data, long sunsetTime) {
            data.sunsetTime = sunsetTime;
            return sunsetTime;
        }

        public static String getUrl(WeatherData data) {
            return data.url;
        }

        public static String setUrl(WeatherData data, String url) {
            data.url = url;
            return url;
        }

        public static int getUvLevelMin(WeatherData data) {
            return data.uvLevelMin;
        }

        public static int setUvLevelMin(WeatherData data, int uvLevelMin) {
            data.uvLevelMin = uvLevelMin;
            return uvLevelMin;
        }

        public static int getUvLevelMax(WeatherData data) {
            return data.uvLevelMax;
        }

        public static int setUvLevelMax(WeatherData data, int uvLevelMax) {
            data.uvLevelMax = uvLevelMax;
            return uvLevelMax;
        }

        public static ArrayList<HourlyForecast> getHourlyForecasts(WeatherData data) {
            return data.hourlyForecasts;
        }

        public static ArrayList<HourlyForecast> setHourlyForecasts(WeatherData data, ArrayList<HourlyForecast> hourlyForecasts) {
            data.hourlyForecasts = hourlyForecasts;
            return hourlyForecasts;
        }

        public static ArrayList<DailyForecast> getDailyForecasts(WeatherData data) {
            return data.dailyForecasts;
        }

        public static ArrayList<DailyForecast> setDailyForecasts(WeatherData data, ArrayList<DailyForecast> dailyForecasts) {
            data.dailyForecasts = dailyForecasts;
            return dailyForecasts;
        }

        public static int getDayChanceOfRain(WeatherData data) {
            return data.dayChanceOfRain;
        }

        public static int setDayChanceOfRain(WeatherData data, int dayChanceOfRain) {
            data.dayChanceOfRain = dayChanceOfRain;
            return dayChanceOfRain;
        }

        public static int getNightChanceOfRain(WeatherData data) {
            return data.nightChanceOfRain;
        }

        public static int setNightChanceOfRain(WeatherData data, int nightChanceOfRain) {
            data.nightChanceOfRain = nightChanceOfRain;
            return nightChanceOfRain;
        }

        public static int getUvValue(WeatherData data) {
            return data.uvValue;
        }

        public static int setUvValue(WeatherData data, int uvValue) {
            data.uvValue = uvValue;
            return uvValue;
        }

        public static int getUvLevel(WeatherData data) {
            return data.uvLevel;
        }

        public static int setUvLevel(WeatherData data, int uvLevel) {
            data.uvLevel = uvLevel;
            return uvLevel;
        }

        public static String getUvString(WeatherData data) {
            return data.uvString;
        }

        public static String setUvString(WeatherData data, String uvString) {
            data.uvString = uvString;
            return uvString;
        }

        public static int getAqiValue(WeatherData data) {
            return data.aqiValue;
        }

        public static int setAqiValue(WeatherData data, int aqiValue) {
            data.aqiValue = aqiValue;
            return aqiValue;
        }

        public static int getAqiLevel(WeatherData data) {
            return data.aqiLevel;
        }

        public static int setAqiLevel(WeatherData data, int aqiLevel) {
            data.aqiLevel = aqiLevel;
            return aqiLevel;
        }

        public static String getAqiString(WeatherData data) {
            return data.aqiString;
        }

        public static String setAqiString(WeatherData data, String aqiString) {
            data.aqiString = aqiString;
            return aqiString;
        }

        public static int getFinedustValue(WeatherData data) {
            return data.finedustValue;
        }

        public static int setFinedustValue(WeatherData data, int finedustValue) {
            data.finedustValue = finedustValue;
            return finedustValue;
        }

        public static int getFinedustLevel(WeatherData data) {
            return data.finedustLevel;
        }

        public static int setFinedustLevel(WeatherData data, int finedustLevel) {
            data.finedustLevel = finedustLevel;
            return finedustLevel;
        }

        public static String getFinedustString(WeatherData data) {
            return data.finedustString;
        }

        public static String setFinedustString(WeatherData data, String finedustString) {
            data.finedustString = finedustString;
            return finedustString;
        }

        public static int getUltraFinedustValue(WeatherData data) {
            return data.ultraFinedustValue;
        }

        public static int setUltraFinedustValue(WeatherData data, int ultraFinedustValue) {
            data.ultraFinedustValue = ultraFinedustValue;
            return ultraFinedustValue;
        }

        public static int getUltraFinedustLevel(WeatherData data) {
            return data.ultraFinedustLevel;
        }

        public static int setUltraFinedustLevel(WeatherData data, int ultraFinedustLevel) {
            data.ultraFinedustLevel = ultraFinedustLevel;
            return ultraFinedustLevel;
        }

        public static String getUltraFinedustString(WeatherData data) {
            return data.ultraFinedustString;
        }

        public static String setUltraFinedustString(WeatherData data, String ultraFinedustString) {
            data.ultraFinedustString = ultraFinedustString;
            return ultraFinedustString;
        }

        public static int setReserved1(WeatherData data, int value) {
            data.reserved1 = value;
            return value;
        }

        public static int setReserved2(WeatherData data, int value) {
            data.reserved2 = value;
            return value;
        }

        public static int setReserved3(WeatherData data, int value) {
            data.reserved3 = value;
            return value;
        }

        public static int setReserved4(WeatherData data, int value) {
            data.reserved4 = value;
            return value;
        }

        public static int setReserved5(WeatherData data, int value) {
            data.reserved5 = value;
            return value;
        }

        public static int setReserved6(WeatherData data, int value) {
            data.reserved6 = value;
            return value;
        }
    }

    /**
     * One row from the daily query. Equality is inherited from Object, so two instances with equal
     * values are not equal, and mergeWeatherData's containsAll check therefore compares
     * identities.
     */
    public static class DailyForecast {
        public long timestamp;
        public int iconNumber;
        public float highTemperature;
        public float lowTemperature;
        public String weatherText;
        public int rainProbability;
        public String weatherUrl;

        /**
         * The full constructor leaves weatherText and weatherUrl null; the loader uses the empty
         * constructor and fills fields column by column.
         */
        public DailyForecast(long timestamp, int iconNumber, float highTemperature,
                             float lowTemperature, int rainProbability) {
            this.timestamp = timestamp;
            this.iconNumber = iconNumber;
            this.highTemperature = highTemperature;
            this.lowTemperature = lowTemperature;
            this.rainProbability = rainProbability;
        }

        public DailyForecast() {
        }

        @Override
        public String toString() {
            return "DailyForecastInfo{" +
                    "timestamp=" + timestamp +
                    ", iconNumber=" + iconNumber +
                    ", highTemperature=" + highTemperature +
                    ", lowTemperature=" + lowTemperature +
                    ", weatherText='" + weatherText + '\'' +
                    ", rainProbability=" + rainProbability +
                    ", weatherURL='" + weatherUrl + '\'' +
                    '}';
        }
    }

    /**
     * One row from the hourly query. The timestamp is read through a device-timezone Calendar to
     * match requested hours. Equality is by identity, as with DailyForecast.
     */
    public static class HourlyForecast {
        public long timestamp;
        public int iconNumber;
        public float currentTemperature;
        public int dayOrNight;
        public String weatherText;
        public int rainProbability;
        public String weatherUrl;

        public HourlyForecast(long timestamp, int iconNumber, float currentTemperature,
                              int dayOrNight, int rainProbability) {
            this.timestamp = timestamp;
            this.iconNumber = iconNumber;
            this.currentTemperature = currentTemperature;
            this.dayOrNight = dayOrNight;
            this.rainProbability = rainProbability;
        }

        public HourlyForecast() {
        }

        @Override
        public String toString() {
            return "HourlyForecastInfo{" +
                    "timestamp=" + timestamp +
                    ", currentTemperature=" + currentTemperature +
                    ", iconNumber=" + iconNumber +
                    ", dayOrNight=" + dayOrNight +
                    ", weatherText=" + weatherText +
                    ", rainProbability=" + rainProbability +
                    ", weatherURL='" + weatherUrl + '\'' +
                    '}';
        }
    }

    /**
     * Each fetch method only forwards to the matching load method with the same arguments.
     */
    public static void fetchSettings(ContentResolver resolver, WeatherData data) {
        loadSettings(resolver, data);
    }

    public static void fetchWeather(ContentResolver resolver, WeatherData data) {
        loadWeather(resolver, data);
    }

    public static void fetchLifeIndex(Context context, ContentResolver resolver, WeatherData data) {
        loadLifeIndex(context, resolver, data);
    }

    public static void fetchHourlyForecasts(ContentResolver resolver, WeatherData data) {
        loadHourlyForecasts(resolver, data);
    }

    public static void fetchDailyForecasts(ContentResolver resolver, WeatherData data) {
        loadDailyForecasts(resolver, data);
    }

    /**
     * Reads the first settings row. Each column that exists overwrites the default, and a missing
     * column keeps it. A caught query error is logged and leaves data unchanged, so the unit stays
     * 999 and convertTemperature only rounds.
     */
    public static void loadSettings(ContentResolver resolver, WeatherData data) {
        Uri settingUri = Uri.parse("content://com.samsung.android.watch.weather.provider/settings");
        if (resolver != null) {
            // try-with-resources closes the cursor on every path, including after a caught
            // exception.
            try (Cursor settingCursor = resolver.query(settingUri, null, null, null, null)) {
                if ((settingCursor != null) && settingCursor.moveToFirst()) {
                    int columnIndex = settingCursor.getColumnIndex("COL_SETTING_INITIAL_CP_TYPE");
                    if (columnIndex >= 0) {
                        String cpType = settingCursor.getString(columnIndex);
                        WeatherData.setCpType(data, cpType);
                        Logger.debug(TAG, "WEATHER_CP_TYPE[" + WeatherData.getCpType(data) + "]");
                    }
                    columnIndex = settingCursor.getColumnIndex("COL_SETTING_TEMP_SCALE");
                    if (columnIndex >= 0) {
                        int temperatureUnit = settingCursor.getInt(columnIndex);
                        WeatherData.setTemperatureUnit(data, temperatureUnit);
                        Logger.debug(TAG, "WEATHER_TEMPERATURE_UNIT[" + WeatherData.getTemperatureUnit(data) + "]");
                    }
                }
            } catch (SQLiteException | IllegalArgumentException | SecurityException e) {
                Logger.debug(TAG, e.getLocalizedMessage());
            }
        }
    }

    /**
     * Sets weatherState to 1 when the query returns a row and to 0 when it returns none or null.
     * If the query itself throws, the state stays at -1. Each column that is present overwrites
     * its default.
     */
    public static void loadWeather(ContentResolver resolver, WeatherData data) {
        Uri weatherUri = Uri.parse("content://com.samsung.android.watch.weather.provider/weatherinfo");
        if (resolver == null) {
            return;
        }
        try (Cursor weatherCursor = resolver.query(weatherUri, null, null, null, null)) {
            // Only the first row is read; any further rows are ignored.
            boolean valid = (weatherCursor != null) && weatherCursor.moveToFirst();
            WeatherData.setWeatherState(data, (valid) ? 1 : 0);
            Logger.debug(TAG, "WEATHER_STATE[" + WeatherData.getWeatherState(data) + "]");
            if (valid) {
                int columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_KEY");
                if (columnIndex >= 0) {
                    String weatherKey = weatherCursor.getString(columnIndex);
                    WeatherData.setWeatherKey(data, weatherKey);
                    Logger.debug(TAG, "WEATHER_KEY[" + WeatherData.getWeatherKey(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_NAME");
                if (columnIndex >= 0) {
                    String cityName = weatherCursor.getString(columnIndex);
                    WeatherData.setCityName(data, cityName);
                    Logger.debug(TAG, "WEATHER_CITY_NAME[" + WeatherData.getCityName(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_TIME");
                if (columnIndex >= 0) {
                    long timestamp = weatherCursor.getLong(columnIndex);
                    WeatherData.setForecastTimestamp(data, timestamp);
                    Logger.debug(TAG, "WEATHER_FORECAST_TIMESTAMP[" + WeatherData.getForecastTimestamp(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_UPDATE_TIME");
                if (columnIndex >= 0) {
                    long timestamp = weatherCursor.getLong(columnIndex);
                    WeatherData.setUpdateTimestamp(data, timestamp);
                    Logger.debug(TAG, "WEATHER_UPDATE_TIMESTAMP[" + WeatherData.getUpdateTimestamp(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_TIMEZONE");
                if (columnIndex >= 0) {
                    String tz = weatherCursor.getString(columnIndex);
                    WeatherData.setTimezone(data, tz);
                    Logger.debug(TAG, "WEATHER_TIMEZONE[" + WeatherData.getTimezone(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_ICON_NUM");
                if (columnIndex >= 0) {
                    int iconNumber = weatherCursor.getInt(columnIndex);
                    WeatherData.setIconNumber(data, iconNumber);
                    Logger.debug(TAG, "WEATHER_ICON_NUMBER[" + WeatherData.getIconNumber(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_CONVERTED_ICON_NUM");
                if (columnIndex >= 0) {
                    int convertedIconNumber = weatherCursor.getInt(columnIndex);
                    WeatherData.setConvertedIconNumber(data, convertedIconNumber);
                    Logger.debug(TAG, "WEATHER_CONVERTED_ICON_NUMBER[" + WeatherData.getConvertedIconNumber(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_CURRENT_TEMP");
                if (columnIndex >= 0) {
                    float currentTemperature = weatherCursor.getFloat(columnIndex);
                    WeatherData.setCurrentTemperature(data, currentTemperature);
                    Logger.debug(TAG, "WEATHER_CURRENT_TEMPERATURE[" + WeatherData.getCurrentTemperature(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_FEELSLIKE_TEMP");
                if (columnIndex >= 0) {
                    float feelsLikeTemperature = weatherCursor.getFloat(columnIndex);
                    WeatherData.setFeelsLikeTemperature(data, feelsLikeTemperature);
                    Logger.debug(TAG, "WEATHER_FEELSLIKE_TEMPERATURE[" + WeatherData.getFeelsLikeTemperature(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_HIGH_TEMP");
                if (columnIndex >= 0) {
                    float highTemperature = weatherCursor.getFloat(columnIndex);
                    WeatherData.setHighTemperature(data, highTemperature);
                    Logger.debug(TAG, "WEATHER_HIGH_TEMPERATURE[" + WeatherData.getHighTemperature(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_LOW_TEMP");
                if (columnIndex >= 0) {
                    float lowTemperature = weatherCursor.getFloat(columnIndex);
                    WeatherData.setLowTemperature(data, lowTemperature);
                    Logger.debug(TAG, "WEATHER_LOW_TEMPERATURE[" + WeatherData.getLowTemperature(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_WEATHER_TEXT");
                if (columnIndex >= 0) {
                    String weatherText = weatherCursor.getString(columnIndex);
                    WeatherData.setWeatherText(data, weatherText);
                    Logger.debug(TAG, "WEATHER_WEATHER_TEXT[" + WeatherData.getWeatherText(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_SUNRISE_TIME");
                if (columnIndex >= 0) {
                    // A provider value of 0 is stored as 999, so every consumer treats the sunrise
                    // as missing and getDayOrNightState returns 3.
                    if (weatherCursor.getLong(columnIndex) == 0L) {
                        WeatherData.setSunriseTime(data, WeatherModel.UNSET_VALUE);
                    } else {
                        WeatherData.setSunriseTime(data, weatherCursor.getLong(columnIndex));
                    }
                    Logger.debug(TAG, "WEATHER_SUNRISE_TIMESTAMP[" + WeatherData.getSunriseTime(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_SUNSET_TIME");
                if (columnIndex >= 0) {
                    if (weatherCursor.getLong(columnIndex) == 0L) {
                        WeatherData.setSunsetTime(data, WeatherModel.UNSET_VALUE);
                    } else {
                        WeatherData.setSunsetTime(data, weatherCursor.getLong(columnIndex));
                    }
                    Logger.debug(TAG, "WEATHER_SUNSET_TIMESTAMP[" + WeatherData.getSunsetTime(data) + "]");
                }
                columnIndex = weatherCursor.getColumnIndex("COL_WEATHER_URL");
                if (columnIndex >= 0) {
                    String url = weatherCursor.getString(columnIndex);
                    WeatherData.setUrl(data, url);
                    Logger.debug(TAG, "WEATHER_URL[" + WeatherData.getUrl(data) + "]");
                }
            }
        } catch (SQLiteException | IllegalArgumentException | SecurityException e) {
            Logger.debug(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Queries the rows matching the weather key and builds one HourlyForecast per row.
     * Temperatures are converted to the display unit here, using the unit loadSettings set. An
     * exception part way through is logged, and the rows read before it are still stored.
     */
    public static void loadHourlyForecasts(ContentResolver resolver, WeatherData data) {
        if (resolver == null) {
            return;
        }
        ArrayList<HourlyForecast> originalInfos = new ArrayList<>();

        Uri uri = Uri.parse("content://com.samsung.android.watch.weather.provider/weatherinfo_hour");
        String whereClause = "COL_WEATHER_KEY=?";
        // The key comes from loadWeather; if that found no row, the field's default value is
        // passed as the argument.
        String[] args = {WeatherData.getWeatherKey(data)};
        try (Cursor cursor = resolver.query(uri, null, whereClause, args, null)) {
            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    HourlyForecast currentForecastInfo = new HourlyForecast();
                    int columnIndex;

                    columnIndex = cursor.getColumnIndex("COL_HOURLY_TIME");
                    if (columnIndex >= 0) {
                        currentForecastInfo.timestamp = cursor.getLong(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_HOURLY_CURRENT_TEMP");
                    if (columnIndex >= 0) {
                        // A missing temperature column leaves 0.0 in the forecast, not 999.
                        currentForecastInfo.currentTemperature =
                                convertTemperature(cursor.getFloat(columnIndex), WeatherData.getTemperatureUnit(data));
                    }
                    columnIndex = cursor.getColumnIndex("COL_HOURLY_CONVERTED_ICON_NUM");
                    if (columnIndex >= 0) {
                        currentForecastInfo.iconNumber = cursor.getInt(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_HOURLY_IS_DAY_OR_NIGHT");
                    if (columnIndex >= 0) {
                        currentForecastInfo.dayOrNight = cursor.getInt(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_HOURLY_WEATHER_TEXT");
                    if (columnIndex >= 0) {
                        currentForecastInfo.weatherText = cursor.getString(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_HOURLY_RAIN_PROBABILITY");
                    if (columnIndex >= 0) {
                        currentForecastInfo.rainProbability = cursor.getInt(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_HOURLY_URL");
                    if (columnIndex >= 0) {
                        currentForecastInfo.weatherUrl = cursor.getString(columnIndex);
                    }
                    originalInfos.add(currentForecastInfo);
                } while (cursor.moveToNext());
            } else {
                // Returning here leaves data's forecast list at its empty default, which
                // mergeWeatherData treats as no change.
                return;
            }
        } catch (SQLiteException | IllegalArgumentException | SecurityException e) {
            Logger.debug(TAG, e.getLocalizedMessage());
        }
        // Replaces the list object as a whole, so the default instance is not shared with the
        // result.
        WeatherData.setHourlyForecasts(data, originalInfos);
        Logger.debug(TAG, "WEATHER_HOURLY_FORECAST_UPDATED");
        for (HourlyForecast info : WeatherData.getHourlyForecasts(data)) {
            Logger.debug(TAG, "   " + info.toString());
        }
    }

    /**
     * Same flow as loadHourlyForecasts for the daily query. High and low are converted at load
     * time, and an empty or null result keeps the default empty list.
     */
    public static void loadDailyForecasts(ContentResolver resolver, WeatherData data) {
        if (resolver == null) {
            return;
        }
        ArrayList<DailyForecast> originalInfos = new ArrayList<>();

        Uri uri = Uri.parse("content://com.samsung.android.watch.weather.provider/weatherinfo_daily");
        String whereClause = "COL_WEATHER_KEY=?";
        String[] args = {WeatherData.getWeatherKey(data)};
        try (Cursor cursor = resolver.query(uri, null, whereClause, args, null)) {
            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    DailyForecast currentForecastInfo = new DailyForecast();
                    int columnIndex;

                    columnIndex = cursor.getColumnIndex("COL_DAILY_TIME");
                    if (columnIndex >= 0) {
                        currentForecastInfo.timestamp = cursor.getLong(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_DAILY_CONVERTED_ICON_NUM");
                    if (columnIndex >= 0) {
                        currentForecastInfo.iconNumber = cursor.getInt(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_DAILY_HIGH_TEMP");
                    if (columnIndex >= 0) {
                        currentForecastInfo.highTemperature =
                                convertTemperature(cursor.getFloat(columnIndex), WeatherData.getTemperatureUnit(data));
                    }
                    columnIndex = cursor.getColumnIndex("COL_DAILY_LOW_TEMP");
                    if (columnIndex >= 0) {
                        currentForecastInfo.lowTemperature =
                                convertTemperature(cursor.getFloat(columnIndex), WeatherData.getTemperatureUnit(data));
                    }
                    columnIndex = cursor.getColumnIndex("COL_DAILY_WEATHER_TEXT");
                    if (columnIndex >= 0) {
                        currentForecastInfo.weatherText = cursor.getString(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_DAILY_PROBABILITY");
                    if (columnIndex >= 0) {
                        currentForecastInfo.rainProbability = cursor.getInt(columnIndex);
                    }
                    columnIndex = cursor.getColumnIndex("COL_DAILY_URL");
                    if (columnIndex >= 0) {
                        currentForecastInfo.weatherUrl = cursor.getString(columnIndex);
                    }
                    originalInfos.add(currentForecastInfo);
                } while (cursor.moveToNext());
            } else {
                return;
            }
        } catch (SQLiteException | IllegalArgumentException | SecurityException e) {
            Logger.debug(TAG, e.getLocalizedMessage());
        }
        WeatherData.setDailyForecasts(data, originalInfos);
        Logger.debug(TAG, "WEATHER_DAILY_FORECAST_UPDATED");
        for (DailyForecast info : WeatherData.getDailyForecasts(data)) {
            Logger.debug(TAG, "   " + info.toString());
        }
    }

    /**
     * Each row carries a type. Known types fill the rain chances, UV, fine dust, ultra fine dust
     * and AQI fields, and other types are logged and skipped. Columns are read with
     * getColumnIndexOrThrow, so a missing column throws IllegalArgumentException, which is caught
     * and ends processing of the remaining rows.
     */
    public static void loadLifeIndex(Context context, ContentResolver resolver, WeatherData data) {
        if (resolver == null) {
            return;
        }

        Uri uri = Uri.parse("content://com.samsung.android.watch.weather.provider/weatherinfo_life");
        String whereClause = "COL_WEATHER_KEY=?";
        String[] args = {WeatherData.getWeatherKey(data)};
        try (Cursor cursor = resolver.query(uri, null, whereClause, args, null)) {
            if ((cursor != null) && cursor.moveToFirst()) {
                do {
                    // Rows are processed in cursor order; if a type appears twice, the later row
                    // overwrites the earlier one.
                    int type = cursor.getInt(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_TYPE"));
                    switch (type) {
                        case 0:
                            // Values are read as floats and rounded half up, so 42.5 becomes 43.
                            WeatherData.setDayChanceOfRain(data, Math.round(cursor.getFloat(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_VALUE"))));
                            Logger.debug(TAG, "WEATHER_DAY_CHANCE_OF_RAIN[" + WeatherData.getDayChanceOfRain(data) + "]");
                            break;
                        case 1:
                            int value = Math.round(cursor.getFloat(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_VALUE")));
                            int level = cursor.getInt(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_LEVEL"));
                            WeatherData.setUvValue(data, value);
                            WeatherData.setUvLevel(data, level);
                            // The level string is looked up before the level can be overwritten,
                            // so it reflects the provider's level code.
                            WeatherData.setUvString(data, getWeatherLevelString(context, data, ItemType.WEATHER_UV_STRING));
                            // For cp types other than exactly KOR or JPN, the stored level becomes
                            // the UV value. Example: cp TWC, level 113, value 6 gives the moderate
                            // string and a stored level of 6.
                            if (!(WeatherData.getCpType(data).equals("KOR") || WeatherData.getCpType(data).equals("JPN"))) {
                                WeatherData.setUvLevel(data, WeatherData.getUvValue(data));
                            }
                            // When the level matched no table entry, the provider's own text for
                            // the row is used instead.
                            if (WeatherData.getUvString(data).isEmpty()) {
                                WeatherData.setUvString(data, cursor.getString(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_TEXT")));
                            }
                            Logger.debug(TAG, "WEATHER_UV_VALUE[" + WeatherData.getUvValue(data) + "]");
                            Logger.debug(TAG, "WEATHER_UV_LEVEL[" + WeatherData.getUvLevel(data) + "]");
                            Logger.debug(TAG, "WEATHER_UV_STRING[" + WeatherData.getUvString(data) + "]");
                            break;
                        case 16:
                            value = Math.round(cursor.getFloat(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_VALUE")));
                            level = cursor.getInt(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_LEVEL"));
                            WeatherData.setFinedustValue(data, value);
                            WeatherData.setFinedustLevel(data, level);
                            WeatherData.setFinedustString(data, getWeatherLevelString(context, data, ItemType.WEATHER_FINEDUST_STRING));
                            // Fine dust and ultra fine dust keep the level code for every cp type;
                            // only UV and AQI levels are replaced by the value.
                            if (WeatherData.getFinedustString(data).isEmpty()) {
                                WeatherData.setFinedustString(data, cursor.getString(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_TEXT")));
                            }
                            Logger.debug(TAG, "WEATHER_FINEDUST_VALUE[" + WeatherData.getFinedustValue(data) + "]");
                            Logger.debug(TAG, "WEATHER_FINEDUST_LEVEL[" + WeatherData.getFinedustLevel(data) + "]");
                            Logger.debug(TAG, "WEATHER_FINEDUST_STRING[" + WeatherData.getFinedustString(data) + "]");
                            break;
                        case 17:
                            value = Math.round(cursor.getFloat(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_VALUE")));
                            level = cursor.getInt(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_LEVEL"));
                            WeatherData.setUltraFinedustValue(data, value);
                            WeatherData.setUltraFinedustLevel(data, level);
                            WeatherData.setUltraFinedustString(data, getWeatherLevelString(context, data, ItemType.WEATHER_ULTRA_FINEDUST_STRING));
                            if (WeatherData.getUltraFinedustString(data).isEmpty()) {
                                WeatherData.setUltraFinedustString(data, cursor.getString(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_TEXT")));
                            }
                            Logger.debug(TAG, "WEATHER_ULTRA_FINEDUST_VALUE[" + WeatherData.getUltraFinedustValue(data) + "]");
                            Logger.debug(TAG, "WEATHER_ULTRA_FINEDUST_LEVEL[" + WeatherData.getUltraFinedustLevel(data) + "]");
                            Logger.debug(TAG, "WEATHER_ULTRA_FINEDUST_STRING[" + WeatherData.getUltraFinedustString(data) + "]");
                            break;
                        case 26:
                            value = Math.round(cursor.getFloat(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_VALUE")));
                            level = cursor.getInt(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_LEVEL"));
                            WeatherData.setAqiValue(data, value);
                            WeatherData.setAqiLevel(data, level);
                            WeatherData.setAqiString(data, getWeatherLevelString(context, data, ItemType.WEATHER_AQI_STRING));
                            // AQI follows the same order as UV: string from the level code first,
                            // then the level is replaced by the value for cp types other than KOR
                            // and JPN.
                            if (!(WeatherData.getCpType(data).equals("KOR") || WeatherData.getCpType(data).equals("JPN"))) {
                                WeatherData.setAqiLevel(data, WeatherData.getAqiValue(data));
                            }
                            if (WeatherData.getAqiString(data).isEmpty()) {
                                WeatherData.setAqiString(data, cursor.getString(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_TEXT")));
                            }
                            Logger.debug(TAG, "WEATHER_AQI_VALUE[" + WeatherData.getAqiValue(data) + "]");
                            Logger.debug(TAG, "WEATHER_AQI_LEVEL[" + WeatherData.getAqiLevel(data) + "]");
                            Logger.debug(TAG, "WEATHER_AQI_STRING[" + WeatherData.getAqiString(data) + "]");
                            break;
                        case 46:
                            WeatherData.setNightChanceOfRain(data, Math.round(cursor.getFloat(cursor.getColumnIndexOrThrow("COL_LIFE_INDEX_VALUE"))));
                            Logger.debug(TAG, "WEATHER_NIGHT_CHANCE_OF_RAIN[" + WeatherData.getNightChanceOfRain(data) + "]");
                            break;
                        default:
                            Logger.debug(TAG, "unhandled type[" + type + "]");
                            break;
                    }
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException | IllegalArgumentException | SecurityException e) {
            Logger.debug(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Exact, case-sensitive match on HUA or WCN.
     */
    public static boolean isChinaCpType(WeatherData data) {
        return WeatherData.getCpType(data).equals("HUA") || WeatherData.getCpType(data).equals("WCN");
    }

    /**
     * Picks the level field that matches dataType, then maps it through the table for the cp type.
     * Every table shares 111..116; KOR adds 121..126, HUA and WCN add 131..136, and cp types
     * starting with JPN in any case add 191..193. A level outside the table, including 999,
     * returns an empty string, as does an unhandled item type.
     */
    public static String getWeatherLevelString(Context context, WeatherData data, ItemType dataType) {
        String strAqiValue = "";
        String cntProv = WeatherData.getCpType(data);
        int iLevel = WeatherModel.UNSET_VALUE;

        if (dataType == ItemType.WEATHER_UV_STRING) {
            iLevel = WeatherData.getUvLevel(data);
        } else if (dataType == ItemType.WEATHER_AQI_STRING) {
            iLevel = WeatherData.getAqiLevel(data);
        } else if (dataType == ItemType.WEATHER_FINEDUST_STRING) {
            iLevel = WeatherData.getFinedustLevel(data);
        } else if (dataType == ItemType.WEATHER_ULTRA_FINEDUST_STRING) {
            iLevel = WeatherData.getUltraFinedustLevel(data);
        } else {
            Logger.debug(TAG, "wrong sourceType[" + dataType.toString() + "]");
            return strAqiValue;
        }

        Logger.debug(TAG, "cp = " + cntProv + ", level = " + iLevel);
        // TWC, ACC and the final fallback use the same six entries, so a cp type that matches no
        // branch still resolves 111..116.
        if (cntProv.equals("TWC")) {
            if (iLevel == 111) strAqiValue = context.getString(StringResourceIds.weather_very_low);
            else if (iLevel == 112) strAqiValue = context.getString(StringResourceIds.weather_low);
            else if (iLevel == 113) strAqiValue = context.getString(StringResourceIds.weather_moderate);
            else if (iLevel == 114) strAqiValue = context.getString(StringResourceIds.weather_high);
            else if (iLevel == 115) strAqiValue = context.getString(StringResourceIds.weather_very_high);
            else if (iLevel == 116) strAqiValue = context.getString(StringResourceIds.weather_extreme);
        } else if (cntProv.equals("ACC")) {
            if (iLevel == 111) strAqiValue = context.getString(StringResourceIds.weather_very_low);
            else if (iLevel == 112) strAqiValue = context.getString(StringResourceIds.weather_low);
            else if (iLevel == 113) strAqiValue = context.getString(StringResourceIds.weather_moderate);
            else if (iLevel == 114) strAqiValue = context.getString(StringResourceIds.weather_high);
            else if (iLevel == 115) strAqiValue = context.getString(StringResourceIds.weather_very_high);
            else if (iLevel == 116) strAqiValue = context.getString(StringResourceIds.weather_extreme);
        } else if (cntProv.equals("KOR")) {
            // Under KOR, 113 and 124 map to the same normal string.
            if (iLevel == 111) strAqiValue = context.getString(StringResourceIds.weather_very_low);
            else if (iLevel == 112) strAqiValue = context.getString(StringResourceIds.weather_low_kor);
            else if (iLevel == 113) strAqiValue = context.getString(StringResourceIds.weather_normal_kor);
            else if (iLevel == 114) strAqiValue = context.getString(StringResourceIds.weather_high_kor);
            else if (iLevel == 115) strAqiValue = context.getString(StringResourceIds.weather_very_high_kor);
            else if (iLevel == 116) strAqiValue = context.getString(StringResourceIds.weather_extreme_kor);
            else if (iLevel == 121) strAqiValue = context.getString(StringResourceIds.weather_very_bad_kor);
            else if (iLevel == 122) strAqiValue = context.getString(StringResourceIds.weather_bad_kor);
            else if (iLevel == 123) strAqiValue = context.getString(StringResourceIds.weather_not_good_kor);
            else if (iLevel == 124) strAqiValue = context.getString(StringResourceIds.weather_normal_kor);
            else if (iLevel == 125) strAqiValue = context.getString(StringResourceIds.weather_good_kor);
            else if (iLevel == 126) strAqiValue = context.getString(StringResourceIds.weather_very_good_kor);
        } else if (isChinaCpType(data)) {
            // HUA and WCN use the shared six entries plus 131..136.
            if (iLevel == 111) strAqiValue = context.getString(StringResourceIds.weather_very_low);
            else if (iLevel == 112) strAqiValue = context.getString(StringResourceIds.weather_low);
            else if (iLevel == 113) strAqiValue = context.getString(StringResourceIds.weather_moderate);
            else if (iLevel == 114) strAqiValue = context.getString(StringResourceIds.weather_high);
            else if (iLevel == 115) strAqiValue = context.getString(StringResourceIds.weather_very_high);
            else if (iLevel == 116) strAqiValue = context.getString(StringResourceIds.weather_extreme);
            else if (iLevel == 131) strAqiValue = context.getString(StringResourceIds.weather_good_chn);
            else if (iLevel == 132) strAqiValue = context.getString(StringResourceIds.weather_normal_chn);
            else if (iLevel == 133) strAqiValue = context.getString(StringResourceIds.weather_unhealthyforsensitive_chn);
            else if (iLevel == 134) strAqiValue = context.getString(StringResourceIds.weather_unhealthy_chn);
            else if (iLevel == 135) strAqiValue = context.getString(StringResourceIds.weather_very_unhealthy_chn);
            else if (iLevel == 136) strAqiValue = context.getString(StringResourceIds.weather_hazardous_chn);
        } else if (!cntProv.isEmpty() && cntProv.toUpperCase().startsWith("JPN")) {
            // Matches any cp type whose upper-cased form starts with JPN, which is looser than the
            // exact JPN test in loadLifeIndex.
            if (iLevel == 111) strAqiValue = context.getString(StringResourceIds.weather_very_low);
            else if (iLevel == 112) strAqiValue = context.getString(StringResourceIds.weather_low);
            else if (iLevel == 113) strAqiValue = context.getString(StringResourceIds.weather_moderate);
            else if (iLevel == 114) strAqiValue = context.getString(StringResourceIds.weather_high);
            else if (iLevel == 115) strAqiValue = context.getString(StringResourceIds.weather_very_high);
            else if (iLevel == 116) strAqiValue = context.getString(StringResourceIds.weather_extreme);
            else if (iLevel == 191) strAqiValue = context.getString(StringResourceIds.weather_little_jpn);
            else if (iLevel == 192) strAqiValue = context.getString(StringResourceIds.weather_much_jpn);
            else if (iLevel == 193) strAqiValue = context.getString(StringResourceIds.weather_very_much_jpn);
        } else {
            if (iLevel == 111) strAqiValue = context.getString(StringResourceIds.weather_very_low);
            else if (iLevel == 112) strAqiValue = context.getString(StringResourceIds.weather_low);
            else if (iLevel == 113) strAqiValue = context.getString(StringResourceIds.weather_moderate);
            else if (iLevel == 114) strAqiValue = context.getString(StringResourceIds.weather_high);
            else if (iLevel == 115) strAqiValue = context.getString(StringResourceIds.weather_very_high);
            else if (iLevel == 116) strAqiValue = context.getString(StringResourceIds.weather_extreme);
        }

        // An empty result makes loadLifeIndex fall back to the provider's text.
        return strAqiValue;
    }

    /**
     * Clears fetchTask first so a new request can be queued, then compares each field of source
     * with the held snapshot, copies the differing ones and notifies listeners. Changes to weather
     * state and cp type are notified at once; all other changes are gathered in a HashMap and sent
     * at the end. Only differing fields are copied, so a source field left at its default replaces
     * a real held value.
     */
    public final void mergeWeatherData(WeatherData source) {
        this.fetchTask = null;
        Logger.info(TAG, "Received WeatherData!! set weatherUpdateRunnable null!!");

        ItemKey key;
        DynamicValue value;

        //WEATHER STATE
        //CP TYPE
        //WEATHER KEY
        //TEMPERATURE UNIT
        //CITY NAME
        //FORECAST TIMESTAMP
        //UPDATE TIMESTAMP
        //TIMEZONE
        //ICON NUMBER
        //CURRENT TEMPERATURE
        //FEELS LIKE TEMPERATURE
        //HIGH TEMPERATURE
        //LOW TEMPERATURE
        //WEATHER TEXT
        //SUNRISE TIMESTAMP
        //SUNSET TIMESTAMP
        //URL

        if (WeatherData.getWeatherState(this.weatherData) != WeatherData.getWeatherState(source)) {
            // The state is copied before the branch, so the reset below sees the new value.
            WeatherData.setWeatherState(this.weatherData, WeatherData.getWeatherState(source));
            // A state of 0 drops all held data and notifies every item with its default value
            // right away. The new WeatherData keeps state 0, so only a later change of state is
            // reported again. The remaining checks then compare the defaults with source.
            if (WeatherData.getWeatherState(this.weatherData) == 0) {
                this.weatherData = new WeatherData();
                WeatherData.setWeatherState(this.weatherData, 0);
                key = new ItemKey(ItemType.WEATHER_STATE);
                // The fresh snapshot has state 0, which is not the empty-city special case, so
                // listeners receive 0.
                value = new DynamicValue(getWeatherState());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_CP_TYPE);
                value = new DynamicValue(getCpType());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATER_KEY);
                value = new DynamicValue(getWeatherKey());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_TEMPERATURE_UNIT);
                value = new DynamicValue(getTemperatureUnit());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_CITY_NAME);
                value = new DynamicValue(getCityName());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_FORECAST_TIMESTAMP);
                value = new DynamicValue(getForecastTimestamp());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_UPDATE_TIMESTAMP);
                value = new DynamicValue(getUpdateTimestamp());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_TIMEZONE);
                value = new DynamicValue(getTimezone());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_ICON_NUMBER);
                value = new DynamicValue(getIconNumber());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_CURRENT_TEMPERATURE);
                value = new DynamicValue(getCurrentTemperature());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_FEELSLIKE_TEMPERATURE);
                value = new DynamicValue(getFeelsLikeTemperature());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_HIGH_TEMPERATURE);
                value = new DynamicValue(getHighTemperature());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_LOW_TEMPERATURE);
                value = new DynamicValue(getLowTemperature());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_WEATHER_TEXT);
                value = new DynamicValue(getWeatherText());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_SUNRISE_TIMESTAMP);
                value = new DynamicValue(getSunriseTime());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_SUNSET_TIMESTAMP);
                value = new DynamicValue(getSunsetTime());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_URL);
                value = new DynamicValue(getUrl());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_HOURLY_FORECAST_UPDATED);
                // In this reset, the forecast items carry the emptied lists, while the batch below
                // sends true for forecast changes.
                value = new DynamicValue(getHourlyForecasts());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_DAILY_FORECAST_UPDATED);
                value = new DynamicValue(getDailyForecasts());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_DAY_CHANCE_OF_RAIN);
                value = new DynamicValue(getDayChanceOfRain());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_NIGHT_CHANCE_OF_RAIN);
                value = new DynamicValue(getNightChanceOfRain());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_UV_VALUE);
                value = new DynamicValue(getUvValue());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_UV_LEVEL);
                value = new DynamicValue(getUvLevel());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_UV_STRING);
                value = new DynamicValue(getUvString());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_AQI_VALUE);
                value = new DynamicValue(getAqiValue());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_AQI_LEVEL);
                value = new DynamicValue(getAqiLevel());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_AQI_STRING);
                value = new DynamicValue(getAqiString());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_FINEDUST_VALUE);
                value = new DynamicValue(getFinedustValue());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_FINEDUST_LEVEL);
                value = new DynamicValue(getFinedustLevel());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_FINEDUST_STRING);
                value = new DynamicValue(getFinedustString());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_ULTRA_FINEDUST_VALUE);
                value = new DynamicValue(getUltraFinedustValue());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_ULTRA_FINEDUST_LEVEL);
                value = new DynamicValue(getUltraFinedustLevel());
                notifyListeners(key, value, false);

                key = new ItemKey(ItemType.WEATHER_ULTRA_FINEDUST_STRING);
                value = new DynamicValue(getUltraFinedustString());
                notifyListeners(key, value, false);
            } else {
                // Any change to a non-zero state, for example -1 to 1 on the first fetch, sends
                // only the state here; the other fields reach listeners through the batch below.
                key = new ItemKey(ItemType.WEATHER_STATE);
                value = new DynamicValue(getWeatherState());
                notifyListeners(key, value, false);
            }
        }

        // A change of cp type is notified immediately, not batched. It also resets the UV level
        // range for that provider.
        if (!WeatherData.getCpType(weatherData).equals(WeatherData.getCpType(source))) {
            WeatherData.setCpType(this.weatherData, WeatherData.getCpType(source));
            key = new ItemKey(ItemType.WEATHER_CP_TYPE);
            value = new DynamicValue(getCpType());
            notifyListeners(key, value, false);
            // KOR and cp types starting with JPN get the 111..116 range; all others, including
            // TWC, ACC, HUA, WCN and unrecognized types, get 0..10.
            if (WeatherData.getCpType(this.weatherData).equals("TWC")) {
                WeatherData.setUvLevelMin(this.weatherData, 0);
                WeatherData.setUvLevelMax(this.weatherData, 10);
            } else if (WeatherData.getCpType(this.weatherData).equals("ACC")) {
                WeatherData.setUvLevelMin(this.weatherData, 0);
                WeatherData.setUvLevelMax(this.weatherData, 10);
            } else if (WeatherData.getCpType(this.weatherData).equals("KOR")) {
                WeatherData.setUvLevelMin(this.weatherData, 111);
                WeatherData.setUvLevelMax(this.weatherData, 116);

                // Only KOR sets the reserved fields, as three 121..126 pairs.
                WeatherData.setReserved1(this.weatherData, 121);
                WeatherData.setReserved2(this.weatherData, 126);
                WeatherData.setReserved3(this.weatherData, 121);
                WeatherData.setReserved4(this.weatherData, 126);
                WeatherData.setReserved5(this.weatherData, 121);
                WeatherData.setReserved6(this.weatherData, 126);
            } else if (WeatherData.getCpType(this.weatherData).equals("HUA") || WeatherData.getCpType(this.weatherData).equals("WCN")) {
                WeatherData.setUvLevelMin(this.weatherData, 0);
                WeatherData.setUvLevelMax(this.weatherData, 10);
            } else if (!WeatherData.getCpType(this.weatherData).isEmpty() && WeatherData.getCpType(this.weatherData).toUpperCase().startsWith("JPN")) {
                WeatherData.setUvLevelMin(this.weatherData, 111);
                WeatherData.setUvLevelMax(this.weatherData, 116);
            } else {
                WeatherData.setUvLevelMin(this.weatherData, 0);
                WeatherData.setUvLevelMax(this.weatherData, 10);
            }
        }

        // Gathers the remaining changes so they are sent after every field has been copied, which
        // lets listeners read the fully merged snapshot through the getters.
        HashMap<ItemKey, DynamicValue> dataMap = new HashMap<>();
        // A unit change copies and reports all four temperatures even when their stored values are
        // equal, because the converted values the getters return change with the unit. Example:
        // stored 20 with the unit going from 1 to 0 is reported as 68 instead of 20.
        if (WeatherData.getTemperatureUnit(this.weatherData) != WeatherData.getTemperatureUnit(source)) {
            WeatherData.setTemperatureUnit(this.weatherData, WeatherData.getTemperatureUnit(source));
            key = new ItemKey(ItemType.WEATHER_TEMPERATURE_UNIT);
            value = new DynamicValue(getTemperatureUnit());
            dataMap.put(key, value);

            WeatherData.setCurrentTemperature(this.weatherData, WeatherData.getCurrentTemperature(source));
            key = new ItemKey(ItemType.WEATHER_CURRENT_TEMPERATURE);
            value = new DynamicValue(getCurrentTemperature());
            dataMap.put(key, value);

            WeatherData.setFeelsLikeTemperature(this.weatherData, WeatherData.getFeelsLikeTemperature(source));
            key = new ItemKey(ItemType.WEATHER_FEELSLIKE_TEMPERATURE);
            value = new DynamicValue(getFeelsLikeTemperature());
            dataMap.put(key, value);

            WeatherData.setHighTemperature(this.weatherData, WeatherData.getHighTemperature(source));
            key = new ItemKey(ItemType.WEATHER_HIGH_TEMPERATURE);
            value = new DynamicValue(getHighTemperature());
            dataMap.put(key, value);

            WeatherData.setLowTemperature(this.weatherData, WeatherData.getLowTemperature(source));
            key = new ItemKey(ItemType.WEATHER_LOW_TEMPERATURE);
            value = new DynamicValue(getLowTemperature());
            dataMap.put(key, value);
        }

        // A city-name change does not touch weatherState here; getWeatherState applies the
        // empty-name rule again on each read.
        if (!WeatherData.getCityName(this.weatherData).equals(WeatherData.getCityName(source))) {
            WeatherData.setCityName(this.weatherData, WeatherData.getCityName(source));
            key = new ItemKey(ItemType.WEATHER_CITY_NAME);
            value = new DynamicValue(getCityName());
            dataMap.put(key, value);
        }

        if (WeatherData.getForecastTimestamp(this.weatherData) != WeatherData.getForecastTimestamp(source)) {
            WeatherData.setForecastTimestamp(this.weatherData, WeatherData.getForecastTimestamp(source));
            key = new ItemKey(ItemType.WEATHER_FORECAST_TIMESTAMP);
            value = new DynamicValue(getForecastTimestamp());
            dataMap.put(key, value);
        }

        if (WeatherData.getUpdateTimestamp(this.weatherData) != WeatherData.getUpdateTimestamp(source)) {
            WeatherData.setUpdateTimestamp(this.weatherData, WeatherData.getUpdateTimestamp(source));
            key = new ItemKey(ItemType.WEATHER_UPDATE_TIMESTAMP);
            value = new DynamicValue(getUpdateTimestamp());
            dataMap.put(key, value);
        }

        if (!WeatherData.getTimezone(this.weatherData).equals(WeatherData.getTimezone(source))) {
            WeatherData.setTimezone(this.weatherData, WeatherData.getTimezone(source));
            key = new ItemKey(ItemType.WEATHER_TIMEZONE);
            value = new DynamicValue(getTimezone());
            dataMap.put(key, value);
        }

        // The raw icon number is copied without a notification.
        if (WeatherData.getIconNumber(this.weatherData) != WeatherData.getIconNumber(source)) {
            WeatherData.setIconNumber(this.weatherData, WeatherData.getIconNumber(source));
        }

        // A change in the converted number produces a WEATHER_ICON_NUMBER item, whose value is the
        // converted number returned by getIconNumber.
        if (WeatherData.getConvertedIconNumber(this.weatherData) != WeatherData.getConvertedIconNumber(source)) {
            WeatherData.setConvertedIconNumber(this.weatherData, WeatherData.getConvertedIconNumber(source));
            key = new ItemKey(ItemType.WEATHER_ICON_NUMBER);
            value = new DynamicValue(getIconNumber());
            dataMap.put(key, value);
        }

        if (WeatherData.getCurrentTemperature(this.weatherData) != WeatherData.getCurrentTemperature(source)) {
            WeatherData.setCurrentTemperature(this.weatherData, WeatherData.getCurrentTemperature(source));
            key = new ItemKey(ItemType.WEATHER_CURRENT_TEMPERATURE);
            value = new DynamicValue(getCurrentTemperature());
            dataMap.put(key, value);
        }

        if (WeatherData.getFeelsLikeTemperature(this.weatherData) != WeatherData.getFeelsLikeTemperature(source)) {
            WeatherData.setFeelsLikeTemperature(this.weatherData, WeatherData.getFeelsLikeTemperature(source));
            key = new ItemKey(ItemType.WEATHER_FEELSLIKE_TEMPERATURE);
            value = new DynamicValue(getFeelsLikeTemperature());
            dataMap.put(key, value);
        }

        if (WeatherData.getHighTemperature(this.weatherData) != WeatherData.getHighTemperature(source)) {
            WeatherData.setHighTemperature(this.weatherData, WeatherData.getHighTemperature(source));
            key = new ItemKey(ItemType.WEATHER_HIGH_TEMPERATURE);
            value = new DynamicValue(getHighTemperature());
            dataMap.put(key, value);
        }

        if (WeatherData.getLowTemperature(this.weatherData) != WeatherData.getLowTemperature(source)) {
            WeatherData.setLowTemperature(this.weatherData, WeatherData.getLowTemperature(source));
            key = new ItemKey(ItemType.WEATHER_LOW_TEMPERATURE);
            value = new DynamicValue(getLowTemperature());
            dataMap.put(key, value);
        }

        // TextUtils.equals treats two nulls as equal and a null against text as different, so a
        // null text from the provider does not throw here.
        if (!android.text.TextUtils.equals(WeatherData.getWeatherText(this.weatherData), WeatherData.getWeatherText(source))) {
            WeatherData.setWeatherText(this.weatherData, WeatherData.getWeatherText(source));
            key = new ItemKey(ItemType.WEATHER_WEATHER_TEXT);
            value = new DynamicValue(getWeatherText());
            dataMap.put(key, value);
        }

        // Sunrise and sunset are compared as stored epoch times, so the daily shift of these times
        // reports a change whenever it arrives.
        if (WeatherData.getSunriseTime(this.weatherData) != WeatherData.getSunriseTime(source)) {
            WeatherData.setSunriseTime(this.weatherData, WeatherData.getSunriseTime(source));
            key = new ItemKey(ItemType.WEATHER_SUNRISE_TIMESTAMP);
            value = new DynamicValue(getSunriseTime());
            dataMap.put(key, value);
        }

        if (WeatherData.getSunsetTime(this.weatherData) != WeatherData.getSunsetTime(source)) {
            WeatherData.setSunsetTime(this.weatherData, WeatherData.getSunsetTime(source));
            key = new ItemKey(ItemType.WEATHER_SUNSET_TIMESTAMP);
            value = new DynamicValue(getSunsetTime());
            dataMap.put(key, value);
        }

        if (!WeatherData.getUrl(this.weatherData).equals(WeatherData.getUrl(source))) {
            WeatherData.setUrl(this.weatherData, WeatherData.getUrl(source));
            key = new ItemKey(ItemType.WEATHER_URL);
            value = new DynamicValue(getUrl());
            dataMap.put(key, value);
        }

        // containsAll uses the forecasts' identity equality, so any non-empty fetched list
        // replaces the held list and reports true. An empty fetched list is trivially contained
        // and leaves both the held list and the listeners untouched.
        if (!WeatherData.getHourlyForecasts(this.weatherData).containsAll(WeatherData.getHourlyForecasts(source))) {
            WeatherData.setHourlyForecasts(this.weatherData, WeatherData.getHourlyForecasts(source));
            key = new ItemKey(ItemType.WEATHER_HOURLY_FORECAST_UPDATED);
            value = new DynamicValue(true);
            dataMap.put(key, value);
        }

        if (!WeatherData.getDailyForecasts(this.weatherData).containsAll(WeatherData.getDailyForecasts(source))) {
            WeatherData.setDailyForecasts(this.weatherData, WeatherData.getDailyForecasts(source));
            key = new ItemKey(ItemType.WEATHER_DAILY_FORECAST_UPDATED);
            value = new DynamicValue(true);
            dataMap.put(key, value);
        }

        // A fetch without life-index rows carries 999 in both rain chances, so held values are
        // reset to 999 and reported.
        if (WeatherData.getDayChanceOfRain(this.weatherData) != WeatherData.getDayChanceOfRain(source)) {
            WeatherData.setDayChanceOfRain(this.weatherData, WeatherData.getDayChanceOfRain(source));
            key = new ItemKey(ItemType.WEATHER_DAY_CHANCE_OF_RAIN);
            value = new DynamicValue(getDayChanceOfRain());
            dataMap.put(key, value);
        }

        if (WeatherData.getNightChanceOfRain(this.weatherData) != WeatherData.getNightChanceOfRain(source)) {
            WeatherData.setNightChanceOfRain(this.weatherData, WeatherData.getNightChanceOfRain(source));
            key = new ItemKey(ItemType.WEATHER_NIGHT_CHANCE_OF_RAIN);
            value = new DynamicValue(getNightChanceOfRain());
            dataMap.put(key, value);
        }

        //UV index value
        if (WeatherData.getUvValue(this.weatherData) != WeatherData.getUvValue(source)) {
            WeatherData.setUvValue(this.weatherData, WeatherData.getUvValue(source));
            key = new ItemKey(ItemType.WEATHER_UV_VALUE);
            value = new DynamicValue(getUvValue());
            dataMap.put(key, value);
        }

        //UV index level
        if (WeatherData.getUvLevel(this.weatherData) != WeatherData.getUvLevel(source)) {
            WeatherData.setUvLevel(this.weatherData, WeatherData.getUvLevel(source));
            key = new ItemKey(ItemType.WEATHER_UV_LEVEL);
            value = new DynamicValue(getUvLevel());
            dataMap.put(key, value);
        }

        if (!android.text.TextUtils.equals(WeatherData.getUvString(this.weatherData), WeatherData.getUvString(source))) {
            WeatherData.setUvString(this.weatherData, WeatherData.getUvString(source));
            key = new ItemKey(ItemType.WEATHER_UV_STRING);
            value = new DynamicValue(getUvString());
            dataMap.put(key, value);
        }

        //AQI value
        if (WeatherData.getAqiValue(this.weatherData) != WeatherData.getAqiValue(source)) {
            WeatherData.setAqiValue(this.weatherData, WeatherData.getAqiValue(source));
            key = new ItemKey(ItemType.WEATHER_AQI_VALUE);
            value = new DynamicValue(getAqiValue());
            dataMap.put(key, value);
        }

        //AQI level
        if (WeatherData.getAqiLevel(this.weatherData) != WeatherData.getAqiLevel(source)) {
            WeatherData.setAqiLevel(this.weatherData, WeatherData.getAqiLevel(source));
            key = new ItemKey(ItemType.WEATHER_AQI_LEVEL);
            value = new DynamicValue(getAqiLevel());
            dataMap.put(key, value);
        }

        if (!android.text.TextUtils.equals(WeatherData.getAqiString(this.weatherData), WeatherData.getAqiString(source))) {
            WeatherData.setAqiString(this.weatherData, WeatherData.getAqiString(source));
            key = new ItemKey(ItemType.WEATHER_AQI_STRING);
            value = new DynamicValue(getAqiString());
            dataMap.put(key, value);
        }

        //FINEDUST value
        if (WeatherData.getFinedustValue(this.weatherData) != WeatherData.getFinedustValue(source)) {
            WeatherData.setFinedustValue(this.weatherData, WeatherData.getFinedustValue(source));
            key = new ItemKey(ItemType.WEATHER_FINEDUST_VALUE);
            value = new DynamicValue(getFinedustValue());
            dataMap.put(key, value);
        }

        //FINEDUST level
        if (WeatherData.getFinedustLevel(this.weatherData) != WeatherData.getFinedustLevel(source)) {
            WeatherData.setFinedustLevel(this.weatherData, WeatherData.getFinedustLevel(source));
            key = new ItemKey(ItemType.WEATHER_FINEDUST_LEVEL);
            value = new DynamicValue(getFinedustLevel());
            dataMap.put(key, value);
        }

        if (!android.text.TextUtils.equals(WeatherData.getFinedustString(this.weatherData), WeatherData.getFinedustString(source))) {
            WeatherData.setFinedustString(this.weatherData, WeatherData.getFinedustString(source));
            key = new ItemKey(ItemType.WEATHER_FINEDUST_STRING);
            value = new DynamicValue(getFinedustString());
            dataMap.put(key, value);
        }

        //ULTRA FINEDUST value
        if (WeatherData.getUltraFinedustValue(this.weatherData) != WeatherData.getUltraFinedustValue(source)) {
            WeatherData.setUltraFinedustValue(this.weatherData, WeatherData.getUltraFinedustValue(source));
            key = new ItemKey(ItemType.WEATHER_ULTRA_FINEDUST_VALUE);
            value = new DynamicValue(getUltraFinedustValue());
            dataMap.put(key, value);
        }

        //ULTRA FINEDUST level
        if (WeatherData.getUltraFinedustLevel(this.weatherData) != WeatherData.getUltraFinedustLevel(source)) {
            WeatherData.setUltraFinedustLevel(this.weatherData, WeatherData.getUltraFinedustLevel(source));
            key = new ItemKey(ItemType.WEATHER_ULTRA_FINEDUST_LEVEL);
            value = new DynamicValue(getUltraFinedustLevel());
            dataMap.put(key, value);
        }

        if (!android.text.TextUtils.equals(WeatherData.getUltraFinedustString(this.weatherData), WeatherData.getUltraFinedustString(source))) {
            WeatherData.setUltraFinedustString(this.weatherData, WeatherData.getUltraFinedustString(source));
            key = new ItemKey(ItemType.WEATHER_ULTRA_FINEDUST_STRING);
            value = new DynamicValue(getUltraFinedustString());
            dataMap.put(key, value);
        }

        // HashMap iteration order is unspecified, so listeners should not depend on the order in
        // which batched items arrive.
        dataMap.forEach((k, v)->{
            notifyListeners(k, v, false);
        });
    }

    /**
     * Adds the zone's total offset at that instant, including daylight saving, giving local
     * wall-clock milliseconds. Example: 12:00 UTC in a zone at +9 hours becomes 21:00 when read
     * back as UTC.
     */
    public static long applyTimezoneOffset(long timeInMillis, String timezoneId) {
        TimeZone tz = TimeZone.getTimeZone(timezoneId);
        return timeInMillis + tz.getOffset(timeInMillis);
    }

    // Returns 1 for day, 2 for night, 3 when a time is missing.
    public static int getDayOrNightState(long currentTime, long sunriseTime, long sunsetTime) {
        // A current time of exactly 0 is also treated as missing.
        if (0 == currentTime || UNSET_VALUE == sunriseTime || UNSET_VALUE == sunsetTime) {
            return 3;
        }

        // Reduces each epoch time to milliseconds since its UTC midnight, so only the time of day
        // is compared and dates are ignored. Example: sunrise 06:00 gives 21600000, sunset 18:00
        // gives 64800000, and a current time of 12:00 gives 43200000, which is day.
        final long cur = currentTime % 86400000L;
        final long sunrise = sunriseTime % 86400000L;
        final long sunset = sunsetTime % 86400000L;

        // When sunrise is later in the day than sunset after reduction, say sunrise 22:00 and
        // sunset 10:00, night runs from sunset to sunrise: 12:00 gives night (2) and 23:00 gives
        // day (1). Equal sunrise and sunset also take this branch and always give day.
        if (sunrise < sunset) { // normal pattern
            // The window excludes the sunrise instant and includes the sunset instant, so exactly
            // at sunrise the result is night and exactly at sunset it is day.
            return (sunrise < cur && cur <= sunset) ? 1 : 2;
        } else {  // sunset ~ sunrise pattern. including extraordinary data
            return (sunset < cur && cur <= sunrise) ? 2 : 1;
        }
    }
}
