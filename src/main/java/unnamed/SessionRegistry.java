/*
 * Holds process-wide sessions and report contexts in two static concurrent maps keyed by string.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SessionRegistry {

    /**
     * As ConcurrentHashMaps, neither map accepts null keys or values, so the session methods throw
     * NullPointerException on a null key.
     */
    public static ConcurrentHashMap sessions = new ConcurrentHashMap(16);
    public static ConcurrentHashMap configs = new ConcurrentHashMap();

    public static boolean isSessionMapEmpty() {
        return sessions.isEmpty();
    }

    public static boolean isSessionAbsent(String key) {
        return !sessions.containsKey(key);
    }

    public static void putSession(String key, SessionEntry session) {
        sessions.put(key, session);
    }

    public static SessionEntry getSession(String key) {
        return (SessionEntry) sessions.get(key);
    }

    public static void putConfig(String key, ReportContext config) {
        // A null key or null config is dropped silently instead of throwing.
        if (key != null && config != null) {
            configs.put(key, config);
        }
    }

    public static ReportContext getConfig(String key) {
        // A null key yields a fresh ReportContext(0) that is not stored; a missing non-null key
        // yields null.
        return key != null ? (ReportContext) configs.get(key) : new ReportContext(0);
    }

    public static void removeSession(String key) {
        sessions.remove(key);
    }

}
