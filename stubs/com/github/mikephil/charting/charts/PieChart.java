// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, so not
// served by any Maven registry here); a small working replacement written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Slices in proportion to their values, clockwise from the top, with an optional hole and centre
 * text. A tap on a slice highlights it (it moves out) and tells the selection listener.
 */
public class PieChart extends Chart<PieData> {
    private static final float START_ANGLE = 270f;

    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private int mHoleColor = Color.WHITE;
    private boolean mDrawSlicesUnderHole;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mCenterTextSize = 12f;
    private boolean mRotationEnabled = true;
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private Typeface mEntryLabelTypeface;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mCenterX;
    private float mCenterY;
    private float mRadius;
    private float mDownX;
    private float mDownY;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    /** Whether dragging turns the pie; this pie does not turn, whatever the setting. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    /** Values are drawn as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    public void setEntryLabelTypeface(Typeface typeface) {
        mEntryLabelTypeface = typeface;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        RectF content = mViewPortHandler.getContentRect();
        float shift = dp(set.getSelectionShift());
        mCenterX = content.centerX();
        mCenterY = content.centerY();
        mRadius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        float holeRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        float angle = START_ANGLE;
        float space = dp(set.getSliceSpace());
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0f ? 0f : Math.abs(e.getY()) / total * 360f * mPhaseY;
            if (sweep > 0f) {
                float dx = 0f;
                float dy = 0f;
                if (mHighlight != null && (int) mHighlight.getX() == i) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    dx = (float) Math.cos(mid) * shift;
                    dy = (float) Math.sin(mid) * shift;
                }
                mOval.set(mCenterX - mRadius + dx, mCenterY - mRadius + dy, mCenterX + mRadius + dx, mCenterY + mRadius + dy);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                float gapAngle = mRadius == 0f || set.getEntryCount() < 2 ? 0f : (float) Math.toDegrees(space / mRadius);
                canvas.drawArc(mOval, angle + gapAngle / 2f, Math.max(0f, sweep - gapAngle), true, mPaint);
                drawSliceTexts(canvas, set, e, i, total, angle + sweep / 2f, holeRadius);
            }
            angle += sweep;
        }
        if (mDrawHole && !mDrawSlicesUnderHole && holeRadius > 0f) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, holeRadius, mPaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(mCenterTextColor);
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setTypeface(null);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // toString() drops any styling spans, and lines break only at newlines. MPAndroidChart
            // lays out the centre text with its spans kept and wraps it to fit inside the hole.
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mTextPaint.getFontSpacing();
            float y = mCenterY - lineHeight * (lines.length - 1) / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, mCenterX, y, mTextPaint);
                y += lineHeight;
            }
        }
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, PieEntry e, int index, float total, float midAngle,
                                float holeRadius) {
        double rad = Math.toRadians(midAngle);
        float r = holeRadius + (mRadius - holeRadius) / 2f;
        float x = mCenterX + (float) Math.cos(rad) * r;
        float y = mCenterY + (float) Math.sin(rad) * r;
        if (set.isDrawValuesEnabled()) {
            float value = mUsePercentValues && total != 0f ? e.getY() / total * 100f : e.getY();
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTypeface(set.getValueTypeface());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mData.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler), x, y, mTextPaint);
            y += mTextPaint.getFontSpacing();
        }
        if (mDrawEntryLabels && e.getLabel() != null) {
            mTextPaint.setColor(mEntryLabelColor);
            mTextPaint.setTextSize(dp(mEntryLabelTextSize));
            mTextPaint.setTypeface(mEntryLabelTypeface);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(e.getLabel(), x, y, mTextPaint);
        }
    }

    /** The slice under a point, or -1 (outside the ring or in the hole). */
    private int indexAt(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float dx = x - mCenterX;
        float dy = y - mCenterY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float holeRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        float total = mData.getYValueSum();
        if (set == null || total == 0f || distance > mRadius || distance < holeRadius) {
            return -1;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - START_ANGLE) % 360f + 360f) % 360f;
        float sum = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            sum += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (fromStart < sum) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        if (mData == null || mData.getDataSet() == null || !mHighlightPerTapEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - mDownX) < dp(8f) && Math.abs(event.getY() - mDownY) < dp(8f)) {
            PieDataSet set = mData.getDataSet();
            int index = indexAt(event.getX(), event.getY());
            if (index < 0 || !set.isHighlightEnabled()
                    || (mHighlight != null && (int) mHighlight.getX() == index)) {
                selectValue(null, null);
            } else {
                PieEntry e = set.getEntryForIndex(index);
                selectValue(e, new Highlight(index, e.getY(), 0));
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
