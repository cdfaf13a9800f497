package com.velverio.market.module.newstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.velverio.market.module.base.ui.MarketBaseActivity;

/**
 * Horizontal row scroller of a market table. The row the user drags becomes the activity's
 * mTouchView, and its scrolling is handed to the activity, which moves the other rows along.
 */
public class MyCHScrollViewBase extends HorizontalScrollView {

    public MyCHScrollViewBase(Context context) {
        super(context);
    }

    public MyCHScrollViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCHScrollViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getContext() instanceof MarketBaseActivity) {
            ((MarketBaseActivity) getContext()).mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (getContext() instanceof MarketBaseActivity
                && ((MarketBaseActivity) getContext()).mTouchView == this) {
            ((MarketBaseActivity) getContext()).onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
