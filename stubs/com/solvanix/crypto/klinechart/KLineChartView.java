// Stand-in for the K-line chart library's chart view (not in the first commit, served by no
// registry): keeps the adapter's bars and the settings the app makes, and draws plainly: a grid,
// the bars' close prices as a line, and the current price as text.
package com.solvanix.crypto.klinechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.List;

import unnamed.IndicatorType;
import unnamed.KLineAdapter;
import unnamed.KLineDateTimeFormatter;
import unnamed.KLineEntity;

public class KLineChartView extends BaseKLineChartView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private KLineDateTimeFormatter dateTimeFormatter;
    private int gridRows = 4;
    private int gridColumns = 4;
    private String childDraw;
    private String currentPrice;
    private String code;
    private String stockName;
    private boolean drawFS;
    private boolean showBigChart;
    private boolean loading;
    private IndicatorType mainIndicator = IndicatorType.NONE;

    public KLineChartView(Context context) {
        this(context, null);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.rgb(0x33, 0x88, 0xFF));
        linePaint.setStrokeWidth(2f);
        gridPaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(28f);
    }

    public void setAdapter(KLineAdapter adapter) {
        this.adapter = adapter;
        adapter.registerObserver(this::invalidate);
    }

    public void setDateTimeFormatter(KLineDateTimeFormatter formatter) {
        this.dateTimeFormatter = formatter;
    }

    public void setGridRows(int rows) {
        this.gridRows = rows;
    }

    public void setGridColumns(int columns) {
        this.gridColumns = columns;
    }

    /** The indicator drawn under the main chart, by its name (e.g. "MACD"). */
    public void setChildDraw(String name) {
        this.childDraw = name;
        invalidate();
    }

    public String getChildDraw() {
        return childDraw;
    }

    public void setCurrentPrice(String price) {
        this.currentPrice = price;
        invalidate();
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    /** True draws the time-share line, false the candles' periods (drawn as their closes here). */
    public void setDrawFS(boolean drawFS) {
        this.drawFS = drawFS;
        invalidate();
    }

    public void setMainIndicator(IndicatorType type) {
        this.mainIndicator = type;
        invalidate();
    }

    /** True when a load has ended and the chart may ask for more (toLeft) again. */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The big chart (landscape page) mode; the stand-in draws both the same way. */
    public void setShowBigChart(boolean showBigChart) {
        this.showBigChart = showBigChart;
    }

    /** The big chart's name for setChildDraw. */
    public void setBinChildDraw(String name) {
        setChildDraw(name);
    }

    /** The big chart's name for setMainIndicator. */
    public void changeMainDrawType(IndicatorType type) {
        setMainIndicator(type);
    }

    /** The big chart's name for setLoading. */
    public void setLoadFinished(boolean finished) {
        setLoading(finished);
    }

    /** Forgets the drawn state before new bars come (the stand-in keeps none but the adapter's). */
    public void resetChart() {
        invalidate();
    }

    /** Drops a long-press selection; the stand-in selects no bar. */
    public void resetSelectedIndex() {
        invalidate();
    }

    /** Shows the newest bars; the stand-in always draws all of them. */
    public void scrollToEnd() {
        invalidate();
    }

    public void clearData() {
        invalidate();
    }

    public void notifyDataChanged() {
        invalidate();
    }

    public void finishDataUpdate() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        for (int r = 0; r <= gridRows; r++) {
            canvas.drawLine(0, h * r / (float) gridRows, w, h * r / (float) gridRows, gridPaint);
        }
        for (int c = 0; c <= gridColumns; c++) {
            canvas.drawLine(w * c / (float) gridColumns, 0, w * c / (float) gridColumns, h, gridPaint);
        }
        List<KLineEntity> items = adapter == null ? null : adapter.getItems();
        if (items != null && items.size() > 1) {
            double max = -Double.MAX_VALUE;
            double min = Double.MAX_VALUE;
            for (KLineEntity item : items) {
                max = Math.max(max, item.getClose());
                min = Math.min(min, item.getClose());
            }
            double range = max == min ? 1 : max - min;
            float step = w / (float) (items.size() - 1);
            for (int i = 1; i < items.size(); i++) {
                float y0 = (float) (h - (items.get(i - 1).getClose() - min) / range * h);
                float y1 = (float) (h - (items.get(i).getClose() - min) / range * h);
                canvas.drawLine((i - 1) * step, y0, i * step, y1, linePaint);
            }
        }
        if (currentPrice != null) {
            canvas.drawText(currentPrice, 8f, textPaint.getTextSize() + 4f, textPaint);
        }
    }
}
