package app.complication.base;

/**
 * Lifecycle a host drives: start, resume, destroy, host and ambient changes.
 */
public interface ComplicationView {
    void onStart();
    void onResume();
    void onDestroy();
    void setHost(ComplicationHost host);
    void setAmbientMode(boolean isInAmbientMode);

    String getContentDescription();
}
