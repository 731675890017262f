/*
 * Running shortcut that opens the workout deep link with type "running" on tap;
 * RunningCoachComplication targets the same section with "pace_running" instead. The title, the
 * description and the exercise running icon are fixed for this class.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class RunningComplication extends ActionComplication {
    /**
     * Alias of the base context, used only for the description.
     */
    public Context appContext;

    public RunningComplication(Context context,
                               DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_running);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_running; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "running");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_running.png";
    }
}
