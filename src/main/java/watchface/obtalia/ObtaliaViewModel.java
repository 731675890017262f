package watchface.obtalia;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.colors.names.Logger;

/**
 * Holds the one-shot messages that the obtalia screen shows.
 */
public class ObtaliaViewModel extends ViewModel {


    /**
     * Public, and the same instance that getSelectedKey returns, so anything holding this field can
     * also push messages.
     */
    public MutableLiveData<Event<String>> messages = new MutableLiveData<>();

    public ObtaliaViewModel() {
    }

    /**
     * Each value is wrapped in an Event, so an observer should read it with getContentIfNotHandled
     * to act on it only once.
     */
    public LiveData<Event<String>> getSelectedKey() {
        return messages;
    }

    /**
     * Every call wraps the text in a new Event. Two calls with the same string therefore give two
     * messages, each consumable once.
     */
    public void postResponse(String msg) {
        // String concatenation turns a null message into "null", so postResponse(null) logs
        // "requestViewMsg null".
        Logger.log("[ObtaliaSharedViewModel]", "requestViewMsg " + msg);
        messages.setValue(new Event<>(msg));
    }

}
