/*
 * Returns a plain Lock view of a StampedLock's write mode, for code written against the Lock
 * interface.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;

public abstract class StampedLockUtils {

    public static Lock writeLockOf(StampedLock lock) {
        return lock.asWriteLock();
    }
}
