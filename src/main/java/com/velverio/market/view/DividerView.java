package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin line (vertical when taller than wide, else horizontal) in a colour set by setBgColor, as
 * the time axis of the telegraph list.
 */
public class DividerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFCCCCCC);
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        if (height >= width) {
            paint.setStrokeWidth(Math.max(1f, width));
            canvas.drawLine(width / 2, 0, width / 2, height, paint);
        } else {
            paint.setStrokeWidth(Math.max(1f, height));
            canvas.drawLine(0, height / 2, width, height / 2, paint);
        }
    }
}
