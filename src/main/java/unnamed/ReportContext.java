package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One report's values by key (SessionRegistry keeps one per session key); the number given is
 * the map's initial capacity.
 */
public class ReportContext {
    public final ConcurrentHashMap<String, Object> values;

    public ReportContext(int initialCapacity) {
        this.values = new ConcurrentHashMap<>(initialCapacity);
    }

    /** The text kept under key, or fallback when there is none. */
    public String optString(String key, String fallback) {
        Object value = values.get(key);
        return value != null ? String.valueOf(value) : fallback;
    }

    /** The text kept under key, or null. */
    public String getString(String key) {
        return optString(key, null);
    }

    public void putString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
