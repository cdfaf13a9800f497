package com.ixnelia.module_newstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ixnelia.module_newstock.activity.NewStockHistorySponsorProjectActivity;
import com.velverio.market.module.newstock.view.MyCHScrollViewBase;

/**
 * Horizontal scroller of the header and of each row of a sponsor's history projects: the one the
 * user drags is the page's excludedScrollView, and its scrolling is handed to the page, which moves
 * the others along.
 */
public class MyCHScrollView3 extends MyCHScrollViewBase {

    public MyCHScrollView3(Context context) {
        super(context);
    }

    public MyCHScrollView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCHScrollView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getContext() instanceof NewStockHistorySponsorProjectActivity) {
            ((NewStockHistorySponsorProjectActivity) getContext()).excludedScrollView = this;
        }
        return super.onTouchEvent(ev);
    }
}
