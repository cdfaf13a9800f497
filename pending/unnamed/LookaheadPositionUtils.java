/*
 * Static bridge that forwards a lookahead-position query for a child layout relative to a parent,
 * with an offset and coerce flag, to Compose's LookaheadScope function.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LookaheadScope;
import androidx.compose.ui.layout.LookaheadScopeKt;

public abstract class LookaheadPositionUtils {
    public static long localLookaheadPosition(final LookaheadScope lookaheadScope, final LayoutCoordinates child, final LayoutCoordinates parent, final long offset, final boolean shouldCoerce) {
        return LookaheadScopeKt.localLookaheadPositionOf_Fgt4K4Q(lookaheadScope, child, parent, offset, shouldCoerce);
    }
}
