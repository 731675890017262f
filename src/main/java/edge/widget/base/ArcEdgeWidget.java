/*
 * Base for corner arc widgets: it chooses the frame bitmap from the subclass's per-corner image
 * list by the corner's index, and leaves the rest to BaseEdgeWidget.
 */
package edge.widget.base;

import android.content.Context;

import com.samsung.android.watch.watchface.widget.CurvedGraphWidget;

import app.complication2.ScreenCorner;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.colors.names.ImageLoader;

public abstract class ArcEdgeWidget extends BaseEdgeWidget {
    public abstract String[] getImagePaths();

    public ArcEdgeWidget(Context context, DisplayMode displayMode, ScreenCorner screenCorner, CurvedGraphWidget.GraphType graphType) {
        super(context, displayMode, graphType);
        // getImagePaths runs during construction, before subclass fields are set, so it must
        // return a fixed array whose positions follow ScreenCorner.index().
        this.frame = new ImageLoader(context).load(getImagePaths()[screenCorner.index()]);
    }
}
