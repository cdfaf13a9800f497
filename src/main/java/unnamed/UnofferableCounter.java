/*
 * AtomicInteger base for fuseable queues whose offer is final and always throws
 * UnsupportedOperationException, so items can never be offered; subclasses supply the rest of the
 * queue.
 */
package unnamed;

import io.reactivex.internal.fuseable.QueueFuseable;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class UnofferableCounter extends AtomicInteger implements QueueFuseable {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
