package com.velverio.market.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager that the user can't swipe: pages change only when the code selects them.
 */
public class NoScrollViewPager extends ScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
        setScrollable(false);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollable(false);
    }
}
