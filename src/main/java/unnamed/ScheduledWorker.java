/*
 * An RxJava Scheduler.Worker backed by its own ScheduledExecutorService from SchedulerPoolFactory.
 * Each Runnable passes through RxJavaPlugins.onSchedule and is wrapped in a task object that
 * receives the executor's Future; it is submitted immediately when the delay is not positive and
 * scheduled otherwise. Rejected submissions are reported to RxJavaPlugins.onError instead of being
 * thrown. The volatile disposed flag is set once, either by dispose, which calls shutdownNow, or
 * by shutdownExecutor, which calls shutdown; after that, schedule returns EmptyDisposable.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.internal.disposables.*;
import io.reactivex.internal.schedulers.*;
import io.reactivex.plugins.*;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledWorker extends Scheduler.Worker implements Disposable {

    public final ScheduledExecutorService executor;

    public volatile boolean disposed;


    public ScheduledWorker(ThreadFactory threadFactory) {
        executor = SchedulerPoolFactory.create(threadFactory);
    }


    @Override
    public Disposable schedule(Runnable run) {
        // A null unit is acceptable here, because with zero delay scheduleActual submits without
        // reading it.
        return schedule(run, 0, null);
    }


    @Override
    public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(action, delayTime, unit, null);
    }


    @Override
    public void dispose() {
        // Only the first call acts; shutdownNow interrupts running tasks and stops queued ones
        // from starting.
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * The parent container tracks the task so it can be disposed with its group; if add fails, the
     * task is returned without ever being submitted.
     */
    public ScheduledRunnable scheduleActual(Runnable run, long delayTime, TimeUnit unit, DisposableContainer parent) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, parent);

        if (parent != null) {
            if (!parent.add(sr)) {
                return sr;
            }
        }

        Future<?> f;
        try {
            if (delayTime <= 0) {
                f = executor.submit((Callable<Object>) sr);
            } else {
                f = executor.schedule((Callable<Object>) sr, delayTime, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                parent.remove(sr);
            }
            RxJavaPlugins.onError(ex);
        }

        return sr;
    }


    /**
     * Unlike schedule, the direct methods do not check disposed; after shutdown the executor
     * rejects the task and EmptyDisposable is returned.
     */
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun);

        Future<?> f;
        try {
            if (delay <= 0) {
                f = executor.submit(task);
            } else {
                f = executor.schedule(task, delay, unit);
            }
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }


    public Disposable schedulePeriodicDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        // scheduleAtFixedRate throws IllegalArgumentException for period <= 0, so that case
        // instead starts a CancellableTask, given the executor, after initialDelay.
        if (period <= 0L) {
            CancellableTask task = new CancellableTask(decoratedRun, executor);
            Future<?> f;
            try {
                if (initialDelay <= 0) {
                    f = executor.submit(task);
                } else {
                    f = executor.schedule(task, initialDelay, unit);
                }
                task.setFirstFuture(f);
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
            return task;
        }

        ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);

        Future<?> f;
        try {
            f = executor.scheduleAtFixedRate(task, initialDelay, period, unit);
            task.setFuture(f);
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }

        return task;
    }

    /**
     * Unlike dispose, shutdown lets already submitted tasks run while refusing new ones.
     */
    public void shutdownExecutor() {
        if (!disposed) {
            disposed = true;
            executor.shutdown();
        }
    }
}
