/*
 * A text complication that opens the ECG screen of an external monitor app when tapped. If that
 * activity is not found, it shows an install popup for the same package. The context given at
 * construction is stored and used both for the content description and as the popup's context,
 * instead of the context the tap handler receives.
 */
package app.complication.edge;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.watch.watchface.dialog.GalaxyStoreAppInstallPopup;

import app.edge.complication.StringResources;
import app.complication.base.ContextRunnable;
import app.complication.base.TextComplication;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class EcgComplication extends TextComplication {
    /**
     * Kept for the tap handler, whose own context parameter hides this field's name.
     */
    public Context context;
    
    public EcgComplication(final Context context, final DisplayMode displayMode) {
        super(context, displayMode);
        this.context = context;
    }

    /**
     * Static route from the anonymous handler to the outer instance's stored context.
     */
    public static Context getContext(final EcgComplication complication) {
        return complication.context;
    }
    
    @Override
    public String getContentDescription() {
        return this.context.getString(StringResources.health_ecg);
    }
    
    @Override
    public void registerTapAction() {
        // Without a host the handler is not installed.
        if (this.host == null) {
            return;
        }
        this.host.setTapHandler(new ContextRunnable() {
            @Override
            public void run(final Context context) {
                // Opens the ECG screen of the monitor app in a new task and tags the
                // launch with "from" set to "complication".
                final Intent flags = new Intent().setComponent(new ComponentName("com.samsung.android.shealthmonitor", "com.samsung.android.shealthmonitor.ecg.ui.activity.EcgMainActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                flags.putExtra("from", "complication");
                try {
                    // Only ActivityNotFoundException is caught, so the install popup appears only
                    // when the component cannot be resolved.
                    context.startActivity(flags);
                }
                catch (final ActivityNotFoundException ex) {
                    // The monitor app is missing, so offer to install it
                    GalaxyStoreAppInstallPopup.startInstallPopup(EcgComplication.getContext(EcgComplication.this), StringResources.app_name_samsung_health_monitor, "com.samsung.android.shealthmonitor");
                }
            }
        });
    }
    
    @Override
    public int getTitleResId() {
        // The title resource is separate from the health_ecg string used for the description.
        return StringResources.compl_name_ecg;
    }
    
    @Override
    public String getImageName() {
        return "Edge/informative_digital_edge_ecg.png";
    }
}
