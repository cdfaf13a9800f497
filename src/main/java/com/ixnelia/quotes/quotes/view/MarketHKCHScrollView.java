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
 * can scroll (its content's width beyond its own). In a "more" page (MarketHKPublicMoreFragment)
 * (and the US one, MarketUSPublicMoreFragment) the rows and the header are given the page: the one
 * the user drags hands its scrolling to the page, which moves the others along.
 */
public class MarketHKCHScrollView extends MyCHScrollViewBase {

    public int scrollLimit;
    private MarketBaseActivity host;
    private com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment page;
    private com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment usPage;
    /** The row (or header) of a "more" page that the user dragged last. */
    private static java.lang.ref.WeakReference<MarketHKCHScrollView> pageTouchView = new java.lang.ref.WeakReference<>(null);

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

    public void setFragment(com.ixnelia.quotes.quotes.fragment.MarketHKPublicMoreFragment page) {
        this.page = page;
    }

    public void setFragment(com.ixnelia.quotes.quotes.fragment.MarketUSPublicMoreFragment page) {
        this.usPage = page;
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
        if (page != null || usPage != null) {
            pageTouchView = new java.lang.ref.WeakReference<>(this);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (host != null && host.mTouchView == this) {
            host.onScrollChanged(l, t, oldl, oldt);
        } else if (page != null && pageTouchView.get() == this) {
            page.onScrollChanged(l, t, oldl, oldt);
        } else if (usPage != null && pageTouchView.get() == this) {
            usPage.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
