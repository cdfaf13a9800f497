/*
 * Adds list behaviour to the pull-to-refresh base. The base's two readiness checks are answered
 * from the list's adapter and child positions. The wrapper registers itself as the list's scroll
 * listener, records whether the end is in view, and passes each callback on to any outside
 * listener. When scrolling comes to rest at the end, the last-item listener fires. An empty view
 * is placed in the same frame as the list so it can cover it.
 */
package com.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh for list views: the list is ready to pull at its first or last item, tells an
 * OnLastItemVisibleListener when scrolling stops with the last item in view, and can show an empty
 * view in its place.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T>
        implements AbsListView.OnScrollListener {

    /**
     * Set on every onScroll and read when scrolling goes idle, so the listener fires on the stop
     * rather than on each frame.
     */
    private boolean mLastItemVisible;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private AbsListView.OnScrollListener mOnScrollListener;
    private View mEmptyView;

    public PullToRefreshAdapterViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has built mRefreshableView through createRefreshableView, so the list
        // already exists here.
        mRefreshableView.setOnScrollListener(this);
    }

    /** Also told of the list's scrolling (the list's own listener stays this view). */
    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    /** Gives the list its adapter. */
    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    /** Told of clicks on the list's items (headers count in the position). */
    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    /** Shows view over the list while its adapter is empty; replaces the one set before. */
    public final void setEmptyView(View newEmptyView) {
        // The old empty view is removed from the frame first, so switching views never leaves two
        // stacked.
        if (mEmptyView != null) {
            mRefreshableViewWrapper.removeView(mEmptyView);
        }
        if (newEmptyView != null) {
            // Being clickable, the empty view consumes touches instead of letting them fall
            // through to the list beneath.
            newEmptyView.setClickable(true);
            // A view can have only one parent; addView throws if it still has one, so it is
            // detached first.
            ViewParent parent = newEmptyView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(newEmptyView);
            }
            mRefreshableViewWrapper.addView(newEmptyView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        // Lists of type unnamed.EmptyViewAccessor get the view through setEmptyViewInternal;
        // others get it through AdapterView's setEmptyView, which hides the list while the adapter
        // is empty.
        if (mRefreshableView instanceof unnamed.EmptyViewAccessor) {
            ((unnamed.EmptyViewAccessor) mRefreshableView).setEmptyViewInternal(newEmptyView);
        } else {
            mRefreshableView.setEmptyView(newEmptyView);
        }
        mEmptyView = newEmptyView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Counts the end as in view once the second-to-last item is: 20 items, first at 15 and 4
        // visible gives 19 >= 19, true. An empty list is never at its end.
        mLastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The outside listener hears of the state change before the last-item check runs.
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible && mOnLastItemVisibleListener != null) {
            mOnLastItemVisibleListener.onLastItemVisible();
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        Adapter adapter = mRefreshableView.getAdapter();
        // With no adapter or no items, both ends are ready, so an empty list can still be pulled.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        // Any row scrolled off above means the list is not at the top.
        if (mRefreshableView.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = mRefreshableView.getChildAt(0);
        // Position 0 is shown but must also sit fully down: its top at or below the top padding. A
        // top of -3 with no padding means it is partly scrolled off.
        return first == null || first.getTop() >= mRefreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        Adapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastIndex = mRefreshableView.getCount() - 1;
        // The last position must be on screen.
        if (mRefreshableView.getLastVisiblePosition() < lastIndex) {
            return false;
        }
        View last = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        // Its bottom must not pass the bottom padding edge: on an 800px list with 10px padding, a
        // bottom of 790 qualifies and 795 does not.
        return last == null || last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
    }
}
