/*
 * Draws the KD indicator pane of a candlestick chart onto a Canvas. drawKdj walks the visible
 * slice of the precomputed K and D arrays in KdjCalculator, maps each value to a point through
 * KLineGeometry, and strokes the two series as paths. It then writes three axis labels on the left
 * and a legend along the top. The legend shows either the latest K and D values or the values
 * under the touch point. The paints passed in keep the width, size and alignment set here; only
 * the text paint's colour is reset at the end.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;

import java.util.Vector;

public abstract class KdLineChartRenderer {
    public static void drawKdj(Canvas canvas,
                               Vector arrWholeDate,
                               VisibleRange visibleRange,
                               KLineGeometry klineGeometry,
                               Paint paint,
                               Paint stockPaint,
                               Context context,
                               PointF mCuPoint,
                               boolean isShowFocus,
                               boolean isShowFocusText,
                               float kValue,
                               float dValue,
                               KdjCalculator kdjData) {


        // An empty K array means there is nothing to plot, so no lines or labels are drawn.
        if (kdjData.kValues.length <= 0) {
            return;
        }

        int nTag = 0;

        RectF dataRect = new RectF();
        PointF pt = new PointF();

        Path kPath = new Path();
        Path dPath = new Path();

        int nVisiableBeginPos;
        int nVisiableEndPos;
        nVisiableBeginPos = visibleRange.start;
        nVisiableEndPos = visibleRange.end;

        int nIndex = 0;
        // i indexes the whole data set, while nIndex counts slots from the left edge of the
        // visible window. The loop stops at whichever comes first, the data size or
        // visibleRange.end. kValues and dValues are read at i, so they must be at least as long as
        // the visible part of arrWholeDate.
        for (int i = nVisiableBeginPos; i < arrWholeDate.size() && i < nVisiableEndPos; ++i, ++nIndex) {
            float valuePoint = kdjData.kValues[i];

            if (nTag++ == 0) {
                klineGeometry.indexValueToPoint(nIndex, valuePoint, pt);
                // Half an item width is added so each point sits at the horizontal centre of its
                // candle slot; the first point starts the path and later points extend it.
                kPath.moveTo(pt.x + klineGeometry.itemWidth / 2f, pt.y);

                klineGeometry.indexValueToPoint(nIndex, kdjData.dValues[i], pt);
                dPath.moveTo(pt.x + klineGeometry.itemWidth / 2f, pt.y);
            } else {
                klineGeometry.indexValueToPoint(nIndex, valuePoint, pt);
                kPath.lineTo(pt.x + klineGeometry.itemWidth / 2f, pt.y);

                klineGeometry.indexValueToPoint(nIndex, kdjData.dValues[i], pt);
                dPath.lineTo(pt.x + klineGeometry.itemWidth / 2f, pt.y);
            }


        }

        // K is drawn before D, so D lies on top where the lines cross; stockPaint is left with the
        // D colour afterwards.
        stockPaint.setStrokeWidth(2);

        stockPaint.setColor(0xFFCF64E5);
        canvas.drawPath(kPath, stockPaint);

        stockPaint.setColor(0xFFFD9C33);
        canvas.drawPath(dPath, stockPaint);

        paint.setTextSize(DensityUtil.dp2Px_ll(context, 11));


        /**
         * 坐标轴文本
         */
        {

            String strValue = "";
            //最上
            {

                // Right-aligned text drawn at pt.x plus its own width starts exactly at pt.x.
                // Subtracting ascent, which is negative, moves the baseline down so the top of the
                // text touches the upper edge of the pane.
                klineGeometry.fractionToPoint(0, 1, pt);
                strValue = JNumber.formatFloat(kValue, "0.00");
                if (!isShowFocusText) {
                    strValue = strValue + "(KD)";
                }
                paint.setTextAlign(Paint.Align.RIGHT);
                float  width = paint.measureText(strValue);
                canvas.drawText(strValue, pt.x + width, pt.y - paint.ascent(), paint);
            }

            //最下
            {
                // Subtracting descent lifts the baseline so the bottom of the text rests on the
                // lower edge.
                klineGeometry.fractionToPoint(0, 0, pt);
                strValue = JNumber.formatFloat(dValue, "0.00");
                paint.setTextAlign(Paint.Align.RIGHT);
                float width = paint.measureText(strValue);
                canvas.drawText(strValue, pt.x + width, pt.y - paint.descent(), paint);
            }

            //中间
            {
                klineGeometry.fractionToPoint(0, 0.5f, pt);

                // The middle label is the plain mean of the two bounds: kValue 80 and dValue 20
                // give 50.00. Subtracting (ascent + descent) / 2 centres the text on the midline,
                // and it is then nudged down by 4 dp.
                float middleValue = (kValue + dValue) / 2f;
                strValue = JNumber.formatFloat(middleValue, "0.00");
                paint.setTextAlign(Paint.Align.RIGHT);
                float width = paint.measureText(strValue);
                canvas.drawText(strValue, pt.x + width, pt.y
                    - (paint.ascent() + paint.descent()) / 2f
                    + DensityUtil.dp2Px_ll(context, 4), paint);
            }
        }

        paint.setTextAlign(Paint.Align.RIGHT);
        // indexAt returns a slot within the visible window, so adding visibleRange.start turns it
        // into an index into the whole K and D arrays.
        int nFocusIndex = visibleRange.start + klineGeometry.indexAt(mCuPoint.x,
            mCuPoint.y);

        /**
         * KD文本
         */
        {
            klineGeometry.fractionToPoint(0, 1, pt);

            // 文本右对齐，endX 为每段文本右端相对 pt.x 的偏移
            if (isShowFocusText) {
                if (!isShowFocus) {
                    paint.setColor(ThemeColors.getTextColor());
                    // endX accumulates widths. With a label of width w, the K text's right edge
                    // lands at w plus its own width plus 8 dp, so it starts 8 dp after the label;
                    // the D text follows the same way.
                    float endX = paint.measureText("KD(9,3)");
                    canvas.drawText("KD(9,3)", pt.x + endX, pt.y - paint.descent() - 3, paint);

                    String strValue = "K:" + JNumber.formatFloat(kdjData.kValues[kdjData.kValues.length - 1], "0.00#") + " ";
                    endX += paint.measureText(strValue) + DensityUtil.dp2Px_ll(context, 8);
                    canvas.drawText(strValue, pt.x + endX, pt.y - paint.descent() - 3, paint);
                    strValue = "D:" + JNumber.formatFloat(kdjData.dValues[kdjData.dValues.length - 1], "0.0## ");
                    endX += paint.measureText(strValue) + DensityUtil.dp2Px_ll(context, 8);
                    canvas.drawText(strValue, pt.x + endX,
                            pt.y - paint.descent() - 3, paint);
                } else if (nFocusIndex >= visibleRange.start && nFocusIndex < kdjData.kValues.length) {
                    String strValue = "K:" + JNumber.formatFloat(kdjData.kValues[nFocusIndex], "0.00#") + " ";
                    float endX = paint.measureText(strValue);
                    // In focus mode, the values come from the focused index instead of the last
                    // element, and each is coloured to match its line.
                    paint.setColor(0xFFCF64E5);
                    canvas.drawText(strValue, pt.x + endX, pt.y - paint.descent() - 3, paint);
                    strValue = "D:" + JNumber.formatFloat(kdjData.dValues[nFocusIndex], "0.0## ");
                    endX += paint.measureText(strValue) + DensityUtil.dp2Px_ll(context, 8);
                    paint.setColor(0xFFFD9C33);

                    canvas.drawText(strValue, pt.x + endX,
                            pt.y - paint.descent() - 3, paint);
                }
            }
        }

        paint.setColor(ThemeColors.getTextColor());
    }
}
