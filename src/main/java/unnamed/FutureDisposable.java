package unnamed;

import io.reactivex.internal.functions.*;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The reference holds the task's future, null before one is set, or one of the FINISHED or
 * DISPOSED sentinels. Both sentinels are terminal.
 */
public abstract class FutureDisposable extends AtomicReference<Future> implements Disposable {

    private static final long serialVersionUID = 1811839108042568751L;

    public final Runnable task;

    // Thread running the task; a cancel from any other thread interrupts it.
    public Thread runner;

    /** Marks a finished task. */
    public static final FutureTask FINISHED;

    /** Marks a disposed task. */
    public static final FutureTask DISPOSED;

    static {
        // The sentinels are compared by identity only and are never run.
        FINISHED = new FutureTask(Functions.EMPTY_RUNNABLE, null);
        DISPOSED = new FutureTask(Functions.EMPTY_RUNNABLE, null);
    }

    public FutureDisposable(Runnable task) {
        this.task = task;
    }

    /**
     * Sets the future unless the task already finished; if it was disposed,
     * the future is cancelled instead.
     * @param f the future to set
     */
    public final void setFuture(Future f) {
        // The loop retries when another thread changes the state between the read and the swap.
        for (;;) {
            Future a = get();
            if (a == FINISHED) {
                return;
            }
            if (a == DISPOSED) {
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(a, f)) {
                return;
            }
        }
    }

    /**
     * Only the first dispose from a live state cancels. If no future is set yet, it only marks the
     * state DISPOSED, and setFuture then cancels the future on arrival.
     */
    @Override
    public final void dispose() {
        Future f = get();
        if (f != FINISHED && f != DISPOSED) {
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future a = get();
        return a == FINISHED || a == DISPOSED;
    }

}
