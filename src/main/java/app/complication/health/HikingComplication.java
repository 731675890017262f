/*
 * Hiking shortcut that opens the exercise workout deep link with type "hiking" on tap, and draws
 * the exercise hiking icon with the hiking title and description resources.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class HikingComplication extends ActionComplication {
    public Context appContext;

    public HikingComplication(Context context,
                              DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_hiking);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_hiking; }

    @Override
    public Uri getDataUri() {
        // Shares section and view with the other workout shortcuts; only the "hiking" type sets
        // this one apart.
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "hiking");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_hiking.png";
    }
}
