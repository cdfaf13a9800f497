package com.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pulltorefresh.library.internal.LoadingLayout;

/**
 * A view that wraps a scrollable view (T) and lets the user pull it down from its top (or up from
 * its end) to refresh: past the header's height a release calls the OnRefreshListener, and the
 * header stays in its refreshing state until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which ends of the view can be pulled. */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH,
        /** No pull; a refresh started by the code shows the footer's layout. */
        MANUAL_REFRESH_ONLY;

        /** Whether the header's loading layout is used in this mode. */
        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        /** Whether the footer's loading layout is used in this mode. */
        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Where a pull stands. */
    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING
    }

    /** The direction the wrapped view scrolls in. */
    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Separate calls for a pull from the start and a pull from the end. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /** OnLastItemVisibleListener under the shrunk name the first commit's callers use. */
    public interface e extends OnLastItemVisibleListener {
    }

    /** OnRefreshListener under the shrunk name the first commit's callers use. */
    public interface h<V extends View> extends OnRefreshListener<V> {
    }

    /** Told each state the pull goes through, and from which end (the shrunk OnPullEventListener). */
    public interface f {
        void a(PullToRefreshBase refreshView, State state, Mode direction);
    }

    /** The pull moves the header by half the finger's travel. */
    private static final float FRICTION = 2.0f;

    public T mRefreshableView;
    /** The wrapped view under the shrunk name the first commit's callers read. */
    public T j_2;
    protected final FrameLayout mRefreshableViewWrapper;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;

    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentPullMode = Mode.PULL_FROM_START;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    private boolean mReleaseToRefresh;
    private float mInitialY;
    private float mLastY;
    private float mLastX;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private State mState = State.RESET;
    private f mOnPullEventListener;
    private boolean mShowViewWhileRefreshing = true;
    private boolean mScrollingWhileRefreshingEnabled = true;
    private boolean mLayoutVisibilityChangesEnabled = true;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mRefreshableView = createRefreshableView(context, attrs);
        j_2 = mRefreshableView;
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mHeaderLayout = new LoadingLayout(context);
        mFooterLayout = new LoadingLayout(context);
        super.addView(mHeaderLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        super.addView(mRefreshableViewWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        TypedArray a = context.obtainStyledAttributes(attrs, com.velverio.market.R.styleable.PullToRefresh);
        handleStyledAttributes(a);
        a.recycle();
    }

    /** Reads a subclass's own attributes of the layout (styleable PullToRefresh); none here. */
    protected void handleStyledAttributes(TypedArray a) {
    }

    /** A new loading layout for the end the mode names (a subclass adds it where it wants). */
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, TypedArray attrs) {
        LoadingLayout layout = new LoadingLayout(context);
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    /** The loading layouts of the ends the mode uses, to be labelled together. */
    protected unnamed.LoadingLayoutProxy createLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        unnamed.LoadingLayoutProxy proxy = new unnamed.LoadingLayoutProxy();
        if (includeStart && mMode.showHeaderLoadingLayout()) {
            proxy.addLayout(mHeaderLayout);
        }
        if (includeEnd && mMode.showFooterLoadingLayout()) {
            proxy.addLayout(mFooterLayout);
        }
        return proxy;
    }

    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    /** The end being pulled (or refreshing). */
    public final Mode getCurrentMode() {
        return mCurrentPullMode;
    }

    public final State getState() {
        return mState;
    }

    protected final LoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    protected final LoadingLayout getFooterLayout() {
        return mFooterLayout;
    }

    protected final int getHeaderSize() {
        return mHeaderLayout.getContentSize();
    }

    protected final int getFooterSize() {
        return mFooterLayout.getContentSize();
    }

    /** Whether the header (or footer) stays shown while refreshing. */
    public final boolean getShowViewWhileRefreshing() {
        return mShowViewWhileRefreshing;
    }

    /** Whether the wrapped view may be scrolled while refreshing; when not, its moves are eaten. */
    public final void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        mScrollingWhileRefreshingEnabled = allowScrollingWhileRefreshing;
    }

    /**
     * Shows the header by -value pixels (value below 0) or the footer by value pixels (above 0);
     * 0 hides both. Unless turned off until the next reset, the shown one is made visible and
     * both are made invisible at 0.
     */
    protected final void setHeaderScroll(int value) {
        mHeaderLayout.setShownHeight(Math.max(-value, 0));
        mFooterLayout.setShownHeight(Math.max(value, 0));
        if (mLayoutVisibilityChangesEnabled) {
            if (value < 0) {
                mHeaderLayout.setVisibility(View.VISIBLE);
            } else if (value > 0) {
                mFooterLayout.setVisibility(View.VISIBLE);
            } else {
                mHeaderLayout.setVisibility(View.INVISIBLE);
                mFooterLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** Moves to the scroll value (at once: no animation here). */
    protected final void smoothScrollTo(int scrollValue) {
        setHeaderScroll(scrollValue);
    }

    /** Leaves the header and footer visibility alone until the next reset. */
    protected void disableLoadingLayoutVisibilityChanges() {
        mLayoutVisibilityChangesEnabled = false;
    }

    /** Tells the refresh listener of the refresh that has started. */
    protected final void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 == null) {
            return;
        } else if (mCurrentPullMode == Mode.PULL_FROM_END) {
            mOnRefreshListener2.onPullUpToRefresh(this);
        } else {
            mOnRefreshListener2.onPullDownToRefresh(this);
        }
    }

    /**
     * A refresh starts: the pulled end's layout shows its refreshing state and, with doScroll, stays
     * shown at its full size (or hides when the view is not shown while refreshing); then the
     * listener is told.
     */
    protected void onRefreshing(boolean doScroll) {
        if (mMode.showHeaderLoadingLayout()) {
            mHeaderLayout.refreshing();
        }
        if (mMode.showFooterLoadingLayout()) {
            mFooterLayout.refreshing();
        }
        if (doScroll) {
            if (mShowViewWhileRefreshing) {
                smoothScrollTo(mCurrentPullMode == Mode.PULL_FROM_END ? getFooterSize() : -getHeaderSize());
            } else {
                smoothScrollTo(0);
            }
        }
        callRefreshListener();
    }

    /** The pull or refresh has ended: both layouts back to their pull state and hidden. */
    protected void onReset() {
        mIsBeingDragged = false;
        mLayoutVisibilityChangesEnabled = true;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        smoothScrollTo(0);
    }

    /** An over-scroll (a fling past the list's end) shows the layout; back in range it resets. */
    final void setOverScrolling(boolean overScrolling) {
        if (overScrolling) {
            setState(State.OVERSCROLLING);
        } else if (mState == State.OVERSCROLLING) {
            resetLayouts();
        }
    }

    /** Makes the wrapped view. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the wrapped view is scrolled to its very top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the wrapped view is scrolled to its very end. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    /** The header's labels. */
    /** The pull-down header (the loading layout above the list). */
    public View getHeaderView() {
        return mHeaderLayout;
    }

    public unnamed.LoadingLayoutProxy getLoadingLayoutProxy() {
        return createLoadingLayoutProxy(true, true);
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setMode(Mode mode) {
        mMode = mode == null ? Mode.DISABLED : mode;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** Gives the pull header and footer the current skin's background (day or night). */
    public void refreshSkin() {
        com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(mHeaderLayout, com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN);
        com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(mFooterLayout, com.evdevan.comm.moduleconfig.BaseConfig.IS_NIGHT_SKIN);
    }

    /** Ends the refreshing state and hides the header (or footer). */
    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            resetLayouts();
        }
    }

    /** onRefreshComplete under the shrunk name the first commit's callers use. */
    public final void x() {
        onRefreshComplete();
    }

    private void resetLayouts() {
        mReleaseToRefresh = false;
        setState(State.RESET);
        onReset();
    }

    private boolean isReadyForPull() {
        return (mMode.permitsPullFromStart() && isReadyForPullStart())
                || (mMode.permitsPullFromEnd() && isReadyForPullEnd());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE && mRefreshing && !mScrollingWhileRefreshingEnabled) {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mLastY = mInitialY = event.getY();
            mLastX = event.getX();
            mIsBeingDragged = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            tryStartDrag(event);
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    mLastY = mInitialY = event.getY();
                    mLastX = event.getX();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    tryStartDrag(event);
                }
                if (mIsBeingDragged) {
                    mLastY = event.getY();
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mReleaseToRefresh && (mOnRefreshListener != null || mOnRefreshListener2 != null)) {
                        startRefreshing();
                    } else if (!mRefreshing) {
                        resetLayouts();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** Starts a pull once the finger has moved far enough, mostly vertically, from a ready end. */
    private void tryStartDrag(MotionEvent event) {
        if (mRefreshing || !isReadyForPull()) {
            return;
        }
        float y = event.getY();
        float dy = y - mLastY;
        float dx = event.getX() - mLastX;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
            if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                mLastY = y;
                mIsBeingDragged = true;
                mCurrentPullMode = Mode.PULL_FROM_START;
            } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                mLastY = y;
                mIsBeingDragged = true;
                mCurrentPullMode = Mode.PULL_FROM_END;
            }
        }
    }

    /** Follows the finger: shows the header (or footer) by the pulled distance. */
    private void pullEvent() {
        LoadingLayout layout = mCurrentPullMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        float travel = mCurrentPullMode == Mode.PULL_FROM_END ? mInitialY - mLastY : mLastY - mInitialY;
        int height = Math.round(Math.max(travel, 0) / FRICTION);
        layout.setShownHeight(height);
        layout.setVisibility(View.VISIBLE);
        boolean release = height >= layout.getContentSize();
        setState(release ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
        if (release != mReleaseToRefresh) {
            mReleaseToRefresh = release;
            if (release) {
                layout.releaseToRefresh();
            } else {
                layout.pullToRefresh();
            }
        }
    }

    private void startRefreshing() {
        mRefreshing = true;
        mReleaseToRefresh = false;
        setState(State.REFRESHING);
        onRefreshing(true);
    }

    public final void setOnPullEventListener(f listener) {
        mOnPullEventListener = listener;
    }

    private void setState(State state) {
        mState = state;
        if (mOnPullEventListener != null) {
            mOnPullEventListener.a(this, state, mCurrentPullMode);
        }
    }
}
