/*
 * Edge complication with a fixed recent-apps title and icon that opens the recent-apps screen on
 * tap. TextComplication renders the title from getTitleResId, and registerTapAction gives the host
 * an explicit intent that starts in a new task with FLAG_ACTIVITY_NO_ANIMATION, so no transition
 * animation plays.
 */
package app.complication.edge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.complication.base.TextComplication;
import app.edge.complication.StringResources;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class RecentAppsComplication
extends TextComplication {
    public RecentAppsComplication(Context context, DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public String getContentDescription() {
        return this.context.getString(StringResources.compl_name_recent_apps);
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_recent_apps;
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_recent.png";
    }

    @Override
    public void registerTapAction() {
        // With no host there is nowhere to register the intent.
        if (this.host == null) {
            return;
        }
        this.host.setTapIntent(new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).setComponent(new ComponentName("com.samsung.android.apps.wearable.recent", "com.samsung.android.clockwork.recent.activity.RecentActivity")));
    }
}
