/*
 * Draws a three-line WRSI panel onto a canvas: paths from the 6, 12 and 24 series of the
 * MovingAverageCalculator over the visible range, then max, middle and min axis labels, and
 * optionally a legend of latest or touched values. Positions come from KLineGeometry, which maps a
 * column and value, or a panel fraction, into the shared PointF scratch point. The passed paints
 * are changed in place: linePaint keeps its width and last color, and textPaint ends right-aligned
 * in the theme text color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JNumber;

import java.util.Vector;

public abstract class WrsiChartPainter {
    public static void drawWrsiChart(Canvas canvas, Vector vector, VisibleRange visibleRange, KLineGeometry kLineGeometry, Paint textPaint, Paint linePaint, Context context, PointF touchPoint, boolean touching, boolean showLegend, float maxValue, float minValue, MovingAverageCalculator mA) {
        // Nothing is drawn when the 6 series is empty; the 12 and 24 series are read at the same
        // indices, so they must be at least as long.
        if (mA.m_chenJiA_PriceList6.length <= 0) {
            return;
        }
        PointF point = new PointF();
        Path path6 = new Path();
        Path path12 = new Path();
        Path path24 = new Path();
        boolean started = false;
        // column counts drawn points from 0, giving x relative to the visible start, while index
        // addresses the data.
        int column = 0;
        // The loop stops at whichever comes first, the data size or the range end.
        for (int index = visibleRange.start; index < vector.size() && index < visibleRange.end; index++) {
            float[] values = mA.m_chenJiA_PriceList6;
            // The first visible point starts each path, and later points extend it with straight
            // segments.
            if (!started) {
                kLineGeometry.indexValueToPoint(column, values[index], point);
                // Half an item width is added so each point sits in the middle of its column.
                path6.moveTo(point.x + (kLineGeometry.itemWidth / 2.0f), point.y);
                kLineGeometry.indexValueToPoint(column, mA.m_chenJiA_PriceList12[index], point);
                path12.moveTo(point.x + (kLineGeometry.itemWidth / 2.0f), point.y);
                kLineGeometry.indexValueToPoint(column, mA.m_chenJiA_PriceList24[index], point);
                path24.moveTo(point.x + (kLineGeometry.itemWidth / 2.0f), point.y);
                started = true;
            } else {
                kLineGeometry.indexValueToPoint(column, values[index], point);
                path6.lineTo(point.x + (kLineGeometry.itemWidth / 2.0f), point.y);
                kLineGeometry.indexValueToPoint(column, mA.m_chenJiA_PriceList12[index], point);
                path12.lineTo(point.x + (kLineGeometry.itemWidth / 2.0f), point.y);
                kLineGeometry.indexValueToPoint(column, mA.m_chenJiA_PriceList24[index], point);
                path24.lineTo(point.x + (kLineGeometry.itemWidth / 2.0f), point.y);
            }
            column++;
        }
        linePaint.setStrokeWidth(2.0f);
        linePaint.setColor(-3185435);
        canvas.drawPath(path6, linePaint);
        linePaint.setColor(-156621);
        canvas.drawPath(path12, linePaint);
        linePaint.setColor(-13135109);
        canvas.drawPath(path24, linePaint);
        // Labels use 9 dp text and are right-aligned at point.x plus their width, so each label's
        // left edge lands on point.x.
        textPaint.setTextSize(DensityUtil.dp2Px_ll(context, 9.0f));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        kLineGeometry.fractionToPoint(0.0f, 1.0f, point);
        // Without the legend the top label carries the WRSI suffix, since no title is drawn in
        // that case.
        String maxLabel = showLegend ? JNumber.formatFloat(maxValue, "0.0") : JNumber.formatFloat(maxValue, "0.0") + "(WRSI)";
        // ascent is negative, so subtracting it moves the baseline below the top edge and keeps
        // the label inside the panel.
        canvas.drawText(maxLabel, point.x + textPaint.measureText(maxLabel), point.y - textPaint.ascent(), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        kLineGeometry.fractionToPoint(0.0f, 0.0f, point);
        String minLabel = JNumber.formatFloat(minValue, "0.0");
        // Subtracting descent lifts the bottom label above the lower edge.
        canvas.drawText(minLabel, point.x + textPaint.measureText(minLabel), point.y - textPaint.descent(), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        kLineGeometry.fractionToPoint(0.0f, 0.5f, point);
        // The middle label is the average of the bounds: max 80 and min 20 give 50.0.
        String middleLabel = JNumber.formatFloat((maxValue + minValue) / 2.0f, "0.0");
        // Subtracting half of ascent plus descent centres the text on the midline, then 4 dp
        // shifts it down.
        canvas.drawText(middleLabel, point.x + textPaint.measureText(middleLabel), point.y - ((textPaint.ascent() + textPaint.descent()) / 2.0f) + DensityUtil.dp2Px_ll(context, 4.0f), textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // indexAt turns the touch into a column, and adding the range start gives a data index.
        int touchIndex = visibleRange.start + kLineGeometry.indexAt(touchPoint.x, touchPoint.y);
        kLineGeometry.fractionToPoint(0.0f, 1.0f, point);
        if (showLegend) {
            // While touching, the legend shows the values of the touched column, otherwise the latest values
            if (touching) {
                // A touched index below the range start or at or past the 6 series length draws no
                // legend at all.
                if (touchIndex >= visibleRange.start && touchIndex < mA.m_chenJiA_PriceList6.length) {
                    String label6 = "WRSI6:" + JNumber.formatFloat(mA.m_chenJiA_PriceList6[touchIndex], "0.00 ");
                    // Offsets grow cumulatively: each label is right-aligned at an offset that
                    // adds its own width plus a 12 dp gap, so with widths 60 and 70 px and a 24 px
                    // gap the first ends at 60 and the second spans 84 to 154.
                    float offset6 = textPaint.measureText(label6) + 0.0f;
                    textPaint.setColor(-3185435);
                    canvas.drawText(label6, point.x + offset6, point.y - textPaint.descent() - 3.0f, textPaint);
                    String label12 = "WRSI12:" + JNumber.formatFloat(mA.m_chenJiA_PriceList12[touchIndex], "0.00 ");
                    float offset12 = offset6 + (textPaint.measureText(label12) + DensityUtil.dp2Px_ll(context, 12.0f));
                    textPaint.setColor(-156621);
                    canvas.drawText(label12, point.x + offset12, point.y - textPaint.descent() - 3.0f, textPaint);
                    String label24 = "WRSI24:" + JNumber.formatFloat(mA.m_chenJiA_PriceList24[touchIndex], "0.00 ");
                    float offset24 = offset12 + (textPaint.measureText(label24) + DensityUtil.dp2Px_ll(context, 12.0f));
                    textPaint.setColor(-13135109);
                    canvas.drawText(label24, point.x + offset24, point.y - textPaint.descent() - 3.0f, textPaint);
                }
            } else {
                // When not touching, a title comes first and each series shows its latest value,
                // the last element of its array.
                textPaint.setColor(ThemeColors.getTextColor());
                float titleOffset = textPaint.measureText("WRSI(6,12,24)") + 0.0f;
                canvas.drawText("WRSI(6,12,24)", point.x + titleOffset, point.y - textPaint.descent() - 3.0f, textPaint);
                float[] values6 = mA.m_chenJiA_PriceList6;
                String label6 = "WRSI6:" + JNumber.formatFloat(values6[values6.length - 1], "0.00 ");
                float offset6 = titleOffset + (textPaint.measureText(label6) + DensityUtil.dp2Px_ll(context, 12.0f));
                textPaint.setColor(-3185435);
                canvas.drawText(label6, point.x + offset6, point.y - textPaint.descent() - 3.0f, textPaint);
                float[] values12 = mA.m_chenJiA_PriceList12;
                String label12 = "WRSI12:" + JNumber.formatFloat(values12[values12.length - 1], "0.00 ");
                float offset12 = offset6 + (textPaint.measureText(label12) + DensityUtil.dp2Px_ll(context, 12.0f));
                textPaint.setColor(-156621);
                canvas.drawText(label12, point.x + offset12, point.y - textPaint.descent() - 3.0f, textPaint);
                float[] values24 = mA.m_chenJiA_PriceList24;
                String label24 = "WRSI24:" + JNumber.formatFloat(values24[values24.length - 1], "0.00 ");
                float offset24 = offset12 + (textPaint.measureText(label24) + DensityUtil.dp2Px_ll(context, 12.0f));
                textPaint.setColor(-13135109);
                canvas.drawText(label24, point.x + offset24, point.y - textPaint.descent() - 3.0f, textPaint);
            }
        }
        // The text color is reset to the theme color so later text drawn with this paint is not
        // left in a series color.
        textPaint.setColor(ThemeColors.getTextColor());
    }
}
