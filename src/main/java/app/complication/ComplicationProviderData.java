/*
 * Mutable record for one private complication provider that toBundle flattens into a Bundle, so
 * that ComplicationIntents.putPrivateProviders can send several of them as one intent extra. The
 * fields are public, filled straight from the constructor arguments, and no value is checked.
 */
package app.complication;

import android.graphics.drawable.Icon;
import android.os.Bundle;

public class ComplicationProviderData {
    public String providerId;
    public String packageName;
    public String className;
    /**
     * Resource ids are kept as plain ints and written to the Bundle unchanged; nothing here checks
     * that they are non-zero.
     */
    public int providerNameResId;
    public int appNameResId;
    public Icon icon;
    public Icon appIcon;
    public String action;
    public String packageNameForResource;
    public String conditional;

    /**
     * Shorthand that passes everything through to the full constructor with conditional set to
     * null.
     */
    public ComplicationProviderData(String providerId, String packageName, String className, int providerNameResId, int appNameResId, Icon icon, Icon appIcon, String action, String packageNameForResource) {
        this(providerId, packageName, className,
                providerNameResId, appNameResId, icon, appIcon,
                action, packageNameForResource, null);
    }

    public ComplicationProviderData(String providerId, String packageName, String className, int providerNameResId, int appNameResId, Icon icon, Icon appIcon, String action, String packageNameForResource, String conditional) {
        this.providerId = providerId;
        this.packageName = packageName;
        this.className = className;
        this.providerNameResId = providerNameResId;
        this.appNameResId = appNameResId;
        this.icon = icon;
        this.appIcon = appIcon;
        this.action = action;
        this.packageNameForResource = packageNameForResource;
        this.conditional = conditional;
    }

    /**
     * Each key is the exact field name, and readers depend on those strings. Null strings and
     * icons are still stored as explicit null entries, so the key is present with a null value
     * rather than missing.
     */
    public Bundle toBundle() {
        Bundle data = new Bundle();
        data.putString("providerId", providerId);
        data.putString("packageName", packageName);
        data.putString("className", className);
        data.putInt("providerNameResId", providerNameResId);
        data.putInt("appNameResId", appNameResId);
        data.putParcelable("icon", icon);
        data.putParcelable("appIcon", appIcon);
        data.putString("action", action);
        data.putString("packageNameForResource", packageNameForResource);
        data.putString("conditional", conditional);
        return data;
    }
}
