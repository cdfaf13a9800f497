package unnamed;

import io.reactivex.plugins.*;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

public abstract class SubscriberDrainHelper {

    public static void drainComplete(Subscriber<?> actual, AtomicInteger wip, AtomicThrowable atomicThrowable) {
        // Only the caller that moves wip from 0 sends the terminal signal. Later callers only
        // increment, so a second terminal signal never comes from here.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = atomicThrowable.getThrowable();
            if (ex != null) {
                actual.onError(ex);
            } else {
                actual.onComplete();
            }
        }
    }

    public static void drainError(Subscriber<?> actual, Throwable ex, AtomicInteger wip, AtomicThrowable atomicThrowable) {
        // If a() returns false, the error goes to RxJavaPlugins.onError instead of the subscriber.
        if (atomicThrowable.addThrowable(ex)) {
            if (wip.getAndIncrement() == 0) {
                actual.onError(atomicThrowable.getThrowable());
            }
        } else {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Emits the value if no other emission is in progress, then relays a terminal
     * signal that arrived meanwhile.
     * @param actual the subscriber to drain into
     * @param t the value to emit
     * @param wip the atomic counter to track draining
     * @param errors the error holder
     * @param <T> the value type
     */
    public static <T> void drainNext(Subscriber<? super T> actual, T t, AtomicInteger wip, AtomicThrowable errors) {
        // If another call already holds wip, t is not emitted.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            actual.onNext(t);
            // A nonzero count after the decrement means a terminal call arrived during onNext, so
            // that terminal signal is delivered here.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = errors.getThrowable();
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
            }
        }
    }
}
