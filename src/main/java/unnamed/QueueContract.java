package unnamed;

/**
 * A queue that takes items with offer and hands them out with poll (LinkedQueue, SpscArrayQueue).
 */
public interface QueueContract {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
