/*
 * Food shortcut whose tap opens the deep link for "tracker.food" at "main". The description
 * resource is the consumed string and not one named after food, while the title uses the food name
 * resource.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class FoodComplication extends ActionComplication {
    /**
     * Kept only for the description lookup; it is the same object as the base context.
     */
    public Context appContext;

    public FoodComplication(Context context,
                            DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_consumed);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_food; }


    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLink("tracker.food", "main");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_food.png";
    }
}
