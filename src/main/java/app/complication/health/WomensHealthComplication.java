/*
 * Defines a tap-only complication that opens the cycle tracker. Through ActionComplication it
 * provides an image asset, a title resource, a localized description and a two-argument deep link
 * to that tracker's main screen.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class WomensHealthComplication extends ActionComplication {

    public WomensHealthComplication(Context context, DisplayMode mode) {
        super(context, mode);
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_w_health.png";
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_womens_health;
    }

    @Override
    public String getContentDescription() {
        // Uses the inherited context, as this class stores no context field.
        return context.getString(StringResources.health_women_health);
    }

    @Override
    public Uri getDataUri() {
        // Uses the two-argument form, with no workout type, because the target is a tracker's main
        // screen.
        return DeepLinkUris.buildDeepLink("tracker.cycle", "main");
    }

}
