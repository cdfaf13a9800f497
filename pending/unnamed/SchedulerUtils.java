package unnamed;

import java.util.concurrent.Executor;

public abstract class SchedulerUtils {
    /**
     * This is public and not initialised here; getExecutor returns it as is, possibly null.
     */
    public static Executor executor;

    public static ThreadTransformer createIoScheduler() {
        return new IoMainThreadTransformer(ThreadMode._io_main);
    }

    public static Executor getExecutor() {
        return executor;
    }

    /**
     * A null executor falls back to the default background scheduler.
     */
    public static TaskScheduler createScheduler(Executor ex) {
        if (ex != null) {
            return BackgroundScheduler.fromExecutor(ex);
        } else {
            return BackgroundScheduler.defaultScheduler();
        }
    }
}
