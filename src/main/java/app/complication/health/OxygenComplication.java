/*
 * Blood oxygen shortcut whose tap opens the deep link built from "tracker.spo2" and "main". It
 * shows the oxygen saturation icon with the oxygen title, and the description uses the blood
 * oxygen string.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class OxygenComplication extends ActionComplication {
    public Context appContext;

    public OxygenComplication(Context context,
                              DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_blood_oxygen);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_oxygen; }

    @Override
    public Uri getDataUri() {
        // Uses the two-argument builder, like the other shortcuts that pass no workout type.
        return DeepLinkUris.buildDeepLink("tracker.spo2", "main");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_ic_oxygen_saturation.png";
    }
}
