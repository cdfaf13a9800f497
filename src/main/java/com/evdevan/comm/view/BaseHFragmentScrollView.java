package com.evdevan.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.evdevan.comm.base.HSBaseScrollviewBindingFragment;

/**
 * The horizontal scroller of a row (or the header) of a side-scrolling list page
 * (HSBaseScrollviewBindingFragment). Stands in no first-commit file; written from the rows' and
 * pages' use: the one the user drags becomes the page's touch view and hands its scrolling to the
 * page, which moves the others along.
 */
public class BaseHFragmentScrollView extends HorizontalScrollView {

    private HSBaseScrollviewBindingFragment fragment;

    public BaseHFragmentScrollView(Context context) {
        super(context);
    }

    public BaseHFragmentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseHFragmentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFragment(HSBaseScrollviewBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (fragment != null) {
            fragment.mTouchView = this;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (fragment != null && fragment.mTouchView == this) {
            fragment.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
