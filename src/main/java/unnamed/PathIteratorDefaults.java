package unnamed;

import androidx.compose.ui.graphics.PathIterator;
import androidx.compose.ui.graphics.PathSegment;

public abstract class PathIteratorDefaults {

    // Default-argument bridge for PathIterator.next: bit 2 of the mask means the offset was omitted.
    public static PathSegment.Type nextSegment(PathIterator iterator, float[] points, int offset, int defaultsMask, Object superMarker) {
        // Only the non-super call is supported. Bit value 2 replaces the offset with 0.
        if (superMarker == null) {
            return iterator.next(points, (defaultsMask & 2) != 0 ? 0 : offset);
        }
        // Any non-null marker fails, and null is returned only if fail returns.
        Unsupported.fail("Super calls with default arguments not supported in this target, function: next");
        return null;
    }

}
