package analytics.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the vendor analytics SDK's event builder: a map of the screen, event and extras. */
public class EventBuilder {
    private final Map<String, String> values = new HashMap<>();

    public EventBuilder setScreenId(String screenId) {
        values.put("screenId", screenId);
        return this;
    }

    public EventBuilder setEventId(String eventId) {
        values.put("eventId", eventId);
        return this;
    }

    public EventBuilder setExtras(Map<String, String> extras) {
        values.putAll(extras);
        return this;
    }

    public Map<String, String> build() {
        Map<String, String> event = new HashMap<>(values);
        event.put("type", "event");
        return event;
    }
}
