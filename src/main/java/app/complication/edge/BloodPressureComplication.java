/*
 * A text complication that opens the blood pressure screen of an external monitor app when tapped.
 * If that activity cannot be found, it opens an install popup for the same package instead. The
 * context given at construction is kept in a public field. That field supplies the content
 * description and is also handed to the popup, instead of the context the tap handler receives.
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

public class BloodPressureComplication extends TextComplication {
    /**
     * The same Context the superclass receives, kept so the anonymous tap handler can reach it,
     * because the handler's own parameter hides this name.
     */
    public Context context;
    
    public BloodPressureComplication(final Context context, final DisplayMode displayMode) {
        super(context, displayMode);
        this.context = context;
    }

    /**
     * Static accessor the tap handler uses to read the outer instance's stored context.
     */
    public static Context getContext(final BloodPressureComplication complication) {
        return complication.context;
    }
    
    @Override
    public String getContentDescription() {
        return this.context.getString(StringResources.health_blood_pressure);
    }
    
    @Override
    public void registerTapAction() {
        // Without a host no tap handler is installed.
        if (this.host == null) {
            return;
        }
        this.host.setTapHandler(new ContextRunnable() {
            @Override
            public void run(final Context context) {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
                // Activity. The "from" extra tags the launch as coming from the complication.
                final Intent flags = new Intent().setComponent(new ComponentName("com.samsung.android.shealthmonitor", "com.samsung.android.shealthmonitor.bp.ui.activity.BpMainActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                flags.putExtra("from", "complication");
                try {
                    context.startActivity(flags);
                }
                catch (final ActivityNotFoundException ex) {
                    // The monitor app is missing, so offer to install it
                    GalaxyStoreAppInstallPopup.startInstallPopup(BloodPressureComplication.getContext(BloodPressureComplication.this), StringResources.app_name_samsung_health_monitor, "com.samsung.android.shealthmonitor");
                }
            }
        });
    }
    
    @Override
    public int getTitleResId() {
        return StringResources.compl_name_blood_pressure;
    }
    
    @Override
    public String getImageName() {
        return "Edge/informative_digital_edge_blood_presure.png";
    }
}
