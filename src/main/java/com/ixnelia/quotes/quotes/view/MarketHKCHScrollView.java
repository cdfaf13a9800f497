package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.view.MyCHScrollViewBase;

/**
 * Horizontal scroller of one row (or the header) of a market "more" table. The header is given
 * its screen (setFragment): the row the user drags becomes the screen's touch view and its
 * scrolling is handed to the screen, which moves the other rows along. scrollLimit is how far it
 * can scroll (its content's width beyond its own).
 */
public class MarketHKCHScrollView extends MyCHScrollViewBase {

    public int scrollLimit;
    private MarketBaseActivity host;

    public MarketHKCHScrollView(Context context) {
        super(context);
    }

    public MarketHKCHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketHKCHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFragment(MarketBaseActivity host) {
        this.host = host;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollLimit = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (host != null) {
            host.mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (host != null && host.mTouchView == this) {
            host.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
