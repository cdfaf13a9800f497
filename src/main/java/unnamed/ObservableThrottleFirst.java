/*
 * Throttle-first operator: it forwards the first item, then drops items until a timer on the
 * scheduler's worker clears the throttled flag; the next item then passes and restarts the timer.
 * Downstream is wrapped in a SerializedObserver, and the observer itself is the AtomicReference
 * that holds the pending timer.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.*;
import io.reactivex.observers.*;
import io.reactivex.plugins.*;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableThrottleFirst<T> extends SourcedBase<T, T> {
    public final long timeout;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;

    public ObservableThrottleFirst(Observable<T> source, long timeout, TimeUnit timeUnit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // Each subscriber gets its own worker, so separate subscriptions throttle independently.
        source.subscribe(new ThrottleFirstObserver<T>(new SerializedObserver<T>(t), timeout, timeUnit, scheduler.createWorker()));
    }

    public static final class ThrottleFirstObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {
        private static final long serialVersionUID = 786994795061867455L;

        public final Observer<? super T> downstream;
        public final long timeout;
        public final TimeUnit timeUnit;
        public final Scheduler.Worker worker;

        public Disposable upstream;

        /**
         * volatile because run() clears it on the worker's thread while onNext reads it on the
         * upstream thread.
         */
        public volatile boolean throttled;

        public boolean done;

        public ThrottleFirstObserver(Observer<? super T> actual, long timeout, TimeUnit timeUnit, Scheduler.Worker worker) {
            this.downstream = actual;
            this.timeout = timeout;
            this.timeUnit = timeUnit;
            this.worker = worker;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reports the worker's state, which dispose() and both terminal events shut down.
            return worker.isDisposed();
        }

        @Override
        public void onNext(T t) {
            // With a 500 ms timeout, items at 0, 100 and 600 ms give 0 and 600; the item at 100
            // arrives while throttled and is dropped.
            if (!throttled) {
                if (!done) {
                    throttled = true;
                    downstream.onNext(t);

                    // The previous timer is disposed first because DisposableHelper.replace swaps
                    // in the new one without disposing the old one.
                    Disposable d = get();
                    if (d != null) {
                        d.dispose();
                    }

                    DisposableHelper.replace(this, worker.schedule(this, timeout, timeUnit));
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // A second error goes to RxJavaPlugins, so downstream sees at most one terminal event.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
                worker.dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so upstream is set only once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void run() {
            throttled = false;
        }
    }
}
