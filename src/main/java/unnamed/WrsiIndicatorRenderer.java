/*
 * Draws the WRSI child indicator of a k-line chart. For each pair of adjacent points it draws 6-,
 * 12- and 24-period line segments. For the selected point it writes the scale labels and, on a
 * long press, the three values. There is one paint per line, and it styles both that line and its
 * value text, while the view supplies coordinates, formatting and the label paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

public class WrsiIndicatorRenderer implements IndicatorRenderer<WrsiEntry> {
    public Paint wrsi24Paint;//24日wrsi线画笔
    public Paint wrsi12Paint;//12日wrsi线画笔
    public Paint wrsi6Paint;//6日wrsi线画笔
    /**
     * When true, long-press values continue on the header row after the header text instead of at
     * the touch height y.
     */
    public boolean drawOnMainChart = false;


    public WrsiIndicatorRenderer(BaseKLineChartView view) {
        wrsi24Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wrsi12Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wrsi6Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Fixed bounds: every point reports a range of 0 to 100.
     */
    @Override
    public double getMaxValue(WrsiEntry point) {
        return 100d;
    }

    @Override
    public double getMinValue(WrsiEntry point) {
        return 0d;
    }

    @Override
    public void drawIndicator(WrsiEntry lastPoint, WrsiEntry currentPoint, float lastX, float currentX, Canvas canvas, BaseKLineChartView view, int position) {
        drawWrsiLines(lastPoint, currentPoint, lastX, currentX, canvas, view, position);
    }

    /**
     * Each segment goes from (lastX, last value) to (currentX, current value). The lines are drawn
     * 6, then 12, then 24, so the 24 line lies on top where they overlap.
     */
    public void drawWrsiLines(WrsiEntry lastPoint, WrsiEntry currentPoint,
                                 float lastX, float currentX,
                                 Canvas canvas, BaseKLineChartView view, int position) {
        //6日wrsi线
        view.drawChildLine(canvas, wrsi6Paint, lastX, lastPoint.getWrsi6(), currentX, currentPoint.getWrsi6());

        //12日wrsi线
        view.drawChildLine(canvas, wrsi12Paint, lastX, lastPoint.getWrsi12(), currentX, currentPoint.getWrsi12());

        //24日wrsi线
        view.drawChildLine(canvas, wrsi24Paint, lastX, lastPoint.getWrsi24(), currentX, currentPoint.getWrsi24());
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView view, int position, float x, float y, Rect rect) {
        // The item at position must be a WrsiEntry, or the cast fails.
        WrsiEntry point = (WrsiEntry) view.getItem(position);
        Paint.FontMetrics fm = view.getTextPaint().getFontMetrics();
        float textHeight = (fm.descent - fm.ascent);
        float baseLine = y;
        if (view.isLongPress()) {
            float textX = rect.left;
            // Shifts right by the header's width plus two spaces and uses the header's baseline.
            if(drawOnMainChart){
                textX = rect.left + view.getTextPaint().measureText(view.formatValue(view.getChildMaxValue()) + "  WRSI(6,12,24)" + "  ");
                baseLine = rect.top + textHeight;
            }
            String text = " WRSI6:" + view.formatValue(point.getWrsi6()) + "  ";
            canvas.drawText(text, textX, baseLine, wrsi6Paint);
            // Each segment starts where the previous one ended, measured with that segment's
            // paint. Starting at rect.left 10 with an 80px first segment, WRSI12 starts at 90.
            textX += wrsi6Paint.measureText(text);
            text = "WRSI12:" + view.formatValue(point.getWrsi12()) + "  ";
            canvas.drawText(text, textX, baseLine, wrsi12Paint);
            textX += wrsi12Paint.measureText(text);
            text = "WRSI24:" + view.formatValue(point.getWrsi24());
            canvas.drawText(text, textX, baseLine, wrsi24Paint);
        }
        // Drawn whether or not a long press is active.
        String text = view.formatValue(view.getChildMaxValue()) + "  WRSI(6,12,24)";
        canvas.drawText(text, rect.left, rect.top + textHeight, view.getTextPaint());
        // The sum is halved as an int: top 100, bottom 301 and textHeight 20 give 200 + 10 = 210.
        baseLine = (rect.bottom + rect.top) / 2 + textHeight / 2;
        text = view.formatValue((view.getChildMaxValue() + view.getChildMinValue()) / 2.0);
        canvas.drawText(text, rect.left, baseLine, view.getTextPaint());
        text = view.formatValue(view.getChildMinValue());
        canvas.drawText(text, rect.left, rect.bottom, view.getTextPaint());
    }

    /**
     * One width is shared by all three lines.
     */
    public void setStrokeWidth(float n) {
        wrsi6Paint.setStrokeWidth(n);
        wrsi12Paint.setStrokeWidth(n);
        wrsi24Paint.setStrokeWidth(n);
    }

    public void setWrsi6Color(int n) {
        wrsi6Paint.setColor(n);
    }

    public void setWrsi12Color(int n) {
        wrsi12Paint.setColor(n);
    }

    public void setWrsi24Color(int n) {
        wrsi24Paint.setColor(n);
    }
    public void setDrawOnMainChart(boolean n) {
        drawOnMainChart = n;
    }

    /**
     * Only the long-press values use these sizes; the labels use the view's text paint.
     */
    public void setTextSize(float n) {
        wrsi12Paint.setTextSize(n);
        wrsi24Paint.setTextSize(n);
        wrsi6Paint.setTextSize(n);
    }
}
