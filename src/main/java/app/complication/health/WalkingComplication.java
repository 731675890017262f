/*
 * Defines a tap-only health complication for walking workouts. It fills in the ActionComplication
 * hooks: a title resource, a localized description, a deep link and an image asset. The deep link
 * targets the exercise tracker's workout screen with the walking type.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class WalkingComplication extends ActionComplication {

    /**
     * Keeps the constructor's context for the string lookup in getContentDescription; it is
     * assigned after super returns.
     */
    public Context mContext;

    public WalkingComplication(Context context, DisplayMode mode) {
        super(context, mode);
        mContext = context;
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_walking;
    }

    @Override
    public String getContentDescription() {
        return mContext.getString(StringResources.health_walking);
    }

    @Override
    public Uri getDataUri() {
        // Same builder and first two arguments as the other workout complications; only the type
        // argument differs.
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "walking");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_exercise_walking.png";
    }

}
