/*
 * Draws a signed bar chart from two lists given to setData. Each value gets an equal-width slot,
 * with a bar half the slot's width centred in it and its label at the bottom. Bars are scaled so
 * the largest absolute value reaches half the chart height above or below a shared middle line.
 */
package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of one financial series of a US new stock (one bar per period, the period under it);
 * bars above the middle line for positive values, below it for negative ones.
 */
public class NewStockFinancialBarView extends View {

    private final List<Double> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NewStockFinancialBarView(Context context) {
        this(context, null);
    }

    public NewStockFinancialBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#FF3D7EFF"));
        textPaint.setColor(Color.parseColor("#FF858B96"));
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The series (numbers) and its periods, in the same order. */
    public void setData(List values, List labels) {
        this.values.clear();
        this.labels.clear();
        // Each value must be a Number; any other element, or null, throws here, after both lists
        // were already cleared.
        for (Object value : values) {
            this.values.add(((Number) value).doubleValue());
        }
        for (Object label : labels) {
            this.labels.add(String.valueOf(label));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = values.size();
        if (count == 0) {
            return;
        }
        double max = 0;
        for (double v : values) {
            max = Math.max(max, Math.abs(v));
        }
        float textHeight = textPaint.getTextSize() * 1.5f;
        float chartHeight = getHeight() - textHeight * 2;
        float middle = textHeight / 2 + chartHeight / 2;
        float slot = (float) getWidth() / count;
        for (int i = 0; i < count; i++) {
            // Example: height 200 and text size 20 give textHeight 30, chartHeight 140 and middle
            // 85. With max 50, a value of 50 gives h 70 (bar from 15 to 85) and -25 gives h -35
            // (bar from 85 to 120). All-zero data gives h 0 for every bar.
            float h = max == 0 ? 0 : (float) (values.get(i) / max * chartHeight / 2);
            float left = slot * i + slot / 4;
            canvas.drawRect(left, Math.min(middle, middle - h), left + slot / 2, Math.max(middle, middle - h), barPaint);
            // Values without a label get a bar but no text, and labels past the last value are
            // never drawn.
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), slot * i + slot / 2, getHeight() - textHeight / 3, textPaint);
            }
        }
    }
}
