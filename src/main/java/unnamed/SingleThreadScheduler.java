/*
 * Runs RxJava work on one shared ScheduledExecutorService, which is built once from a thread
 * factory in the constructor. Direct schedules and every worker from createWorker all submit to
 * that same executor. Each task passes through RxJavaPlugins.onSchedule first, and any rejection
 * is reported to RxJavaPlugins.onError, with an empty disposable returned to the caller. Workers
 * track their pending tasks in a CompositeDisposable so that dispose cancels them all at once.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.schedulers.*;
import io.reactivex.plugins.*;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Scheduler that creates and uses a single worker thread.
 */
public final class SingleThreadScheduler extends Scheduler {

  public static final ScheduledExecutorService SHUTDOWN_EXECUTOR;
  public static final RxThreadFactory SINGLE_SCHEDULER;

  static {
    SHUTDOWN_EXECUTOR = Executors.newScheduledThreadPool(0);
    SHUTDOWN_EXECUTOR.shutdown();

    // A system property sets the thread priority, clamped to the valid range: 15 becomes min(10,
    // 15) = 10, 0 becomes max(1, 0) = 1, and an unset property gives NORM_PRIORITY.
    int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
        Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));

    SINGLE_SCHEDULER = new RxThreadFactory("RxSingleScheduler", priority, true);

  }

  /**
   * Set once in the constructor and only read afterwards, so every task shares one executor.
   */
  public final AtomicReference<ScheduledExecutorService> executorRef;
  public final ThreadFactory threadFactory;

  public static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
    return SchedulerPoolFactory.create(threadFactory);
  }

  /**
   * Constructs a scheduler with the default RxThreadFactory as the ThreadFactory.
   */
  public SingleThreadScheduler() {
    this(SINGLE_SCHEDULER);
  }

  /**
   * Constructs a scheduler with the given ThreadFactory.
   *
   * @param threadFactory the ThreadFactory to use
   */
  public SingleThreadScheduler(ThreadFactory threadFactory) {


    this.executorRef = new AtomicReference<>();
    this.threadFactory = threadFactory;
    // The executor is created eagerly, so threads come from the given factory before any work is
    // scheduled.
    executorRef.lazySet(createExecutor(threadFactory));
  }

  @Override
  public Worker createWorker() {
    // Each worker gets the same executor, so disposing one worker cancels only the tasks that
    // worker tracked.
    return new SingleThreadScheduler.SingleThreadWorker(executorRef.get());
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    // The wrapper keeps the future so that disposing the returned task can cancel it.
    ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
    try {
      Future f;
      // A zero or negative delay is submitted to run at once instead of being scheduled with a
      // delay.
      if (delay <= 0) {
        f = executorRef.get().submit(task);
      } else {
        f = executorRef.get().schedule(task, delay, unit);
      }
      task.setFuture(f);
      return task;
    } catch (RejectedExecutionException ex) {
      // The task never runs; the error goes to the global handler and the caller gets a disposable
      // that is already disposed.
      RxJavaPlugins.onError(ex);
      return EmptyDisposable.INSTANCE;
    }
  }

  @Override
  public Disposable schedulePeriodicallyDirect(Runnable run,
      long initialDelay, long period, TimeUnit unit) {

    Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

    // scheduleAtFixedRate throws IllegalArgumentException for a period of zero or less, so that
    // case is handed to CancellableTask instead.
    if (period <= 0L) {
      ScheduledExecutorService exec = executorRef.get();
      CancellableTask cancellableTask = new CancellableTask(decoratedRun, exec);
      try {
        Future f;
        if (initialDelay <= 0L) {
          f = exec.submit(cancellableTask);
        } else {
          f = exec.schedule(cancellableTask, initialDelay, unit);
        }
        cancellableTask.setFirstFuture(f);
        return cancellableTask;
      } catch (RejectedExecutionException ex) {
        RxJavaPlugins.onError(ex);
        return EmptyDisposable.INSTANCE;
      }
    }
    ScheduledDirectPeriodicTask task = new ScheduledDirectPeriodicTask(decoratedRun);
    try {
      // A positive period uses fixed-rate scheduling; the future is stored so that dispose can
      // stop later runs.
      Future f = executorRef.get().scheduleAtFixedRate(task, initialDelay, period, unit);
      task.setFuture(f);
      return task;
    } catch (RejectedExecutionException ex) {
      RxJavaPlugins.onError(ex);
      return EmptyDisposable.INSTANCE;
    }
  }

  public static final class SingleThreadWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;
    /**
     * Holds every task scheduled by this worker so that dispose can cancel all of them together.
     */
    public final CompositeDisposable tasks;

    /**
     * Volatile because schedule and dispose may run on different threads.
     */
    public volatile boolean disposed;

    public SingleThreadWorker(ScheduledExecutorService executor) {
      this.executor = executor;
      this.tasks = new CompositeDisposable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      // Once disposed, the worker silently accepts no new work.
      if (disposed) {
        return EmptyDisposable.INSTANCE;
      }

      Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

      ScheduledRunnable sr = new ScheduledRunnable(decoratedRun, tasks);
      // The task is registered before it is submitted, so a dispose that races with submission
      // still reaches it.
      tasks.add(sr);

      try {
        Future f;
        if (delay <= 0) {
          // The cast picks the submit(Callable) overload.
          f = executor.submit((Callable) sr);
        } else {
          f = executor.schedule((Callable) sr, delay, unit);
        }
        sr.setFuture(f);
      } catch (RejectedExecutionException ex) {
        // A rejected submission disposes the whole worker, so its later schedule calls return
        // empty.
        dispose();
        RxJavaPlugins.onError(ex);
        return EmptyDisposable.INSTANCE;
      }

      return sr;
    }

    @Override
    public void dispose() {
      // The flag makes dispose idempotent, so tasks.dispose runs at most once.
      if (!disposed) {
        disposed = true;
        tasks.dispose();
      }
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }
}
