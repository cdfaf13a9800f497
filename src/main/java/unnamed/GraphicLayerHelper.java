/*
 * Both static methods ignore the layer info and return 0L; layerValueOf only delegates to
 * getLayerValue.
 */
package unnamed;

import androidx.compose.ui.layout.GraphicLayerInfo;

public abstract class GraphicLayerHelper {
    public static long getLayerValue(GraphicLayerInfo graphicLayerInfo) {
        return 0L;
    }

    public static long layerValueOf(GraphicLayerInfo graphicLayerInfo) {
        return getLayerValue(graphicLayerInfo);
    }
}
