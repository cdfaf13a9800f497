package unnamed;

import io.reactivex.*;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.*;
import io.reactivex.internal.schedulers.*;
import io.reactivex.plugins.*;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs work on a plain Executor. Delayed and periodic work use the executor's own scheduling when

 * it is a ScheduledExecutorService. Otherwise DEFAULT_SCHEDULER waits out the delay and then hands
 * the task to the executor.
 */
public final class ExecutorScheduler extends Scheduler {
    public static final Scheduler DEFAULT_SCHEDULER = Schedulers.single();
    public final Executor executor;

    /**
     * A null reference means the task has run or was disposed. direct holds the timer's handle and
     * timed holds the handle of the later hand-off to the executor, so dispose can cancel either
     * stage.
     */
    public static final class DelayedRunnable
            extends AtomicReference<Runnable>
            implements Runnable, Disposable {

        private static final long serialVersionUID = -4101336210206799084L;

        public final SequentialDisposable direct;
        public final SequentialDisposable timed;

        public DelayedRunnable(Runnable run) {
            super(run);
            this.direct = new SequentialDisposable();
            this.timed = new SequentialDisposable();
        }

        @Override
        public void run() {
            Runnable r = get();
            if (r != null) {
                try {
                    r.run();
                } finally {
                    // Cleared in finally so that a task which throws still reports isDisposed() as
                    // true, and neither holder keeps anything to cancel.
                    lazySet(null);
                    direct.lazySet(DisposableHelper.DISPOSED);
                    timed.lazySet(DisposableHelper.DISPOSED);
                }
            }
        }

        @Override
        public void dispose() {
            // getAndSet makes dispose idempotent: only the first call cancels the timer and the
            // executor hand-off, and a task that has already run cancels nothing.
            if (getAndSet(null) != null) {
                direct.dispose();
                timed.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }
    }

    /**
     * Runs on the DEFAULT_SCHEDULER thread when the delay ends. It resubmits the task to this
     * scheduler's executor and keeps that handle in timed.
     */
    public final class DelayedDispatch implements Runnable {
        public final DelayedRunnable task;

        public DelayedDispatch(DelayedRunnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.timed.replace(ExecutorScheduler.this.scheduleDirect(task));
        }
    }

    /**
     * Runs its tasks one at a time and in offer order. A single drain loop, guarded by wip,
     * empties the queue on the executor.
     */
    public static final class ExecutorWorker extends Scheduler.Worker implements Runnable {
        public final Executor executor;

        public final LinkedQueue queue;

        public volatile boolean disposed;

        public final AtomicInteger wip;

        public final ClearableCompositeDisposable tasks;

        public ExecutorWorker(Executor executor) {
            this.executor = executor;
            this.queue = new LinkedQueue();
            this.wip = new AtomicInteger();
            this.tasks = new ClearableCompositeDisposable();
        }

        @Override
        public Disposable schedule(Runnable run) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            WorkerDisposableTask runnable = new WorkerDisposableTask(decoratedRun);

            queue.offer(runnable);

            // Only the step of wip from 0 to 1 submits the drain loop. Offers made while it runs
            // are picked up by that same loop, so two drains never run at once.
            if (wip.getAndIncrement() == 0) {
                try {
                    executor.execute(this);
                } catch (RejectedExecutionException ex) {
                    // A rejected drain leaves the worker unusable: it is marked disposed and the
                    // queued tasks are dropped, so later calls return EmptyDisposable.
                    disposed = true;
                    queue.clear();
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            }

            return runnable;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // Zero or negative delays go through the ordinary queue and run in order with
            // immediate tasks.
            if (delay <= 0) {
                return schedule(run);
            }

            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            // mar is returned at once and first holds the pending timer. When the timer fires,
            // WorkerTaskRunner swaps the queued task into mar, so disposing mar cancels whichever
            // stage is current.
            SequentialDisposable first = new SequentialDisposable();

            final SequentialDisposable mar = new SequentialDisposable(first);

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable sr = new ScheduledRunnable(new WorkerTaskRunner(mar, decoratedRun), tasks);
            // Pending timers are tracked here so that dispose() cancels all of them.
            tasks.add(sr);

            if (executor instanceof ScheduledExecutorService) {
                try {
                    Future<?> f = ((ScheduledExecutorService)executor).schedule((Callable<Object>)sr, delay, unit);
                    sr.setFuture(f);
                } catch (RejectedExecutionException ex) {
                    disposed = true;
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            } else {
                // Without its own scheduler, the executor gets the task after a DEFAULT_SCHEDULER
                // timer, through WorkerTaskRunner and this worker's queue.
                Disposable d = DEFAULT_SCHEDULER.scheduleDirect(sr, delay, unit);
                sr.setFuture(new DisposableHolder(d));
            }

            first.replace(sr);

            return mar;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                tasks.dispose();

                // Taking wip from 0 means no drain loop is running, so clearing here cannot
                // overlap one. Otherwise the running loop sees disposed and clears the queue
                // itself.
                if (wip.getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        /**
         * missed counts the offers this loop has accounted for. Example: the loop starts with
         * wip=1 and two offers arrive, so wip=3. addAndGet(-1) gives 2 and the loop repeats, then
         * addAndGet(-2) gives 0 and it exits.
         */
        @Override
        public void run() {
            final LinkedQueue q = queue;
            int missed = 1;

            for (;;) {

                if (disposed) {
                    q.clear();
                    return;
                }

                for (;;) {
                    Runnable run = (Runnable) q.poll();

                    if (run == null) {
                        break;
                    }

                    run.run();

                    // Checked after every task so that a dispose made from inside a task stops the
                    // remaining ones.
                    if (disposed) {
                        q.clear();
                        return;
                    }
                }

                if (disposed) {
                    q.clear();
                    return;
                }

                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * true means disposed or already run. The check before running skips a disposed task that
         * is still in the queue.
         */
        public static final class WorkerDisposableTask
                extends AtomicBoolean
                implements Runnable, Disposable {

            private static final long serialVersionUID = -2421395018820541164L;

            public final Runnable runnable;

            public WorkerDisposableTask(Runnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void run() {
                if (get()) {
                    return;
                }
                try {
                    runnable.run();
                } finally {
                    lazySet(true);
                }
            }

            @Override
            public void dispose() {
                lazySet(true);
            }

            @Override
            public boolean isDisposed() {
                return get();
            }
        }

        /**
         * Fired by the delay timer. It moves the task onto this worker's queue and stores the new
         * handle in sd, which is the disposable given back to the caller.
         */
        public final class WorkerTaskRunner implements Runnable {
            public final SequentialDisposable sd;

            public final Runnable runnable;

            public WorkerTaskRunner(SequentialDisposable sd, Runnable runnable) {
                this.sd = sd;
                this.runnable = runnable;
            }

            @Override
            public void run() {
                sd.replace(schedule(runnable));
            }

        }
    }

    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
        try {
            // An ExecutorService gives a Future that dispose can cancel. A plain Executor only
            // gets the disposed flag, which is checked when the task starts.
            if (executor instanceof ExecutorService) {
                ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun);
                Future<?> f = ((ExecutorService)executor).submit(task);
                task.setFuture(f);
                return task;
            }

            ExecutorWorker.WorkerDisposableTask task = new ExecutorWorker.WorkerDisposableTask(decoratedRun);
            executor.execute(task);
            return task;
        } catch (RejectedExecutionException ex) {
            RxJavaPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        final Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        if (executor instanceof ScheduledExecutorService) {
            try {
                ScheduledDirectTask task = new ScheduledDirectTask(decoratedRun);
                Future<?> future = ((ScheduledExecutorService)executor).schedule(task, delay, unit);
                task.setFuture(future);
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }

        // The task is returned before the timer fires. Its direct slot is filled after scheduling,
        // so an early dispose still cancels the timer once it is stored.
        DelayedRunnable task = new DelayedRunnable(decoratedRun);

        Disposable delayed = DEFAULT_SCHEDULER.scheduleDirect(new DelayedDispatch(task), delay, unit);
        task.direct.replace(delayed);

        return task;
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        if (executor instanceof ScheduledExecutorService) {
            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);
            try {
                ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);
                Future<?> future = ((ScheduledExecutorService)executor).scheduleAtFixedRate(task, initialDelay, period, unit);
                task.setFuture(future);
                return task;
            } catch (RejectedExecutionException ex) {
                RxJavaPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        }
        // Without scheduled-executor support, the base Scheduler implementation handles periodic
        // work.
        return super.schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }

    @Override
    public Worker createWorker() {
        return new ExecutorWorker(executor);
    }
}
