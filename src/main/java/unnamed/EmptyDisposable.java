/*
 * Two disposables that also act as a fusion-capable queue that is always empty. Polling yields
 * nothing, clearing and disposing do nothing, and offering throws. The static helpers pass
 * INSTANCE to an Observer's onSubscribe and then at once signal an error or completion.
 */
package unnamed;

import io.reactivex.internal.fuseable.*;

public enum EmptyDisposable implements QueueDisposable {
    INSTANCE,
    NEVER;


    @Override
    public int requestFusion(int requestedFusionMode) {
        // Keeps only the bit with value 2 of the requested mode: a request of 3 gives 2, and a
        // request of 1 gives 0.
        return requestedFusionMode & 2;
    }

    public static void error(Throwable e, io.reactivex.Observer s) {
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void dispose() {
        // deliberately no-op
    }

    @Override
    public boolean isDisposed() {
        // Only INSTANCE reports itself disposed; NEVER reports false.
        return this == INSTANCE;
    }

    @Override
    public void clear() {
        // deliberately no-op
    }

    public static void complete(io.reactivex.Observer s) {
        s.onSubscribe(INSTANCE);
        s.onComplete();
    }
}
