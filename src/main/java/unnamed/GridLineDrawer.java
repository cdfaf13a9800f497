package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * The vertical grid line of the K-line time axis at a label's x, across the whole chart height.
 */
public abstract class GridLineDrawer {
    public static void drawGridLine(PointF point, Canvas canvas, Paint paint, KLineGeometry geometry) {
        float bottom = geometry.origin.y;
        canvas.drawLine(point.x, bottom - geometry.height, point.x, bottom, paint);
    }
}
