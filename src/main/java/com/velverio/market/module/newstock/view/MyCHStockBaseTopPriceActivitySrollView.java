package com.velverio.market.module.newstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;

/**
 * Horizontal row scroller of a table on a stock page with the top price row. The row the user
 * drags becomes the StockBaseTopPriceActivity's mTouchView, and its scrolling is handed to the
 * activity, which moves the other rows (its mHScrollViews) along.
 */
public class MyCHStockBaseTopPriceActivitySrollView extends HorizontalScrollView {

    public MyCHStockBaseTopPriceActivitySrollView(Context context) {
        super(context);
    }

    public MyCHStockBaseTopPriceActivitySrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCHStockBaseTopPriceActivitySrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getContext() instanceof StockBaseTopPriceActivity) {
            ((StockBaseTopPriceActivity) getContext()).mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (getContext() instanceof StockBaseTopPriceActivity
                && ((StockBaseTopPriceActivity) getContext()).mTouchView == this) {
            ((StockBaseTopPriceActivity) getContext()).onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
