package com.fennoto.module.tradeassets.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The share page's page dots (CommXJBShareActivity's binding field i): one dot per card, the
 * current one highlighted. No file has it; written from the page's two calls.
 */
public class ShareIndicatorView extends LinearLayout {

    private static final int SELECTED = 0xFFE6A23C;
    private static final int NORMAL = 0xFFCCCCCC;

    public ShareIndicatorView(Context context) {
        this(context, null);
    }

    public ShareIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** count dots, the first one current. */
    public void initIndicatorCount(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        changeIndicator(0);
    }

    /** The dot at position becomes the current one. */
    public void changeIndicator(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? SELECTED : NORMAL);
            getChildAt(i).setBackground(shape);
            getChildAt(i).setSelected(i == position);
        }
    }
}
