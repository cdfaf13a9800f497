/*
 * Draws one vertical dashed line down the view's left edge, in a color picked by a night-mode flag
 * that each constructor copies from MarketTabConfig.
 */
package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.ixnelia.quotes.R;

import unnamed.MarketTabConfig;

/**
 * 沿左边缘绘制的竖直虚线
 */
public class DashedLineView extends View {
    /**
     * Public and read on every draw, so a caller can set it and invalidate the view to switch
     * color without building a new view.
     */
    public boolean nightMode;
    public Context context;

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Each constructor reads the skin flag, and only once.
        nightMode = MarketTabConfig.isNightSkin;
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        nightMode = MarketTabConfig.isNightSkin;
    }


    public DashedLineView(Context context) {
        super(context);
        this.context = context;
        nightMode = MarketTabConfig.isNightSkin;
    }


    /**
     * Reads the stored "is_night_skin" preference, false when the key is absent; onDraw uses the
     * nightMode field, not this value.
     */
    public boolean getSkinChangeType() {
        return JYB_User.getInstance(context).getBoolean("is_night_skin", false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = 0, heigth = 0;
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // The path runs the full display height, not the view's; the canvas clips to the view, so
        // the dashes reach its bottom whenever the view is no taller than the screen.
        heigth = wm.getDefaultDisplay().getHeight();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // A 4px stroke is centered on x = 0, so only the right 2px of it fall inside the view.
        paint.setStrokeWidth(4);
        if (nightMode) { // 夜间模式
            paint.setColor(getResources().getColor(R.color.night_base_item_divide_color));
        } else {
            paint.setColor(getResources().getColor(R.color.jyb_base_color_e5e5));
        }

        Path path = new Path();

        path.moveTo(0, 0);
        path.lineTo(0, heigth);
        // 8px dash, 8px gap; the phase of 2 shifts the pattern so the first visible dash is 6px
        // long.
        PathEffect effects = new DashPathEffect(new float[]{8, 8, 8, 8},
                2);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }

}
