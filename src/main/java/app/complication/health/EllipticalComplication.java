/*
 * Elliptical trainer shortcut whose tap opens the exercise workout deep link with type
 * "elliptical". The visible title and the spoken description read the two elliptical trainer
 * string resources, and the icon comes from the exercise elliptical image.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class EllipticalComplication extends ActionComplication {
    public Context appContext;

    public EllipticalComplication(Context context,
                                  DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_elliptical_trainer);
    }

    @Override
    public int getTitleResId() {
        // TextComplication.createView resolves this with getString on every redraw.
        return StringResources.compl_name_elliptical_trainer;
    }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "elliptical");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_elliptical.png";
    }
}
