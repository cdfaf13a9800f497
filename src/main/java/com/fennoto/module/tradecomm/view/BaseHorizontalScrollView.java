package com.fennoto.module.tradecomm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import unnamed.RecyclerConfig;

/**
 * The horizontal scroller of a trade table's header and rows. Each one registers with the table's
 * RecyclerConfig and tells it when it scrolls, so the header and every row move together.
 */
public class BaseHorizontalScrollView extends HorizontalScrollView {

    private RecyclerConfig scrollViewObserver;

    public BaseHorizontalScrollView(Context context) {
        super(context);
    }

    public BaseHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewObserver(RecyclerConfig observer) {
        this.scrollViewObserver = observer;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewObserver != null) {
            scrollViewObserver.onScrollChanged(this, l, t);
        }
    }
}
