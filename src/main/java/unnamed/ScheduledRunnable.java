package unnamed;

import io.reactivex.internal.disposables.*;
import io.reactivex.plugins.*;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Wrapper that:
 *
 * 1) Allows cancelation of the original task
 * 2) Handles DisposableContainer based disposal
 * 3) Tracks the running thread so that disposal from another thread
 *    cancels the future with interruption.
 */
public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {
    private static final long serialVersionUID = -6120223772001106981L;

    // Values tracking the state of ourselves and the Future
    public static final Object DISPOSED = new Object();
    public static final Object CANCELLED_NO_INTERRUPT = new Object();
    public static final Object CANCELLED_INTERRUPT = new Object();
    public static final Object FINISHED = new Object();

    /**
     * Slots hold the parent container, the Future or a state marker, and the thread running the
     * task.
     */
    static final int PARENT_INDEX = 0;
    static final int FUTURE_INDEX = 1;
    static final int START_INDEX = 2;

    public final Runnable task;

    public ScheduledRunnable(Runnable task, DisposableContainer parent) {
        super(3);
        this.task = task;
        // lazySet suffices because no other thread can see this object yet.
        this.lazySet(PARENT_INDEX, parent);
    }

    /**
     * Attempt to set the future to this task.
     *
     * If the future has been finished, return without setting the future.
     *
     * If the future has been cancelled, then we cancel the future determined
     * by {@link #CANCELLED_INTERRUPT} or {@link #CANCELLED_NO_INTERRUPT}.
     *
     * @param f future task
     */
    public void setFuture(Future<?> f) {
        // Retries until the future is stored or a terminal state is seen; a dispose that came
        // first cancels the future here with its recorded interrupt choice.
        for (; ; ) {
            Object o = get(FUTURE_INDEX);
            if (o == FINISHED) {
                return;
            }
            if (o == CANCELLED_NO_INTERRUPT) {
                f.cancel(false);
                return;
            }
            if (o == CANCELLED_INTERRUPT) {
                f.cancel(true);
                return;
            }
            if (compareAndSet(FUTURE_INDEX, o, f)) {
                return;
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        // First, try setting the future state to cancelled
        for (; ; ) {
            Object o = get(FUTURE_INDEX);
            if (o == FINISHED ||
                    o == CANCELLED_NO_INTERRUPT ||
                    o == CANCELLED_INTERRUPT) {
                break;
            }
            Object newState;
            // A task disposing itself from its own thread is not interrupted; any other thread
            // interrupts it.
            boolean canInterrupt = Thread.currentThread() != get(START_INDEX);
            if (canInterrupt) {
                newState = CANCELLED_INTERRUPT;
            } else {
                newState = CANCELLED_NO_INTERRUPT;
            }
            // Only the CAS winner cancels the stored Future, so it is cancelled at most once; null
            // means setFuture will cancel it on arrival.
            if (compareAndSet(FUTURE_INDEX, o, newState)) {
                if (o != null) {
                    ((Future<?>) o).cancel(canInterrupt);
                }
                break;
            }
        }
        for (; ; ) {
            Object o = get(PARENT_INDEX);

            if (o == FINISHED || o == DISPOSED || o == null) {
                return;
            }

            // This CAS ensures only one of dispose and run removes this from the parent.
            if (compareAndSet(PARENT_INDEX, o, DISPOSED)) {
                ((DisposableContainer) o).delete(this);
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // True after explicit disposal or after the task completed.
        Object o = get(PARENT_INDEX);
        return o == DISPOSED || o == FINISHED;
    }

    @Override
    public void run() {
        // Lets dispose tell whether it runs on the task's own thread.
        lazySet(START_INDEX, Thread.currentThread());
        try {
            try {
                task.run();
            } catch (Throwable e) {
                // Errors go to RxJavaPlugins and are not rethrown, so the cleanup below always runs.
                RxJavaPlugins.onError(e);
            }
        } finally {
            lazySet(START_INDEX, null);
            Object o = get(PARENT_INDEX);
            // If dispose already set DISPOSED, it has removed this from the parent.
            if (o != DISPOSED && compareAndSet(PARENT_INDEX, o, FINISHED)) {
                // The parent is either null or a DisposableContainer now
                // and if the CAS fails, it has been changed to DISPOSED
                if (o != null) {
                    ((DisposableContainer) o).delete(this);
                }
            }

            // A cancelled state is kept; otherwise FINISHED makes a later setFuture skip the
            // future.
            for (; ; ) {
                o = get(FUTURE_INDEX);
                if (o == CANCELLED_NO_INTERRUPT || o == CANCELLED_INTERRUPT) {
                    return;
                }

                if (compareAndSet(FUTURE_INDEX, o, FINISHED)) {
                    return;
                }
            }
        }
    }
}
