package ambient.offload.layout;

/**
 * Interface for a callback to be invoked when the offload display's state changes.
 */
public interface DisplayStateCallback {

    /**
     * Invoked by posting to the Handler stored with this callback.
     */
    void onDisplayOn();

    void onDisplayOff();
}
