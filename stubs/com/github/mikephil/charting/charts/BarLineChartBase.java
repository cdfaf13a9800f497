// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, so not
// served by any Maven registry here); a small working replacement written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/** A chart with an x axis and left and right y axes, and drag/zoom switches. */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected boolean mPinchZoomEnabled;
    protected boolean mScaleEnabled = true;
    protected boolean mDragEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected int mBorderColor = 0xff000000;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Where the data is drawn: the content area less the x labels. */
    protected final RectF mPlot = new RectF();
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Only stored, like the scale and drag switches below: no stub chart here reads them, so there
     * is no pinch zoom, scaling or panning, unlike MPAndroidChart, where these switches govern
     * those gestures.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    /**
     * Only stored: no grid background is ever drawn in this stub, unlike MPAndroidChart, which
     * fills the data area behind the data when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Draws a frame around the data area. */
    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** At most this many x units are shown at once (the newest ones). */
    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
    }

    /** Sets the axis ranges from the data (x widened by xPad each side) and the data area. */
    protected void prepare(float xPad) {
        float xMax = mData.getXMax() + xPad;
        float xMin = Math.max(mData.getXMin() - xPad, xMax - mVisibleXRangeMaximum);
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        RectF content = mViewPortHandler.getContentRect();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float labelHeight = xLabels ? dp(mXAxis.getTextSize()) + dp(6f) : 0f;
        mPlot.set(content.left, content.top + dp(4f), content.right, content.bottom - labelHeight);
    }

    protected float px(float x) {
        float min = mXAxis.getAxisMinimum();
        float max = mXAxis.getAxisMaximum();
        return mPlot.left + (x - min) / (max - min) * mPlot.width();
    }

    protected float py(float y) {
        float min = mAxisLeft.getAxisMinimum();
        float max = mAxisLeft.getAxisMaximum();
        return mPlot.bottom - (y - min) / (max - min) * mPlot.height();
    }

    /** The pixel position of the value (x, y) read against the left or the right axis. */
    public com.github.mikephil.charting.utils.MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        YAxis yAxis = axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
        float min = yAxis.getAxisMinimum();
        float span = Math.max(yAxis.getAxisMaximum() - min, 1e-6f);
        return new com.github.mikephil.charting.utils.MPPointD(px(x), mPlot.bottom - (y - min) / span * mPlot.height());
    }

    /** The x positions of the labels (and grid lines). */
    protected float[] xLabelPositions() {
        float min = mXAxis.getAxisMinimum();
        float max = mXAxis.getAxisMaximum();
        int count = Math.max(mXAxis.getLabelCount(), 1);
        if (mXAxis.isForceLabelsEnabled()) {
            float[] out = new float[count];
            for (int i = 0; i < count; i++) out[i] = count == 1 ? min : min + (max - min) * i / (count - 1);
            return out;
        }
        float step = Math.max(mXAxis.getGranularity(), (max - min) / count);
        if (step <= 0f) step = 1f;
        step = (float) Math.ceil(step / Math.max(mXAxis.getGranularity(), 1e-6f)) * Math.max(mXAxis.getGranularity(), 1e-6f);
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        java.util.List<Float> list = new java.util.ArrayList<>();
        for (float v = (float) Math.ceil(min / step) * step + offset; v <= max && list.size() <= count; v += step) {
            if (v >= min) list.add(v);
        }
        float[] out = new float[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    /** Grid lines, axis lines, labels and the border. */
    protected void drawAxes(Canvas canvas) {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(dp(0.5f));
        mLinePaint.setPathEffect(null);
        if (mXAxis.isEnabled()) {
            for (float v : xLabelPositions()) {
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mLinePaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(px(v), mPlot.top, px(v), mPlot.bottom, mLinePaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    mTextPaint.setColor(mXAxis.getTextColor());
                    mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
                    mTextPaint.setTypeface(null);
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mXAxis.getFormattedLabel(v), px(v), mPlot.bottom + dp(4f) + mTextPaint.getTextSize(), mTextPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(mPlot.left, mPlot.bottom, mPlot.right, mPlot.bottom, mLinePaint);
            }
        }
        // Only the left y axis is drawn here. The right axis gets a range but no lines or labels,
        // unlike MPAndroidChart, which also draws an enabled right axis.
        if (mAxisLeft.isEnabled()) {
            int count = Math.max(mAxisLeft.getLabelCount(), 2);
            float min = mAxisLeft.getAxisMinimum();
            float max = mAxisLeft.getAxisMaximum();
            for (int i = 0; i < count; i++) {
                float v = min + (max - min) * i / (count - 1);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mLinePaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(mPlot.left, py(v), mPlot.right, py(v), mLinePaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mTextPaint.setColor(mAxisLeft.getTextColor());
                    mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
                    mTextPaint.setTypeface(null);
                    // Left labels sit inside the plot, just right of its left edge. MPAndroidChart
                    // by default places y axis labels outside the chart area.
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    float y = Math.max(mPlot.top + mTextPaint.getTextSize(), Math.min(mPlot.bottom - dp(2f), py(v) - dp(2f)));
                    canvas.drawText(mAxisLeft.getFormattedLabel(v), mPlot.left + dp(2f), y, mTextPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(mPlot.left, mPlot.top, mPlot.left, mPlot.bottom, mLinePaint);
            }
            if (mAxisLeft.isDrawZeroLineEnabled() && min <= 0f && max >= 0f) {
                mLinePaint.setColor(mAxisLeft.getZeroLineColor());
                mLinePaint.setStrokeWidth(dp(1f));
                canvas.drawLine(mPlot.left, py(0f), mPlot.right, py(0f), mLinePaint);
                mLinePaint.setStrokeWidth(dp(0.5f));
            }
        }
        if (mDrawBorders) {
            mLinePaint.setColor(mBorderColor);
            canvas.drawRect(mPlot, mLinePaint);
        }
    }
}
