package c.a0.g.f0;

import android.content.ComponentName;
import android.os.Bundle;

/**
 * Stand-in for the watch-face editor library's ChosenComplicationProvider (obfuscated as
 * c.a0.g.f0.b_2): the slot, the provider picked for it in the chooser and the extras the chooser
 * returned.
 */
public class b_2 {
    public final int complicationId;
    public final ComponentName providerInfo;
    public final Bundle extras;

    public b_2(int complicationId, ComponentName providerInfo, Bundle extras) {
        this.complicationId = complicationId;
        this.providerInfo = providerInfo;
        this.extras = extras;
    }

    /** getComplicationId */
    public int a() {
        return complicationId;
    }

    /** getComplicationProviderInfo */
    public ComponentName b() {
        return providerInfo;
    }

    /** getExtras */
    public Bundle c() {
        return extras;
    }
}
