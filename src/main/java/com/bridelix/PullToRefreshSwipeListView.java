/*
 * Wraps a swipe-menu list in a pull-to-refresh container. When extras are enabled, a second pair
 * of loading layouts lives inside the list itself: the header one inside a frame added as a list
 * header, and the footer one inside footerContainer, which InternalListView adds as a list footer
 * on its first setAdapter. During a refresh, onRefreshing hides the container's own header or
 * footer layout and shows the in-list one, so the indicator scrolls with the content. onReset
 * swaps them back. handleStyledAttributes must run before either method, because it creates the
 * in-list layouts. The refreshable view is an OverScrollListView, which also reports overscroll to
 * OverscrollHelper so the container can react to edge bounces.
 */
package com.bridelix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.internal.LoadingLayout;
import com.trademart.comm.thirdui.R;

import unnamed.EmptyViewAccessor;
import unnamed.LoadingLayoutProxy;

public class PullToRefreshSwipeListView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

    /**
     * Created only in handleStyledAttributes when extrasEnabled is true, and stay null otherwise;
     * both start GONE.
     */
    public LoadingLayout headerLoadingLayout, footerLoadingLayout;
    /**
     * Holds footerLoadingLayout; InternalListView.setAdapter attaches it to the list, and it stays
     * null when extras are off.
     */
    public FrameLayout footerContainer;
    /**
     * Set from the ptrListViewExtrasEnabled attribute, defaulting to true; when false, every
     * override here defers straight to the base class.
     */
    public boolean extrasEnabled;

    public PullToRefreshSwipeListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onReset() {
        if (!extrasEnabled) {
            super.onReset();
            return;
        }

        final LoadingLayout originalLoadingLayout;
        final LoadingLayout listViewLoadingLayout;
        final int selectionToScrollToOnResetPos;
        final int scrollTarget;
        final boolean doScroll;

        // MANUAL_REFRESH_ONLY is handled like PULL_FROM_END, so a manual refresh resets through
        // the footer; any other mode uses the header.
        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = getFooterLayout();
                listViewLoadingLayout = footerLoadingLayout;
                selectionToScrollToOnResetPos = j_2.getCount() - 1;
                scrollTarget = getFooterSize();
                // Scrolls only when the last row is on screen or one short of it; for example,
                // with 20 rows the target is 19, and a last visible position of 18 gives 1, so the
                // scroll happens.
                doScroll = Math.abs(j_2.getLastVisiblePosition()- selectionToScrollToOnResetPos) <= 1;
                break;
            case PULL_FROM_START:
            default:
                originalLoadingLayout = getHeaderLayout();
                listViewLoadingLayout = headerLoadingLayout;
                selectionToScrollToOnResetPos = 0;
                scrollTarget = -getHeaderSize();
                // The header case scrolls only when the first visible position is 0 or 1.
                doScroll = Math.abs(j_2.getFirstVisiblePosition()) <= 1;
                break;
        }

        // If the ListView header loading layout is showing, then we need to
        // flip so that the original one is showing instead
        if (listViewLoadingLayout.getVisibility() == View.VISIBLE) {

            // Restores the container's own layout, which onRefreshing hid, before the in-list copy
            // disappears.
            originalLoadingLayout.showInvisibleViews();
            listViewLoadingLayout.setVisibility(View.GONE);

            // Skipped during a manual refresh, so the list keeps its position.
            if (doScroll && getState() != PullToRefreshBase.State.MANUAL_REFRESHING) {

                // Set the ListView to be at the position of the
                // listViewLoadingLayout
                j_2.setSelection(selectionToScrollToOnResetPos);

                // Offsets the container by the loading layout's size, negative for the header and
                // positive for the footer, so the restored layout sits where the in-list one was.
                setHeaderScroll(scrollTarget);
            }
        }

        // Runs after the flip, so the base reset works on the restored layout.
        super.onReset();
    }

    @Override
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    /**
     * Factory hook that createRefreshableView calls; overriding it swaps the list type while
     * keeping the id assignment below.
     */
    public SwipeMenuListView createListView(Context context, AttributeSet attrs) {
        return new OverScrollListView(context, attrs);
    }

    @Override
    public SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
        final SwipeMenuListView lv = createListView(context, attrs);

        // Gives the list the platform's standard list id.
        lv.setId(android.R.id.list);
        return lv;
    }

    @Override
    public LoadingLayoutProxy createLoadingLayoutProxy(boolean headerOnly, boolean footerOnly) {
        // Adds the in-list layouts to the proxy as well, but only for each end that is both
        // requested and shown by the current mode.
        LoadingLayoutProxy proxy = super.createLoadingLayoutProxy(headerOnly, footerOnly);

        // Add the extra views
        if (extrasEnabled) {

            PullToRefreshBase.Mode mode = getMode();

            if (headerOnly && mode.showHeaderLoadingLayout()) {
                proxy.addLayout(headerLoadingLayout);
            }

            if (footerOnly && mode.showFooterLoadingLayout()) {
                proxy.addLayout(footerLoadingLayout);
            }
        }

        return proxy;
    }

    @Override
    public void handleStyledAttributes(TypedArray a) {
        super.handleStyledAttributes(a);
        // Read after the base class has handled its attributes.
        extrasEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrListViewExtrasEnabled, true);

        if (extrasEnabled) {

            // The header layout is wrapped in a frame, so the list header stays attached while
            // only the inner layout's visibility changes.
            FrameLayout frame = new FrameLayout(getContext());
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL);

            headerLoadingLayout = createLoadingLayout(getContext(), PullToRefreshBase.Mode.PULL_FROM_START, a);
            headerLoadingLayout.setVisibility(View.GONE);
            frame.addView(headerLoadingLayout, lp);
            // Added as a non-selectable header, so it sits at adapter position 0 and cannot be
            // chosen as a row.
            j_2.addHeaderView(frame, null, false);

            // Unlike the header, the footer is not added here; InternalListView.setAdapter adds
            // it.
            footerContainer = new FrameLayout(getContext());
            footerLoadingLayout = createLoadingLayout(getContext(), PullToRefreshBase.Mode.PULL_FROM_END, a);
            footerLoadingLayout.setVisibility(View.GONE);
            footerContainer.addView(footerLoadingLayout, lp);

            /**
             * If the value for Scrolling While Refreshing hasn't been
             * explicitly set via XML, enable Scrolling While Refreshing.
             */
            if (!a.hasValue(R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled)) {
                // An explicit XML value wins; this default applies only when extras are on.
                setScrollingWhileRefreshingEnabled(true);
            }
        }
    }

    @Override
    public void onRefreshing(boolean doScroll) {
        Adapter adapter = j_2.getAdapter();

        // Falls back to base behavior when extras are off, the base is not showing views while
        // refreshing, there is no adapter, or the adapter is empty.
        if (!extrasEnabled || !getShowViewWhileRefreshing() || adapter == null || adapter.isEmpty()) {
            super.onRefreshing(doScroll);
            return;
        }

        // The base is told not to scroll, because this method does its own positioning when
        // doScroll is true.
        super.onRefreshing(false);

        final LoadingLayout originalLoadingLayout, listViewLoadingLayout, oppositeListViewLoadingLayout;
        final int scrollToHeight, selection;

        switch (getCurrentMode()) {
            case MANUAL_REFRESH_ONLY:
            case PULL_FROM_END:
                originalLoadingLayout = getFooterLayout();
                listViewLoadingLayout = footerLoadingLayout;
                oppositeListViewLoadingLayout = headerLoadingLayout;
                // Shifts the current scroll by the footer size; for example, scrollY 0 with a
                // 100px footer gives -100.
                scrollToHeight = getScrollY() - getFooterSize();
                selection = j_2.getCount() - 1;
                break;
            case PULL_FROM_START:
            default:
                originalLoadingLayout = getHeaderLayout();
                listViewLoadingLayout = headerLoadingLayout;
                oppositeListViewLoadingLayout = footerLoadingLayout;
                // Shifts the current scroll by the header size; for example, a pull that left
                // scrollY at -150 with a 100px header gives -50.
                scrollToHeight = getScrollY() + getHeaderSize();
                selection = 0;
                break;
        }

        // Resets and hides the container's own layout, so only the in-list copy shows the
        // refreshing state; onReset undoes this.
        originalLoadingLayout.reset();
        originalLoadingLayout.hideAllViews();

        // Hide the opposite ListView Loading Layout
        oppositeListViewLoadingLayout.setVisibility(View.GONE);
        // Show the ListView Loading Layout
        listViewLoadingLayout.setVisibility(View.VISIBLE);
        listViewLoadingLayout.refreshing();

        if (doScroll) {
            // Set the Selection and scroll so that the correct header/footer is displayed
            disableLoadingLayoutVisibilityChanges();
            // Sets the offset first, then jumps the list to its first or last row, then animates
            // the offset back to 0, so the in-list layout settles into view.
            setHeaderScroll(scrollToHeight);

            j_2.setSelection(selection);

            smoothScrollTo(0);
        }
    }

    /**
     * ListView that ignores index errors while drawing or handling touches and
     * adds the footer container before its adapter is set.
     */
    public class InternalListView extends SwipeMenuListView implements
            EmptyViewAccessor {

        /**
         * Keeps the footer from being added twice when setAdapter is called more than once.
         */
        public boolean mAddedLvFooter = false;

        public InternalListView(Context context, AttributeSet attrs) {
            super(context, attrs);

        }

        @Override
        public void dispatchDraw(Canvas canvas) {
            // Index errors raised while drawing are logged and ignored.
            try {
                super.dispatchDraw(canvas);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Index errors raised while dispatching are logged and the event is not consumed.
            try {
                return super.dispatchTouchEvent(ev);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                // Returns false, so the event is reported as not handled.
                return false;
            }
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            // Add the Footer View once, before the adapter is set
            if (null != getFooterContainer(PullToRefreshSwipeListView.this) && !mAddedLvFooter) {
                // footerContainer is null when extras are off, so no footer is added in that case.
                addFooterView(getFooterContainer(PullToRefreshSwipeListView.this), null, false);
                mAddedLvFooter = true;
            }
            super.setAdapter(adapter);
        }

        @Override
        public void setEmptyView(View emptyView) {
            // Sends empty views to the outer container rather than the list.
            PullToRefreshSwipeListView.this.setEmptyView(emptyView);
        }

        @Override
        public void setEmptyViewInternal(View emptyView) {
            // Calls ListView's own setEmptyView directly, skipping the redirect above, which would
            // otherwise send the call back to the container.
            super.setEmptyView(emptyView);
        }
    }

    public final class OverScrollListView extends InternalListView {
        public OverScrollListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                       int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // The list's own result is returned unchanged; the helper call only adds the
            // container's reaction.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);

            // Takes the x values first, then the y values, which differs from overScrollBy's
            // parameter order.
            com.pulltorefresh.library.OverscrollHelper.overScrollBy(PullToRefreshSwipeListView.this, deltaX, scrollX, deltaY,
                    scrollY, isTouchEvent);

            return returnValue;
        }
    }

    /**
     * Returns null if extras are disabled or styled attributes have not been handled yet.
     */
    public static FrameLayout getFooterContainer(PullToRefreshSwipeListView view) {
        return view.footerContainer;
    }

}
