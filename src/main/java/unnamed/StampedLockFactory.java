package unnamed;

import java.util.concurrent.locks.StampedLock;

public abstract class StampedLockFactory
{
    /**
     * Constructs a new StampedLock instance.
     * @return a StampedLock object
     */
    public static StampedLock create() {
        // Each call returns a new, independent lock. StampedLock is not reentrant.
        return new StampedLock();
    }
}
