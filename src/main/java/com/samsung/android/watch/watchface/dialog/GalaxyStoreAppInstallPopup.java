/*
 * An activity that asks the user whether to install an app, named through a string resource. If
 * the user confirms, it opens the store's product page for a given package. startInstallPopup
 * packs the resource id and package name into intent extras. onCreate reads them back and finishes
 * at once if either is missing; otherwise it builds and shows the dialog. Any dismissal of the
 * dialog finishes the activity, so it never stays open without its dialog.
 */
package com.samsung.android.watch.watchface.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.watchface.Drawables;
import app.watchface.StringResourceIds;
import app.watchface.StyleIds;
import app.colors.names.Logger;

public class GalaxyStoreAppInstallPopup extends Activity {

    static public void startInstallPopup(Context context, int appNameResId, String packageName) {
        Intent intent = new Intent(context, GalaxyStoreAppInstallPopup.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context, such as a service, to
        // startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("extra_app_name_resource_id", appNameResId);
        intent.putExtra("extra_package_name", packageName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        // -1 is the "extra absent" marker, and the check below treats it as invalid.
        int appNameResId = intent.getIntExtra("extra_app_name_resource_id", -1);
        String packageName = intent.getStringExtra("extra_package_name");
        if(appNameResId == -1 || packageName == null || packageName.isEmpty()) {
            Logger.error("GalaxyStoreAppInstallPopup", "wrong appNameResId[" + appNameResId + "] or packageName[" + packageName + "]");
            this.finish();
            return;
        }

        AlertDialog.Builder popup = new AlertDialog.Builder(this, StyleIds.Theme_AppCompat_Dialog_Alert);
        // The message's format placeholder is filled with the display name that appNameResId
        // resolves to.
        popup.setMessage(String.format(getString(StringResourceIds.popup_meesage_install_app), getString(appNameResId)));
        // Both button labels are empty, so the icons set below are the only thing shown on the
        // buttons.
        popup.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.info("GalaxyStoreAppInstallPopup", "ok");
                // The package name is appended directly to the samsungapps ProductDetail URI,
                // which the store app handles through ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + packageName));
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES));
            }
        });
        popup.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.info("GalaxyStoreAppInstallPopup", "cancel");
            }
        });
        popup.setPositiveButtonIcon(getResources().getDrawable(Drawables.basic_bottom_button_ic_done_40x40));
        popup.setNegativeButtonIcon(getResources().getDrawable(Drawables.basic_bottom_button_ic_cancel_40x40));
        // AlertDialog buttons dismiss the dialog, so this listener runs after OK, after Cancel and
        // after any other dismissal, and finishes the activity each time.
        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger.info("GalaxyStoreAppInstallPopup", "dismissed");
                GalaxyStoreAppInstallPopup.this.finish();
            }
        });
        popup.create().show();
    }
}
