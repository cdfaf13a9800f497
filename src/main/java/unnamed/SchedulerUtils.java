/*
 * Offers RxJava scheduling helpers: an IoMainThreadTransformer factory, a static executor slot,
 * and a scheduler built on a given executor that falls back to Schedulers.io() for null.
 */
package unnamed;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public abstract class SchedulerUtils {
    public static Executor executor;

    public static ThreadTransformer createIoScheduler() {
        return new IoMainThreadTransformer(ThreadMode._io_main);
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static Scheduler createScheduler(Executor ex) {
        if (ex != null) {
            return Schedulers.from(ex);
        } else {
            return Schedulers.io();
        }
    }
}
