/*
 * Passes at most limit items from the source to the observer, then completes and disposes the
 * source. subscribeActual wraps each downstream observer in a TakeObserver. The TakeObserver
 * counts items down in remaining and uses done so that at most one terminal event gets through.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.*;
import io.reactivex.plugins.*;

public final class TakeOperator extends SourcedBase {

    /**
     * With a limit of 0, each subscriber is completed as soon as the source subscribes, and the
     * source is disposed at once.
     */
    public final long limit;

    public TakeOperator(ObservableSource source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(Observer n) {
        source.subscribe(new TakeObserver(n, limit));
    }

    public static final class TakeObserver implements Observer, Disposable {
        public final Observer downstream;
        public long remaining;
        public Disposable upstream;

        public boolean done;

        public TakeObserver(Observer actual, long limit) {
            this.downstream = actual;
            this.remaining = limit;
        }

        /**
         * dispose and isDisposed delegate to the upstream Disposable, so they depend on
         * onSubscribe having stored it first.
         */
        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // With a zero limit the downstream never receives this observer.
                // EmptyDisposable.complete gives it a disposed subscription followed by completion
                // instead.
                if (remaining == 0) {
                    done = true;
                    d.dispose();
                    EmptyDisposable.complete(downstream);
                    return;
                }

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            if (!done) {
                // Example with limit 2: the first item sees r of 2 and leaves 1. The second sees r
                // of 1, leaves 0, is delivered and then completes the stream. Any later item is
                // dropped because done is now set.
                long r = remaining;
                remaining = r - 1;
                if (r > 0) {
                    boolean stop = remaining == 0;
                    downstream.onNext(t);
                    if (stop) {
                        onComplete();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Once done, later errors go to RxJavaPlugins, so downstream sees at most one terminal
            // event.
            if (done) {
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                upstream.dispose();
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // Completing early also disposes the upstream, so the source stops sending items to a
            // finished taker.
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }
    }

}
