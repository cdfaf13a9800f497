/*
 * Draws the volume pane of a K-line chart: one bar per entry, with the up paint when the entry
 * closed at or above its open and the down paint otherwise. It also draws a VOL label for the
 * selected entry. The range callbacks report the extremes among volume, MA5 volume and MA10
 * volume, so the pane's scale fits all three. The remaining setters adjust the bar width and the
 * grid and label paints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.evdevan.comm.utils.StockUtil;
import com.solvanix.crypto.klinechart.BaseKLineChartView;
import com.solvanix.crypto.klinechart.KLineChartView;

public class VolumeRenderer implements IndicatorRenderer<KLineEntry> {

    public Paint risingPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 涨paint
    public Paint fallingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);// 跌paint
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint volumePaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 量paint
    public KLineChartView chartView;

    public float barWidth;
    public boolean enabled;

    public VolumeRenderer(BaseKLineChartView chartView) {
        Context context = chartView.getContext();
        this.enabled = false;
        this.barWidth = 0;
        // The cast requires a KLineChartView; any other BaseKLineChartView subclass throws
        // ClassCastException.
        this.chartView = (KLineChartView) chartView;
        // Replaces the paints set in the field initializers with StockChgPainter's up and down
        // paints.
        this.risingPaint = StockChgPainter.getInstance(context).getUpPaint(); // color
        this.fallingPaint = StockChgPainter.getInstance(context).getDownPaint(); // color
    }

    @Override
    public double getMaxValue(KLineEntry entry) {
        return getCandleMax(entry);
    }

    @Override
    public double getMinValue(KLineEntry entry) {
        return getCandleMin(entry);
    }

    @Override
    public void drawIndicator(KLineEntry lastPoint, KLineEntry curPoint, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
        drawBar(lastPoint, curPoint, lastX, curX, canvas, view, position);
    }

    @Override
    public void drawSelected(Canvas canvas, BaseKLineChartView view, int position, float x, float y, Rect volRect) {
        // The label uses the view's text paint and the volume of the item at position, formatted
        // with a unit.
        canvas.drawText("VOL:" + StockUtil.formatValueWithUnit(((KLineEntry) view.getItem(position)).getVolume()), x, y, view.getTextPaint());
    }

    public void drawBar(KLineEntry preItem, KLineEntry curItem, float lastX, float curX, Canvas canvas, BaseKLineChartView view, int position) {
        drawVolumeBar(canvas, curItem, preItem, curX, view, position);
    }

    public final void drawVolumeBar(Canvas canvas, KLineEntry curPoint, KLineEntry lastPoint, float curX, BaseKLineChartView view, int position) {
        // Half the bar width, so the bar is centered on curX; barWidth stays 0 until setBarWidth
        // is called.
        float r = barWidth / 2;

        float top = view.getVolY(curPoint.getVolume());
        int bottom = view.getVolRect().bottom;
        float barBottom = bottom;
        // 柱高不足4像素时，保持至少4像素的高度
        if (barBottom - top < 4 && curPoint.getVolume() != 0) {
            // Example: bottom 500 and top 498 give a height of 2, so top becomes 496 and the bar
            // spans 4 px up from 500. Zero volume keeps its computed height.
            bottom = bottom - 4;
            top = bottom;
        }
        // A flat candle, where close equals open, is drawn with the rising paint.
        if (curPoint.getClosePrice() >= curPoint.getOpenPrice()) {
            canvas.drawRect(curX - r, top, curX + r, barBottom, risingPaint);
        } else {
            canvas.drawRect(curX - r, top, curX + r, barBottom, fallingPaint);
        }
    }

    /**
     * 取成交量相关三个数值中的最大值
     */
    public double getCandleMax(KLineEntry point) {
        // Including the two averages keeps the scale large enough for every value of the entry.
        return Math.max(point.getVolume(), Math.max(point.getMA5Volume(), point.getMA10Volume()));
    }

    /**
     * 取成交量相关三个数值中的最小值
     */
    public double getCandleMin(KLineEntry point) {
        return Math.min(point.getVolume(), Math.min(point.getMA5Volume(), point.getMA10Volume()));
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The stroke width is applied to both the grid paint and the label paint, as is the text size
     * in setTextSize.
     */
    public void setStrokeWidth(float width) {
        gridPaint.setStrokeWidth(width);
        labelPaint.setStrokeWidth(width);
    }

    public void setLabelColor(int color) {
        labelPaint.setColor(color);
    }

    public void setLineColor(int color) {
        gridPaint.setColor(color);
    }

    public void setTextSize(float textSize) {
        gridPaint.setTextSize(textSize);
        labelPaint.setTextSize(textSize);
    }

}
