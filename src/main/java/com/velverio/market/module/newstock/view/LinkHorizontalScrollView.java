package com.velverio.market.module.newstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroller that tells one listener where it has scrolled to, so a list's header and
 * rows can move their columns together (ETFBlockRankActivity, MarketRankAdapter).
 */
public class LinkHorizontalScrollView extends HorizontalScrollView {

    public interface onListenerScrollChanged {
        void onScrollChanged(int l, int t);
    }

    private onListenerScrollChanged scrollChangedListener;

    public LinkHorizontalScrollView(Context context) {
        super(context);
    }

    public LinkHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(onListenerScrollChanged listener) {
        scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t);
        }
    }
}
