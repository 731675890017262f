/*
 * Outdoor swimming shortcut. Its string resources and icon use the word "outdoor", but the deep
 * link type passed is "swimming_outside", so renaming one side must keep the exact type string.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class OutdoorSwimmingComplication extends ActionComplication {
    /**
     * The same object as the base context field, read only for the description.
     */
    public Context appContext;

    public OutdoorSwimmingComplication(Context context,
                                       DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_swimming_outdoor);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_swimming_outdoor; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "swimming_outside");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_swimming_outdoor.png";
    }
}
