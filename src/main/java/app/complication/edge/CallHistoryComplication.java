/*
 * A text complication that, once a host exists, makes a tap open the dialer's call log activity as
 * an explicit component. Its description and title share the call history string resource.
 */
package app.complication.edge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.edge.complication.StringResources;
import app.complication.base.TextComplication;
import app.watchface.informative.digital.typo.display.DisplayMode;

public class CallHistoryComplication extends TextComplication {
    public CallHistoryComplication(final Context context, final DisplayMode displayMode) {
        super(context, displayMode);
    }
    
    @Override
    public String getContentDescription() {
        // Uses the same resource as getTitleResId, so the spoken description matches the title.
        return this.appResources.getString(StringResources.compl_name_call_history);
    }
    
    @Override
    public int getTitleResId() {
        return StringResources.compl_name_call_history;
    }
    
    @Override
    public void registerTapAction() {
        // Without a host the tap intent is not set.
        if (this.host == null) {
            return;
        }
        // A tap starts the dialer call log activity in a new task.
        this.host.setTapIntent(new Intent().setComponent(new ComponentName("com.samsung.android.dialer", "com.samsung.android.dialer.CallLogListActivity")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
    
    @Override
    public String getImageName() {
        return "Edge/informative_digital_typo_phone.png";
    }
}
