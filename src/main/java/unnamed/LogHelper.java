package unnamed;

/**
 * Every argument, including isReportEvent, is ignored.
 */
public abstract class LogHelper {
    // Intentionally does nothing.
    public static void reportEvent(ActivityView activityView, boolean isReportEvent, String log){
    }

    /** Logs a named flag of a step, e.g. ("getOAID", "isSupported", false). */
    public static void log(String step, String name, boolean value) {
        com.evdevan.comm.utils.LogUtil.i(step, name + "=" + value);
    }

}
