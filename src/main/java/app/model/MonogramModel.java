/*
 * Holds the monogram text, which is always the fixed default, and notifies listeners with
 * MONOGRAM_TEXT when it is first set. onCreate applies the text and then tries to register.
 * Registration and unregistration only toggle the listening flag, driven by the notify start and
 * stop callbacks and by destroy.
 */
package app.model;

import android.content.Context;

import app.colors.names.Logger;

/**
 * Model for the monogram complication; its text is always the default text.
 */
public class MonogramModel extends DataModel {

    private static final String TAG = "ModelMonogram";
    private static final String DEFAULT_TEXT = "Galaxy Watch";

    public String monogramText;
    public boolean listening = false;

    public MonogramModel(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate() {
        Logger.c(TAG, "create");
        refreshText();
        registerObserver();
    }

    @Override
    public void onListenerAdded(ItemType itemType) {}

    @Override
    public void onListenerRemoved(ItemType itemType) {}

    @Override
    public void onStop() {}

    @Override
    public void onStart() {}

    @Override
    public void onDestroy() {
        Logger.c(TAG, "destroy");
        unregisterObserver();
    }

    @Override
    public void onChangeNotifyStop() {
        unregisterObserver();
    }

    @Override
    public void onChangeNotifyStart() {
        registerObserver();
    }

    public String getText() {
        return monogramText;
    }

    public final void registerObserver() {
        // Unlike the other models, this also requires the model to be started. So the call from
        // onCreate only takes effect if the model is already started at that point.
        if (!listening && isNotifying() && isStarted()) {
            Logger.c(TAG, "registerReceiver");
            listening = true;
        }
    }

    public final void unregisterObserver() {
        try {
            if (!listening) {
                return;
            }
            Logger.c(TAG, "unregisterReceiver");
            listening = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the default text.
     */
    public void refreshText() {
        applyDefaultText();
    }

    public final void applyDefaultText() {
        // The first call finds monogramText null, so it sets the text and notifies once. Later
        // calls return early and send nothing.
        if (DEFAULT_TEXT.equals(monogramText)) {
            return;
        }
        monogramText = DEFAULT_TEXT;
        notifyListeners(new ItemKey(ItemType.MONOGRAM_TEXT), new DynamicValue(getText()), false);
    }
}
