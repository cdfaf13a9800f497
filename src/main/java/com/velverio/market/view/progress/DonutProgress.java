/*
 * Draws a ring whose filled arc shows a clamped progress value, with the progress text centred
 * inside. The setters store the new value and call invalidate, and onDraw reads the stored
 * progress and suffix on each pass. It paints a grey full circle first, then the blue arc over it,
 * then the text.
 */
package com.velverio.market.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to its progress out of its maximum (10: the new-stock grade tab shows the grades'
 * average score on it) with the progress and its suffix written in the middle.
 */
public class DonutProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    /**
     * The maximum is fixed, so the arc's sweep is always between 0 and 360 degrees.
     */
    private final float max = 10f;
    private String suffixText = "%";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(8 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        textPaint.setColor(Color.parseColor("#FF3080F0"));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamps to the range [0, max]: for example, 12 becomes 10 and -1 becomes 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public String getSuffixText() {
        return suffixText;
    }

    public void setSuffixText(String suffixText) {
        // A null suffix is stored as empty, so getText never appends the word null.
        this.suffixText = suffixText == null ? "" : suffixText;
        invalidate();
    }

    /** The text in the middle: the progress without a needless ".0", then the suffix. */
    public String getText() {
        // For example, 7.0 with "%" gives "7%", and 7.5 gives "7.5%".
        return (progress == (long) progress ? String.valueOf((long) progress) : String.valueOf(progress)) + suffixText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the whole stroke inside the view's bounds.
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(Color.parseColor("#FFE5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FF3080F0"));
        // The arc starts at -90 degrees, the top, and sweeps clockwise; a progress of 5 gives 5 /
        // 10 * 360 = 180 degrees.
        canvas.drawArc(oval, -90, progress / max * 360f, false, ringPaint);
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically on the
        // middle of the view.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getText(), getWidth() / 2f, y, textPaint);
    }
}
