/*
 * Key lookup for a lazy layout item provider; getKey returns null for every index.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

public abstract class LazyItemKeys {
    public static Object getKey(LazyLayoutItemProvider lazyLayoutItemProvider, int i) {
        return null;
    }
}
