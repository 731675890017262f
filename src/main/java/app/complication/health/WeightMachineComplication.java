/*
 * Defines a tap-only complication for weight-machine workouts. It supplies ActionComplication with
 * a title, a localized description, an exercise-workout deep link carrying the weight_machine
 * type, and an image asset.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class WeightMachineComplication extends ActionComplication {

    public WeightMachineComplication(Context context, DisplayMode mode) {
        super(context, mode);
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_weight_machine;
    }

    @Override
    public String getContentDescription() {
        // Resolves the description through the inherited context field, since this class keeps no
        // context of its own.
        return context.getString(StringResources.health_weight_machine);
    }

    @Override
    public Uri getDataUri() {
        // Uses the three-argument builder, so the link lands on the workout screen with this type
        // preselected.
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "weight_machine");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_weight_machines.png";
    }

}
