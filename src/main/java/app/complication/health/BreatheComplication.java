/*
 * Shows a breathe title with its icon. On tap it opens the deep link built from "tracker.stress"
 * with the "breathe" view, the same section that StressComplication opens at "main".
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class BreatheComplication extends ActionComplication {
    /**
     * Holds the constructor's context, which the base also stores as context; only the description
     * lookup reads it.
     */
    public Context appContext;

    public BreatheComplication(Context context,
                               DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_breathe);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_breathe; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLink("tracker.stress", "breathe");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_breathe.png";
    }
}
