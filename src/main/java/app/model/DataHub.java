package app.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.colors.names.Logger;

/**
 * Creates and keeps references to the {@link app.model.DataModel} instances by type and name.
 */
public class DataHub {
    /**
     * Set once by init; getInstance returns null before that.
     */
    public static DataHub instance;

    public Context context;

    public boolean inBackground = false;
    /**
     * Runs on the main thread. Message 1 is the delayed start of the non-time models:
     * onVisible posts it and onInvisible cancels it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                handleDelayedMessage(DataHub.this);
            }
        }
    };

    // Cached data models, kept until they are removed as unused.
    public Map<ComplicationType, List<DataModel>> models = new HashMap<>();

    /**
     * Creates only one requested instance for the app lifecycle.
     *
     * @param context The application context.
     */
    public static void init(Context context) {
        Logger.verbose("ModelManager", "create");

        // Later calls keep the first instance and ignore their context.
        if (instance != null) {
            return;
        }

        instance = new DataHub(context);
    }

    /**
     * Retrieves the instance.
     *
     * @return The instance.
     */
    public static DataHub getInstance() {
        return instance;
    }

    /**
     * Constructor.
     *
     * @param context The application context.
     */
    public DataHub(Context context) {
        this.context = context;
    }

    public void unregisterAll() {
        Logger.verbose("ModelManager", "start cleaning mModels.size("
                + models.size() + ")"
        );

        // Repeats until a pass removes nothing.
        while (true) {
            boolean itemWasRemoved = false;

            Iterator<Map.Entry<ComplicationType, List<DataModel>>> typeIterator =
                    models.entrySet().iterator();
            while (typeIterator.hasNext()) {
                Map.Entry<ComplicationType, List<DataModel>> entry = typeIterator.next();
                ComplicationType type = entry.getKey();
                Iterator<DataModel> modelIterator = entry.getValue().iterator();
                while (modelIterator.hasNext()) {
                    DataModel model = modelIterator.next();
                    if (!model.hasListeners()) {
                        // Removed through the iterator so the list can change while it is walked.
                        modelIterator.remove();
                        itemWasRemoved = true;
                        ModelFactory.destroyModel(type, model);
                    }
                }

                // An empty list is dropped, because isAvailable only checks that a list exists.
                if (entry.getValue().size() == 0) {
                    typeIterator.remove();
                }
            }

            if (!itemWasRemoved) {
                break;
            }
        }

        Logger.info("ModelManager", "end cleaning mModels.size("
                + models.size() + ")"
        );
    }

    /**
     * Requests default model of the given type.
     *
     * @param modelType The type of requested model
     * @return default model
     */
    public DataModel getModel(ComplicationType modelType) {
        // "default" is the name TimeData checks for the instance that owns the shared time source
        // and the time zone receiver.
        DataModel model = getModel(modelType, "default");
        return model;
    }

    /**
     * Requests the named model of the given type, creating it when missing.
     *
     * @param modelType The type of requested model
     * @param name The name of the model
     * @return The model
      */
    public DataModel getModel(ComplicationType modelType, String name) {
        List<DataModel> modelList = models.get(modelType);

        DataModel model = null;

        if (modelList != null) {
            boolean modelFound = false;
            Iterator<DataModel> iterator = modelList.iterator();
            while (iterator.hasNext()) {
                model = iterator.next();
                // Names are compared with equals, and the first match is returned. A model is only
                // added when no match exists, so there is at most one per name.
                if (model.getName().equals(name)) {
                    modelFound = true;
                    break;
                }
            }
            if (!modelFound) {
                model = ModelFactory.createModel(modelType, context, name);
                // Started or stopped to match the current background state before it becomes
                // visible in the list.
                initializeModel(model);
                modelList.add(model);
            }
            return model;

        } else {
            modelList = new ArrayList<>();
            models.put(modelType, modelList);

            model = ModelFactory.createModel(modelType, context, name);
            // Same initialization as above for the first model of a new type.
            initializeModel(model);
            modelList.add(model);
        }

        return model;
    }

    public DataModel get(ComplicationType modelType) {
        return getModel(modelType);
    }

    /**
     * Checks if data Model exists without creating new Model.
     * @param type The model type.
     * @return true if models of the type exist.
     */
    public boolean isAvailable(ComplicationType type) {
        List<DataModel> modelList = models.get(type);
        // A list is only stored with a model in it and is dropped when emptied, so a non-null list
        // means at least one model.
        return modelList != null;
    }

    public void onLocaleChanged() {
        List<DataModel> modelList = models.get(ComplicationType.LANGUAGE);
        if (modelList != null) {
            Iterator<DataModel> iterator = modelList.iterator();
            while (iterator.hasNext()) {
                // Every model in the LANGUAGE list is cast to ModelLanguage; any other class there
                // throws ClassCastException.
                ModelLanguage modelLanguage = (ModelLanguage) iterator.next();
                modelLanguage.updateLocale();
            }
        }
    }

    /**
     * Updates all time models, creating the default one when missing, then the moon phase models.
     *
     * @param timeMillis The system time.
     * @param isTimeZoneChanged The change flag.
     */
    public void updateTime(long timeMillis, boolean isTimeZoneChanged) {
        List<DataModel> modelList = models.get(ComplicationType.TIME);
        // The default time model is created on first use, so a time update always has a target.
        if (modelList == null) {
            modelList = new ArrayList<>();
            models.put(ComplicationType.TIME, modelList);
            DataModel model = ModelFactory.createModel(ComplicationType.TIME, context, "default");
            initializeModel(model);
            modelList.add(model);
        }
        // Stays 0 when no model is named "default", and the moon phase models then receive 0.
        long defaultSeconds = 0;
        Iterator<DataModel> iterator = modelList.iterator();
        while (iterator.hasNext()) {
            DataModel dataModel = iterator.next();
            // Every TIME entry is cast to TimeData.
            TimeData model = (TimeData) dataModel;
            model.updateTime(timeMillis, isTimeZoneChanged);
            if (model.getName().equals("default")) {
                defaultSeconds = model.getUtcSeconds();
            }
        }

        // Runs after the time models so that moon phase models get the seconds from this update.
        modelList = models.get(ComplicationType.MOONPHASE);
        if (modelList != null) {
            Iterator<DataModel> iteratorMoon = modelList.iterator();
            while (iteratorMoon.hasNext()) {
                MoonphaseModel model = (MoonphaseModel) iteratorMoon.next();
                model.update(defaultSeconds);
            }
        }
    }

    /**
     * Stops the time models; stops the other models too unless a delayed start is pending,
     * in which case that start is cancelled.
     */
    public void onInvisible() {
        inBackground = false;

        Iterator<Map.Entry<ComplicationType, List<DataModel>>> allModels =
                models.entrySet().iterator();
        while (allModels.hasNext()) {
            List<DataModel> modelList = allModels.next().getValue();
            if (modelList != null) {
                Iterator<DataModel> oneGroupModels = modelList.iterator();
                while (oneGroupModels.hasNext()) {
                    DataModel model = oneGroupModels.next();
                    if (model instanceof TimeData) {
                        model.stop();
                    }
                }
            }
        }

        // A pending message means the non-time models were never started in this background
        // period, so cancelling it is enough. Otherwise they are running and are stopped here.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        } else {
            allModels = models.entrySet().iterator();
            while (allModels.hasNext()) {
                List<DataModel> modelList = allModels.next().getValue();
                if (modelList != null) {
                    Iterator<DataModel> oneGroupModels = modelList.iterator();
                    while (oneGroupModels.hasNext()) {
                        DataModel model = oneGroupModels.next();
                        if (!(model instanceof TimeData)) {
                            model.stop();
                        }
                    }
                }
            }
        }
    }

    public void onVisible() {
        // Time models start at once and the others 200 ms later through message 1. onInvisible
        // cancels that message if it has not run yet.
        inBackground = true;

        // Start the time models right away.
        Iterator<Map.Entry<ComplicationType, List<DataModel>>> allModels =
                models.entrySet().iterator();
        while (allModels.hasNext()) {
            List<DataModel> modelList = allModels.next().getValue();
            if (modelList != null) {
                Iterator<DataModel> oneGroupModels = modelList.iterator();
                while (oneGroupModels.hasNext()) {
                    DataModel model = oneGroupModels.next();
                    if (model instanceof TimeData) {
                        model.start();
                    }
                }
            }
        }
        // The other models are started after a delay.
        handler.sendEmptyMessageDelayed(1, 200);

    }

    /**
     * Starts the non-time models.
     */
    public final void pauseOtherModels() {
        Iterator<Map.Entry<ComplicationType, List<DataModel>>> allModels =
                models.entrySet().iterator();
        while (allModels.hasNext()) {
            List<DataModel> modelList = allModels.next().getValue();
            if (modelList != null) {
                Iterator<DataModel> oneGroupModels = modelList.iterator();
                while (oneGroupModels.hasNext()) {
                    DataModel model = oneGroupModels.next();
                    if (!(model instanceof TimeData)) {
                        model.start();
                    }
                }
            }
        }
    }

    public final void initializeModel(DataModel model) {
        // New models follow the current state so they match models already started or stopped.
        // During the 200 ms delay, a new non-time model starts at once.
        if (inBackground) {
            model.start();
        } else {
            model.stop();
        }
    }

    public static void handleDelayedMessage(DataHub dataHub) {
        // Runs when message 1 arrives, 200 ms after onVisible.
        dataHub.pauseOtherModels();
    }
}
