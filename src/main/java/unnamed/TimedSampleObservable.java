/*
 * A sampling operator that keeps only the latest item from source and passes it downstream on each
 * tick of a periodic timer. Items replaced before a tick are dropped. subscribeActual wraps the
 * observer in a SerializedObserver, because ticks arrive on the scheduler's thread while
 * completion and errors arrive on the source's. It then picks the emitter that either flushes the
 * pending item on completion or drops it.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.*;
import io.reactivex.observers.*;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class TimedSampleObservable extends SourcedBase {
    public final long period;
    public final Scheduler scheduler;
    public final TimeUnit unit;
    public final boolean emitLast;

    public TimedSampleObservable(Observable source, long period, TimeUnit unit, Scheduler scheduler, boolean emitLast) {
        super(source);
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(Observer t) {
        SerializedObserver serial = new SerializedObserver(t);
        if (this.emitLast) {
            this.source.subscribe(new SampleWithLastEmitter(serial, this.period, this.unit, this.scheduler));
        } else {
            this.source.subscribe(new SampleNoLastEmitter(serial, this.period, this.unit, this.scheduler));
        }

    }

    /**
     * The emitter extends AtomicReference so its own value is the pending item. onNext overwrites
     * it, and each tick takes it with getAndSet(null), so an item is emitted at most once.
     */
    public abstract static class SampleEmitterBase<T> extends AtomicReference<T> implements Observer<T>, Disposable, Runnable {
        private static final long serialVersionUID = -3517602651313910099L;
        public final Observer downstream;
        public final long period;
        public final Scheduler scheduler;
        public final TimeUnit unit;
        public final AtomicReference timer = new AtomicReference();
        public Disposable upstream;

        public SampleEmitterBase(Observer downstream, long period, TimeUnit unit, Scheduler scheduler) {
            this.downstream = downstream;
            this.period = period;
            this.unit = unit;
            this.scheduler = scheduler;
        }

        @Override
        public void onNext(T t) {
            this.lazySet(t);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
                Scheduler sch = this.scheduler;
                long p = this.period;
                // The timer starts only after downstream has received this emitter as its
                // Disposable, and its first tick comes one period after subscription.
                DisposableHelper.replace(this.timer, sch.schedulePeriodicallyDirect(this, p, p, this.unit));
            }

        }

        public abstract void emitFinal();

        public void cancelTimer() {
            DisposableHelper.dispose(this.timer);
        }

        @Override
        public void onError(Throwable t) {
            this.cancelTimer();
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.cancelTimer();
            this.emitFinal();
        }

        @Override
        public void dispose() {
            this.cancelTimer();
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        public void emitCurrent() {
            // A null slot means nothing arrived since the last take, so nothing is emitted.
            Object value = this.getAndSet((T) null);
            if (value != null) {
                this.downstream.onNext(value);
            }

        }
    }

    public static final class SampleNoLastEmitter<T> extends SampleEmitterBase<T> {
        private static final long serialVersionUID = -7139995637533111443L;

        public SampleNoLastEmitter(Observer downstream, long period, TimeUnit unit, Scheduler scheduler) {
            super(downstream, period, unit, scheduler);
        }

        @Override
        public void emitFinal() {
            // Completion here drops any item that arrived after the last tick.
            this.downstream.onComplete();
        }

        @Override
        public void run() {
            this.emitCurrent();
        }
    }

    public static final class SampleWithLastEmitter<T> extends SampleEmitterBase<T> {
        private static final long serialVersionUID = -7139995637533111443L;
        /**
         * wip starts at 1; a tick raises it to 2 while it emits, and emitFinal lowers it.
         * Whichever side brings it to 0 sends onComplete. So a tick running during completion
         * still finishes first, and a tick after completion sees 1 rather than 2 and does nothing.
         */
        public final AtomicInteger wip = new AtomicInteger(1);

        public SampleWithLastEmitter(Observer downstream, long period, TimeUnit unit, Scheduler scheduler) {
            super(downstream, period, unit, scheduler);
        }

        @Override
        public void emitFinal() {
            this.emitCurrent();
            if (this.wip.decrementAndGet() == 0) {
                this.downstream.onComplete();
            }

        }

        @Override
        public void run() {
            if (this.wip.incrementAndGet() == 2) {
                this.emitCurrent();
                if (this.wip.decrementAndGet() == 0) {
                    this.downstream.onComplete();
                }
            }

        }
    }
}
