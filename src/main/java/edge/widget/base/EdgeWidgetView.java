package edge.widget.base;

import android.content.Intent;
import android.graphics.Bitmap;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.complication.base.ContextRunnable;

/**
 * Rendering surface a widget pushes its graph, range, label and progress into, and the intent
 * that a tap on it launches.
 */
public interface EdgeWidgetView {
    boolean isLocked();

    void setTapIntent(Intent intent);

    void setBitmap(Bitmap bitmap);

    void setContentDescription(String str);

    void setTapHandler(ContextRunnable contextRunnable);

    void setGraph(CurvedGraphWidget.GraphType graphType, Bitmap image, Bitmap frame);

    void setLabel(String str);

    void setProgress(float progress);

    void setRange(float min, float max);

    void setSubLabel(String str);
}
