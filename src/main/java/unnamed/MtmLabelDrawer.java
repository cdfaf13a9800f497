/*
 * Draws two series, 10M and 18M, from MtmEntry points on a K-line chart, each with its own paint.
 * The chart draws them as line segments between consecutive points and reads each entry's range as
 * the min and max of its two values. drawSelected writes the series values on long press and
 * always labels the child area's max, midpoint and min along its left edge.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

public class MtmLabelDrawer implements IndicatorRenderer {

    public Paint paint10M;
    public Paint paint18M;
    /**
     * When true, drawSelected shifts the long-press values right past an MTM header and onto the
     * first text line.
     */
    public boolean mtmEnabled = false;

    public MtmLabelDrawer(BaseKLineChartView view) {
        paint10M = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint18M = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setStrokeWidth(float width) {
        paint10M.setStrokeWidth(width);
        paint18M.setStrokeWidth(width);
    }

    public void setColor10M(int color) {
        paint10M.setColor(color);
    }

    public void setColor18M(int color) {
        paint18M.setColor(color);
    }

    public void setTextSize(float textSize) {
        this.paint10M.setTextSize(textSize);
        this.paint18M.setTextSize(textSize);
    }

    public void setMtmEnabled(boolean mtmEnabled) {
        this.mtmEnabled = mtmEnabled;
    }

    /**
     * For an entry with 10M=3 and 18M=5 this gives 3, and maxOf gives 5.
     */
    public double minOf(MtmEntry entity) {
        return Math.min(entity.getValue10M(), entity.getValue18M());
    }

    public double maxOf(MtmEntry entity) {
        return Math.max(entity.getValue10M(), entity.getValue18M());
    }

    /**
     * The value must be a MtmEntry, or the cast throws ClassCastException.
     */
    @Override
    public double getMaxValue(Object value) {
        return maxOf((MtmEntry) value);
    }

    @Override
    public double getMinValue(Object value) {
        return minOf((MtmEntry) value);
    }

    @Override
    public void drawIndicator(Object lastPoint, Object currentPoint, float lastX, float currentX, Canvas canvas, BaseKLineChartView view, int position) {
        drawSegments((MtmEntry) lastPoint,
                (MtmEntry) currentPoint, lastX, currentX, canvas, view, position);
    }

    public void drawSegments(MtmEntry lastPoint, MtmEntry currentPoint,
                                float lastX, float currentX, Canvas canvas,
                                BaseKLineChartView view, int position) {
        // Each call joins the previous and current point of one series; lastX and currentX are the
        // x positions passed in by the chart.
        view.drawChildLine(canvas, paint10M, lastX, lastPoint.getValue10M(), currentX, currentPoint.getValue10M());
        view.drawChildLine(canvas, paint18M, lastX, lastPoint.getValue18M(), currentX, currentPoint.getValue18M());
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView view, int position, float x, float y, Rect rect) {
        MtmEntry point = (MtmEntry) view.getItem(position);
        Paint.FontMetrics fm = view.getTextPaint().getFontMetrics();
        // Ascent is negative, so this is the full line height, for example ascent -15 and descent
        // 5 give 20.
        float textHeight = fm.descent - fm.ascent;
        if (view.isLongPress()) {
            float textX = rect.left;
            if (mtmEnabled) {
                StringBuilder buffer = new StringBuilder().append(view.formatValue(view.getChildMaxValue())).append("(MTM)  ");
                // textX becomes the measured width of the header text, so the values start after
                // it.
                textX = view.getTextPaint().measureText(buffer.toString());
                y = rect.top + textHeight;
            }

            String ma10Text = " 10M=" + view.formatValue(point.getValue10M()) + "  ";
            canvas.drawText(ma10Text, textX, y, paint10M);
            // Advances by the drawn width so the 18M text follows the 10M text on the same line.
            textX += paint10M.measureText(ma10Text);
            String ma18Text = "18M=" + view.formatValue(point.getValue18M()) + "  ";
            canvas.drawText(ma18Text, textX, y, paint18M);
        }

        canvas.drawText(view.formatValue(view.getChildMaxValue()) + "(Mtm)", rect.left, rect.top + textHeight, view.getTextPaint());
        // Vertical center plus half the text height; with top 0, bottom 100 and text height 20 the
        // baseline is at 60.
        float y1 = (rect.bottom + rect.top) / 2 + textHeight / 2;
        canvas.drawText(view.formatValue((view.getChildMaxValue() + view.getChildMinValue()) / 2.0), rect.left, y1, view.getTextPaint());
        canvas.drawText(view.formatValue(view.getChildMinValue()), rect.left, rect.bottom, view.getTextPaint());
    }
}
