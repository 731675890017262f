/*
 * Static helpers that write watch-face complication settings into an Intent as extras under fixed
 * string keys, and read the chosen private provider back from a result Bundle. Private providers
 * are turned into an array of Bundles through ComplicationProviderData.toBundle. Hidden public
 * providers go in as a ComponentName array.
 */
package app.complication;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Bundle;

public class ComplicationIntents {

    /**
     * Sentinel ComponentName that uses one fixed literal as both its package and its class.
     */
    public static final ComponentName EMPTY_PROVIDER = new ComponentName("EMPTY", "EMPTY");

    public static void putEmptyProviderIcon(Intent intent, Icon icon) {
        intent.putExtra("com.samsung.android.watch.watchface.EMPTY_PROVIDER_ICON_RESOURCE", icon);
    }

    public static void putEmptyProviderString(Intent intent, int stringRes, String packageName) {
        intent.putExtra("com.samsung.android.watch.watchface.EMPTY_PROVIDER_STRING_RESOURCE", stringRes);
        intent.putExtra("com.samsung.android.watch.watchface.EMPTY_PROVIDER_STRING_PACKAGE", packageName);
    }

    /**
     * Null or empty varargs leave the intent untouched, so an empty array is never written; the
     * same intent is returned so calls can be chained.
     */
    public static Intent putHiddenPublicProviders(Intent intent, ComponentName... componentNames) {
        if (componentNames != null && componentNames.length > 0) {
            intent.putExtra("com.samsung.android.watch.watchface.HIDDEN_PUBLIC_COMPLICATION_PROVIDERS", componentNames);
        }
        return intent;
    }

    public static Intent putPrivateProviders(Intent intent, ComplicationProviderData... data) {
        if (data != null && data.length > 0) {
            // Entries are converted in argument order, so the Bundle array keeps that order; a
            // null element throws NullPointerException at toBundle.
            Bundle[] extras = new Bundle[data.length];
            for (int i = 0; i < data.length; i++) {
                extras[i] = data[i].toBundle();
            }
            intent.putExtra("com.samsung.android.watch.watchface.PRIVATE_COMPLICATION_PROVIDERS", extras);
        }
        return intent;
    }

    /**
     * Returns null when the key is absent; extra itself must not be null.
     */
    public static String getSelectedPrivateProvider(Bundle extra) {
        return extra.getString("com.samsung.android.watch.watchface.PRIVATE_COMPLICATION_SELECTED");
    }
}
