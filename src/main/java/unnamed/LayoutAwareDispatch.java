/*
 * Static entry points that take a Compose LayoutAwareModifierNode with either its placement
 * coordinates or a long remeasure value; neither returns anything.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.LayoutAwareModifierNode;

public abstract class LayoutAwareDispatch {
    public static void notifyPlaced(LayoutAwareModifierNode layoutAwareModifierNode, LayoutCoordinates layoutCoordinates) {
    }

    public static void notifyRemeasured(LayoutAwareModifierNode layoutAwareModifierNode, long j) {
    }
}
