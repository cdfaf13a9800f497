/*
 * Applies a mapper function to each value an upstream Observable emits and forwards the result to
 * the subscribing observer, failing the stream if the mapper returns null. subscribeActual wraps
 * the observer in MapSubscriber and subscribes that wrapper to the source. In normal mode, onNext
 * maps each value eagerly. Under operator fusion, downstream is only signalled and pulls values
 * through poll, which maps them on demand.
 */
package unnamed;

import io.reactivex.*;
import io.reactivex.functions.*;
import io.reactivex.internal.observers.*;

public final class ObservableMap extends SourcedBase {
    public final Function mapper;
    public ObservableMap(final Observable source, final Function mapper) {
        super(source);
        this.mapper = mapper;
    }
    @Override
    public void subscribeActual(final Observer resultObserver) {
        this.source.subscribe(new MapSubscriber(resultObserver, this.mapper));
    }
    public static final class MapSubscriber extends BasicFuseableObserver {
        public final Function mapper;
        public MapSubscriber(final Observer actual, final Function mapper) {
            super(actual);
            this.mapper = mapper;
        }
        @Override
        public int requestFusion(final int n) {
            // Fusion is granted only when downstream does not require a thread boundary, since the
            // mapper would then run on whichever thread calls poll.
            return this.transitiveBoundaryFusion(n);
        }
        @Override
        public void onNext(final Object o) {
            if (this.done) {
                return;
            }
            // In a fused mode the value is not mapped here. The null signal tells downstream to
            // call poll instead.
            if (this.sourceMode != 0) {
                this.downstream.onNext(null);
                return;
            }
            Object mapped;
            try {
                mapped = RxPreconditions.checkNotNull(this.mapper.apply(o), "The mapper function returned a null value.");
            }
            catch (Throwable t) {
                // A throwing mapper or a null result ends the stream through fail instead of
                // forwarding a value.
                this.fail(t);
                return;
            }
            this.downstream.onNext(mapped);
        }
        @Override
        public Object poll() throws Exception {
            final Object poll = this.qd.poll();
            if (poll != null) {
                return RxPreconditions.checkNotNull(this.mapper.apply(poll), "The mapper function returned a null value.");
            }
            return null;
        }
    }
}
