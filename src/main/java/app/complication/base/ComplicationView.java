package app.complication.base;

/**
 * Lifecycle a host drives: start, resume, destroy, host and preview changes.
 */
public interface ComplicationView {
    void onStart();
    void onResume();
    void onDestroy();
    void setHost(ComplicationHost host);
    void setPreviewMode(boolean preview);

    String getContentDescription();
}
