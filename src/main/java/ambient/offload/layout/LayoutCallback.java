package ambient.offload.layout;

/**
 * Interface for a callback to be invoked when a layout is sent to the display.
 */
public interface LayoutCallback {

    /**
     * At most one of onSent and onError runs per submitted layout.
     */
    void onSent();

    void onError(int errorId, String errorMessage);
}
