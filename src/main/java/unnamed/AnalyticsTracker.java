/*
 * Holds a shared instance, a static enabled flag set by setEnabled, and static entry points for
 * event and error logging.
 */
package unnamed;

public class AnalyticsTracker {
    public static final AnalyticsTracker instance = new AnalyticsTracker();
    public static boolean enabled = false;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void logEvent(String eventName, String eventValue) {
    }

    public static void logError(String tag, String message) {
    }
}
