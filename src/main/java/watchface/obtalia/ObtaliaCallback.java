package watchface.obtalia;

/**
 * Receives user actions from a ObtaliaView.
 */
public interface ObtaliaCallback {

    /**
     * onSelected, onUpdated and onFailed all take packageName, groupName, key in that order.
     */
    void onSelected(String packageName, String groupName, String key);

    void onUpdated(String packageName, String groupName, String key);

    /**
     * onFinished and onCancelled carry no style data.
     */
    void onFinished();

    void onCancelled();

    void onFailed(String packageName, String groupName, String key);

}
