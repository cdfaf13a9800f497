package unnamed;

import androidx.compose.ui.graphics.layer.GraphicsLayerImpl;

/**
 * Helper for [GraphicsLayer] support
 */
public abstract class GraphicsLayerSupport {
    /**
     * Returns whether [GraphicsLayer] is supported; always true here
     */
    public static boolean isSupported(GraphicsLayerImpl renderNode) {
        // renderNode is ignored, and every layer implementation counts as supported.
        return true;
    }
}
