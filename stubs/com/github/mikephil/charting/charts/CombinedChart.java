// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, so not
// served by any Maven registry here); a small working replacement written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Bars from 0 to each bar entry's y on the left axis, and each line set as a polyline on the right
 * axis (scaled to the lines' own range), with x labels from the axes.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /**
     * Only stored: this stub draws no bar values at all, unlike MPAndroidChart, which draws them
     * above or inside each bar.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData bars = mData.getBarData();
        float barWidth = bars == null ? 0f : bars.getBarWidth();
        prepare(barWidth / 2f);
        float barMin = 0f;
        float barMax = 0f;
        if (bars != null) {
            barMin = Math.min(0f, bars.getYMin());
            barMax = Math.max(0f, bars.getYMax());
        }
        mAxisLeft.calculate(barMin, barMax);
        drawAxes(canvas);
        if (bars != null) {
            float zero = Math.max(mPlot.top, Math.min(mPlot.bottom, py(0f)));
            for (int s = 0; s < bars.getDataSetCount(); s++) {
                BarDataSet set = bars.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    float left = px(e.getX() - barWidth / 2f);
                    float right = px(e.getX() + barWidth / 2f);
                    if (mDrawBarShadow) {
                        mPaint.setColor(0x28000000);
                        canvas.drawRect(left, mPlot.top, right, mPlot.bottom, mPaint);
                    }
                    float top = Math.max(mPlot.top, Math.min(mPlot.bottom, py(e.getY() * mPhaseY)));
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(i));
                    canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), mPaint);
                }
            }
        }
        LineData lines = mData.getLineData();
        if (lines == null || lines.getEntryCount() == 0) {
            return;
        }
        // Every line set is read against the right axis here, whatever its axis dependency. In
        // MPAndroidChart each set follows its own dependency, which is the left axis by default.
        mAxisRight.calculate(lines.getYMin(), lines.getYMax());
        float min = mAxisRight.getAxisMinimum();
        float span = Math.max(mAxisRight.getAxisMaximum() - min, 1e-6f);
        mPaint.setStyle(Paint.Style.STROKE);
        for (int s = 0; s < lines.getDataSetCount(); s++) {
            LineDataSet set = lines.getDataSetByIndex(s);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float y = mPlot.bottom - (e.getY() - min) / span * mPlot.height();
                if (i == 0) path.moveTo(px(e.getX()), y);
                else path.lineTo(px(e.getX()), y);
            }
            canvas.drawPath(path, mPaint);
        }
    }
}
