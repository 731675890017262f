package analytics.sdk;

/** Stand-in for the vendor analytics SDK's configuration: the tracking id and app version. */
public class AnalyticsConfig {
    public String trackingId;
    public String appVersion;

    public AnalyticsConfig setTrackingId(String trackingId) {
        this.trackingId = trackingId;
        return this;
    }

    public AnalyticsConfig setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AnalyticsConfig build() {
        return this;
    }
}
