/*
 * Draws vertical border lines at the left and right edges of the candle chart area, and optionally
 * of the volume area and one further area, all with the same grid paint. Each edge is found by
 * mapping the fraction (0, 0) or (1, 0) through the area's geometry. A line then runs from that
 * point to the y value origin.y minus height. The optional area is drawn only inside the volume
 * branch, so it needs hasVolume as well as hasOptional.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * 边线绘制工具类
 */
public abstract class EdgeLineDrawer {

    /**
     * 绘制边线
     */
    public static void drawEdgeLines(Canvas canvas, KLineGeometry candleGeometry, KLineGeometry volumeGeometry, KLineGeometry optionalGeometry, Paint gridPaint, boolean hasOptional, boolean hasVolume) {
        // One PointF is reused as the output of every fractionToPoint call, so each call
        // overwrites the point from the one before.
        PointF out = new PointF();

        candleGeometry.fractionToPoint(0.0f, 0.0f, out);
        canvas.drawLine(out.x, out.y, out.x, candleGeometry.origin.y - candleGeometry.height, gridPaint);

        candleGeometry.fractionToPoint(1.0f, 0.0f, out);
        // The right edge line is shifted one unit left of the mapped point at fraction 1.
        canvas.drawLine(out.x - 1.0f, out.y, out.x - 1.0f, candleGeometry.origin.y - candleGeometry.height, gridPaint);

        if (hasVolume) {
            volumeGeometry.fractionToPoint(0.0f, 0.0f, out);
            canvas.drawLine(out.x, out.y, out.x, volumeGeometry.origin.y - volumeGeometry.height, gridPaint);

            volumeGeometry.fractionToPoint(1.0f, 0.0f, out);
            canvas.drawLine(out.x - 1.0f, out.y, out.x - 1.0f, volumeGeometry.origin.y - volumeGeometry.height, gridPaint);

            // Nested inside the volume branch, so hasOptional has no effect when hasVolume is
            // false.
            if (hasOptional) {
                optionalGeometry.fractionToPoint(0.0f, 0.0f, out);
                canvas.drawLine(out.x, out.y, out.x, optionalGeometry.origin.y - optionalGeometry.height, gridPaint);

                optionalGeometry.fractionToPoint(1.0f, 0.0f, out);
                canvas.drawLine(out.x - 1.0f, out.y, out.x - 1.0f, optionalGeometry.origin.y - optionalGeometry.height, gridPaint);
            }
        }

    }
}
