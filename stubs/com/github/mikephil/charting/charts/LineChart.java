// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, so not
// served by any Maven registry here); a small working replacement written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Lines through the entries with axes, grid and optional fill. A touch highlights the nearest
 * entry (crossing highlight lines) and tells the selection listener.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        prepare(0f);
        drawAxes(canvas);
        canvas.save();
        canvas.clipRect(mPlot);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) continue;
            mPath.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY() * mPhaseY);
                if (i == 0) mPath.moveTo(x, y); else mPath.lineTo(x, y);
            }
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilledEnabled()) {
                Path area = new Path(mPath);
                area.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX()), mPlot.bottom);
                area.lineTo(px(set.getEntryForIndex(0).getX()), mPlot.bottom);
                area.close();
                canvas.save();
                canvas.clipPath(area);
                if (fill != null) {
                    fill.setBounds((int) mPlot.left, (int) mPlot.top, (int) mPlot.right, (int) mPlot.bottom);
                    fill.draw(canvas);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(85);
                    canvas.drawRect(mPlot, mPaint);
                }
                canvas.restore();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAlpha(255);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setPathEffect(null);
            canvas.drawPath(mPath, mPaint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY() * mPhaseY);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(i));
                    // Circles use fixed radii of 4 and 2 dp, not the data set's circle and hole
                    // radius as in MPAndroidChart.
                    canvas.drawCircle(x, y, dp(4f), mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(0xffffffff);
                        canvas.drawCircle(x, y, dp(2f), mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor(i));
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setTypeface(set.getValueTypeface());
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mData.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler),
                            x, y - dp(5f), mTextPaint);
                }
            }
            if (mHighlight != null && mHighlight.getDataSetIndex() == s && set.isHighlightEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(set.getHighLightColor());
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setPathEffect(set.getDashPathEffectHighlight());
                float hx = px(mHighlight.getX());
                float hy = py(mHighlight.getY());
                canvas.drawLine(hx, mPlot.top, hx, mPlot.bottom, mPaint);
                canvas.drawLine(mPlot.left, hy, mPlot.right, hy, mPaint);
                mPaint.setPathEffect(null);
            }
        }
        canvas.restore();
    }

    /** The entry (of any highlightable series) nearest to an x pixel, or null. */
    private Highlight highlightAt(float touchX) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(px(e.getX()) - touchX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    private Entry entryFor(Highlight h) {
        LineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    /** A touch or drag highlights the nearest entry; the listener is told when it changes. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No gesture listener callback is made anywhere in this stub. MPAndroidChart reports
        // gesture start, end, taps and drags to that listener.
        if (!mTouchEnabled) {
            return false;
        }
        if (mData == null || mData.getEntryCount() == 0 || !mHighlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // A move only shifts the highlight and never pans the view. MPAndroidChart can pan a
        // zoomed-in chart by dragging.
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && mHighlightPerDragEnabled)) {
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            Highlight h = highlightAt(event.getX());
            if (h != null && (mHighlight == null || h.getX() != mHighlight.getX()
                    || h.getDataSetIndex() != mHighlight.getDataSetIndex())) {
                selectValue(entryFor(h), h);
            }
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || super.onTouchEvent(event);
    }
}
