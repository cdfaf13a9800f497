/*
 * Draws the K, D and J lines of a KDJ indicator in a k-line chart's child area, one segment per
 * pair of adjacent points. On selection it writes the chosen point's values and the top, middle
 * and bottom scale labels. The per-point maximum and minimum of the three values set the child
 * range, and the three paints carry the colors, width and text size that the setters change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.solvanix.crypto.klinechart.BaseKLineChartView;

public class KdjIndicatorRenderer implements IndicatorRenderer {
    /**
     * When true, the long-press value labels move up to the title row, to the right of the scale
     * label and title.
     */
    public boolean titleVisible = false;

    /**
     * Each line has one paint, used both for its segment and for its value text, so every setter
     * changes both.
     */
    public Paint kPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint jPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The view argument is ignored, and the paints keep their default colors until the setters
     * run.
     */
    public KdjIndicatorRenderer(BaseKLineChartView view) {
    }

    @Override
    public void drawIndicator(Object lastPoint, Object curPoint, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
        // Both points must be KLineEntry instances, or the cast throws ClassCastException.
        KLineEntry lp = (KLineEntry) lastPoint;
        KLineEntry point = (KLineEntry) curPoint;
        drawKdjLine(lp, point, lastX, curX, canvas, view, position);
    }

    /**
     * 画kdj线
     *
     * @param lastPoint 上个点的数据
     * @param curPoint  当前点的数据
     * @param lastX     上一个点的x坐标
     * @param curX      当前点的x坐标
     * @param view      k线图
     * @param position  当前画的点在屏幕中的位置索引
     */
    public void drawKdjLine(KLineEntry lastPoint, KLineEntry curPoint, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
        // Each call draws one line's segment from lastX at the previous value to curX at the
        // current value, using that line's paint.
        view.drawChildLine(canvas, kPaint, lastX, lastPoint.getK(), curX, curPoint.getK());
        view.drawChildLine(canvas, dPaint, lastX, lastPoint.getD(), curX, curPoint.getD());
        view.drawChildLine(canvas, jPaint, lastX, lastPoint.getJ(), curX, curPoint.getJ());
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView view, int position, float startX, float y, Rect highRect) {
        KLineEntry entry = (KLineEntry) view.getItem(position);
        // Line height is descent minus the negative ascent, used to put a label one text row below
        // highRect.top.
        float textHeight = view.getTextPaint().getFontMetrics().descent - view.getTextPaint().getFontMetrics().ascent;

        if (view.isLongPress()) {
            float textX = highRect.left;
            // With the title shown, x becomes the measured width of the scale label plus title,
            // not highRect.left plus that width, and y moves to the title row.
            if (titleVisible) {
                String vol = "  KDJ(9,3,3)  ";
                String kValueContent = view.formatValue(view.getChildMaxValue()) + vol;
                textX = view.getTextPaint().measureText(kValueContent);
                y = highRect.top + textHeight;
            }
            String content = " K:" + view.formatValue(entry.getK()) + "  ";
            canvas.drawText(content, textX, y, kPaint);

            // Moving x on by the drawn width puts D after K, then J after D.
            textX = textX + kPaint.measureText(content);
            content = "D:" + view.formatValue(entry.getD()) + "  ";
            canvas.drawText(content, textX, y, dPaint);

            textX = textX + dPaint.measureText(content);
            content = "J:" + view.formatValue(entry.getJ());

            canvas.drawText(content, textX, y, jPaint);
        }

        String vol = "  KDJ(9,3,3)";
        String kValueContent = view.formatValue(view.getChildMaxValue()) + vol;
        canvas.drawText(kValueContent, highRect.left, highRect.top + textHeight, view.getTextPaint());
        // 获取文字y 坐标值（当前坐标点位的y中间值 + 文字高度的一半）
        float offset = (highRect.bottom + highRect.top) / 2 + textHeight / 2;
        // The middle label is the average of the child max and min, so 80 and 20 give 50.
        canvas.drawText(view.formatValue((view.getChildMaxValue() + view.getChildMinValue()) / 2.0), highRect.left, offset, view.getTextPaint());
        // 底部范围值
        canvas.drawText(view.formatValue(view.getChildMinValue()), highRect.left, highRect.bottom, view.getTextPaint());
    }


    @Override
    public double getMaxValue(Object point) {
        return getHighestValue((KLineEntry) point);
    }

    @Override
    public double getMinValue(Object point) {
        return getLowestValue((KLineEntry) point);
    }

    public double getHighestValue(KLineEntry point) {
        // For K 50, D 40 and J 70 this returns 70 and getLowestValue returns 40, so whichever line
        // swings widest sets the range.
        return Math.max(point.getK(), Math.max(point.getD(), point.getJ()));
    }


    public double getLowestValue(KLineEntry point) {
        return Math.min(point.getK(), Math.min(point.getD(), point.getJ()));
    }

    /**
     * 设置 D 线颜色
     */
    public void setDLineColor(int dColor) {
        dPaint.setColor(dColor);
    }

    /**
     * 设置 J 线颜色
     */
    public void setJLineColor(int dColor) {
        jPaint.setColor(dColor);
    }

    /**
     * 设置 K 线颜色
     */
    public void setKLineColor(int kColor) {
        kPaint.setColor(kColor);
    }

    /**
     * 设置三条线的粗细
     */
    public void setLineWidth(float kLineWidth) {
        // One width for all three paints, so the lines can't differ in thickness through this
        // setter.
        kPaint.setStrokeWidth(kLineWidth);
        dPaint.setStrokeWidth(kLineWidth);
        jPaint.setStrokeWidth(kLineWidth);
    }

    /**
     * 设置标题是否可见
     */
    public void setTitleVisible(boolean maVisible) {
        this.titleVisible = maVisible;
    }


    /**
     * 设置三条线的文字大小
     */
    public void setTextSize(float textSize) {
        kPaint.setTextSize(textSize);
        dPaint.setTextSize(textSize);
        jPaint.setTextSize(textSize);
    }
}
