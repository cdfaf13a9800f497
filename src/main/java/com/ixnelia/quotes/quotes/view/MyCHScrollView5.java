package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.view.MyCHScrollViewBase;

/**
 * Horizontal scroller of the header or of one row of a ranking table (StockRankActivity and its
 * rows). The scroller the user drags becomes its screen's touch view and hands its scrolling to
 * the screen, which moves the header and the other rows along.
 */
public class MyCHScrollView5 extends MyCHScrollViewBase {

    public MyCHScrollView5(Context context) {
        super(context);
    }

    public MyCHScrollView5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCHScrollView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private MarketBaseActivity host() {
        return getContext() instanceof MarketBaseActivity ? (MarketBaseActivity) getContext() : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MarketBaseActivity host = host();
        if (host != null) {
            host.mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        MarketBaseActivity host = host();
        if (host != null && host.mTouchView == this) {
            host.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
