package com.evdevan.comm.base;

import android.os.Bundle;
import android.view.View;

import com.evdevan.comm.view.BaseHFragmentScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A lazily loaded list page whose columns scroll sideways together (the warrant, CBBC and
 * inline-warrant tabs of the warrants page). Stands in no first-commit file; written from its
 * pages' use: the page's layout and its header's horizontal scroller come as the arguments
 * "layoutid" and "headscrollviewid"; the page gets its views in {@link #setViews(View)}; the rows'
 * scrollers are registered with {@link #addHViews}; when the header or a row is dragged sideways
 * {@link #onScrollChanged} moves all the others to the same place. Row taps come to
 * {@link #itemOnClick(int)}.
 */
public abstract class HSBaseScrollviewBindingFragment extends BaseLazyLoadFragment {

    /** The header's horizontal scroller (the "headscrollviewid" view of the page's layout). */
    public BaseHFragmentScrollView headScrollView;
    /** The scroller the user is dragging now. */
    public BaseHFragmentScrollView mTouchView;
    public final List<BaseHFragmentScrollView> mHScrollViews = new ArrayList<>();

    public abstract void setViews(View v);

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle args = getArguments();
        View v = setContentView(args.getInt("layoutid"));
        headScrollView = (BaseHFragmentScrollView) v.findViewById(args.getInt("headscrollviewid"));
        if (headScrollView != null) {
            addHViews(headScrollView);
        }
        setViews(v);
    }

    /** Whether the page's lazy loading is judged again on resume (the pages that poll answer true). */
    public boolean isNeedResumeJudgeLazy() {
        return false;
    }

    /** Registers a row's scroller: it follows the others and reports its own drags. */
    public void addHViews(final BaseHFragmentScrollView hScrollView) {
        hScrollView.setFragment(this);
        if (!mHScrollViews.isEmpty()) {
            final int scrollX = mHScrollViews.get(0).getScrollX();
            if (scrollX != 0) {
                hScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        hScrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        if (!mHScrollViews.contains(hScrollView)) {
            mHScrollViews.add(hScrollView);
        }
    }

    /** The dragged scroller moved: the others follow. */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (BaseHFragmentScrollView scrollView : mHScrollViews) {
            if (mTouchView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    /** A row was tapped. */
    public void itemOnClick(int position) {
    }

    @Override
    public void onDestroyView() {
        mHScrollViews.clear();
        mTouchView = null;
        super.onDestroyView();
    }
}
