package com.velverio.market.view.shadow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card frame with a soft shadow under its content (the market cards). The shadow is drawn as
 * the frame's background: a translucent rounded rectangle inset by the padding; refreshShadow
 * redraws it after the content's background (day/night) was swapped.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshShadow();
    }

    public void refreshShadow() {
        GradientDrawable shadow = new GradientDrawable();
        shadow.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        shadow.setColor(Color.argb(20, 0, 0, 0));
        setBackground(shadow);
        invalidate();
    }
}
