/*
 * Defines a tap-only health complication for treadmill workouts. It gives the inherited
 * ActionComplication an image asset path, a title resource, a localized content description and a
 * deep-link URI. The URI opens the exercise tracker's workout screen with the treadmill type.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class TreadmillComplication extends ActionComplication {

    /**
     * Keeps the constructor's context so getContentDescription can resolve the localized treadmill
     * string; it is set right after the super call, before any getter can use it.
     */
    public Context mContext;

    public TreadmillComplication(Context context, DisplayMode mode) {
        super(context, mode);
        mContext = context;
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_treadmill.png";
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_treadmill;
    }

    @Override
    public String getContentDescription() {
        return mContext.getString(StringResources.health_treadmill);
    }

    @Override
    public Uri getDataUri() {
        // Uses the three-argument builder; the third argument selects the workout type.
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "treadmill");
    }

}
