package watchface.obtalia;

import androidx.lifecycle.LiveData;

import c.n.n;
import c.n.t;

import app.colors.names.Logger;

/**
 * Holds the one-shot messages that the obtalia screen shows.
 */
public class ObtaliaViewModel extends t {


    /**
     * Public, and the same instance that getMessages returns, so anything holding this field can
     * also push messages.
     */
    public n<Event<String>> messages = new n<>();

    public ObtaliaViewModel() {
    }

    /**
     * Each value is wrapped in an Event, so an observer should read it with getContentIfNotHandled
     * to act on it only once.
     */
    public LiveData<Event<String>> getMessages() {
        return messages;
    }

    /**
     * Every call wraps the text in a new Event. Two calls with the same string therefore give two
     * messages, each consumable once.
     */
    public void requestViewMessage(String msg) {
        // String concatenation turns a null message into "null", so requestViewMessage(null) logs
        // "requestViewMsg null".
        Logger.log("[ObtaliaSharedViewModel]", "requestViewMsg " + msg);
        messages.m(new Event<>(msg));
    }

}
