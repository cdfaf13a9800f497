/*
 * Draws dots on a chart canvas at the lower and upper values of a trend-line indicator, one column
 * per visible item. The geometry maps a column and value to screen coordinates, and colours come
 * from two night-skin colour resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.R;

import java.util.Vector;

public abstract class ChartDotPainter {

    // 画圆点
    public static void drawDots(Canvas canvas, Vector values, VisibleRange visibleRange, KLineGeometry geometry, TrendLineIndicator indicator, Paint paint, Context context) {
        if (values.size() > 0) {

            PointF out = new PointF();
            paint.setStrokeWidth(1.0F);

            // i counts columns from the left edge of the visible window, while index addresses the
            // indicator arrays, so visibleRange.start is drawn at column 0.
            int i = 0;
            int index = visibleRange.start;
            for (; ; ) {
                // Stops at whichever limit comes first. For example, start 10, end 40 and 30
                // values draw indices 10 to 29 as columns 0 to 19.
                if ((index >= values.size()) || (index >= visibleRange.end)) {
                    return;
                }

                float lowerValue = indicator.lowerLine[index];
                // -1 marks an index with no lower value, so no dot is drawn there.
                if (lowerValue != -1f) {
                    geometry.indexValueToPoint(i, lowerValue, out);
                    // The colour is set before each dot because lower and upper dots share one
                    // paint.
                    paint.setColor(context.getResources().getColor(R.color.night_base_red_color));
                    // Moves the dot to the centre of the item's column, half an item width right
                    // of the mapped x.
                    float x = out.x + geometry.itemWidth / 2.0F;
                    float y = out.y;

                    // The radius is 2 dp, converted to pixels for the current density.
                    canvas.drawCircle(x, y, DensityUtil.dp2Px_ll(context, 2.0F), paint);
                }

                float upperValue = indicator.upperLine[index];
                if (upperValue != -1f) {
                    geometry.indexValueToPoint(i, upperValue, out);
                    paint.setColor(context.getResources().getColor(R.color.night_base_green_color));

                    float x = out.x + geometry.itemWidth / 2.0F;
                    float y = out.y;

                    canvas.drawCircle(x, y, DensityUtil.dp2Px_ll(context, 2.0F), paint);
                }
                ++i;
                ++index;
            }
        }
    }
}
