/*
 * Exercise bike shortcut whose tap starts the workout deep link of type "exercise_bike" in a new
 * task. If nothing can open the link, it falls back to the install popup that ActionComplication
 * shows. Title and description use the exercise bike resources.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class ExerciseBikeComplication extends ActionComplication {
    /**
     * A second reference to the constructor's context, read only by getContentDescription.
     */
    public Context appContext;

    public ExerciseBikeComplication(Context context,
                                    DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_exercise_bike);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_exercise_bike; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "exercise_bike");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_bike.png";
    }
}
