/*
 * Subscribes to the source Flowable on a Scheduler worker. subscribeActual first gives the
 * downstream a SubscribeOnSubscriber and then schedules it. The subscriber's run records the
 * worker thread and subscribes to the source. Demand that arrives before the upstream Subscription
 * exists is summed in requested and forwarded from onSubscribe. Terminal signals and cancel
 * dispose the worker.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.internal.subscriptions.*;
import io.reactivex.internal.util.*;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SubscribeOnFlowable extends SourceWrapper {

    /**
     * The subscriber stores this value negated. When true, requests made off the worker thread are
     * scheduled on the worker. When false, they call upstream directly.
     */
    public final boolean nonScheduledRequests;

    public final Scheduler scheduler;

    public SubscribeOnFlowable(Flowable source, Scheduler scheduler, boolean nonScheduledRequests) {
        super(source);
        this.scheduler = scheduler;
        this.nonScheduledRequests = nonScheduledRequests;
    }

    @Override
    public void subscribeActual(Subscriber s) {
        Scheduler.Worker w = scheduler.createWorker();

        SubscribeOnSubscriber sos = new SubscribeOnSubscriber(s, w, source, nonScheduledRequests);

        // onSubscribe runs before scheduling, so the downstream may request or cancel before the
        // source is subscribed. Such requests build up in requested.
        s.onSubscribe(sos);

        w.schedule(sos);
    }

    public static final class SubscribeOnSubscriber
            extends AtomicReference<Thread>
            implements FlowableSubscriber, Subscription, Runnable {

        private static final long serialVersionUID = 8094547886072529208L;

        public final Subscriber downstream;

        public final Scheduler.Worker worker;

        public final AtomicReference<Subscription> upstream;

        public final AtomicLong requested;

        public Publisher source;

        public final boolean requestOn;

        public SubscribeOnSubscriber(Subscriber downstream, Scheduler.Worker worker, Publisher source, boolean requestOn) {
            this.downstream = downstream;
            this.worker = worker;
            this.source = source;
            this.upstream = new AtomicReference<Subscription>();
            this.requested = new AtomicLong();
            // requestOn is true when nonScheduledRequests was false.
            this.requestOn = !requestOn;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                // getAndSet(0) takes the whole pending amount, so demand that races with request()
                // is sent only once.
                long r = requested.getAndSet(0L);
                if (r != 0L) {
                    requestUpstream(r, s);
                }
            }
        }

        @Override
        public void onNext(Object t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void request(final long n) {
            // validate rejects n of zero or less.
            if (SubscriptionHelper.validate(n)) {
                Subscription s = upstream.get();
                if (s != null) {
                    requestUpstream(n, s);
                } else {
                    // BackpressureHelper.add caps the sum at Long.MAX_VALUE. upstream is then read
                    // again because onSubscribe may have drained an empty counter in between.
                    // Example: a request of 5 made during that window is forwarded here rather
                    // than stranded.
                    BackpressureHelper.add(requested, n);
                    s = upstream.get();
                    if (s != null) {
                        long r = requested.getAndSet(0L);
                        if (r != 0L) {
                            requestUpstream(r, s);
                        }
                    }
                }
            }
        }

        @Override
        public void cancel() {
            SubscriptionHelper.cancel(upstream);
            worker.dispose();
        }

        // Requests made off the worker thread are scheduled on it unless requestOn is set.
        public void requestUpstream(final long n, final Subscription s) {
            // get() is the worker thread recorded in run and is null until then, so when requestOn
            // is false, any earlier call is scheduled.
            if (requestOn || Thread.currentThread() == get()) {
                s.request(n);
            } else {
                worker.schedule(new RequestTask(s, n));
            }
        }

        @Override
        public void run() {
            // The thread is recorded before subscribing, so requests made synchronously during
            // subscription go straight upstream.
            lazySet(Thread.currentThread());
            Publisher src = source;
            // The source reference is dropped so this subscriber stops holding the Publisher once
            // it has subscribed.
            source = null;
            src.subscribe(this);
        }

        /**
         * Carries one request amount to the worker, where run passes it to the upstream
         * Subscription.
         */
        public static final class RequestTask implements Runnable {
            public final Subscription s;
            public final long n;

            public RequestTask(Subscription s, long n) {
                this.s = s;
                this.n = n;
            }

            @Override
            public void run() {
                s.request(n);
            }
        }
    }

}
