/*
 * A Reactive Streams subscriber that passes each signal to a supplied callback and also acts as
 * its own Subscription and Disposable. The AtomicReference holds the upstream Subscription, which
 * is set once in onSubscribe. Cancel, error and completion replace it with the CANCELLED marker,
 * so only the first terminal signal reaches a callback. A callback that throws cancels upstream,
 * and its failure goes to onError or to the RxJavaPlugins error handler.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.exceptions.*;
import io.reactivex.functions.*;
import io.reactivex.internal.subscriptions.*;
import io.reactivex.plugins.*;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

public final class LambdaSubscriber extends AtomicReference
        implements FlowableSubscriber, Subscription, Disposable {

    private static final long serialVersionUID = -7251123623727029452L;

    public final Consumer onNextConsumer;
    public final Consumer onErrorConsumer;
    public final Action onCompleteAction;
    public final Consumer onSubscribeConsumer;

    public LambdaSubscriber(Consumer onNext, Consumer onError,
                            Action onComplete, Consumer onSubscribe) {

        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
        this.onCompleteAction = onComplete;
        this.onSubscribeConsumer = onSubscribe;
    }

    @Override
    public void onSubscribe(Subscription s) {

        // Only the first Subscription is stored, and the onSubscribe callback runs only when that
        // store succeeds.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                // The consumer receives this object, so it is where request() should be called;
                // under Reactive Streams no onNext arrives before demand is signalled.
                onSubscribeConsumer.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                s.cancel();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(Object t) {
        // Items that arrive after cancel or a terminal signal are dropped.
        if (!isDisposed()) {
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                ((Subscription) get()).cancel();
                // onError then swaps in the CANCELLED marker and passes the failure to the error
                // consumer.
                onError(ex);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public void onError(Throwable t) {
        // Only the first terminal signal reaches the consumer. A later error goes to the global
        // RxJavaPlugins handler so that it is still reported.
        if (get() != SubscriptionHelper.CANCELLED) {
            // The marker is set before the consumer runs, so a reentrant signal from inside the
            // consumer sees the subscriber as already terminated.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onErrorConsumer.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the error consumer itself throws, the original error and the new one are
                // reported together as one CompositeException.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        // Unlike onError, a completion that arrives after termination or cancel is dropped without
        // being reported.
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                RxJavaPlugins.onError(t);
            }
        }
    }

    @Override
    public void request(long n) {
        ((Subscription) get()).request(n);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }
}
