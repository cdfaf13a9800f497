package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

/**
 * Lets a Disposable stand where a Future is kept: cancel disposes it. ExecutorScheduler gives it to
 * a ScheduledRunnable whose delay runs on another scheduler.
 */
public final class DisposableHolder implements Future<Object> {
    public final Disposable upstream;

    public DisposableHolder(Disposable upstream) {
        this.upstream = upstream;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        upstream.dispose();
        return false;
    }

    @Override
    public boolean isCancelled() {
        return upstream.isDisposed();
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
