/*
 * Stress shortcut whose tap opens the "tracker.stress" deep link at "main", the same section that
 * BreatheComplication opens at "breathe". It shows the stress icon and title and describes itself
 * with the stress string.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class StressComplication extends ActionComplication {
    /**
     * Only getContentDescription reads this reference to the constructor's context.
     */
    public Context appContext;

    public StressComplication(Context context,
                              DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_stress);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_stress; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLink("tracker.stress", "main");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_stress.png";
    }
}
