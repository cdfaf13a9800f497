/*
 * Answers layout queries for a LazyListLayoutInfo with fixed values that ignore the argument:
 * start index 0, start offset 0, total item count 0, vertical orientation, not reversed, and a 0
 * by 0 viewport size. Each method ending in Alias forwards to its counterpart, so both names
 * always give the same value.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.ui.unit.IntSizeKt;

public abstract class LazyListLayoutStubs {
    public static int getViewportStartIndex(LazyListLayoutInfo lazyListLayoutInfo) {
        return 0;
    }

    public static int getViewportStartOffset(LazyListLayoutInfo lazyListLayoutInfo) {
        return 0;
    }

    public static int getTotalItemCount(LazyListLayoutInfo lazyListLayoutInfo) {
        return 0;
    }

    public static Orientation getOrientation(LazyListLayoutInfo lazyListLayoutInfo) {
        return Orientation.Vertical;
    }

    public static boolean isReverseLayout(LazyListLayoutInfo lazyListLayoutInfo) {
        return false;
    }

    public static long getViewportSize(LazyListLayoutInfo lazyListLayoutInfo) {
        // IntSize packs width and height into one long, so this is the packed form of a zero-sized
        // viewport.
        return IntSizeKt.IntSize(0, 0);
    }

    public static int getViewportStartIndexAlias(LazyListLayoutInfo lazyListLayoutInfo) {
        return getViewportStartIndex(lazyListLayoutInfo);
    }

    public static int getViewportStartOffsetAlias(LazyListLayoutInfo lazyListLayoutInfo) {
        return getViewportStartOffset(lazyListLayoutInfo);
    }

    public static int getTotalItemCountAlias(LazyListLayoutInfo lazyListLayoutInfo) {
        return getTotalItemCount(lazyListLayoutInfo);
    }

    public static Orientation getOrientationAlias(LazyListLayoutInfo lazyListLayoutInfo) {
        return getOrientation(lazyListLayoutInfo);
    }

    public static boolean isReverseLayoutAlias(LazyListLayoutInfo lazyListLayoutInfo) {
        return isReverseLayout(lazyListLayoutInfo);
    }

    public static long getViewportSizeAlias(LazyListLayoutInfo lazyListLayoutInfo) {
        return getViewportSize(lazyListLayoutInfo);
    }
}
