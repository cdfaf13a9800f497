/*
 * A Flowable that waits delay units on the given scheduler, then emits a single 0L and completes.
 * If the subscriber has requested nothing by then, it signals MissingBackpressureException
 * instead. The subscription holds the scheduled task's Disposable, so cancelling stops a pending
 * timer.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.exceptions.*;
import io.reactivex.internal.disposables.*;
import io.reactivex.internal.subscriptions.*;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class TimerObservable extends Flowable<Long> {
    public final Scheduler scheduler;
    public final long delay;
    public final TimeUnit unit;

    public TimerObservable(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Subscriber<? super Long> s) {
        TimerSubscriber ios = new TimerSubscriber(s);
        // onSubscribe runs before scheduling, so a request or cancel can arrive before the timer
        // fires.
        s.onSubscribe(ios);
        Disposable d = this.scheduler.scheduleDirect(ios, this.delay, this.unit);
        // trySet stores only into an empty slot; if cancel already ran, the new task is disposed
        // instead.
        ios.replaceDisposable(d);
    }

    public static final class TimerSubscriber extends AtomicReference<Disposable> implements Subscription, Runnable {
        private static final long serialVersionUID = -2809475196591179431L;
        public final Subscriber<? super Long> downstream;
        public volatile boolean requested;

        public TimerSubscriber(Subscriber<? super Long> downstream) {
            this.downstream = downstream;
        }

        public void replaceDisposable(Disposable d) {
            DisposableHelper.trySet(this, d);
        }

        @Override
        public void cancel() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void request(long n) {
            // Any valid request count is enough, since only one value is ever emitted.
            if (SubscriptionHelper.validate(n)) {
                this.requested = true;
            }
        }

        @Override
        public void run() {
            // A cancelled timer does nothing.
            if (this.get() != DisposableHelper.DISPOSED) {
                if (this.requested) {
                    this.downstream.onNext(0L);
                    // After firing, the task's Disposable is swapped for EmptyDisposable, so a
                    // later cancel does not dispose the finished task.
                    this.lazySet(EmptyDisposable.INSTANCE);
                    this.downstream.onComplete();
                } else {
                    this.lazySet(EmptyDisposable.INSTANCE);
                    this.downstream.onError(new MissingBackpressureException("Can't deliver value due to lack of requests"));
                }
            }
        }
    }
}
