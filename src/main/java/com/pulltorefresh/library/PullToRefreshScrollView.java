package com.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Pull-to-refresh around a ScrollView; the children the layout gives it go into the scroll view.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    /** The scroll view (mRefreshableView) under the name the analysis tab's scroll runnable uses. */
    public final ScrollView scrollView;

    public PullToRefreshScrollView(Context context) {
        super(context);
        scrollView = mRefreshableView;
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = mRefreshableView;
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        mRefreshableView.addView(child, index, params);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View child = mRefreshableView.getChildAt(0);
        return child != null && mRefreshableView.getScrollY() >= child.getHeight() - mRefreshableView.getHeight();
    }
}
