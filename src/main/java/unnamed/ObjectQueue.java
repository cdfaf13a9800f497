/*
 * Declares a minimal object queue with clear, emptiness check, offer and poll.
 */
package unnamed;

public interface ObjectQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object object);

    Object poll();
}
