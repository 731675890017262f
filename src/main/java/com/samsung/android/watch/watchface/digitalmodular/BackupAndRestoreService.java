/*
 * A backup and restore endpoint for the modular face's result XML file. onGetData reads that file
 * into the incoming bundle under "resultXml" and replies with message code 1. onPutData writes the
 * bundle's "resultXml" string back to the same file. It then sends a reload broadcast so the face
 * picks up the restored settings, and replies with code 3.
 */
package com.samsung.android.watch.watchface.digitalmodular;

import android.os.Bundle;
import android.os.Message;

import app.resultxml.SimpleResultXmlData;
import app.service.BackupRestoreService;
import app.colors.names.Logger;

public class BackupAndRestoreService extends BackupRestoreService {
    public static String tag = "BackupAndRestoreService";

    @Override
    public Message onGetData(Bundle bundle) {
        Logger.error(tag, "getData");
        String resultXml = "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml";
        Message reply = Message.obtain(null, 1);
        bundle.putString("resultXml", readFile(resultXml));
        reply.setData(bundle);
        return reply;
    }

    @Override
    public Message onPutData(Bundle bundle) {
        Logger.error(tag, "setData");
        Message reply = Message.obtain(null, 3);
        String resultXml = "com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml";
        // The bundle must carry a "resultXml" string, because getString returns null for a missing
        // key and getBytes would then throw. The bytes use the platform default charset.
        writeFile(resultXml, bundle.getString("resultXml").getBytes());

        SimpleResultXmlData.sendReloadBroadcast(getApplicationContext());

        return reply;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.error(tag, "onCreate()");
    }
}
