/*
 * Running coach shortcut whose tap opens the exercise workout deep link with type "pace_running",
 * distinct from the "running" type of RunningComplication. It shows the running coach icon and
 * title and describes itself with the running coach string.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class RunningCoachComplication extends ActionComplication {
    /**
     * The same context the base stores; only getContentDescription reads it.
     */
    public Context appContext;

    public RunningCoachComplication(Context context,
                                    DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_running_coach);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_running_coach; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "pace_running");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_running_coach.png";
    }
}
