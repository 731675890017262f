package analytics.sdk;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the vendor analytics SDK's status properties: preference names and their keys. */
public class StatusProperties {
    private final Map<String, Set<String>> keysByPreference = new HashMap<>();

    public StatusProperties addKeys(String preferenceName, Set<String> keys) {
        keysByPreference.computeIfAbsent(preferenceName, name -> new HashSet<>()).addAll(keys);
        return this;
    }

    public Map<String, Set<String>> build() {
        return new HashMap<>(keysByPreference);
    }
}
