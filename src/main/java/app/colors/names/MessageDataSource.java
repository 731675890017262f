package app.colors.names;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

/** Where a tap on the messages complication goes: the messaging app's launch intent. */
public class MessageDataSource {
    public static final String MESSAGING_PACKAGE = "com.samsung.android.messaging";

    public final Context context;

    public MessageDataSource(Context context) {
        this.context = context;
    }

    /** The messaging app's launch intent, or null when it is not installed. */
    public Intent getLaunchIntent() {
        // Also null when the package is installed but has no launch activity.
        return context.getPackageManager().getLaunchIntentForPackage(MESSAGING_PACKAGE);
    }

    public Callable<Intent> getTapAction() {
        // The intent is looked up each time the Callable runs, not when this is called.
        return this::getLaunchIntent;
    }
}
