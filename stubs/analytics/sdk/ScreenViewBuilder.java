package analytics.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the vendor analytics SDK's screen-view builder: a map naming the screen. */
public class ScreenViewBuilder {
    private String screenId;

    public ScreenViewBuilder setScreenId(String screenId) {
        this.screenId = screenId;
        return this;
    }

    public Map<String, String> build() {
        Map<String, String> view = new HashMap<>();
        view.put("type", "screen");
        view.put("screenId", screenId);
        return view;
    }
}
