/*
 * Draws two indicator lines from the calculator's rsv18 and rsv9 arrays for the visible candles.
 * It then labels the panel's top, bottom and middle with upLine, downLine and their average.
 * KLineGeometry turns window slots, values and panel fractions into canvas points. A header line
 * shows either the values at the touched candle or the latest values, depending on showInd and
 * mSelectedView.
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

/**
 * 曲线图渲染
 */
public abstract class CurveChartRenderer {
    /**
     * Mutates both paints: linePaint keeps stroke width 2 and the second line's color afterwards,
     * while horizontalPaint's color is reset at the end.
     */
    public static void drawCurveChart(Canvas canvas, Vector candleArray, VisibleRange visibleRange, KLineGeometry chartScale, Paint horizontalPaint, Paint linePaint, Context context, PointF mSelectedPoint, boolean mSelectedView, boolean showInd, float upLine, float downLine, StochasticCalculator stochasticCalculator) {

        final RectF rect = new RectF();

        //数据为空则返回
        if (stochasticCalculator.rsv18.length <= 0 || stochasticCalculator.rsv9.length <= 0) return;

        // 绘制线条
        final PointF pt = new PointF();
        // The first visible point starts each path with moveTo; every later point extends it with
        // lineTo.
        boolean hasFirstPt18 = false;
        Path path18 = new Path();
        Path path9 = new Path();

        // i indexes the data arrays and j the slot within the window. With start 20, end 50 and 40
        // candles, i runs 20..39 while j runs 0..19. Each x is shifted right by half an item
        // width.
        for (int i = visibleRange.start, j = 0; i < candleArray.size() && i < visibleRange.end; i++, j++) {
            float rsv18 = stochasticCalculator.rsv18[i];
            if (!hasFirstPt18) {
                chartScale.indexValueToPoint(j, rsv18, pt);
                path18.moveTo(pt.x + chartScale.itemWidth / 2.0F, pt.y);

                chartScale.indexValueToPoint(j, stochasticCalculator.rsv9[i], pt);
                path9.moveTo(pt.x + chartScale.itemWidth / 2.0F, pt.y);
                hasFirstPt18 = true;
            } else {
                chartScale.indexValueToPoint(j, rsv18, pt);
                path18.lineTo(pt.x + chartScale.itemWidth / 2.0F, pt.y);

                chartScale.indexValueToPoint(j, stochasticCalculator.rsv9[i], pt);
                path9.lineTo(pt.x + chartScale.itemWidth / 2.0F, pt.y);
            }
        }
        linePaint.setStrokeWidth(2);
        linePaint.setColor(0xFFCF64E5);
        canvas.drawPath(path18, linePaint);

        // The same paint draws both paths, so the color is switched between the two calls.
        linePaint.setColor(0xFFFD9C33);
        canvas.drawPath(path9, linePaint);

        //往上文字
        horizontalPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9.0F));
        horizontalPaint.setTextAlign(Paint.Align.RIGHT);
        chartScale.fractionToPoint(0.0F, 1.0F, pt);
        String ma18text;
        if (showInd) {
            ma18text = JNumber.formatFloat(upLine, "0.0");
        } else {
            ma18text = JNumber.formatFloat(upLine, "0.0") + "(%R)";
        }
        float ma18width = horizontalPaint.measureText(ma18text);
        // With right alignment, drawing at pt.x plus the text width puts the text's left edge at
        // pt.x. Ascent is negative, so subtracting it drops the baseline until the text top meets
        // pt.y.
        canvas.drawText(ma18text, pt.x + ma18width, pt.y - horizontalPaint.ascent(), horizontalPaint);

        //往下文字
        horizontalPaint.setTextAlign(Paint.Align.RIGHT);
        chartScale.fractionToPoint(0, 0, pt);
        String ma9text = JNumber.formatFloat(downLine, "0.0");
        float ma9width = horizontalPaint.measureText(ma9text);
        // Subtracting descent lifts the baseline so the text bottom rests on pt.y.
        canvas.drawText(ma9text, pt.x + ma9width, pt.y - horizontalPaint.descent(), horizontalPaint);


        //中间文字
        horizontalPaint.setTextAlign(Paint.Align.RIGHT);
        chartScale.fractionToPoint(0, 0.5F, pt);
        // The midpoint label for upLine 80 and downLine 20 is "50.0". Subtracting half of ascent
        // plus descent centers the text on pt.y, and the text is then moved down 4dp.
        String middleText = JNumber.formatFloat((upLine + downLine) / 2, "0.0");
        float middleWidth = horizontalPaint.measureText(middleText);
        canvas.drawText(middleText, pt.x + middleWidth, pt.y - (horizontalPaint.ascent() + horizontalPaint.descent()) / 2 + DensityUtil.dp2Px_ll(context, 4.0F), horizontalPaint);

        horizontalPaint.setTextAlign(Paint.Align.RIGHT);
        // indexAt gives a window slot, so adding start turns it into a data index.
        int selectedIndex = visibleRange.start + chartScale.indexAt(mSelectedPoint.x, mSelectedPoint.y);

        chartScale.fractionToPoint(0, 1.0F, pt);
        if (showInd) {
            if (mSelectedView) {
                // Labels are drawn only for an index from the window start up to the last rsv18
                // entry.
                if (selectedIndex >= visibleRange.start && selectedIndex < stochasticCalculator.rsv18.length) {
                    float xMargin = 0;
                    String desc = "18R=" + JNumber.formatFloat(stochasticCalculator.rsv18[selectedIndex], "0.00#") + " ";
                    xMargin += horizontalPaint.measureText(desc);
                    horizontalPaint.setColor(0xFFCF64E5);
                    canvas.drawText(desc, pt.x + xMargin, pt.y - horizontalPaint.descent() - 3, horizontalPaint);


                    desc = "9R=" + JNumber.formatFloat(stochasticCalculator.rsv9[selectedIndex], "0.0## ");
                    // xMargin accumulates each label's width plus an 8dp gap, so the right-aligned
                    // labels follow one another to the right of pt.x.
                    xMargin += DensityUtil.dp2Px_ll(context, 8.0F);
                    xMargin += horizontalPaint.measureText(desc);
                    horizontalPaint.setColor(0xFFFD9C33);
                    canvas.drawText(desc, pt.x + xMargin, pt.y - horizontalPaint.descent() - 3, horizontalPaint);
                }
            } else {
                // Without a selection, the header shows "%R" and the last entry of each series in
                // the theme text color.
                horizontalPaint.setColor(ThemeColors.getTextColor());

                float xMargin = 0;
                String desc = "%R";
                xMargin += horizontalPaint.measureText(desc);
                canvas.drawText(desc, pt.x + xMargin, pt.y - horizontalPaint.descent() - 3, horizontalPaint);

                desc = "18R=" + JNumber.formatFloat(stochasticCalculator.rsv18[stochasticCalculator.rsv18.length - 1], "0.00#") + " ";

                xMargin += DensityUtil.dp2Px_ll(context, 8.0F);
                xMargin += horizontalPaint.measureText(desc);
                canvas.drawText(desc, pt.x + xMargin, pt.y - horizontalPaint.descent() - 3, horizontalPaint);

                desc = "9R=" + JNumber.formatFloat(stochasticCalculator.rsv9[stochasticCalculator.rsv9.length - 1], "0.0## ");

                xMargin += DensityUtil.dp2Px_ll(context, 8.0F);
                xMargin += horizontalPaint.measureText(desc);
                canvas.drawText(desc, pt.x + xMargin, pt.y - horizontalPaint.descent() - 3, horizontalPaint);

            }
        }
        horizontalPaint.setColor(ThemeColors.getTextColor());
    }
}
