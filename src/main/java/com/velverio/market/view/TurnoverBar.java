package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row's buy and sell bar of the ten-big-deals list (TenBigDealAdapter): from the left, the
 * buying part in red, then the selling part in blue, their lengths buy / scale and sell / scale of
 * the width, so every row compares on the same scale.
 */
public class TurnoverBar extends View {

    private final Paint buyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float buy;
    private float sell;
    private float scale;

    public TurnoverBar(Context context) {
        this(context, null);
    }

    public TurnoverBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNightMode(false);
    }

    /** The buy and sell values on the list's common scale; redraw asks for a new frame. */
    public void setValues(float buy, float sell, float scale, boolean redraw) {
        this.buy = buy;
        this.sell = sell;
        this.scale = scale;
        if (redraw) {
            invalidate();
        }
    }

    public void setNightMode(boolean night) {
        buyPaint.setColor(night ? 0xFFE0464C : 0xFFF54346);
        sellPaint.setColor(night ? 0xFF2F7DE1 : 0xFF308FFF);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scale <= 0) {
            return;
        }
        float width = getWidth();
        float buyEnd = width * Math.min(1f, Math.abs(buy) / scale);
        float sellEnd = Math.min(width, buyEnd + width * Math.min(1f, Math.abs(sell) / scale));
        canvas.drawRect(0, 0, buyEnd, getHeight(), buyPaint);
        canvas.drawRect(buyEnd, 0, sellEnd, getHeight(), sellPaint);
    }
}
