/*
 * A companion-app configuration service. It logs each request and hands it on to the base service
 * unchanged. On creation it registers render info built around a DigitalModularWatchFace in
 * companion-customization mode at 360x360. The settings and result XML file names go into the
 * title and subtitle, and the package name and the face service's class name go into the summary
 * and tag.
 */
package com.samsung.android.watch.watchface.digitalmodular;

import android.os.Bundle;
import android.util.Size;

import app.watchface.RenderParams;
import watchface.digital.items.DigitalModularWatchFace;
import app.watchface.informative.digital.typo.display.DisplayMode;
import app.service.WatchfaceConfigService;
import app.colors.names.Logger;

public class CompanionConfigListenerService extends WatchfaceConfigService {
    public static String tag = "CompanionConfigListenerService";

    @Override
    public Bundle handleRequest(Bundle data) {
        Logger.error(tag, "CompanionConfigListenerService::onCompanionMessageRecevied()");
        return super.handleRequest(data);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.error(tag, "onCreate()");

        // 360x360 is the same coordinate space that the complication rectangles in the config
        // activity use, whose edges reach 360.
        RenderParams.Builder builder = new RenderParams.Builder(
                new DigitalModularWatchFace(this, DisplayMode.COMPANION_CUSTOMIZATION, null),
                new Size(360, 360));
        builder.setId("DigitalModular");
        builder.setTitle("com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_settings.xml");
        builder.setSubtitle("com.samsung.android.watch.watchface.digitalmodular.DigitalModularWatchFaceService_result.xml");
        builder.setSummary(getPackageName());
        builder.setTag(getPackageName() + ".DigitalModularWatchFaceService");
        setInfo(builder.build());
    }
}
