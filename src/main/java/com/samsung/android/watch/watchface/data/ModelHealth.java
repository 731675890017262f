/*
 * Keeps a data model in sync with a health content provider. Each HealthType names a block of
 * ItemType keys, and listener callbacks on those keys mark the type active. Active types are
 * registered with the provider and queried on one background executor, and a ContentObserver
 * triggers fresh queries when the provider changes. Query results come back as Bundles whose
 * "data" string Gson parses into a per-type data class. These travel as Messages to
 * HealthUpdateDataHandler, where the what value is the type's ordinal, and the matching update
 * method notifies listeners only for fields that changed. onCreate has to run first, because it
 * creates the executor, setup manager and observer that the other callbacks use.
 */
package com.samsung.android.watch.watchface.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import app.watchface.StringResourceIds;
import app.watchface.Strings;
import app.model.ItemKey;
import app.model.ItemType;
import app.model.DynamicValue;
import app.model.DataModel;
import app.colors.names.UpdateManager;
import app.colors.names.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static app.model.ItemType.*;
import static com.samsung.android.watch.watchface.data.ModelHealth.HealthType.*;

public class ModelHealth extends DataModel {
    /**
     * Sentinel for no reading. The data classes start their main value at -1, and the description
     * methods compare against NO_VALUE.intValue() to leave the number out. A provider reading of
     * exactly -1 cannot be told apart from no reading.
     */
    public static final Integer NO_VALUE = -1;

    /**
     * Base URI for the observer registration and for the per-type queries in queryHealthData.
     * Register and unregister calls go to its "/call" child instead.
     */
    public static final Uri contentUri = Uri.parse("content://com.samsung.android.wear.shealth.healthdataprovider/");
    /**
     * Provider method names per type, passed as the method argument of ContentResolver.call. NONE
     * has no entry, so a new HealthType needs one here before it can be registered or queried.
     */
    public static final HashMap<HealthType, String> typeKeys = new HashMap<>();

    static {
        typeKeys.put(BODY_COMPOSITION, "bia");
        typeKeys.put(SPO2, "spo2");
        typeKeys.put(FOOD, "food");
        typeKeys.put(HEART_RATE, "heart_rate");
        typeKeys.put(SLEEP, "sleep");
        typeKeys.put(STRESS, "stress");
        typeKeys.put(STEPS, "steps");
        typeKeys.put(WATER, "water");
        typeKeys.put(DAILY_ACTIVITY, "daily_activity");
        typeKeys.put(TOGETHER, "together");
        typeKeys.put(FLOOR, "floor");
        typeKeys.put(ONGOING, "ongoing");
    }

    /**
     * Fields shared by every result: the provider's "error" and "link" strings. The "" defaults
     * hold only for objects built here without a Bundle. queryHealthData and the parse methods
     * overwrite them with the Bundle's values, which are null when the keys are absent.
     */
    public static class HealthData {
        public String error = "";
        public String link = "";

        private HealthData() {}
    }

    /**
     * Each constant covers the ItemType keys from mFrom inclusive to mTo exclusive. Its ordinal
     * doubles as the Message.what sent to HealthUpdateDataHandler, whose cases 1 to 12 assume this
     * declared order with NONE first. Reordering or inserting constants would route results to the
     * wrong update method or hit the default case that throws.
     */
    public enum HealthType {
        /**
         * NONE is the fallback of fromSource. Its range is empty because mFrom equals mTo, so
         * isInRange is always false for it. isSelectable false keeps it out of registration,
         * unregistration and fetches.
         */
        NONE(ItemType.NONE, ItemType.NONE) {
            @Override
            public boolean isSelectable() {
                return false;
            }
        },
        BODY_COMPOSITION(ItemType.HEALTH_BODY_COMPOSITION, ItemType.HEALTH_BODY_COMPOSITION_MAX),
        SPO2(ItemType.HEALTH_SPO2, ItemType.HEALTH_SPO2_MAX),
        FOOD(ItemType.HEALTH_FOOD, ItemType.HEALTH_FOOD_MAX),
        HEART_RATE(ItemType.HEALTH_HEART_RATE, ItemType.HEALTH_HEART_RATE_MAX),
        SLEEP(ItemType.HEALTH_SLEEP, ItemType.HEALTH_SLEEP_MAX),
        STRESS(ItemType.HEALTH_STRESS, ItemType.HEALTH_STRESS_MAX),
        STEPS(ItemType.HEALTH_STEPS, ItemType.HEALTH_STEPS_MAX),
        WATER(ItemType.HEALTH_WATER, ItemType.HEALTH_WATER_MAX),
        DAILY_ACTIVITY(ItemType.HEALTH_DAILY_ACTIVITY, ItemType.HEALTH_DAILY_ACTIVITY_MAX),
        TOGETHER(ItemType.HEALTH_TOGETHER, ItemType.HEALTH_TOGETHER_MAX),
        FLOOR(ItemType.HEALTH_FLOOR, ItemType.HEALTH_FLOOR_MAX),
        ONGOING(ItemType.HEALTH_ONGOING, ItemType.HEALTH_ONGOING_MAX);

        /**
         * Bounds of the ItemType block. onListenerRemoved passes them to hasListenersInRange to
         * check whether any key of the type still has a listener.
         */
        public ItemType mFrom;
        public ItemType mTo;

        HealthType(ItemType from, ItemType to) {
            mFrom = from;
            mTo = to;
        }

        public boolean isSelectable() {
            return true;
        }

        /**
         * Tests the types in declaration order and returns the first whose range holds the source,
         * so overlapping ranges would resolve to the earlier constant. A source outside every
         * range logs a warning and yields NONE. In onListenerAdded, NONE then has no effect:
         * applyTypeState ignores it and registerAndFetch rejects it.
         */
        public static HealthType fromSource(ItemType source) {
            if (BODY_COMPOSITION.isInRange(source)) {
                return BODY_COMPOSITION;
            }

            if (SPO2.isInRange(source)) {
                return SPO2;
            }

            if (FOOD.isInRange(source)) {
                return FOOD;
            }

            if (HEART_RATE.isInRange(source)) {
                return HEART_RATE;
            }

            if (SLEEP.isInRange(source)) {
                return SLEEP;
            }

            if (STRESS.isInRange(source)) {
                return STRESS;
            }

            if (STEPS.isInRange(source)) {
                return STEPS;
            }

            if (WATER.isInRange(source)) {
                return WATER;
            }

            if (DAILY_ACTIVITY.isInRange(source)) {
                return DAILY_ACTIVITY;
            }

            if (TOGETHER.isInRange(source)) {
                return TOGETHER;
            }

            if (FLOOR.isInRange(source)) {
                return FLOOR;
            }

            if (ONGOING.isInRange(source)) {
                return ONGOING;
            }

            Logger.warn("ModelHealth", "getType: invalid source: " + source);
            return NONE;
        }

        /**
         * Half-open comparison on toIndex(). A source whose index equals mTo's index is not part
         * of this type.
         */
        public boolean isInRange(ItemType source) {
            return mFrom.toIndex() <= source.toIndex() && source.toIndex() < mTo.toIndex();
        }

        /**
         * Used as Message.what. It equals the position in the declaration, so BODY_COMPOSITION is
         * 1 and ONGOING is 12, matching the handler's switch cases.
         */
        public int getIndex() {
            return ordinal();
        }
    }

    /**
     * Main-looper handler. Passing it to the ContentObserver makes onChange run on the main
     * thread.
     */
    public Handler handler;
    public ContentObserver contentObserver;
    /**
     * True only after registerContentObserver succeeded. onStart retries when a SecurityException
     * left it false, and registerAndFetch and unregisterType queue nothing while it is false.
     */
    public boolean observerRegistered;
    /**
     * Types with at least one listener, toggled by onListenerAdded and onListenerRemoved through
     * applyTypeState. isTypeEnabled reads this set.
     */
    public EnumSet<HealthType> activeTypes;
    /**
     * Types the provider currently holds a registration for. It is read and written only through
     * the synchronized isTypeRegistered and setTypeRegistered, because the executor's runnables
     * change it.
     */
    public EnumSet<HealthType> registeredTypes;
    /**
     * Handed to the static runnables so they can reach the synchronized registration methods of
     * this instance.
     */
    public RegisteredHealthTypeWrapper registeredWrapper;
    /**
     * Created in onCreate with one thread and an unbounded queue, so register, fetch and
     * unregister tasks run one at a time in submission order. An unregister queued after a
     * register therefore sees that registration.
     */
    public ExecutorService executor;

    /**
     * Stored copies of the last values announced to listeners. The update methods diff each
     * incoming result against these and copy changed fields into them.
     */
    public final BodyCompositionData bodyComposition;
    public final SpO2Data spO2Data;
    public final FoodData foodData;
    public final HeartrateData heartrateData;
    public final SleepData sleepData;
    public final StressData stressData;
    public final StepsData stepsData;
    public final WaterData waterData;
    public final DailyActivityData dailyActivityData;
    public final TogetherData togetherData;
    public final FloorData floorData;
    public final OngoingData ongoingData;
    /**
     * Carries parsed results from the executor thread back to a Looper thread. It keeps only a
     * weak reference to this model.
     */
    public final HealthUpdateDataHandler updateHandler;

    /**
     * Null until onCreate. Its isSetupDone result gates every fetch, and requestLater is used when
     * a start comes before setup has finished.
     */
    public UpdateManager setupWizard;

    public ModelHealth(Context context, String tag) {
        super(context, tag);
        handler = new Handler(Looper.getMainLooper());
        contentObserver = null;
        observerRegistered = false;
        activeTypes = EnumSet.noneOf(HealthType.class);
        registeredTypes = EnumSet.noneOf(HealthType.class);
        registeredWrapper = new RegisteredHealthTypeWrapper();
        bodyComposition = new BodyCompositionData();
        spO2Data = new SpO2Data();
        foodData = new FoodData();
        heartrateData = new HeartrateData();
        sleepData = new SleepData();
        stressData = new StressData();
        stepsData = new StepsData();
        waterData = new WaterData();
        dailyActivityData = new DailyActivityData();
        togetherData = new TogetherData();
        floorData = new FloorData();
        ongoingData = new OngoingData();
        // The no-argument Handler constructor binds updateHandler to the Looper of the thread
        // running this constructor. That thread needs a Looper, and it is where the update methods
        // and listener notifications run.
        updateHandler = new HealthUpdateDataHandler(this);
        setupWizard = null;
    }

    @Override
    public void onCreate() {
        Logger.info("ModelHealth", "create");
        // Core and maximum size of one make this a serial executor. The 60-second keep-alive does
        // not apply to the core thread by default, so the worker stays until shutdown.
        executor = new ThreadPoolExecutor(1, 1,
                60, TimeUnit.SECONDS,
                new LinkedBlockingDeque()
        );
        // The callback queues a register-and-fetch for every type. Each call still passes the
        // gates in registerAndFetch, so only active, selectable types reach the executor, and only
        // while the model is started and notifying.
        setupWizard = new UpdateManager(context, () -> {
            for (HealthType healthType : HealthType.values()) {
                registerAndFetch(healthType);
            }
        });
        setupWizard.register();
        contentObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                // Changes are dropped in four cases: after onDestroy has shut the executor down
                // (execute would otherwise throw), while notifications are paused, while the model
                // is stopped, and before setup has finished.
                if (executor.isShutdown() || !isNotifying() || !isStarted() || !setupWizard.isSetupDone()) {
                    return;
                }
                // Every active type is re-queried, not only the one that changed, because the
                // change URI is not inspected.
                for (HealthType healthType : HealthType.values()) {
                    if (isTypeEnabled(healthType)) {
                        // UpdateRunnable only queries. Registration with the provider is left to
                        // RegisterAndUpdateRunnable.
                        executor.execute(new UpdateRunnable(context, updateHandler, healthType));
                    }
                }
            }
        };
        try {
            // notifyForDescendants is true, so a change reported under any path below contentUri
            // reaches onChange. A SecurityException is only printed, leaving observerRegistered
            // false.
            context.getContentResolver().registerContentObserver(contentUri, true, contentObserver);
            observerRegistered = true;
        } catch (SecurityException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The unregister tasks are queued before executor.shutdown, because shutdown still runs queued
     * tasks but rejects new ones. Unlike unregisterType, this queues a task for every selectable
     * type, active or not. Each task itself skips types that are not in the registered set.
     */
    @Override
    public void onDestroy() {
        Logger.info("ModelHealth", "destroy");
        setupWizard.unregister();
        if (observerRegistered) {
            for (HealthType healthType : HealthType.values()) {
                if (healthType.isSelectable()) {
                    executor.execute(new UnRegisterRunnable(context, healthType, registeredWrapper));
                }
            }
            // The queued tasks do not use the observer, so it can be removed on this thread before
            // they run.
            context.getContentResolver().unregisterContentObserver(contentObserver);
            observerRegistered = false;
        }
        // shutdown does not wait. The queued unregister calls finish on the worker thread after
        // this method returns.
        executor.shutdown();
    }

    /**
     * Returns early while setup is pending and asks the setup manager to retry later. Otherwise it
     * re-attempts observer registration if onCreate's attempt failed. It then offers each type to
     * registerAndFetch, which keeps only the active ones.
     */
    @Override
    public void onStart() {
        if (!setupWizard.isSetupDone()) {
            Logger.info("ModelHealth", "SetupWizard is not done yet!! request it later!!");
            setupWizard.requestLater();
            return;
        }
        if (!observerRegistered) {
            try {
                context.getContentResolver().registerContentObserver(contentUri, true, contentObserver);
                observerRegistered = true;
            } catch (SecurityException exception) {
                exception.printStackTrace();
            }
        }
        for (HealthType healthType : HealthType.values()) {
            registerAndFetch(healthType);
        }
    }

    /**
     * Releases provider registrations for active types but leaves activeTypes untouched, so the
     * next onStart registers the same types again.
     */
    @Override
    public void onStop() {
        for (HealthType healthType : HealthType.values()) {
            unregisterType(healthType);
        }
    }

    /**
     * Only prompts the setup manager when setup is still pending. Nothing is fetched here.
     */
    @Override
    public void onChangeNotifyStart() {
        if (!setupWizard.isSetupDone()) {
            setupWizard.requestLater();
        }
    }

    @Override
    public void onChangeNotifyStop() {

    }

    /**
     * Called once per added ItemType key. A second key of the same type re-marks it active and
     * queues another fetch. The provider registration happens once, because
     * RegisterAndUpdateRunnable checks the registered set first.
     */
    @Override
    public void onListenerAdded(ItemType type) {
        HealthType healthType = HealthType.fromSource(type);
        Logger.info("ModelHealth", "onAddListener: " + healthType);
        applyTypeState(healthType, true);
        registerAndFetch(healthType);
    }

    /**
     * The type stays active while any key in its range still has a listener. Otherwise
     * unregisterType runs before applyTypeState clears the flag. The order matters because
     * unregisterType queues nothing for a type that isTypeEnabled reports as inactive, so swapping
     * the two lines would leave the provider registration in place.
     */
    @Override
    public void onListenerRemoved(ItemType type) {
        HealthType healthType = HealthType.fromSource(type);
        if (hasListenersInRange(healthType.mFrom, healthType.mTo)) {
            Logger.debug("ModelHealth", "onDeleteListener: other sources are connected");
            return;
        }
        Logger.info("ModelHealth", "onDeleteListener: " + healthType);
        unregisterType(healthType);
        applyTypeState(healthType, false);
    }

    /**
     * Routes to the per-type setter, each of which adds the type to or removes it from
     * activeTypes. NONE falls to the default and changes nothing.
     */
    public final void applyTypeState(HealthType healthType, boolean active) {
        switch (healthType) {
            case BODY_COMPOSITION:
                setBodyCompositionActive(active);
                break;
            case SPO2:
                setSpO2Active(active);
                break;
            case FOOD:
                setFoodActive(active);
                break;
            case HEART_RATE:
                setHeartRateActive(active);
                break;
            case SLEEP:
                setSleepActive(active);
                break;
            case STRESS:
                setStressActive(active);
                break;
            case STEPS:
                setStepsActive(active);
                break;
            case WATER:
                setWaterActive(active);
                break;
            case DAILY_ACTIVITY:
                setDailyActivityActive(active);
                break;
            case TOGETHER:
                setTogetherActive(active);
                break;
            case FLOOR:
                setFloorActive(active);
                break;
            case ONGOING:
                setOngoingActive(active);
                break;
            default:
                break;
        }
    }

    /**
     * Read counterpart of applyTypeState. NONE reports false, which keeps it out of the observer's
     * refetch loop and out of registerAndFetch.
     */
    public final boolean isTypeEnabled(HealthType type) {
        switch (type) {
            case BODY_COMPOSITION:
                return isBodyCompositionActive();
            case SPO2:
                return isSpO2Active();
            case FOOD:
                return isFoodActive();
            case HEART_RATE:
                return isHeartRateActive();
            case SLEEP:
                return isSleepActive();
            case STRESS:
                return isStressActive();
            case STEPS:
                return isStepsActive();
            case WATER:
                return isWaterActive();
            case DAILY_ACTIVITY:
                return isDailyActivityActive();
            case TOGETHER:
                return isTogetherActive();
            case FLOOR:
                return isFloorActive();
            case ONGOING:
                return isOngoingActive();
            default:
                return false;
        }
    }

    /**
     * EnumSet add and remove do nothing when the type is already present or absent, so repeated
     * activations or removals leave the set as it was.
     */
    public final void setActiveType(HealthType type, boolean active) {
        if (active) {
            activeTypes.add(type);
        } else {
            activeTypes.remove(type);
        }
    }

    /**
     * Queues an unregister only for an active, selectable type while the observer is registered.
     * The task checks the registered set again, so for a type that was never registered it does
     * nothing.
     */
    public final void unregisterType(HealthType type) {
        if (observerRegistered && type.isSelectable() && isTypeEnabled(type)) {
            executor.execute(new UnRegisterRunnable(context, type, registeredWrapper));
        }
    }

    /**
     * Synchronized on the model instance because the executor thread calls it through
     * RegisteredHealthTypeWrapper.
     */
    public final synchronized boolean isTypeRegistered(HealthType type) {
        return registeredTypes.contains(type);
    }

    /**
     * Same lock as isTypeRegistered, so a check-then-set pair seen from the worker is not
     * interleaved with another write.
     */
    public final synchronized void setTypeRegistered(HealthType type, boolean registered) {
        Logger.info("ModelHealth", "healthType:" + type + " registered:" + registered);
        if (registered) {
            registeredTypes.add(type);
        } else {
            registeredTypes.remove(type);
        }
    }

    /**
     * All six conditions must hold, and a failing one drops the request with no retry here.
     * onStart, onListenerAdded and the setup callback each call this method afresh.
     */
    public final void registerAndFetch(HealthType type) {
        if (observerRegistered && type.isSelectable() && isNotifying() && isStarted() && setupWizard.isSetupDone() && isTypeEnabled(type)) {
            executor.execute(new RegisterAndUpdateRunnable(context, updateHandler, type, registeredWrapper));
        }
    }

    /**
     * The per-type is/set pairs below are thin views over activeTypes, used by applyTypeState and
     * isTypeEnabled.
     */
    public boolean isBodyCompositionActive() {
        return activeTypes.contains(BODY_COMPOSITION);
    }

    public void setBodyCompositionActive(boolean active) {
        setActiveType(BODY_COMPOSITION, active);
    }

    public boolean isSpO2Active() {
        return activeTypes.contains(SPO2);
    }

    public void setSpO2Active(boolean active) {
        setActiveType(SPO2, active);
    }

    public boolean isFoodActive() {
        return activeTypes.contains(FOOD);
    }

    public void setFoodActive(boolean active) {
        setActiveType(FOOD, active);
    }

    public boolean isHeartRateActive() {
        return activeTypes.contains(HEART_RATE);
    }

    public void setHeartRateActive(boolean active) {
        setActiveType(HEART_RATE, active);
    }

    public boolean isSleepActive() {
        return activeTypes.contains(SLEEP);
    }

    public void setSleepActive(boolean active) {
        setActiveType(SLEEP, active);
    }

    public boolean isStressActive() {
        return activeTypes.contains(STRESS);
    }

    public void setStressActive(boolean active) {
        setActiveType(STRESS, active);
    }

    public boolean isStepsActive() {
        return activeTypes.contains(STEPS);
    }

    public void setStepsActive(boolean active) {
        setActiveType(STEPS, active);
    }

    public boolean isWaterActive() {
        return activeTypes.contains(WATER);
    }

    public void setWaterActive(boolean active) {
        setActiveType(WATER, active);
    }

    public boolean isDailyActivityActive() {
        return activeTypes.contains(DAILY_ACTIVITY);
    }

    public void setDailyActivityActive(boolean active) {
        setActiveType(DAILY_ACTIVITY, active);
    }

    public boolean isTogetherActive() {
        return activeTypes.contains(TOGETHER);
    }

    public void setTogetherActive(boolean active) {
        setActiveType(TOGETHER, active);
    }

    public boolean isFloorActive() {
        return activeTypes.contains(FLOOR);
    }

    public void setFloorActive(boolean active) {
        setActiveType(FLOOR, active);
    }

    public boolean isOngoingActive() {
        return activeTypes.contains(ONGOING);
    }

    public void setOngoingActive(boolean active) {
        setActiveType(ONGOING, active);
    }

    /**
     * Gson fills these fields by name from the provider's JSON, so renaming a field changes which
     * JSON key is read. Fields missing from the JSON keep their initial values: value -1, the
     * other numbers 0, and an empty ranges list.
     */
    public static class BodyCompositionData extends HealthData {
        public float value = NO_VALUE;
        public float diff;
        public float min;
        public float max;
        /**
         * Sorted with Collections.sort in updateBodyComposition, so its elements must keep a
         * natural ordering.
         */
        public ArrayList<RangedFloatValue> ranges = new ArrayList<>();

        private BodyCompositionData() {}

        @Override
        public String toString() {
            return "BodyCompositionData{" +
                    "value=" + value +
                    ", diff=" + diff +
                    ", min=" + min +
                    ", max=" + max +
                    ", ranges=" + ranges +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public float getBodyCompositionValue() {
        return bodyComposition.value;
    }

    public float getBodyCompositionDiff() {
        return bodyComposition.diff;
    }

    public float getBodyCompositionMin() {
        return bodyComposition.min;
    }

    public float getBodyCompositionMax() {
        return bodyComposition.max;
    }

    public ArrayList<RangedFloatValue> getBodyCompositionRanges() {
        // clone makes a shallow copy. Listeners get their own list object, but the
        // RangedFloatValue elements are shared with the stored list.
        return (ArrayList<RangedFloatValue>) bodyComposition.ranges.clone();
    }

    public static class SpO2Data extends HealthData {
        public float value = NO_VALUE;
        public float min;
        public float max;
        public ArrayList<RangedFloatValue> ranges = new ArrayList<>();

        private SpO2Data() {}

        @Override
        public String toString() {
            return "SpO2Data{" +
                    "value=" + value +
                    ", min=" + min +
                    ", max=" + max +
                    ", ranges=" + ranges +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public float getSpO2Value() {
        return spO2Data.value;
    }

    public float getSpO2Min() {
        return spO2Data.min;
    }

    public float getSpO2Max() {
        return spO2Data.max;
    }

    public ArrayList<RangedFloatValue> getSpO2Ranges() {
        // Shallow copy, as in getBodyCompositionRanges.
        return (ArrayList<RangedFloatValue>) spO2Data.ranges.clone();
    }

    /**
     * Defaults to value -1 and goal 0. A "no_data" reset builds one of these, so listeners see
     * exactly those numbers.
     */
    public static class FoodData extends HealthData {
        public float value = NO_VALUE;
        public float goal;

        private FoodData() {}

        @Override
        public String toString() {
            return "FoodData{" +
                    "value=" + value +
                    ", goal=" + goal +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public float getFoodValue() {
        return foodData.value;
    }

    public float getFoodGoal() {
        return foodData.goal;
    }

    public long getSleepValue() {
        return sleepData.value;
    }

    public static class SleepData extends HealthData {
        /**
         * Long so that millisecond totals fit. NO_VALUE widens to -1L.
         */
        public long value = NO_VALUE;
        public ArrayList<RangedLongValue> sessions = new ArrayList<>();

        private SleepData() {}

        @Override
        public String toString() {
            return "SleepData{" +
                    "value=" + value +
                    ", sessions=" + sessions +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public ArrayList<RangedLongValue> getSleepSessions() {
        // Shallow copy of the sorted session list.
        return (ArrayList<RangedLongValue>) sleepData.sessions.clone();
    }

    public String getSleepDescription(boolean withValue) {
        String description = context.getString(StringResourceIds.health_sleep);
        String timeFormat = context.getString(StringResourceIds.health_sleep_time);
        // sleep value is in milliseconds
        int hours = (int) (sleepData.value / 3600000L);
        // Example: a value of 27,000,000 gives hours 7 (25,200,000) and minutes (27,000,000 −
        // 25,200,000) / 60,000 = 30. These go to the health_sleep_time format as two Integers in
        // that order. hours * 3600000L is computed in long, so the subtraction cannot overflow
        // int.
        int minutes = (int) ((sleepData.value - hours * 3600000L) / 60000L);
        // The label alone is returned when withValue is false or the value is still -1. Otherwise
        // the label is fetched again and joined to the formatted time with ", ".
        return withValue && sleepData.value != NO_VALUE.intValue()
                ? context.getString(StringResourceIds.health_sleep) + ", "
                + String.format(Locale.getDefault(), timeFormat, Integer.valueOf(hours), Integer.valueOf(minutes))
                : description;
    }

    public static class StressData extends HealthData {
        public float value = NO_VALUE;
        public float min;
        public float max;

        private StressData() {}

        @Override
        public String toString() {
            return "StressData{" +
                    "value=" + value +
                    ", min=" + min +
                    ", max=" + max +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public float getStressValue() {
        return stressData.value;
    }

    public float getStressMin() {
        return stressData.min;
    }

    public float getStressMax() {
        return stressData.max;
    }

    /**
     * Same default scheme as the other classes. The achieved list is parsed from JSON like any
     * other field.
     */
    public static class StepsData extends HealthData {
        public float value = NO_VALUE;
        public float goal;
        public ArrayList<String> achieved = new ArrayList<>();

        private StepsData() {}

        @Override
        public String toString() {
            return "StepsData{" +
                    "value=" + value +
                    ", goal=" + goal +
                    ", achieved=" + achieved +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public float getStepsValue() {
        return stepsData.value;
    }

    public float getStepsGoal() {
        return stepsData.goal;
    }

    /**
     * withValue takes precedence: a value of 4321.6 gives the label followed by ", 4322". The goal
     * branch runs only when the first branch does not, and it needs both value and goal to differ
     * from -1. With a value of -1 and withGoal true, the plain label comes back. The quantity
     * strings use the rounded counts to pick plural forms, and the two parts are joined with " ,".
     */
    public String getStepsDescription(boolean withValue, boolean withGoal) {
        String description = context.getString(StringResourceIds.health_steps);
        int steps = Math.round(stepsData.value);
        int goal = Math.round(stepsData.goal);
        if (withValue && stepsData.value != NO_VALUE.intValue()) {
            description = description + ", " + Math.round(stepsData.value);
        } else if (withGoal && stepsData.goal != NO_VALUE.intValue() && stepsData.value != NO_VALUE.intValue()) {
            description = context.getResources().getQuantityString(Strings.health_step_count, steps, Integer.valueOf(steps)) + " ,"
                    + context.getResources().getQuantityString(Strings.health_step_target, goal, Integer.valueOf(goal));
        }
        return description;
    }

    public static class HeartrateData extends HealthData {
        public float value = NO_VALUE;
        public float min;
        public float max;

        private HeartrateData() {}

        @Override
        public String toString() {
            return "HeartrateData{" +
                    "value=" + value +
                    ", min=" + min +
                    ", max=" + max +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public float getHeartrateValue() {
        return heartrateData.value;
    }

    public float getHeartrateMin() {
        return heartrateData.min;
    }

    public float getHeartrateMax() {
        return heartrateData.max;
    }

    /**
     * The cast truncates toward zero, so 72.9 is read out as 72. A value of -1 leaves just the
     * label.
     */
    public String getHeartRateDescription(boolean withValue) {
        String description = context.getString(StringResourceIds.health_heart_rate);
        return withValue && heartrateData.value != NO_VALUE.intValue()
                ? description + ", " + (int) heartrateData.value : description;
    }

    public static class WaterData extends HealthData {
        /**
         * An int field, so Gson reads whole numbers here. NO_VALUE is unboxed to -1.
         */
        public int value = NO_VALUE;
        public int goal;

        private WaterData() {}

        @Override
        public String toString() {
            return "WaterData{" +
                    "value=" + value +
                    ", goal=" + goal +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public int getWaterValue() {
        return waterData.value;
    }

    public int getWaterGoal() {
        return waterData.goal;
    }

    /**
     * Only steps_current starts at -1; the other five start at 0. The snake_case names are the
     * JSON keys Gson reads.
     */
    public static class DailyActivityData extends HealthData {
        public float steps_current = NO_VALUE;
        public float steps_goal;

        public float mins_current;
        public float mins_goal;

        public float calories_current;
        public float calories_goal;

        private DailyActivityData() {}

        /**
         * Compares the six numbers only and ignores error and link. That is all
         * updateDailyActivity needs to decide whether anything changed.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || DailyActivityData.class != o.getClass()) {
                return false;
            }
            DailyActivityData that = (DailyActivityData) o;
            return steps_current == that.steps_current &&
                    steps_goal == that.steps_goal &&
                    mins_current == that.mins_current &&
                    mins_goal == that.mins_goal &&
                    calories_current == that.calories_current &&
                    calories_goal == that.calories_goal;
        }

        @Override
        public String toString() {
            return "DailyActivityData{" +
                    "steps_current=" + steps_current +
                    ", steps_goal=" + steps_goal +
                    ", mins_current=" + mins_current +
                    ", mins_goal=" + mins_goal +
                    ", calories_current=" + calories_current +
                    ", calories_goal=" + calories_goal +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public float getDailyActivityStepsCurrent() {
        return dailyActivityData.steps_current;
    }

    public float getDailyActivityStepsGoal() {
        return dailyActivityData.steps_goal;
    }

    /**
     * Example: a mins_current of 1,800,000 yields 30.0. getDailyActivityMinsGoal returns mins_goal
     * as received, without this conversion.
     */
    public float getDailyActivityActiveMins() {
        // convert milliseconds to minutes
        return dailyActivityData.mins_current / (60*1000f);
    }

    public float getDailyActivityMinsGoal() {
        return dailyActivityData.mins_goal;
    }

    public float getDailyActivityCalories() {
        return dailyActivityData.calories_current;
    }

    public float getDailyActivityCaloriesGoal() {
        return dailyActivityData.calories_goal;
    }

    /**
     * Gson maps JSON keys to these field names exactly as written, including paricipant and
     * rival_name. steps starts at -1; the other ints start at 0 and the strings at "".
     */
    public static class TogetherData extends HealthData {
        public String title = "";
        public int steps = NO_VALUE;
        public int goal;
        public int rank;
        public int paricipant;
        public String rival_name = "";
        public int rival_steps;
        public String status = "";

        private TogetherData() {}

        @Override
        public String toString() {
            return "TogetherData{" +
                    "title='" + title + '\'' +
                    ", steps=" + steps +
                    ", goal=" + goal +
                    ", rank=" + rank +
                    ", paricipant=" + paricipant +
                    ", rival_name='" + rival_name + '\'' +
                    ", rival_steps=" + rival_steps +
                    ", status='" + status + '\'' +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public String getTogetherTitle() {
        return togetherData.title;
    }

    public int getTogetherSteps() {
        return togetherData.steps;
    }

    public int getTogetherGoal() {
        return togetherData.goal;
    }

    public int getTogetherRank() {
        return togetherData.rank;
    }

    public int getTogetherParticipant() {
        return togetherData.paricipant;
    }

    public String getTogetherRivalName() {
        return togetherData.rival_name;
    }

    public int getTogetherRivalSteps() {
        return togetherData.rival_steps;
    }

    public String getTogetherStatus() {
        return togetherData.status;
    }

    public static class FloorData extends HealthData {
        public float value = NO_VALUE;

        private FloorData() {}

        @Override
        public String toString() {
            return "FloorData{" +
                    "value=" + value +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public float getFloorValue() {
        return floorData.value;
    }

    /**
     * value starts as "". Gson replaces it with the JSON string, or leaves it when the key is
     * missing.
     */
    public static class OngoingData extends HealthData {
        public String value = "";

        private OngoingData() {}

        @Override
        public String toString() {
            return "OnGoingData{" +
                    "value=" + value +
                    ", error='" + error + '\'' +
                    '}';
        }
    }

    public String getOngoingValue() {
        // Maps both null and "" to "none", so listeners never receive null or an empty string from
        // this getter. The raw field is kept for the comparison in updateOngoing.
        return (ongoingData.value == null || ongoingData.value.isEmpty()) ? "none" : ongoingData.value;
    }

    /**
     * Runs on the executor. The provider's register method is called only when the type is absent
     * from the registered set. The set is updated only after that call returns, so a call that
     * throws leaves the type unregistered and the next attempt registers again.
     */
    public static class RegisterAndUpdateRunnable implements Runnable {

        public final Context context;
        public final HealthUpdateDataHandler handler;
        public final HealthType type;
        public final RegisteredHealthTypeWrapper registeredHealthTypeWrapper;

        public RegisterAndUpdateRunnable(Context context, HealthUpdateDataHandler handler, HealthType type, RegisteredHealthTypeWrapper wrapper) {
            this.context = context;
            this.handler = handler;
            this.type = type;
            this.registeredHealthTypeWrapper = wrapper;
        }

        @Override
        public void run() {
            try {
                if (!registeredHealthTypeWrapper.isRegistered(type)) {
                    Logger.info("ModelHealth", "run::registerHealthData = " + type);
                    // The type key is the method and "register" is the argument, sent to the
                    // provider's /call path with no extras. typeKeys.get(type) is non-null for
                    // every selectable type.
                    context.getContentResolver().call(
                            Uri.parse("content://com.samsung.android.wear.shealth.healthdataprovider/call"),
                            typeKeys.get(type), "register", null
                    );
                    registeredHealthTypeWrapper.setRegistered(type, true);
                }
                Logger.info("ModelHealth", "Begin fetching health data!! " + type);
                // Whatever queryHealthData returns, null included, is posted.
                // HealthUpdateDataHandler logs and drops nulls.
                HealthData data = queryHealthData(context.getContentResolver(), type);
                Logger.info("ModelHealth", "Send health data to main thread!!");
                // what is the type's ordinal and obj the parsed result. handleMessage relies on
                // that pairing to pick the cast.
                Message message = handler.obtainMessage(type.getIndex(), data);
                handler.sendMessage(message);
            } catch (NullPointerException | IllegalArgumentException exception) {
                Logger.error("ModelHealth", "health content provider is not ready " + exception.getLocalizedMessage());
            }
        }
    }

    /**
     * Query-only counterpart used by the observer's refetch loop. It neither checks nor changes
     * the registered set.
     */
    public static class UpdateRunnable implements Runnable {
        public final Context context;
        public final HealthUpdateDataHandler handler;
        public final HealthType type;

        public UpdateRunnable(Context context, HealthUpdateDataHandler handler, HealthType type) {
            this.context = context;
            this.handler = handler;
            this.type = type;
        }

        @Override
        public void run() {
            try {
                Logger.info("ModelHealth", "Begin fetching health data!! " + type);
                HealthData data = queryHealthData(context.getContentResolver(), type);
                Logger.info("ModelHealth", "Send health data to main thread!!");
                Message message = handler.obtainMessage(type.getIndex(), data);
                handler.sendMessage(message);
            } catch (NullPointerException | IllegalArgumentException exception) {
                Logger.error("ModelHealth", "health content provider is not ready " + exception.getLocalizedMessage());
            }
        }
    }

    /**
     * Only types in the registered set are released. The set entry is cleared even when the
     * provider call throws, so a later RegisterAndUpdateRunnable calls register again.
     */
    public static class UnRegisterRunnable implements Runnable {
        public final Context context;
        public final HealthType type;
        public final RegisteredHealthTypeWrapper registeredHealthTypeWrapper;

        public UnRegisterRunnable(Context context, HealthType type, RegisteredHealthTypeWrapper wrapper) {
            this.context = context;
            this.type = type;
            this.registeredHealthTypeWrapper = wrapper;
        }

        @Override
        public void run() {
            if (registeredHealthTypeWrapper.isRegistered(type)) {
                Logger.info("ModelHealth", "run::unregisterHealthData = " + type);
                try {
                    context.getContentResolver().call(
                            Uri.parse("content://com.samsung.android.wear.shealth.healthdataprovider/call"),
                            typeKeys.get(type), "unregister", null
                    );
                } catch (NullPointerException | IllegalArgumentException exception) {
                    Logger.error("ModelHealth", "health content provider is not ready " + exception.getLocalizedMessage());
                }
                registeredHealthTypeWrapper.setRegistered(type, false);
            }
        }
    }

    /**
     * Returns null when the provider yields no Bundle or reports any error other than "no_data".
     * For "no_data" it returns a plain HealthData, not a subtype, holding the error and link.
     * Otherwise the Bundle's "data" string goes to the type's parse method, which returns null on
     * malformed JSON.
     */
    public static HealthData queryHealthData(ContentResolver resolver, HealthType type) {
        Bundle bundle = new Bundle();
        try {
            bundle = resolver.call(contentUri, typeKeys.get(type), null, null);
        } catch (NullPointerException exception) {
            Logger.error("ModelHealth", "health content provider is not ready " + exception.getLocalizedMessage());
        }
        Logger.debug("ModelHealth", "returned bundle : " + bundle);
        if (bundle == null) {
            return null;
        }

        HealthData result = new HealthData();

        String error = bundle.getString("error");
        String link = bundle.getString("link");

        if (error != null) {
            Logger.error("ModelHealth", "error: " + error);
            Logger.debug("ModelHealth", "error found : " + link);
            result.error = error;
            result.link = link;
            // "no_data" is still delivered so that the stored values get reset
            if (error.equals("no_data")) {
                return result;
            } else if (error.equals("no_permission")) {
                return null;
            } else {
                return null;
            }
        }

        // error is null at this point, because every non-null error returned above. The parse
        // methods therefore store a null error, while link keeps whatever the Bundle held.
        String json = bundle.getString("data");
        Logger.info("ModelHealth", "TYPE = " + type);
        Logger.verbose("ModelHealth", " json = " + json);


        // Each case must use the data class that HealthUpdateDataHandler casts to for the same
        // ordinal. Otherwise the cast there fails.
        switch (type) {
            case BODY_COMPOSITION:
                result = parseBodyComposition(json, error, link);
                break;
            case SPO2:
                result = parseSpO2(json, error, link);
                break;
            case FOOD:
                result = parseFood(json, error, link);
                break;
            case HEART_RATE:
                result = parseHeartrate(json, error, link);
                break;
            case SLEEP:
                result = parseSleep(json, error, link);
                break;
            case STRESS:
                result = parseStress(json, error, link);
                break;
            case STEPS:
                result = parseSteps(json, error, link);
                break;
            case WATER:
                result = parseWater(json, error, link);
                break;
            case DAILY_ACTIVITY:
                result = parseDailyActivity(json, error, link);
                break;
            case TOGETHER:
                result = parseTogether(json, error, link);
                break;
            case FLOOR:
                result = parseFloor(json, error, link);
                break;
            case ONGOING:
                result = parseOngoing(json, error, link);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Gson builds a fresh object. A JsonSyntaxException is printed and null is returned, which the
     * handler drops with a log. The error and link from queryHealthData overwrite whatever Gson
     * read under those keys. The eleven methods below follow the same pattern with their own
     * class.
     */
    public static HealthData parseBodyComposition(String json, String error, String link) {
        BodyCompositionData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, BodyCompositionData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseSpO2(String json, String error, String link) {
        SpO2Data data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, SpO2Data.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseFood(String json, String error, String link) {
        FoodData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, FoodData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseHeartrate(String json, String error, String link) {
        HeartrateData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, HeartrateData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseSleep(String json, String error, String link) {
        SleepData data = null;
        try {
            // Sleep sessions are read into RangedLongValue elements. The log label here differs
            // from the other parse methods.
            data = new GsonBuilder().create().fromJson(json, SleepData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "c = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseStress(String json, String error, String link) {
        StressData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, StressData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseSteps(String json, String error, String link) {
        StepsData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, StepsData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseWater(String json, String error, String link) {
        WaterData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, WaterData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseDailyActivity(String json, String error, String link) {
        DailyActivityData data = null;
        try {
            // The JSON must use the snake_case key names of DailyActivityData for these fields to
            // be filled.
            data = new GsonBuilder().create().fromJson(json, DailyActivityData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseTogether(String json, String error, String link) {
        TogetherData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, TogetherData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseFloor(String json, String error, String link) {
        FloorData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, FloorData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HealthData parseOngoing(String json, String error, String link) {
        OngoingData data = null;
        try {
            data = new GsonBuilder().create().fromJson(json, OngoingData.class);
            data.error = error;
            data.link = link;
            Logger.verbose("ModelHealth", "received data = " + data.toString());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Each scalar is compared with the stored copy. On change it is stored and announced under its
     * own ItemKey, so an unchanged reading notifies nobody.
     */
    public final void updateBodyComposition(BodyCompositionData newData) {
        if (newData == null) {
            return;
        }
        if (bodyComposition.value != newData.value) {
            bodyComposition.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_BODY_COMPOSITION_VALUE),
                    new DynamicValue(getBodyCompositionValue()), false);
        }
        if (bodyComposition.diff != newData.diff) {
            bodyComposition.diff = newData.diff;
            notifyListeners(new ItemKey(HEALTH_BODY_COMPOSITION_DIFF),
                    new DynamicValue(getBodyCompositionDiff()), false);
        }
        if (bodyComposition.min != newData.min) {
            bodyComposition.min = newData.min;
            notifyListeners(new ItemKey(HEALTH_BODY_COMPOSITION_VALUE_MIN),
                    new DynamicValue(getBodyCompositionMin()), false);
        }
        if (bodyComposition.max != newData.max) {
            bodyComposition.max = newData.max;
            notifyListeners(new ItemKey(HEALTH_BODY_COMPOSITION_VALUE_MAX),
                    new DynamicValue(getBodyCompositionMax()), false);
        }
        // The ranges list is replaced only when the new list holds an element the stored list
        // lacks, judged by the elements' equals. A new list that is a subset of the stored one,
        // empty included, leaves the stored list and its listeners as they were. A replacement is
        // the received list itself, sorted in place before a copy is announced.
        if (!bodyComposition.ranges.containsAll(newData.ranges)) {
            bodyComposition.ranges = newData.ranges;
            Collections.sort(bodyComposition.ranges);
            notifyListeners(new ItemKey(HEALTH_BODY_COMPOSITION_RANGE),
                    new DynamicValue(getBodyCompositionRanges()), false);
        }
    }

    /**
     * Example: after a "no_data" reset the new object has value -1 and min and max 0. A stored
     * value of 97 becomes -1, and listeners of the value key receive -1.
     */
    public final void updateSpO2(SpO2Data newData) {
        if (newData == null) {
            return;
        }
        if (spO2Data.value != newData.value) {
            spO2Data.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_SPO2_VALUE),
                    new DynamicValue(getSpO2Value()), false);
        }
        if (spO2Data.min != newData.min) {
            spO2Data.min = newData.min;
            notifyListeners(new ItemKey(HEALTH_SPO2_VALUE_MIN),
                    new DynamicValue(getSpO2Min()), false);
        }
        if (spO2Data.max != newData.max) {
            spO2Data.max = newData.max;
            notifyListeners(new ItemKey(HEALTH_SPO2_VALUE_MAX),
                    new DynamicValue(getSpO2Max()), false);
        }
        // Same subset rule as the body-composition ranges.
        if (!spO2Data.ranges.containsAll(newData.ranges)) {
            spO2Data.ranges = newData.ranges;
            Collections.sort(spO2Data.ranges);
            notifyListeners(new ItemKey(HEALTH_SPO2_RANGE),
                    new DynamicValue(getSpO2Ranges()), false);
        }
    }

    public final void updateFood(FoodData newData) {
        if (newData == null) {
            return;
        }
        if (foodData.value != newData.value) {
            foodData.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_FOOD_VALUE),
                    new DynamicValue(getFoodValue()), false);
        }
        if (foodData.goal != newData.goal) {
            foodData.goal = newData.goal;
            notifyListeners(new ItemKey(HEALTH_FOOD_GOAL),
                    new DynamicValue(getFoodGoal()), false);
        }
    }

    public final void updateSleep(SleepData newData) {
        if (newData == null) {
            return;
        }
        if (sleepData.value != newData.value) {
            sleepData.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_SLEEP_VALUE),
                    new DynamicValue(getSleepValue()), false);
        }
        // Sessions follow the same subset rule. A replacement is sorted in place, and listeners
        // get a shallow copy.
        if (!sleepData.sessions.containsAll(newData.sessions)) {
            sleepData.sessions = newData.sessions;
            Collections.sort(sleepData.sessions);
            notifyListeners(new ItemKey(HEALTH_SLEEP_SESSIONS),
                    new DynamicValue(getSleepSessions()), false);
        }
    }

    public final void updateStress(StressData newData) {
        if (newData == null) {
            return;
        }
        if (stressData.value != newData.value) {
            stressData.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_STRESS_VALUE),
                    new DynamicValue(getStressValue()), false);
        }
        if (stressData.min != newData.min) {
            stressData.min = newData.min;
            notifyListeners(new ItemKey(HEALTH_STRESS_VALUE_MIN),
                    new DynamicValue(getStressMin()), false);
        }
        if (stressData.max != newData.max) {
            stressData.max = newData.max;
            notifyListeners(new ItemKey(HEALTH_STRESS_VALUE_MAX),
                    new DynamicValue(getStressMax()), false);
        }
    }

    /**
     * Only value and goal are compared and announced. The achieved list of newData is not copied.
     */
    public final void updateSteps(StepsData newData) {
        if (newData == null) {
            return;
        }
        if (stepsData.value != newData.value) {
            stepsData.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_STEPS_VALUE),
                    new DynamicValue(getStepsValue()), false);
        }
        if (stepsData.goal != newData.goal) {
            stepsData.goal = newData.goal;
            notifyListeners(new ItemKey(HEALTH_STEPS_GOAL),
                    new DynamicValue(getStepsGoal()), false);
        }
    }

    /**
     * Same per-field diff. The handler's reset sets min and max to 0 along with value -1.
     */
    public final void updateHeartrate(HeartrateData newData) {
        if (newData == null) {
            return;
        }
        if (heartrateData.value != newData.value) {
            heartrateData.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_HEART_RATE_VALUE),
                    new DynamicValue(getHeartrateValue()), false);
        }
        if (heartrateData.min != newData.min) {
            heartrateData.min = newData.min;
            notifyListeners(new ItemKey(HEALTH_HEART_RATE_VALUE_MIN),
                    new DynamicValue(getHeartrateMin()), false);
        }
        if (heartrateData.max != newData.max) {
            heartrateData.max = newData.max;
            notifyListeners(new ItemKey(HEALTH_HEART_RATE_VALUE_MAX),
                    new DynamicValue(getHeartrateMax()), false);
        }
    }

    /**
     * int comparison, so any whole-number change is announced.
     */
    public final void updateWater(WaterData newData) {
        if (newData == null) {
            return;
        }
        if (waterData.value != newData.value) {
            waterData.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_WATER_VALUE),
                    new DynamicValue(getWaterValue()), false);
        }
        if (waterData.goal != newData.goal) {
            waterData.goal = newData.goal;
            notifyListeners(new ItemKey(HEALTH_WATER_GOAL),
                    new DynamicValue(getWaterGoal()), false);
        }
    }

    /**
     * One equals check replaces per-field comparison. If any of the six numbers differs, all six
     * are copied and all seven keys are notified. The fields are copied because dailyActivityData
     * is final.
     */
    public final void updateDailyActivity(DailyActivityData newData) {
        if (newData == null || dailyActivityData.equals(newData)) {
            return;
        }
        dailyActivityData.steps_current = newData.steps_current;
        dailyActivityData.steps_goal = newData.steps_goal;
        dailyActivityData.mins_current = newData.mins_current;
        dailyActivityData.mins_goal = newData.mins_goal;
        dailyActivityData.calories_current = newData.calories_current;
        dailyActivityData.calories_goal = newData.calories_goal;

        // The aggregate key is announced first, with an empty DynamicValue. Each field key
        // follows, and the active-minutes key carries the minute-converted value.
        notifyListeners(new ItemKey(HEALTH_DAILY_ACTIVITY),
                new DynamicValue(), false);
        notifyListeners(new ItemKey(HEALTH_DAILY_ACTIVITY_STEPS_CURRENT),
                new DynamicValue(getDailyActivityStepsCurrent()), false);
        notifyListeners(new ItemKey(HEALTH_DAILY_ACTIVITY_STEPS_GOAL),
                new DynamicValue(getDailyActivityStepsGoal()), false);
        notifyListeners(new ItemKey(HEALTH_DAILY_ACTIVITY_ACTIVE_MINS_CURRENT),
                new DynamicValue(getDailyActivityActiveMins()), false);
        notifyListeners(new ItemKey(HEALTH_DAILY_ACTIVITY_ACTIVE_MINS_GOAL),
                new DynamicValue(getDailyActivityMinsGoal()), false);
        notifyListeners(new ItemKey(HEALTH_DAILY_ACTIVITY_CALORIES_CURRENT),
                new DynamicValue(getDailyActivityCalories()), false);
        notifyListeners(new ItemKey(HEALTH_DAILY_ACTIVITY_CALORIES_GOAL),
                new DynamicValue(getDailyActivityCaloriesGoal()), false);
    }

    public final void updateTogether(TogetherData newData) {
        if (newData == null) {
            return;
        }
        // The string fields are compared with Objects.equals, because the stored value starts as
        // "" but is replaced by values received from the provider, which may be null.
        if (!Objects.equals(togetherData.title, newData.title)) {
            togetherData.title = newData.title;
            notifyListeners(new ItemKey(HEALTH_TOGETHER_TITLE),
                    new DynamicValue(getTogetherTitle()), false);
        }
        if (togetherData.steps != newData.steps) {
            togetherData.steps = newData.steps;
            notifyListeners(new ItemKey(HEALTH_TOGETHER_STEPS),
                    new DynamicValue(getTogetherSteps()), false);
        }
        if (togetherData.goal != newData.goal) {
            togetherData.goal = newData.goal;
            notifyListeners(new ItemKey(HEALTH_TOGETHER_GOAL),
                    new DynamicValue(getTogetherGoal()), false);
        }
        if (togetherData.rank != newData.rank) {
            togetherData.rank = newData.rank;
            notifyListeners(new ItemKey(HEALTH_TOGETHER_RANK),
                    new DynamicValue(getTogetherRank()), false);
        }
        if (togetherData.paricipant != newData.paricipant) {
            togetherData.paricipant = newData.paricipant;
            notifyListeners(new ItemKey(HEALTH_TOGETHER_PARTICIPANT),
                    new DynamicValue(getTogetherParticipant()), false);
        }
        if (!Objects.equals(togetherData.rival_name, newData.rival_name)) {
            togetherData.rival_name = newData.rival_name;
            notifyListeners(new ItemKey(HEALTH_TOGETHER_RIVAL_NAME),
                    new DynamicValue(getTogetherRivalName()), false);
        }
        if (togetherData.rival_steps != newData.rival_steps) {
            togetherData.rival_steps = newData.rival_steps;
            notifyListeners(new ItemKey(HEALTH_TOGETHER_RIVAL_STEPS),
                    new DynamicValue(getTogetherRivalSteps()), false);
        }
        if (!Objects.equals(togetherData.status, newData.status)) {
            togetherData.status = newData.status;
            notifyListeners(new ItemKey(HEALTH_TOGETHER_STATUS),
                    new DynamicValue(getTogetherStatus()), false);
        }
    }

    /**
     * A single field, compared as a float.
     */
    public final void updateFloor(FloorData newData) {
        if (newData == null) {
            return;
        }
        if (floorData.value != newData.value) {
            floorData.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_FLOOR_VALUE),
                    new DynamicValue(getFloorValue()), false);
        }
    }

    public final void updateOngoing(OngoingData newData) {
        if (newData == null) {
            return;
        }
        // Objects.equals accepts null on either side. Listeners receive the getOngoingValue form,
        // so a change from "" to null is announced as "none" even though it shows the same text.
        if (!Objects.equals(ongoingData.value, newData.value)) {
            ongoingData.value = newData.value;
            notifyListeners(new ItemKey(HEALTH_ONGOING_VALUE),
                    new DynamicValue(getOngoingValue()), false);
        }
    }

    /**
     * Inner class, so it reaches the model's synchronized methods through its enclosing instance.
     * Each runnable holding it also holds a strong reference to the model until the task finishes.
     */
    public class RegisteredHealthTypeWrapper {

        private RegisteredHealthTypeWrapper() {}

        public boolean isRegistered(HealthType type) {
            return isTypeRegistered(type);
        }

        public void setRegistered(HealthType type, boolean registered) {
            setTypeRegistered(type, registered);
        }
    }

    /**
     * Runs on the Looper of the thread that built the model. The weak reference lets a model with
     * pending messages be collected, and messages are dropped once it is gone. Null results are
     * logged and dropped, so provider errors other than "no_data" and parse failures leave the
     * stored values unchanged.
     */
    public static class HealthUpdateDataHandler extends Handler {
        public final WeakReference<ModelHealth> mWeakReference;

        public HealthUpdateDataHandler(ModelHealth modelHealth) {
            mWeakReference = new WeakReference<>(modelHealth);
        }

        @Override
        public void handleMessage(Message msg) {
            ModelHealth modelHealth = mWeakReference.get();
            if (modelHealth == null) {
                return;
            }

            HealthData newData = (HealthData) msg.obj;
            if (newData == null) {
                Logger.error("ModelHealth", "HealthData is null");
                return;
            }
            // Cases 1 to 12 are the ordinals from BODY_COMPOSITION to ONGOING. Any other what
            // throws IllegalStateException on the handler's thread.
            switch (msg.what) {
                case 1: {
                    String error = newData.error;
                    BodyCompositionData bodyCompositionData;
                    // A "no_data" result is a plain HealthData, so the cast in the else branch
                    // would fail on it. It is replaced by a default BodyCompositionData (value -1,
                    // other numbers 0, empty ranges) before the update. The cases below follow the
                    // same pattern with their own class.
                    if (error != null && error.equals("no_data")) {
                        bodyCompositionData = new BodyCompositionData();
                    } else {
                        bodyCompositionData = (BodyCompositionData) newData;
                    }
                    modelHealth.updateBodyComposition(bodyCompositionData);
                }
                break;
                case 2: {
                    String error = newData.error;
                    SpO2Data spO2Data;
                    if (error != null && error.equals("no_data")) {
                        spO2Data = new SpO2Data();
                    } else {
                        spO2Data = (SpO2Data) newData;
                    }
                    modelHealth.updateSpO2(spO2Data);
                }
                break;
                case 3: {
                    String error = newData.error;
                    FoodData foodData;
                    if (error != null && error.equals("no_data")) {
                        foodData = new FoodData();
                    } else {
                        foodData = (FoodData) newData;
                    }
                    modelHealth.updateFood(foodData);
                }
                break;
                case 4: {
                    String error = newData.error;
                    HeartrateData heartrateData;
                    if (error != null && error.equals("no_data")) {
                        heartrateData = new HeartrateData();
                    } else {
                        heartrateData = (HeartrateData) newData;
                    }
                    modelHealth.updateHeartrate(heartrateData);
                }
                break;
                case 5: {
                    String error = newData.error;
                    SleepData sleepData;
                    if (error != null && error.equals("no_data")) {
                        sleepData = new SleepData();
                    } else {
                        sleepData = (SleepData) newData;
                    }
                    modelHealth.updateSleep(sleepData);
                }
                break;
                case 6: {
                    String error = newData.error;
                    StressData stressData;
                    if (error != null && error.equals("no_data")) {
                        stressData = new StressData();
                    } else {
                        stressData = (StressData) newData;
                    }
                    modelHealth.updateStress(stressData);
                }
                break;
                case 7: {
                    String error = newData.error;
                    StepsData stepsData;
                    if (error != null && error.equals("no_data")) {
                        stepsData = new StepsData();
                    } else {
                        stepsData = (StepsData) newData;
                    }
                    modelHealth.updateSteps(stepsData);
                }
                break;
                case 8: {
                    String error = newData.error;
                    WaterData waterData;
                    if (error != null && error.equals("no_data")) {
                        waterData = new WaterData();
                    } else {
                        waterData = (WaterData) newData;
                    }
                    modelHealth.updateWater(waterData);
                }
                break;
                case 9: {
                    String error = newData.error;
                    DailyActivityData dailyActivityData;
                    // A reset here differs from the stored data whenever any of the six numbers
                    // does, so all seven keys are announced with the defaults.
                    if (error != null && error.equals("no_data")) {
                        dailyActivityData = new DailyActivityData();
                    } else {
                        dailyActivityData = (DailyActivityData) newData;
                    }
                    modelHealth.updateDailyActivity(dailyActivityData);
                }
                break;
                case 10: {
                    String error = newData.error;
                    TogetherData togetherData;
                    // The reset TogetherData carries steps -1, other ints 0 and empty strings, so
                    // each changed field is announced individually.
                    if (error != null && error.equals("no_data")) {
                        togetherData = new TogetherData();
                    } else {
                        togetherData = (TogetherData) newData;
                    }
                    modelHealth.updateTogether(togetherData);
                }
                break;
                case 11: {
                    String error = newData.error;
                    FloorData floorData;
                    if (error != null && error.equals("no_data")) {
                        floorData = new FloorData();
                    } else {
                        floorData = (FloorData) newData;
                    }
                    modelHealth.updateFloor(floorData);
                }
                break;
                case 12: {
                    String error = newData.error;
                    OngoingData ongoingData;
                    if (error != null && error.equals("no_data")) {
                        // The reset value is "", which listeners see as "none" through
                        // getOngoingValue.
                        ongoingData = new OngoingData();
                    } else {
                        ongoingData = (OngoingData) newData;
                    }
                    modelHealth.updateOngoing(ongoingData);
                }
                break;
                default:
                    // Reached only for a what outside 1 to 12, which nothing in this model posts.
                    throw new IllegalStateException("Unexpected value: " + msg.what);
            }
        }
    }
}
