/*
 * Defines a tap-only complication that opens the exercise tracker's workout-type list rather than
 * one specific workout. It gives ActionComplication an image, a title, a localized description and
 * the deep link.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class WorkoutListComplication extends ActionComplication {

    public WorkoutListComplication(Context context, DisplayMode mode) {
        super(context, mode);
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_list.png";
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_work_out;
    }

    @Override
    public String getContentDescription() {
        // Looks the string up through the inherited context field.
        return context.getString(StringResources.health_work_out);
    }

    @Override
    public Uri getDataUri() {
        // Passes "type" as the second segment instead of "workout", and no type argument.
        return DeepLinkUris.buildDeepLink("tracker.exercise", "type");
    }

}
