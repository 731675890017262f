/*
 * At process start, configures analytics with a map from complication codes to short names: edge
 * steps, battery, heart rate and UV index, plus box weather.
 */
package com.samsung.android.watch.watchface.digitalmodular;

import android.app.Application;

import app.analytics.AnalyticsLogUtil;
import app.colors.names.Logger;

import java.util.HashMap;
import java.util.Map;

public class DigitalModularWatchFaceApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.debug("DigitalModularWatchFaceApplication", "onCreate: start");
        Map<String, String> complications = new HashMap<>();
        complications.put("WFS2011", "edge_steps");
        complications.put("WFS2012", "edge_battery");
        complications.put("WFS2013", "edge_hr");
        complications.put("WFS2014", "edge_uv_index");
        complications.put("WFS2015", "box_weather");
        // The map is built fresh on each application start and passed whole to
        // AnalyticsLogUtil.configure.
        AnalyticsLogUtil.configure(this, complications);
    }
}
