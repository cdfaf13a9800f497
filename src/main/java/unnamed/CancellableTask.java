/*
 * Runs a task again and again on an executor and lets RxJava stop the loop through Disposable.
 * Each call runs the Runnable, then submits itself again and stores that future in secondFuture.
 * firstFuture holds a future handed in through setFirstFuture. dispose swaps both references to
 * the shared DISPOSED sentinel and cancels whatever they held. Either setter cancels a future that
 * arrives after disposal instead of storing it. runnerThread marks the thread inside call, so a
 * cancel issued from that thread does not interrupt it.
 */
package unnamed;

import io.reactivex.internal.functions.*;
import io.reactivex.plugins.*;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask implements Callable, Disposable {
    public final Runnable task;
    public final AtomicReference firstFuture;
    public final AtomicReference secondFuture;
    public Thread runnerThread;
    public final ExecutorService executor;

    public CancellableTask(Runnable task, ExecutorService executor) {
        this.task = task;
        this.firstFuture = new AtomicReference();
        this.secondFuture = new AtomicReference();
        this.executor = executor;
    }

    @Override
    public Void call() {
        this.runnerThread = Thread.currentThread();

        try {
            task.run();
            // Rescheduling happens only after a run that completes normally. A throw stops the
            // cycle and goes to RxJavaPlugins.onError.
            setSecondFuture(executor.submit(this));
            this.runnerThread = null;
        } catch (Throwable throwable) {
            this.runnerThread = null;
            RxJavaPlugins.onError(throwable);
        }
        return null;
    }

    /**
     * The compare-and-set loop never overwrites a concurrent dispose: if the sentinel is seen on
     * any retry, the incoming future is cancelled instead of stored.
     */
    public void setFirstFuture(Future future) {
        Future conrrentFuture;
        do {
            conrrentFuture = (Future) this.firstFuture.get();
            if (conrrentFuture == DISPOSED) {
                future.cancel(this.runnerThread != Thread.currentThread());
                return;
            }
        } while (!this.firstFuture.compareAndSet(conrrentFuture, future));
    }

    /**
     * Called from call on the runner thread, so a future rejected here is cancelled without
     * interrupting.
     */
    public void setSecondFuture(Future future) {
        Future currentFuture;
        do {
            currentFuture = (Future) this.secondFuture.get();
            if (currentFuture == DISPOSED) {
                future.cancel(this.runnerThread != Thread.currentThread());
                break;
            }
        } while (!this.secondFuture.compareAndSet(currentFuture, future));
    }

    /**
     * getAndSet swaps atomically, so each held future is cancelled once even if dispose runs
     * twice, and the sentinel itself is skipped.
     */
    @Override
    public void dispose() {
        AtomicReference firstFuture = this.firstFuture;
        FutureTask dialogHelper = DISPOSED;
        Future futureTask = (Future) firstFuture.getAndSet(dialogHelper);
        boolean z = false;
        if (futureTask != null && futureTask != dialogHelper) {
            futureTask.cancel(this.runnerThread != Thread.currentThread());
        }
        futureTask = (Future) this.secondFuture.getAndSet(dialogHelper);
        if (futureTask != null && futureTask != dialogHelper) {
            boolean interrupt;
            if (this.runnerThread != Thread.currentThread()) {
                interrupt = true;
            } else {
                interrupt = false;
            }
            futureTask.cancel(interrupt);
        }
    }

    @Override
    public boolean isDisposed() {
        // Reads only firstFuture, which dispose swaps first.
        return this.firstFuture.get() == DISPOSED;
    }

    /**
     * Never run; it is matched only by identity.
     */
    public static final FutureTask DISPOSED = new FutureTask(Functions.EMPTY_RUNNABLE, null);
}
