/*
 * Daily activity shortcut. On tap it opens the two-part deep link for "tracker.daily_activity" at
 * "main". Its icon is the only one among these classes kept in an Activity subfolder of Edge, and
 * it is drawn before the title.
 */
package app.complication.health;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import watchface.complication.color.DeepLinkUris;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class DailyActivityComplication extends ActionComplication {
    /**
     * The same context as the base one, used only to fetch the description string.
     */
    public Context appContext;

    public DailyActivityComplication(Context context,
                                     DisplayMode displayMode) {
        super(context, displayMode);
        appContext = context;
    }

    @Override
    public String getContentDescription() {
        return appContext.getString(StringResources.health_daily_activity);
    }

    @Override
    public int getTitleResId() { return StringResources.compl_name_daily_activity; }

    @Override
    public Uri getDataUri() {
        return DeepLinkUris.buildDeepLink("tracker.daily_activity", "main");
    }

    @Override
    public String getImageName() {
        return "Edge/Activity/informative_digital_typo_activity.png";
    }
}
