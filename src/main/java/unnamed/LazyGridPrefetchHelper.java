/*
 * Supplies a PrefetchScheduler for a lazy grid prefetch strategy. It ignores the strategy and
 * returns null.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;

public abstract class LazyGridPrefetchHelper {

    // No custom scheduler by default.
    public static PrefetchScheduler createPrefetchScheduler(LazyGridPrefetchStrategy lazyGridPrefetchStrategy) {
        return null;
    }
}
