package com.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh scroll view that the F10 money page's layout names; it pulls like
 * PullToRefreshScrollView.
 */
public class PullToRefreshMyScrollView extends PullToRefreshScrollView {

    public PullToRefreshMyScrollView(Context context) {
        super(context);
    }

    public PullToRefreshMyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
