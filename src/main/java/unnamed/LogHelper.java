package unnamed;

/**
 * Every argument, including isReportEvent, is ignored.
 */
public abstract class LogHelper {
    // Intentionally does nothing.
    public static void reportEvent(ActivityView activityView, boolean isReportEvent, String log){
    }

}
