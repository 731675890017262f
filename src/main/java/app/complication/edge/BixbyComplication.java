/*
 * A text complication whose tap calls the content provider at bixbyActionUri with the method name
 * "bixby_launch" instead of starting an activity. The other overrides only supply the description
 * string, the title resource and the preview image path. Nothing is registered while the host is
 * null.
 */
package app.complication.edge;

import android.content.Context;
import android.net.Uri;

import app.edge.complication.StringResources;
import app.complication.base.ContextRunnable;
import app.complication.base.TextComplication;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class BixbyComplication extends TextComplication {
    /**
     * Parsed once when the class loads and shared by every instance; getActionUri returns this
     * same object.
     */
    public static final Uri bixbyActionUri = Uri.parse("content://com.samsung.android.watch.watchface.companionhelper.stylizertutorial.provider/bixby_action");

    public static Uri getActionUri() {
        return bixbyActionUri;
    }

    public BixbyComplication(final Context context, final DisplayMode displayMode) {
        super(context, displayMode);
    }

    @Override
    public String getContentDescription() {
        return this.appResources.getString(StringResources.app_name_bixby);
    }

    @Override
    public int getTitleResId() {
        return StringResources.compl_name_bixby;
    }

    @Override
    public void registerTapAction() {
        // With no host there is nowhere to install the handler, so nothing is registered until a
        // later call finds one.
        if (this.host == null) {
            return;
        }
        this.host.setTapHandler(new ContextRunnable() {
            @Override
            public void run(final Context context) {
                // The handler uses the context it receives at tap time. The call passes no
                // argument and no extras, so the provider acts on the method name alone, and its
                // Bundle result is discarded.
                context.getContentResolver().call(BixbyComplication.getActionUri(), "bixby_launch", null, null);
            }
        });
    }

    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_bixby.png";
    }
}
