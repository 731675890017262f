/*
 * Lifecycle and display-state contract for widgets drawn on the watch face edge.
 */
package edge.widget.base;

public interface EdgeWidget {
    void attach();

    void attachView(EdgeWidgetView edgeWidgetView);

    void detach();

    String getContentDescription();

    void onRefresh();

    void setPreview(boolean preview);

    void setDimmed(boolean dimmed);
}
