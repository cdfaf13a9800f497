/*
 * Draws a KD indicator on a BaseKLineChartView: it connects the K and D values of two entries with
 * colored lines, reports each entry's range for axis scaling, and labels the selected entry along
 * with the axis max, midpoint and min. Colors, stroke width and text size are set on the two
 * paints through the setters.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

public class KdChartRenderer implements IndicatorRenderer {
    public Paint dPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When true, the long-press K and D labels move onto the top row, to the right of the max
     * label.
     */
    public boolean labelAtTop = false;
    public Paint kPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public double getMaxValue(Object obj) {
        return getHighValue((KLineEntry) obj);
    }

    @Override
    public double getMinValue(Object obj) {
        return getLowValue((KLineEntry) obj);
    }

    /**
     * The chart argument is not stored; every drawing call receives the chart again.
     */
    public KdChartRenderer(BaseKLineChartView baseKLineChartView) {
    }

    @Override
    public void drawIndicator(Object obj, Object obj2, float f, float f2, Canvas canvas, BaseKLineChartView baseKLineChartView, int i) {
        drawLines((KLineEntry) obj, (KLineEntry) obj2, f, f2, canvas, baseKLineChartView, i);
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView baseKLineChartView, int i, float f, float f2, Rect rect) {
        KLineEntry kLineEntry = (KLineEntry) baseKLineChartView.getItem(i);
        Paint.FontMetrics fontMetrics = baseKLineChartView.getTextPaint().getFontMetrics();
        // Text line height, since ascent is negative: ascent -10 and descent 3 give 13 px.
        float f4 = fontMetrics.descent - fontMetrics.ascent;
        if (baseKLineChartView.isLongPress()) {
            f = rect.left;
            if (this.labelAtTop) {
                f2 = rect.top + f4;
                // Skips past the measured width of the max label plus padding, so the K and D text
                // follows it on the same row.
                f = rect.left + baseKLineChartView.getTextPaint().measureText(baseKLineChartView.formatValue(baseKLineChartView.getChildMaxValue()) + "  KD(9,3)  ");
            }
            String str2 = " K:" + baseKLineChartView.formatValue(kLineEntry.getK()) + "  ";
            canvas.drawText(str2, f, f2, this.kPaint);
            // D is drawn right after the measured width of the K string, using the D paint's
            // color.
            canvas.drawText("D:" + baseKLineChartView.formatValue(kLineEntry.getD()), f + this.kPaint.measureText(str2), f2, this.dPaint);
        }
        canvas.drawText(baseKLineChartView.formatValue(baseKLineChartView.getChildMaxValue()) + "  KD(9,3)", rect.left, rect.top + f4, baseKLineChartView.getTextPaint());
        // Midpoint label, vertically centered: max 80 and min 20 print 50, and a rect from 100 to
        // 300 puts the baseline at 200 plus half the text height.
        canvas.drawText(baseKLineChartView.formatValue((baseKLineChartView.getChildMaxValue() + baseKLineChartView.getChildMinValue()) / 2.0d), rect.left, (rect.bottom + rect.top) / 2 + f4 / 2.0f, baseKLineChartView.getTextPaint());
        canvas.drawText(baseKLineChartView.formatValue(baseKLineChartView.getChildMinValue()), rect.left, rect.bottom, baseKLineChartView.getTextPaint());
    }

    public void drawLines(KLineEntry kLineEntry, KLineEntry kLineEntry2, float f, float f2, Canvas canvas, BaseKLineChartView baseKLineChartView, int i) {
        baseKLineChartView.drawChildLine(canvas, this.kPaint, f, kLineEntry.getK(), f2, kLineEntry2.getK());
        baseKLineChartView.drawChildLine(canvas, this.dPaint, f, kLineEntry.getD(), f2, kLineEntry2.getD());
    }

    public double getHighValue(KLineEntry kLineEntry) {
        return Math.max(kLineEntry.getK(), kLineEntry.getD());
    }

    public double getLowValue(KLineEntry kLineEntry) {
        return Math.min(kLineEntry.getK(), kLineEntry.getD());
    }

    public void setDColor(int i) {
        this.dPaint.setColor(i);
    }

    public void setKColor(int i) {
        this.kPaint.setColor(i);
    }

    public void setLabelAtTop(boolean z) {
        this.labelAtTop = z;
    }

    public void setLineWidth(float f) {
        this.kPaint.setStrokeWidth(f);
        this.dPaint.setStrokeWidth(f);
    }

    public void setTextSize(float f) {
        this.kPaint.setTextSize(f);
        this.dPaint.setTextSize(f);
    }
}
