/*
 * Draws three RSI lines and their labels on a k-line chart, reading values from FloatBounds items,
 * where left holds RSI6, bottom RSI12 and right RSI24. The chart calls drawIndicator for each pair
 * of adjacent points and drawSelected for the label area. getMaxValue and getMinValue pin the
 * scale to 0 through 100 whatever the data. Colors, stroke width and text size live on three
 * anti-aliased paints set through the setters.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

public class RsiIndicator implements IndicatorRenderer {
    public boolean showFullLabel = false;
    public Paint rsi6Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint rsi12Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint rsi24Paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The chart view is not kept; every drawing method takes it as a parameter.
     */
    public RsiIndicator(BaseKLineChartView view) {
    }

    @Override
    public double getMaxValue(Object obj) {
        return getUpperBound((FloatBounds) obj);
    }

    @Override
    public void drawIndicator(Object obj, Object obj2, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int i) {
        drawRsiLines((FloatBounds) obj, (FloatBounds) obj2, lastX, curX, canvas, view, i);
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView view, int i, float x, float y, Rect rect) {
        // f is the text line height from the font metrics, used to place the header one line below
        // the rect's top.
        FloatBounds floatBounds = (FloatBounds) view.getItem(i);
        Paint.FontMetrics fontMetrics = view.getTextPaint().getFontMetrics();
        float f = fontMetrics.descent - fontMetrics.ascent;
        if (view.isLongPress()) {
            // On long press the three values are written in a row, each starting where the
            // previous string's measured width ends.
            float left = (float) rect.left;
            // With the full label the values follow the header text on the top line
            if (this.showFullLabel) {
                left = view.getTextPaint().measureText("100.0   RSI(6,12,24)  ");
                y = ((float) rect.top) + f;
            }
            String str = " RSI6:" + view.formatValue(floatBounds.getLeft()) + "  ";
            canvas.drawText(str, left, y, this.rsi6Paint);
            left += this.rsi6Paint.measureText(str);
            str = "RSI12:" + view.formatValue(floatBounds.getBottom()) + "  ";
            canvas.drawText(str, left, y, this.rsi12Paint);
            canvas.drawText("RSI24:" + view.formatValue(floatBounds.getRight()), left + this.rsi12Paint.measureText(str), y, this.rsi24Paint);
        }
        // The header and the 100.0, 50.0 and 0.0 scale labels are drawn on every call, pressed or
        // not. The middle label's y uses integer division, so top 10 and bottom 115 give 62.
        canvas.drawText("100.0  RSI(6,12,24)", (float) rect.left, ((float) rect.top) + f, view.getTextPaint());
        canvas.drawText("50.0", (float) rect.left, (float) ((rect.bottom + rect.top) / 2), view.getTextPaint());
        canvas.drawText("0.0", (float) rect.left, (float) rect.bottom, view.getTextPaint());
    }

    @Override
    public double getMinValue(Object obj) {
        return getLowerBound((FloatBounds) obj);
    }

    public void drawRsiLines(FloatBounds floatBounds, FloatBounds floatBounds2, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int i) {
        // Each call draws one segment from the previous point at lastX to the current point at
        // curX.
        view.drawChildLine(canvas, this.rsi6Paint, lastX, floatBounds.getLeft(), curX, floatBounds2.getLeft());
        view.drawChildLine(canvas, this.rsi12Paint, lastX, floatBounds.getBottom(), curX, floatBounds2.getBottom());
        view.drawChildLine(canvas, this.rsi24Paint, lastX, floatBounds.getRight(), curX, floatBounds2.getRight());
    }

    public double getUpperBound(FloatBounds floatBounds) {
        return 100.0d;
    }

    public double getLowerBound(FloatBounds floatBounds) {
        return 0.0d;
    }

    public void setLineWidth(float f) {
        this.rsi6Paint.setStrokeWidth(f);
        this.rsi12Paint.setStrokeWidth(f);
        this.rsi24Paint.setStrokeWidth(f);
    }

    public void setRsi6Color(int i) {
        this.rsi6Paint.setColor(i);
    }

    public void setRsi12Color(int i) {
        this.rsi12Paint.setColor(i);
    }

    public void setRsi24Color(int i) {
        this.rsi24Paint.setColor(i);
    }

    public void setShowFullLabel(boolean isShow) {
        this.showFullLabel = isShow;
    }

    public void setTextSize(float textSize) {
        this.rsi12Paint.setTextSize(textSize);
        this.rsi24Paint.setTextSize(textSize);
        this.rsi6Paint.setTextSize(textSize);
    }
}
