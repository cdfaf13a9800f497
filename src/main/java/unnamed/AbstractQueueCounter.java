package unnamed;

import io.reactivex.internal.fuseable.QueueFuseable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class for fused queue states kept in an atomic integer;
 * offering values is not supported.
 */
public abstract class AbstractQueueCounter extends AtomicInteger
        implements QueueFuseable {

    private static final long serialVersionUID = -6671519529404341862L;


    @Override
    public final boolean offer(Object value) {
        // State exists only as the atomic counter, so offer always throws
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
