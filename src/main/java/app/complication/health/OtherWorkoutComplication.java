/*
 * Catch-all workout shortcut whose tap opens the workout deep link with type "other_workout". The
 * icon reuses the generic exercise workout image, and the title and description come from the
 * other workout string resources.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class OtherWorkoutComplication extends ActionComplication {
    /**
     * Holds the same context as the base; getContentDescription is its only reader.
     */
    public Context appContext;

    public OtherWorkoutComplication(Context context,
                                    DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_other_workout);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_other_workout; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "other_workout");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_workout.png";
    }
}
