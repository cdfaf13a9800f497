package unnamed;

import java.util.HashMap;

/**
 * The last server responses that the trade pages show before a new one arrives, kept for this
 * run of the app: per account key, and per user key.
 */
public class ResponseCache {

    private static final ResponseCache INSTANCE = new ResponseCache();

    private final HashMap<String, String> responses = new HashMap<>();
    private final HashMap<String, String> userResponses = new HashMap<>();

    public static ResponseCache getInstance() {
        return INSTANCE;
    }

    public synchronized String getResponse(String key, String defaultValue) {
        String value = responses.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized void putResponse(String key, String response) {
        responses.put(key, response);
    }

    public synchronized String getUserResponse(String key, String defaultValue) {
        String value = userResponses.get(key);
        return value == null ? defaultValue : value;
    }

    public synchronized void putUserResponse(String key, String response) {
        userResponses.put(key, response);
    }

    /** Forgets every kept response (the first commit also calls this cache TradeCacheManager). */
    public synchronized void clear() {
        responses.clear();
        userResponses.clear();
    }
}
