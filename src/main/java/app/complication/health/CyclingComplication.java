/*
 * Cycling workout shortcut whose tap opens the "tracker.exercise" deep link for the "workout" view
 * with type "cycling". Its title and description are separate resources, and the base hands the
 * icon file name to ImageLoader on each redraw.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class CyclingComplication extends ActionComplication {
    public Context appContext;

    public CyclingComplication(Context context,
                               DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_cycling);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_cycling; }

    @Override
    public Uri getDataUri() {
        // Only the type argument differs from the other workout shortcuts.
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "cycling");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_cycling.png";
    }
}
