/*
 * Base for complications whose tap opens a deep link. registerTapAction installs a host tap
 * handler that starts an ACTION_VIEW activity for the subclass's getDataUri. If no activity can
 * handle the link, the handler shows an install popup for the health app package instead. Title
 * and icon drawing come from TextComplication.
 */
package app.complication.health;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.edge.complication.StringResources;
import app.complication.base.ContextRunnable;
import app.complication.base.TextComplication;
import app.watchface.informative.digital.typo.display.DisplayMode;
import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;

public abstract class ActionComplication extends TextComplication {
    public ActionComplication(Context context,
                              DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public void registerTapAction() {
        if (host == null) {
            return;
        }

        host.setTapHandler(new ContextRunnable() {
            @Override
            public void run(Context context) {
                Intent intent = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(getDataUri());

                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    GalaxyStoreAppInstallPopup.startInstallPopup(
                            context,
                            StringResources.app_name_samsung_health,
                            "com.samsung.android.wear.shealth");
                }
            }
        });
    }

    public abstract Uri getDataUri();
}
