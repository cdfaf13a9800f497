package com.ixnelia.quotes.stock.finance.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * The results-forecast chart's renderer (report types 6/7, FinanceDataChartView.setCustomRenderer):
 * over the bars and the change line it marks each point of the line with a dot in the line's colour
 * (with a hole where the set asks for one), so the few forecast periods read as single figures.
 */
public class CustomCombinedChartRenderer extends CombinedChartRenderer {
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomCombinedChartRenderer(CombinedChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mDotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawExtras(Canvas c) {
        LineData lines = mChart.getData() == null ? null : mChart.getData().getLineData();
        if (lines == null) return;
        float density = mChart.getResources().getDisplayMetrics().density;
        for (int s = 0; s < lines.getDataSetCount(); s++) {
            LineDataSet set = lines.getDataSetByIndex(s);
            if (!set.isDrawCirclesEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                MPPointD p = mChart.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY(), YAxis.AxisDependency.RIGHT);
                mDotPaint.setColor(set.getColor());
                c.drawCircle((float) p.x, (float) p.y, 3f * density, mDotPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mDotPaint.setColor(Color.WHITE);
                    c.drawCircle((float) p.x, (float) p.y, 1.5f * density, mDotPaint);
                }
            }
        }
    }
}
