/*
 * Circuit training shortcut whose tap opens the "tracker.exercise" workout deep link with type
 * "circuit_training". Unlike its siblings it keeps no separate appContext and reads the base
 * context. It uses one string resource for both the visible title and the spoken description, so
 * editing that resource changes both.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class CircuitTrainingComplication extends ActionComplication {

    public CircuitTrainingComplication(Context context,
                                       DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public String getContentDescription() {
        return context.getString(StringResources.compl_name_circuit_training);
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_circuit_training;
    }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLinkWithType("tracker.exercise", "workout", "circuit_training");
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_circuit_training.png";
    }
}
