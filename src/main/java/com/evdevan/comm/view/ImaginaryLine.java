/*
 * Strokes one dashed line through the middle of the view, as thick as the shorter side, so the
 * dashes fill the view and run along its longer side.
 */
package com.evdevan.comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evdevan.comm.R;

/**
 * A dashed ("imaginary") line along the view's longer side: the outline drawn around a selected
 * cell of the new-stock analysis grid and the trade-detail rows.
 */
public class ImaginaryLine extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImaginaryLine(Context context) {
        this(context, null);
    }

    public ImaginaryLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(R.color.roe_vertical_dash_color));
        // Dashes are 3 dp long with 2 dp gaps, e.g. 6 px and 4 px at density 2.
        paint.setPathEffect(new DashPathEffect(new float[]{3 * density, 2 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // A square view takes the horizontal branch, e.g. 200 by 4 px gives a 4 px stroke along y
        // = 2.
        if (w >= h) {
            paint.setStrokeWidth(h);
            canvas.drawLine(0, h / 2f, w, h / 2f, paint);
        } else {
            paint.setStrokeWidth(w);
            canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
        }
    }
}
