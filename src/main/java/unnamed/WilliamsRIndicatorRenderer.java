/*
 * IndicatorRenderer that draws a single WR line in the child area of a K-line chart and the
 * readout for a selected point. The chart passes points as Object and each is cast to ChartPoint,
 * so every item the view supplies must be a ChartPoint. Both the min and the max bound return the
 * same getWr value, so the view scales the child area to the WR range alone. Colour, stroke width
 * and text size set on linePaint apply to both the line and the selected value text.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

public class WilliamsRIndicatorRenderer implements IndicatorRenderer {

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean enabled = false;

    public WilliamsRIndicatorRenderer(BaseKLineChartView view) {
    }

    @Override
    public void drawIndicator(Object lastPoint, Object curPoint, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
        drawLine((ChartPoint) lastPoint, (ChartPoint) curPoint, lastX, curX, canvas, view, position);
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView view, int position, float x, float y, Rect rect) {
        ChartPoint point = (ChartPoint) view.getItem(position);
        // The label uses the view's text paint, and x then advances by its measured width so the
        // value text starts right after it.
        canvas.drawText("WR(14):", x, y, view.getTextPaint());
        x += view.getTextPaint().measureText("WR(14):");
        String text = view.formatValue(point.getWr()) + " ";
        canvas.drawText(text, x, y, linePaint);

        Paint.FontMetrics fm = view.getTextPaint().getFontMetrics();
        float textHeight = fm.descent - fm.ascent;

        // Axis labels: the maximum goes at the top, shifted down one text height so it sits inside
        // the rect; the midpoint goes in the middle and the minimum at the bottom edge. For
        // example max 80 and min 20 give 80, 50 and 20.
        text = view.formatValue(view.getChildMaxValue());
        canvas.drawText(text, rect.left, rect.top + textHeight, view.getTextPaint());
        text = view.formatValue((view.getChildMaxValue() + view.getChildMinValue()) / 2);
        // (bottom + top) / 2 is integer division, so top 100 and bottom 301 give 200; half a text
        // height is then added to lower the baseline.
        canvas.drawText(text, rect.left, (rect.bottom + rect.top) / 2 + textHeight / 2f, view.getTextPaint());
        text = view.formatValue(view.getChildMinValue());
        canvas.drawText(text, rect.left, rect.bottom, view.getTextPaint());
    }

    @Override
    public double getMaxValue(Object point) {
        return getPrimaryValue((ChartPoint) point);
    }


    public double getPrimaryValue(ChartPoint point) {
        return point.getWr();
    }

    @Override
    public double getMinValue(Object point) {
        return getSecondaryValue((ChartPoint) point);
    }

    public double getSecondaryValue(ChartPoint point) {
        return point.getWr();
    }


    /**
     * The view maps both WR values into its child area and draws the segment between lastX and
     * curX with linePaint.
     */
    public void drawLine(ChartPoint lastPoint, ChartPoint curPoint, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
        view.drawChildLine(canvas, linePaint, lastX, lastPoint.getWr(), curX, curPoint.getWr());

    }

    /**
     * These setters change linePaint only; the axis labels keep using the view's own text paint.
     */
    public void setStrokeWidth(float width) {
        linePaint.setStrokeWidth(width);
    }

    public void setColor(int color) {
        linePaint.setColor(color);
    }

    public void setTextSize(float textSize) {
        linePaint.setTextSize(textSize);
    }

}
