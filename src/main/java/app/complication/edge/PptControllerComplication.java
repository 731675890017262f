/*
 * Edge complication with a fixed presentation-controller title and icon that opens the controller
 * app on tap. TextComplication renders the title from getTitleResId, and registerTapAction gives
 * the host an explicit intent for the controller's main activity, flagged FLAG_ACTIVITY_NEW_TASK
 * so it starts in its own task.
 */
package app.complication.edge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.complication.base.TextComplication;
import app.edge.complication.StringResources;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class PptControllerComplication
extends TextComplication {
    public PptControllerComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public String getContentDescription() {
        return this.context.getString(StringResources.compl_name_ppt_controller);
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_ppt_controller;
    }

    @Override
    public String getImageName() {
        return "Edge/informative_analog_ic_ppt_controller.png";
    }

    @Override
    public void registerTapAction() {
        // With no host there is nowhere to register the intent.
        if (this.host == null) {
            return;
        }
        this.host.setTapIntent(new Intent().setComponent(new ComponentName("com.samsung.android.watch.pptcontroller", "com.samsung.android.watch.pptcontroller.main.MainActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
