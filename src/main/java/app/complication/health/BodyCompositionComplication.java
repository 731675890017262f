/*
 * Opens a health deep link on tap and shows an icon with a title. The title and the spoken
 * description come from two different string resources, and the link is built from the
 * "tracker.weight" section with the "main" view.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class BodyCompositionComplication extends ActionComplication {
    /**
     * The same context the base receives, kept only to read the description string.
     */
    public Context appContext;

    public BodyCompositionComplication(Context context,
                                       DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_body_composition);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_body_composition; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLink("tracker.weight", "main");
    }


    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_ic_bia.png";
    }
}
