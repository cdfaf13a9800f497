/*
 * Offers a static markDirty hook for a draw modifier node; its body does nothing.
 */
package unnamed;

import androidx.compose.ui.node.DrawModifierNode;

public abstract class DrawModifierHelper {
    public static void markDirty(DrawModifierNode drawModifierNode) {
    }
}
