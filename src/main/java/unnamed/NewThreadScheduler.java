/*
 * RxJava scheduler whose createWorker returns a new ScheduledWorker for each call, all built from
 * the one thread factory held by the scheduler.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.internal.schedulers.*;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    /**
     * The priority comes from the rx2.newthread-priority system property, defaults to 5 and is
     * clamped to 1..10, so 15 gives 10 and 0 gives 1.
     */
    public static final RxThreadFactory DEFAULT_SCHEDULER = new RxThreadFactory("RxNewThreadScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue())));
    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(DEFAULT_SCHEDULER);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        return new ScheduledWorker(this.threadFactory);
    }
}
