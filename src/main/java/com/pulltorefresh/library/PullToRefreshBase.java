package com.pulltorefresh.library;

import android.content.Context;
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
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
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

    public LoadingLayout getLoadingLayoutProxy() {
        return mHeaderLayout;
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
        mHeaderLayout.reset();
        mFooterLayout.reset();
        mHeaderLayout.setShownHeight(0);
        mFooterLayout.setShownHeight(0);
        mReleaseToRefresh = false;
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
        if (action == MotionEvent.ACTION_DOWN) {
            if (isReadyForPull()) {
                mLastY = mInitialY = event.getY();
                mLastX = event.getX();
                mIsBeingDragged = false;
            }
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
        boolean release = height >= layout.getContentSize();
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
        LoadingLayout layout = mCurrentPullMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        layout.setShownHeight(layout.getContentSize());
        layout.refreshing();
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mCurrentPullMode == Mode.PULL_FROM_END) {
            mOnRefreshListener2.onPullUpToRefresh(this);
        } else {
            mOnRefreshListener2.onPullDownToRefresh(this);
        }
    }
}
