/*
 * Draws four dots centred in the view: the one at the selected index is solid white and the rest
 * are translucent white.
 */
package com.velverio.market.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page indicator: a row of dots, the selected one drawn solid.
 */
public class RotationPointView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The international guide has four pages. */
    private final int pointCount = 4;
    private int selected;

    public RotationPointView(Context context) {
        super(context);
    }

    public RotationPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectPoint(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the height or 4 dp, whichever is smaller. At density 2 in a tall
        // enough view it is 8 px, the gaps are 24 px, the row is 4×16+3×24 = 136 px, and in a 200
        // px wide view the first dot's centre is at 32+8 = 40.
        float radius = Math.min(getHeight() / 2f, 4 * getResources().getDisplayMetrics().density);
        float gap = radius * 3;
        float width = pointCount * 2 * radius + (pointCount - 1) * gap;
        float x = (getWidth() - width) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < pointCount; i++) {
            // An index outside 0 to 3 leaves every dot faint.
            paint.setColor(i == selected ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
