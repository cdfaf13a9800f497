/*
 * Draws two indicator lines, labelled 9R and 18R, in a chart's child area. The 9 value comes from
 * each point's getWidth and the 18 value from getHeight, and each line has its own paint. The
 * value range is fixed at 0 to 100 for every point. drawIndicator joins consecutive points one
 * segment at a time, while drawSelected writes the pressed point's values during a long press,
 * followed by the max, middle and min axis labels. The setters style both paints, and every point
 * must be a SizeProvider.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

public class KLineExtraIndicator implements IndicatorRenderer {
    /**
     * When true, the long-press values share the top line after the max label instead of starting
     * at labelRect.left on the y row.
     */
    public boolean showExtraLabel = false;

    /**
     * Each paint both strokes its line and draws its value text, so color, width and text size
     * apply to both.
     */
    public Paint paint9 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint paint18 = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The chart view is not kept; every drawing method receives the view as a parameter.
     */
    public KLineExtraIndicator(BaseKLineChartView chartView) {
    }

    @Override
    public double getMaxValue(Object point) {
        // Casts the point, so a point that is not a SizeProvider throws ClassCastException.
        return defaultMax((SizeProvider) point);
    }

    @Override
    public double getMinValue(Object point) {
        return defaultMin((SizeProvider) point);
    }

    public double defaultMax(SizeProvider point) {
        // Fixed top of the range: every point reports 100, whatever its values.
        return 100;
    }

    public double defaultMin(SizeProvider point) {
        return 0;
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView view, int position, float x, float y, Rect labelRect) {
        SizeProvider point = (SizeProvider) view.getItem(position);
        Paint.FontMetrics fontMetrics = view.getTextPaint().getFontMetrics();
        // Line height from the font metrics; the labels use it to place baselines so text sits
        // inside the label rect.
        float textHeight = fontMetrics.descent - fontMetrics.ascent;

        // 画当前点的9R、18R值
        if (view.isLongPress()) {
            // Default position is the left edge of the label area at the y passed in.
            float labelX = labelRect.left, labelY = y;
            // With the extra label, the values move to the top line after the max label. labelX is
            // that text's width plus two spaces, measured from labelRect.left.
            if (this.showExtraLabel) {
                labelX = labelRect.left + view.getTextPaint().measureText(view.formatValue(view.getChildMaxValue()) + "(%R)" + "  ");
                labelY = labelRect.top + textHeight;
            }
            // The leading space and the two trailing spaces separate the two values drawn side by
            // side.
            String r9 = " 9R=" + view.formatValue(point.getWidth()) + "  ";
            canvas.drawText(r9, labelX, labelY, paint9);
            // Moves x by the rendered width, measured with paint9, which drew this text, so 18R
            // starts right after the 9R value.
            labelX += paint9.measureText(r9);
            canvas.drawText("18R=" + view.formatValue(point.getHeight()), labelX, labelY, paint18);
        }

        // 画指标的最大值、中间值和最小值文字
        canvas.drawText(view.formatValue(view.getChildMaxValue()) + "(%R)", labelRect.left, labelRect.top + textHeight, view.getTextPaint());
        // Middle label: the mean of max and min, with its baseline half a text height below the
        // rect's center. Example: max 100, min 0, top 10, bottom 110 gives 50 at y 60 plus
        // textHeight/2. The center uses int division, so top 10 and bottom 21 give 15.
        canvas.drawText(view.formatValue((view.getChildMaxValue() + view.getChildMinValue()) / 2.0), labelRect.left, (labelRect.bottom + labelRect.top) / 2 + textHeight / 2, view.getTextPaint());
        // The min label's baseline sits on the rect bottom, so any descenders extend below it.
        canvas.drawText(view.formatValue(view.getChildMinValue()), labelRect.left, labelRect.bottom, view.getTextPaint());
    }

    @Override
    public void drawIndicator(Object lastPoint, Object currentPoint, float lastX, float currentX, Canvas canvas, BaseKLineChartView view, int position) {
        drawLines((SizeProvider) lastPoint, (SizeProvider) currentPoint, lastX, currentX, canvas, view, position);
    }

    public void drawLines(SizeProvider lastPoint, SizeProvider currentPoint, float lastX, float currentX, Canvas canvas, BaseKLineChartView view, int position) {
        // 画指标线9 18
        view.drawChildLine(canvas, paint9, lastX, lastPoint.getWidth(), currentX, currentPoint.getWidth());
        view.drawChildLine(canvas, paint18, lastX, lastPoint.getHeight(), currentX, currentPoint.getHeight());
    }

    public void setColor9(int color9) {
        paint9.setColor(color9);
    }

    public void setColor18(int color18) {
        paint18.setColor(color18);
    }

    public void setStrokeWidth(float width) {
        // Both lines always share one stroke width.
        paint9.setStrokeWidth(width);
        paint18.setStrokeWidth(width);
    }

    public void setShowExtraLabel(boolean showExtraLabel) {
        this.showExtraLabel = showExtraLabel;
    }

    public void setTextSize(float textSize) {
        // Sizes the long-press value texts drawn with these paints; the axis labels use the view's
        // text paint instead.
        paint9.setTextSize(textSize);
        paint18.setTextSize(textSize);
    }
}
