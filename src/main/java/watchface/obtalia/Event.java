package watchface.obtalia;

/**
 * Wraps a value that should be consumed only once.
 */
public class Event<T> {

    /**
     * Stays readable here even after handling; only getContentIfNotHandled checks the handled
     * flag.
     */
    public T content;
    /**
     * Starts false so the first getContentIfNotHandled call returns the content. Because it is
     * public, setting it back to false makes the next call return the content again.
     */
    public boolean handled = false;


    /**
     * Content may be null. In that case the first call also returns null and cannot be told apart
     * from an already handled event.
     */
    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content on the first call and null on every later call.
     */
    public T getContentIfNotHandled() {
        // Once any caller has taken the content, every later caller gets null, whichever observer
        // asks.
        if(handled) {
            return null;
        } else {
            // The flag is set before returning, so a second call right after the first already
            // gets null.
            handled = true;
            return content;
        }
    }
}
