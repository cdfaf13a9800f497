/*
 * Gives no prefetch scheduler for any strategy: getPrefetchScheduler returns null whatever it
 * receives.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public abstract class LazyListPrefetchFactory {
    public static PrefetchScheduler getPrefetchScheduler(LazyListPrefetchStrategy strategy) {
        return null;
    }
}
