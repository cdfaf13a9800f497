/*
 * Draws trailing-stop dots over the visible candles, one red dot per lowBand value and one green
 * dot per highBand value. A band value of -1 means there is nothing to draw at that index.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.evdevan.comm.utils.DensityUtil;
import com.velverio.market.R;

import java.util.Vector;

public abstract class ChartDotDrawer {

    public static void drawDots(Canvas canvas, Vector data,
                                VisibleRange visibleRange, KLineGeometry geometry,
                                TrailStopCalculator trailStopData, Paint paint, Context ctx) {
        if (data.size() <= 0) {
            return;
        }

        PointF pointF = new PointF();
        paint.setStrokeWidth(1.0F);

        // i walks data indices from visibleRange.start, and j counts screen slots from 0. For
        // example, start=100 and end=160 map data 100..159 onto slots 0..59.
        for (int i = visibleRange.start, j = 0; i < data.size() && i < visibleRange.end; i++, j++) {
            float low = trailStopData.lowBand[i];
            if (low != -1) {
                geometry.indexValueToPoint(j, low, pointF);
                paint.setColor(ctx.getResources().getColor(R.color.night_base_red_color));
                // The dot is centred horizontally in the candle slot by adding half of itemWidth,
                // and its radius is 2dp.
                canvas.drawCircle(pointF.x + geometry.itemWidth / 2.0F, pointF.y, DensityUtil.dp2Px_ll(ctx, 2.0F), paint);
            }
            float high = trailStopData.highBand[i];
            if (high != -1) {
                geometry.indexValueToPoint(j, high, pointF);
                paint.setColor(ctx.getResources().getColor(R.color.night_base_green_color));
                canvas.drawCircle(pointF.x + geometry.itemWidth / 2.0F, pointF.y, DensityUtil.dp2Px_ll(ctx, 2.0F), paint);
            }
        }
    }

}
