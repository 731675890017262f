/*
 * Shortcut whose tap opens the deep link built from "social.together" and "main", the only link
 * among these shortcuts outside a tracker section. It shows the together icon and title and
 * describes itself with the together string.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class TogetherComplication extends ActionComplication {
    /**
     * Holds the constructor's context for the description lookup only.
     */
    public Context appContext;

    public TogetherComplication(Context context,
                                DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_together);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_together; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLink("social.together", "main");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_together.png";
    }
}
