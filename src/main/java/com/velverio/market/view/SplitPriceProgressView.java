package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar of a split-price row (StockTradeFenjiaAdapter): one segment per volume column (outer, inner,
 * neutral), each as wide as its share of the view, drawn in that column's colour from the left; with
 * isShowOneColor the segments are drawn together in the first colour.
 */
public class SplitPriceProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> colors = new ArrayList<>();
    private List<Float> percents = new ArrayList<>();
    private boolean showOneColor;

    public SplitPriceProgressView(Context context) {
        super(context);
    }

    public SplitPriceProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsShowOneColor(boolean showOneColor) {
        this.showOneColor = showOneColor;
    }

    public void setTextPaintSize(float size) {
        paint.setTextSize(size);
    }

    public void setProgressColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setProgressPercent(List<Float> percents) {
        this.percents = percents;
    }

    public void refreshProgress(boolean animate) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = 0;
        for (int i = 0; i < percents.size(); i++) {
            Float percent = percents.get(i);
            if (percent == null || percent.isNaN() || percent <= 0) {
                continue;
            }
            float width = Math.min(percent, 1f) * getWidth();
            int color = colors.isEmpty() ? 0xFFCCCCCC : colors.get(showOneColor ? 0 : Math.min(i, colors.size() - 1));
            paint.setColor(color);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
            left += width;
        }
    }
}
