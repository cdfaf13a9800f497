/*
 * Static front for one shared Logger held in tree, which starts as a DebugTree; each method
 * forwards to a call on it, so replacing tree redirects them all. The targets don't always match
 * the names: debug() calls flushLogs, and plant calls logEvent.
 */
package unnamed;

public abstract class LoggerFacade {
    public static Logger tree = new DebugTree();

    public static void logRecord(LogSink logSink) {
        tree.addLogSink(logSink);
    }

    public static void debug() {
        tree.flushLogs();
    }

    public static void debugObject(Object Object) {
        tree.debug(Object);
    }

    public static void debugFormat(String s, Object... args) {
        tree.debug(s, args);
    }

    public static void errorWithThrowable(Throwable throwable, String s, Object... args) {
        tree.logError(throwable, s, args);
    }

    public static void info(String s, Object... args) {
        tree.info(s, args);
    }

    public static void plant(LogTree LogTree) {
        tree.logEvent(LogTree);
    }

    public static Logger tag(String s) {
        return tree.withTag(s);
    }
}
