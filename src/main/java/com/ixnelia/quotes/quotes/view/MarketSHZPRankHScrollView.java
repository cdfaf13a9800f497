package com.ixnelia.quotes.quotes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.ixnelia.quotes.quotes.fragment.MarketSHZPRankMarketFragment;

/**
 * Horizontal scroller of the header or of one row of the market sweep/dump rank table
 * (MarketSHZPRankMarketFragment). The scroller the user drags becomes its fragment's touch view and
 * hands its scrolling to the fragment, which moves the header and the other rows along.
 */
public class MarketSHZPRankHScrollView extends HorizontalScrollView {

    private MarketSHZPRankMarketFragment fragment;

    public MarketSHZPRankHScrollView(Context context) {
        super(context);
    }

    public MarketSHZPRankHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarketSHZPRankHScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFragment(MarketSHZPRankMarketFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (fragment != null) {
            fragment.mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (fragment != null && fragment.mTouchView == this) {
            fragment.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
