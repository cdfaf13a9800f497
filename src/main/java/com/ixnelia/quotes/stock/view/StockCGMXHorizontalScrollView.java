package com.ixnelia.quotes.stock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.ixnelia.quotes.stock.fragment.F10CMGXItemFragment;

/**
 * Horizontal scroller of the holding-details table's header and of each of its rows
 * (F10CMGXItemFragment). A touch makes this scroller the fragment's mainScrollView (the one the
 * user moves), and its scrolls are passed to the fragment, which moves the other registered rows
 * to the same offset; the rows moved that way don't pass their scrolls on.
 */
public class StockCGMXHorizontalScrollView extends HorizontalScrollView {

    private F10CMGXItemFragment fragment;

    public StockCGMXHorizontalScrollView(Context context) {
        super(context);
    }

    public StockCGMXHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StockCGMXHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFragment(F10CMGXItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && fragment != null) {
            fragment.mainScrollView = this;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && fragment != null) {
            fragment.mainScrollView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (fragment != null && fragment.mainScrollView == this) {
            fragment.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
