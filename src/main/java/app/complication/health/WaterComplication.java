/*
 * Defines a tap-only complication for water intake. It supplies ActionComplication with an image
 * asset, a title resource, a localized description and a deep link. Unlike the workout variants,
 * the link comes from the two-argument builder, which points at the water tracker's main screen.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class WaterComplication extends ActionComplication {

    /**
     * Keeps the constructor's context for the localized description lookup.
     */
    public Context mContext;

    public WaterComplication(Context context, DisplayMode mode) {
        super(context, mode);
        mContext = context;
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_water.png";
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_water;
    }

    @Override
    public String getContentDescription() {
        return mContext.getString(StringResources.health_water);
    }

    @Override
    public Uri getDataUri() {
        // Has no type segment because this tracker opens straight at its main screen.
        return DeepLinkUris.buildDeepLink("tracker.water", "main");
    }

}
