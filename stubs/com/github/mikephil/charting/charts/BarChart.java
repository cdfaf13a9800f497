// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, so not
// served by any Maven registry here); a small working replacement written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** Bars from 0 to each entry's y, with value labels, x labels and an optional zero line. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX;
    private float mDownY;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float barWidth = mData.getBarWidth();
        prepare(barWidth / 2f);
        mAxisLeft.calculate(Math.min(0f, mData.getYMin()), Math.max(0f, mData.getYMax()));
        drawAxes(canvas);
        float zero = Math.max(mPlot.top, Math.min(mPlot.bottom, py(0f)));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - barWidth / 2f);
                float right = px(e.getX() + barWidth / 2f);
                if (right < mPlot.left || left > mPlot.right) continue;
                if (mDrawBarShadow) {
                    // A fixed translucent black here, unlike the library, which paints the shadow
                    // in the data set's bar shadow colour.
                    mPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, mPlot.top, right, mPlot.bottom, mPaint);
                }
                float top = Math.max(mPlot.top, Math.min(mPlot.bottom, py(e.getY() * mPhaseY)));
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, zero), right, Math.max(top, zero), mPaint);
                if (set.isDrawValuesEnabled()) {
                    String text = mData.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler);
                    mTextPaint.setColor(set.getValueTextColor(i));
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setTypeface(set.getValueTypeface());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    boolean up = e.getY() >= 0;
                    float gap = dp(4f);
                    float y = mDrawValueAboveBar == up ? Math.min(top, zero) - gap
                            : Math.max(top, zero) + gap + mTextPaint.getTextSize();
                    canvas.drawText(text, (left + right) / 2f, y, mTextPaint);
                }
            }
        }
    }

    /** A tap on a bar highlights it and tells the selection listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        if (mData == null || !mHighlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        // A tap on the bar that is already selected selects it again here, unlike the library,
        // which clears the highlight on such a tap.
        if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - mDownX) < dp(8f) && Math.abs(event.getY() - mDownY) < dp(8f)) {
            float half = mData.getBarWidth() / 2f;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                BarDataSet set = mData.getDataSetByIndex(s);
                if (!set.isHighlightEnabled()) continue;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (event.getX() >= px(e.getX() - half) && event.getX() <= px(e.getX() + half)) {
                        selectValue(e, new Highlight(e.getX(), e.getY(), s));
                        return true;
                    }
                }
            }
            selectValue(null, null);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
