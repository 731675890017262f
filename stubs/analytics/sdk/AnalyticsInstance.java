package analytics.sdk;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the vendor analytics SDK's client. Nothing is sent anywhere: it keeps and logs the
 * screen views, events and status it is given.
 */
public class AnalyticsInstance {
    private static AnalyticsInstance instance;

    public final Application application;
    public final AnalyticsConfig config;
    public final List<Map<String, String>> events = new ArrayList<>();
    public final List<Map<String, Set<String>>> statuses = new ArrayList<>();

    private AnalyticsInstance(Application application, AnalyticsConfig config) {
        this.application = application;
        this.config = config;
    }

    public static synchronized void init(Application application, AnalyticsConfig config) {
        instance = new AnalyticsInstance(application, config);
    }

    public static synchronized AnalyticsInstance getInstance() {
        return instance;
    }

    public synchronized void sendEvent(Map<String, String> event) {
        Log.i("AnalyticsInstance", "event " + event);
        events.add(event);
    }

    public synchronized void sendStatus(Map<String, Set<String>> status) {
        Log.i("AnalyticsInstance", "status " + status);
        statuses.add(status);
    }
}
