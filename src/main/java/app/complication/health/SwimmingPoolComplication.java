/*
 * Pool swimming shortcut. Its resources say "swimming_pool", but the deep link type is
 * "swimming_inside", the indoor counterpart of the "swimming_outside" type in
 * OutdoorSwimmingComplication. The icon is the plain exercise swimming image.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class SwimmingPoolComplication extends ActionComplication {
    /**
     * The same context as the base field, read only for the description string.
     */
    public Context appContext;

    public SwimmingPoolComplication(Context context,
                                    DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_swimming_pool);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_swimming_pool; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "swimming_inside");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_swimming.png";
    }
}
