package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.velverio.market.util.AppColorManager;

/**
 * The order book's bid/ask ratio bar: the bid side's share of the shown volume from the left in
 * the buy colour, the ask side's share to the right in the sell colour.
 */
public class CompareProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float buyPercent = 50f;
    private float sellPercent = 50f;

    public CompareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float buy, float sell) {
        buyPercent = buy;
        sellPercent = sell;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = buyPercent + sellPercent;
        float split = total <= 0 ? getWidth() / 2f : getWidth() * buyPercent / total;
        paint.setColor(AppColorManager.INSTANCE.getBuySellPanTextColor(true));
        canvas.drawRect(0, 0, split, getHeight(), paint);
        paint.setColor(AppColorManager.INSTANCE.getBuySellPanTextColor(false));
        canvas.drawRect(split, 0, getWidth(), getHeight(), paint);
    }
}
