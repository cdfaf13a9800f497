package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded bar (the margin page's brokers' bars): the background colour fills the bar's length
 * (speed, px, at most the view's width), the progress colour the part of it given by the progress
 * (0-100); with percentages shown, the progress is written at the bar's end. maximumPercentage is
 * the widest a bar may be (px), which the length is held to.
 */
public class RoundProgressView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean showingPercentage = true;
    private int progress;
    private float radius;
    private int speed = -1;
    private float maximumPercentage;

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0xFFE8EAEC);
        progressPaint.setColor(0x00000000);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public void setShowingPercentage(boolean showing) {
        showingPercentage = showing;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    /** The bar's length in px. */
    public void setSpeed(int speed) {
        this.speed = speed;
        invalidate();
    }

    public int getSpeed() {
        return speed;
    }

    /** The widest a bar may be (px); 0 for no limit. */
    public void setMaximumPercentage(float maximum) {
        maximumPercentage = maximum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float length = speed < 0 ? getWidth() : Math.min(speed, getWidth());
        if (maximumPercentage > 0) {
            length = Math.min(length, maximumPercentage);
        }
        float r = Math.min(radius, getHeight() / 2f);
        rect.set(0, 0, length, getHeight());
        canvas.drawRoundRect(rect, r, r, backgroundPaint);
        rect.set(0, 0, length * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, r, r, progressPaint);
        if (showingPercentage) {
            String text = progress + "%";
            float x = Math.max(0, length - textPaint.measureText(text));
            canvas.drawText(text, x, (getHeight() - textPaint.ascent() - textPaint.descent()) / 2f, textPaint);
        }
    }
}
